/*
 * Exercises HomeFlashAdapter with a two-row list that mixes both bean kinds, built from JSON whose
 * picture addresses point at the stub server. The rows are laid out in a real ListView, and each
 * row's views are checked. The test waits for both pictures to load. It then swaps the order of
 * the kinds and checks that each row view is reused only for a position of its own kind and keeps
 * its picture.
 */
package com.drararia.westore.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drararia.westore.AgentApplication;
import com.drararia.westore.StubServer;
import com.drararia.westore.bean.BaseBean;
import com.drararia.westore.bean.HomeFlashBean;
import com.quavalia.meikong.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFlashAdapterTest {

	@Before
	public void startStub() throws Exception {
		StubServer.start();
	}

	/** Beans from JSON: a subject banner (type 0) named name, a goods tile (type 1); pictures from the stub. */
	private static ArrayList<HomeFlashBean> beans(String name, boolean subjectFirst) throws Exception {
		// The image base replaces "/api" in the API address with "/img/". For example, ".../api"
		// gives ".../img/", so both pictures are served by the same stub.
		String img = AgentApplication.apiUrl.replace("/api", "/img/");
		String subject = "{\"type\":0,\"name\":\"" + name + "\",\"image_id\":\"" + img + "subject.png\",\"image_url\":\"\"}";
		String goods = "{\"type\":1,\"name\":\"闪购\",\"image_id\":\"\",\"image_url\":\"" + img + "goods.png\"}";
		// subjectFirst only decides the order of the two objects in the JSON array, so the same
		// pair of beans can be built in either order.
		return BaseBean.toModelList("[" + (subjectFirst ? subject + "," + goods : goods + "," + subject) + "]",
				HomeFlashBean.class);
	}

	/**
	 * A subject row has a name text and no goods icon view at all, so the lookup of
	 * fragment_goods_item_icon must return null.
	 */
	private static void assertSubjectRow(View row, String name) {
		assertEquals(name, ((TextView) row.findViewById(R.id.item_home_subject_txt_name)).getText().toString());
		assertNull(row.findViewById(R.id.fragment_goods_item_icon));
	}

	/**
	 * A goods row has no subject name. With no price in the JSON, both price texts show just the
	 * currency sign, and the past price must carry the strike-through paint flag.
	 */
	private static void assertGoodsRow(View row) {
		assertNull(row.findViewById(R.id.item_home_subject_txt_name));
		assertEquals("￥", ((TextView) row.findViewById(R.id.main_shopping_txt_now_price)).getText().toString());
		TextView past = row.findViewById(R.id.main_shopping_txt_past_price);
		assertEquals("￥", past.getText().toString());
		assertTrue((past.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
	}

	/**
	 * A picture counts as loaded only when the drawable is a BitmapDrawable holding a bitmap. A
	 * drawable of any other type does not count.
	 */
	private static boolean hasPicture(ImageView view) {
		return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != null;
	}

	@Test
	public void bindsBothRowKindsAndRecyclesMixedList() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<HomeFlashBean> list = beans("春季专场", true);
		HomeFlashAdapter adapter = new HomeFlashAdapter(activity, list);
		ListView listView = new ListView(activity);
		listView.setAdapter(adapter);
		activity.setContentView(listView);
		// Idling the main looper runs the pending layout pass, which is when the ListView asks the
		// adapter for its child rows.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(2, listView.getChildCount());
		View subjectRow = listView.getChildAt(0);
		View goodsRow = listView.getChildAt(1);
		assertSubjectRow(subjectRow, "春季专场");
		assertGoodsRow(goodsRow);
		// Each row loads its own picture: the banner its image_id, the tile its image_url.
		ImageView banner = subjectRow.findViewById(R.id.item_home_subject_img_shop);
		ImageView tile = goodsRow.findViewById(R.id.fragment_goods_item_icon);
		StubServer.waitFor(() -> hasPicture(banner) && hasPicture(tile));
		// A second layout pass after both pictures arrived must not drop the picture already
		// loaded into the tile.
		listView.requestLayout();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue("the tile keeps its picture after layout", hasPicture(tile));

		// The kinds swap places: each row is recycled for a position of its own kind.
		list.clear();
		// The same list object the adapter holds is refilled, now with the goods tile first and
		// the subject named 夏季专场 second.
		list.addAll(beans("夏季专场", false));
		adapter.notifyDataSetChanged();
		shadowOf(Looper.getMainLooper()).idle();
		// assertSame proves recycling by row kind. The old goods row now sits at position 0 and
		// the old subject row at position 1, instead of either being rebound to the other kind.
		assertSame(goodsRow, listView.getChildAt(0));
		assertSame(subjectRow, listView.getChildAt(1));
		assertGoodsRow(listView.getChildAt(0));
		assertSubjectRow(listView.getChildAt(1), "夏季专场");
		// The tile reused at position 0 still shows its picture without a new wait.
		assertTrue(hasPicture(tile));
	}
}
