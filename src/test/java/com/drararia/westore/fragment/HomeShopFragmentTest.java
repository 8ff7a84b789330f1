/*
 * Checks the expandable list on the main tab activity's opening tab. It gets two groups from the
 * stub server, and expanding the second group adds that group's items. Tapping an item starts
 * HomeShopListActivity with the item's id, type and name as extras.
 */
package com.drararia.westore.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.drararia.westore.StubServer;
import com.drararia.westore.activity.HomeShopListActivity;
import com.drararia.westore.activity.MainTabFragmentActivity;
import com.quavalia.meikong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeShopFragmentTest {

	@Before
	public void startStub() throws Exception {
		StubServer.start();
	}

	/**
	 * Reads the text of a TextView inside a list row as a plain string.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void showsGroupsWithItemsAndTapOpensTheItemsGoods() throws Exception {
		MainTabFragmentActivity activity = Robolectric.buildActivity(MainTabFragmentActivity.class).setup().get();
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.expandableListView);
		// Rows appear only after the stub's reply is handled, so the test waits until both group
		// rows exist.
		StubServer.waitFor(() -> list.getChildCount() == 2);
		assertEquals("品牌", text(list.getChildAt(0), R.id.tv_title));
		assertEquals("BRAND", text(list.getChildAt(0), R.id.tv_text1));
		assertEquals("分类", text(list.getChildAt(1), R.id.tv_title));

		list.expandGroup(1);
		// Expanding group 1 adds its three item rows after both group rows, giving five children.
		// Positions 2 to 4 are the items of 分类, from 面膜 to 精华.
		StubServer.waitFor(() -> list.getChildCount() == 5);
		assertEquals("面膜", text(list.getChildAt(2), R.id.tv_text1));
		assertEquals("精华", text(list.getChildAt(4), R.id.tv_text1));

		// The middle item at position 3 is 彩妆. Its click must start the goods list with id 12 and
		// type cat, both taken from that item.
		list.getChildAt(3).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeShopListActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("12", started.getStringExtra("id"));
		assertEquals("cat", started.getStringExtra("type"));
		assertEquals("彩妆", started.getStringExtra("name"));
	}
}
