/*
 * Home screen with three tabs; tabbar1 to tabbar3 map by position to the shop, subject and flash
 * fragments. A click finds the tapped view's index. setCurrentTabByIndex then shows that fragment
 * in R.id.root in one transaction, adding it the first time and hiding the rest, and marks only
 * that tab selected.
 */
package com.drararia.westore.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.drararia.westore.fragment.HomeFlashFragment;
import com.drararia.westore.fragment.HomeShopFragment;
import com.drararia.westore.fragment.HomeSubjectFragment;
import com.quavalia.meikong.R;

/**
 * The launcher: the home tabs 0 shop, 1 subject and 2 flash.
 */
public class MainTabFragmentActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Set to the last instance that ran onCreate.
	 */
	public static MainTabFragmentActivity mTabActivity;

	private Fragment[] fragments = { new HomeShopFragment(), new HomeSubjectFragment(), new HomeFlashFragment() };
	private View[] tabs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tab);
		mTabActivity = this;
		tabs = new View[] { findViewById(R.id.tabbar1), findViewById(R.id.tabbar2), findViewById(R.id.tabbar3) };
		for (View tab : tabs) {
			tab.setOnClickListener(this);
		}
		setCurrentTabByIndex(0);
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabs.length; i++) {
			if (tabs[i] == v) {
				setCurrentTabByIndex(i);
			}
		}
	}

	/**
	 * Shows the tab's fragment, adding it on its first showing, and hides the others.
	 */
	public void setCurrentTabByIndex(int index) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Example: at start, index 0 adds shop; index 2 then adds flash and hides shop; back to 0
		// shows shop and hides flash. An index outside 0 to 2 hides all and selects no tab.
		for (int i = 0; i < fragments.length; i++) {
			if (i == index) {
				if (fragments[i].isAdded()) {
					ft.show(fragments[i]);
				} else {
					ft.add(R.id.root, fragments[i]);
				}
			} else if (fragments[i].isAdded()) {
				ft.hide(fragments[i]);
			}
			tabs[i].setSelected(i == index);
		}
		ft.commit();
		// Running the transaction now makes isAdded true at once, so a quick second call shows the
		// fragment instead of adding it again.
		getSupportFragmentManager().executePendingTransactions();
	}

}
