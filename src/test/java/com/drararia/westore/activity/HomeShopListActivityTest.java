/*
 * Tests the goods grid of a brand or category against the stub. The grid is a HeaderGridView with
 * two columns, so positions 0 and 1 are the header row and goods start at position 2. Brands show
 * a picture header, other types a zero-height one. Scroll state changes near the end load the next
 * page until an empty page toasts the end, and a LikeEvent on the shared EventBus clears the list
 * and reloads page 1. Tapping a goods opens detail fragment 4147, and tapping its like count
 * toggles a favourite on the stub.
 */
package com.drararia.westore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drararia.westore.StubServer;
import com.drararia.westore.event.LikeEvent;
import com.drararia.westore.ui.HeaderGridView;
import com.quavalia.meikong.R;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeShopListActivityTest {

	/**
	 * Kept so destroy after each test can run the activity's teardown.
	 */
	private ActivityController<HomeShopListActivity> controller;
	private HomeShopListActivity activity;
	private HeaderGridView grid;

	@Before
	public void startStub() throws Exception {
		StubServer.start();
	}

	/** Unregisters the screen from the shared EventBus, so later tests' events don't reach it. */
	@After
	public void destroy() {
		if (controller != null) {
			controller.destroy();
		}
	}

	/** Starts the list as HomeShopAdapter does and waits for the first page to be laid out. */
	private void start(String id, String type, String name, int goods) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeShopListActivity.class)
				.putExtra("id", id).putExtra("type", type).putExtra("name", name);
		controller = Robolectric.buildActivity(HomeShopListActivity.class, intent).setup();
		activity = controller.get();
		grid = (HeaderGridView) activity.findViewById(R.id.a_home_shop_gv_shop);
		// A count of 2 plus the goods covers the header row's two cells; more than 2 children
		// means goods cells are laid out too.
		StubServer.waitFor(() -> grid.getCount() == 2 + goods && grid.getChildCount() > 2);
	}

	private String text(int gridPosition, int id) {
		// getChildAt counts from the first visible cell, so a grid position is shifted by it.
		View row = grid.getChildAt(gridPosition - grid.getFirstVisiblePosition());
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Scrolls the grid to the position and reports the scroll state change as a user's fling would. */
	private void scrollTo(int position) throws Exception {
		grid.setSelection(position);
		StubServer.waitFor(() -> grid.getLastVisiblePosition() >= position);
		// setSelection moves the grid without any scroll state changes, so the screen's private
		// scroll listener is fetched by reflection and called directly.
		Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
		field.setAccessible(true);
		// Touch, fling, idle is the order a real fling reports, and the paging is driven by these
		// calls.
		for (int state : new int[] { AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL,
				AbsListView.OnScrollListener.SCROLL_STATE_FLING, AbsListView.OnScrollListener.SCROLL_STATE_IDLE }) {
			((AbsListView.OnScrollListener) field.get(grid)).onScrollStateChanged(grid, state);
		}
	}

	private static String alertAfter(AlertDialog before) throws Exception {
		StubServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static JSONObject stubGoods(int index) throws Exception {
		return StubServer.state().getJSONArray("goods").getJSONObject(index);
	}

	@Test
	public void showsFirstPageUnderBrandPictureAndTapOpensGoodsDetail() throws Exception {
		start("1", "brand", "美妆品牌", 20);
		assertEquals("美妆品牌", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
		ImageView header = (ImageView) grid.getChildAt(0).findViewById(R.id.a_home_shop_img_shop);
		StubServer.waitFor(() -> header.getDrawable() != null);
		// Position 2 holds the first goods, shopList index 0.
		assertEquals("美妆精选1号", text(2, R.id.item_home_shop_list_txt_name));
		assertEquals("99.00", text(2, R.id.item_home_shop_list_txt_now_price));
		assertEquals("129.00", text(2, R.id.item_home_shop_list_txt_past_price));
		assertEquals("7", text(2, R.id.item_home_shop_list_txt_praise));
		assertEquals("美妆精选2号", text(3, R.id.item_home_shop_list_txt_name));

		// Position 3 is shopList index 1, whose goods id 2 goes out as the class id extra.
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AgentActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(4147, started.getIntExtra(AgentActivity.EXTRA_FRAGMENT_ID, 0));
		assertEquals("2", started.getStringExtra("com.drararia.westore.EXTRA_CLASS_ID"));

		// A row recycled for goods without a market price shows none.
		activity.shopList.get(1).setMktprice("");
		// Rebinds the view of position 2 with the data of position 3, as recycling would, so the
		// blanked price must clear the old text rather than keep it.
		grid.getAdapter().getView(3, grid.getChildAt(2), grid);
		assertEquals("", text(2, R.id.item_home_shop_list_txt_past_price));
	}

	@Test
	public void otherTypesGetZeroHeightHeaderThatOpensNothing() throws Exception {
		// A category of 5 goods fits on one page.
		start("11", "cat", "面膜", 5);
		View header = ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
		assertNull(header.findViewById(R.id.a_home_shop_img_shop));
		// For non-brand types the header has no picture view and zero height.
		assertEquals(0, header.getHeight());
		assertEquals("补水面膜1号", text(2, R.id.item_home_shop_list_txt_name));

		// The two header cells open nothing when tapped.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void scrollingToTheEndLoadsNextPageUntilAnEmptyPage() throws Exception {
		start("1", "brand", "美妆品牌", 20);
		scrollTo(0);
		// Scrolling at the top leaves pageIndex at 1.
		assertEquals("far from the end nothing loads", 1, activity.pageIndex);

		// Position 21 is the 20th goods, the last of page 1, so reaching it loads page 2 with 5
		// more.
		scrollTo(21);
		StubServer.waitFor(() -> grid.getCount() == 2 + 25);
		assertEquals("美妆精选25号", activity.shopList.get(24).getName());
		assertEquals("one fling asks for one page", 2, activity.pageIndex);

		scrollTo(26);
		// Page 3 comes back empty, which toasts the end.
		StubServer.waitFor(() -> "已经到底了".equals(ShadowToast.getTextOfLatestToast()));
		int toasts = ShadowToast.shownToastCount();
		// A second scroll to the end is then watched for one second of real time; an unchanged
		// toast count shows no request was sent.
		scrollTo(26);
		long end = System.currentTimeMillis() + 1000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("no request after the end", toasts, ShadowToast.shownToastCount());
		assertEquals(2 + 25, grid.getCount());

		// A LikeEvent after the end starts again at page 1, and scrolling loads the rest again.
		EventBus.getDefault().post(new LikeEvent("1"));
		// The reload clears the list at once, leaving only the header cells until page 1 returns.
		assertEquals(2, grid.getCount());
		StubServer.waitFor(() -> grid.getCount() == 2 + 20 && grid.getChildCount() > 2);
		assertEquals("美妆精选1号", text(2, R.id.item_home_shop_list_txt_name));
		scrollTo(21);
		StubServer.waitFor(() -> grid.getCount() == 2 + 25);
		assertEquals("美妆精选25号", activity.shopList.get(24).getName());
	}

	@Test
	public void likeCountTogglesFavouriteAndLikeEventReloads() throws Exception {
		start("1", "brand", "美妆品牌", 20);
		Drawable liked = activity.getResources().getDrawable(R.drawable.home_praise_checked);
		Drawable notLiked = activity.getResources().getDrawable(R.drawable.home_praise_normal);

		// Tapping the first goods' like count favourites it: the stub raises likes from 7 to 8 and
		// sets is_like, and the cell redraws with the checked icon.
		grid.getChildAt(2).findViewById(R.id.item_home_shop_list_txt_praise).performClick();
		assertEquals("收藏成功", alertAfter(null));
		StubServer.waitFor(() -> "8".equals(text(2, R.id.item_home_shop_list_txt_praise)));
		TextView praise = (TextView) grid.getChildAt(2).findViewById(R.id.item_home_shop_list_txt_praise);
		assertSame(liked.getConstantState(), praise.getCompoundDrawables()[0].getConstantState());
		assertEquals(1, stubGoods(0).getInt("is_like"));
		assertEquals(8, stubGoods(0).getInt("likes_num"));
		// The favourite is stored under the goods id with type goods.
		assertEquals("goods", StubServer.state().getJSONObject("favourites").getJSONObject("1").getString("type"));

		// The next alert must differ from this one, so the second toggle's answer is told apart.
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		praise.performClick();
		assertEquals("取消收藏成功", alertAfter(first));
		StubServer.waitFor(() -> "7".equals(text(2, R.id.item_home_shop_list_txt_praise)));
		praise = (TextView) grid.getChildAt(2).findViewById(R.id.item_home_shop_list_txt_praise);
		assertSame(notLiked.getConstantState(), praise.getCompoundDrawables()[0].getConstantState());
		assertEquals(0, stubGoods(0).getInt("is_like"));
		assertEquals(7, stubGoods(0).getInt("likes_num"));
		// Unliking removes the favourite, leaving the map empty.
		assertEquals(0, StubServer.state().getJSONObject("favourites").length());

		EventBus.getDefault().post(new LikeEvent("1"));
		// The list is already empty right after the post, and page 1 then reloads with 20 goods.
		assertEquals(0, activity.shopList.size());
		StubServer.waitFor(() -> activity.shopList.size() == 20 && grid.getCount() == 2 + 20);
	}
}
