/*
 * Opens one of four screens in a single host: callers build the intent with intentForFragment, and
 * init maps the id to a new fragment placed in R.id.root.
 */
package com.drararia.westore.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.quavalia.meikong.R;

/**
 * Hosts one BaseDoFragment, chosen by the numeric id in the intent.
 */
public class AgentActivity extends BaseActivity {

	public static final String EXTRA_FRAGMENT_ID = "com.drararia.westore.EXTRA_FRAGMENT_ID";
	public static final int FRAGMENT_GOODS_DETAIL = 4147;
	public static final int FRAGMENT_RETURN_LOGISTICS = 374;
	public static final int FRAGMENT_FEEDBACK = 375;
	public static final int FRAGMENT_RESET_PASSWORD = 376;

	/**
	 * Pass one of the FRAGMENT_ constants; any other value makes the activity close at once.
	 */
	public static Intent intentForFragment(Context context, int fragmentId) {
		return new Intent(context, AgentActivity.class).putExtra(EXTRA_FRAGMENT_ID, fragmentId);
	}

	@Override
	protected int getContentViewId() {
		return R.layout.action_bar_activity;
	}

	@Override
	protected void findViews() {
	}

	@Override
	protected void widgetListener() {
		titleView.setBackBtn();
	}

	@Override
	protected void init() {
		Fragment fragment;
		// A missing extra reads as 0, which matches no case, so the default branch finishes the
		// activity without adding anything.
		switch (getIntent().getIntExtra(EXTRA_FRAGMENT_ID, 0)) {
		case FRAGMENT_GOODS_DETAIL:
			fragment = new GoodsDetailFragment();
			break;
		case FRAGMENT_RETURN_LOGISTICS:
			fragment = new ReturnLogisticsFragment();
			break;
		case FRAGMENT_FEEDBACK:
			fragment = new FeedbackFragment();
			break;
		case FRAGMENT_RESET_PASSWORD:
			fragment = new EnterPassWordFragment();
			break;
		default:
			finish();
			return;
		}
		// init runs from BaseActivity.onCreate after setContentView, so both R.id.root and the
		// title bar the fragment looks up already exist.
		getSupportFragmentManager().beginTransaction().add(R.id.root, fragment).commit();
	}
}
