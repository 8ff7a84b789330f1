/*
 * Tests the goods detail screen against the stub. It opens with a goods id extra, loads the title,
 * price and picture, and lists the goods' comments through GoodsCommendsAdapter. Picture and
 * comments arrive asynchronously, so each check first waits on the main looper.
 */
package com.drararia.westore.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drararia.westore.StubServer;
import com.drararia.westore.adapter.GoodsCommendsAdapter;
import com.quavalia.meikong.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailFragmentTest {

	@Before
	public void startStub() throws Exception {
		StubServer.start();
	}

	/** Opens fragment 4147 for the goods as the goods lists do and waits for its comment rows. */
	private static AgentActivity open(String goodsId, int comments) throws Exception {
		AgentActivity activity = Robolectric.buildActivity(AgentActivity.class, AgentActivity
				.intentForFragment(RuntimeEnvironment.getApplication(), 4147)
				.putExtra("com.drararia.westore.EXTRA_CLASS_ID", goodsId)).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lv_comments);
		// The list has children only after the comments request answers and the adapter is laid
		// out, so the row count signals that the screen loaded.
		StubServer.waitFor(() -> list.getChildCount() == comments);
		return activity;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void showsGoodsAndItsComments() throws Exception {
		AgentActivity activity = open("26", 1);
		View screen = activity.getWindow().getDecorView();
		assertEquals("商品详情", text(screen, R.id.txt_title));
		assertEquals("补水面膜1号", text(screen, R.id.tv_goods_title));
		// The price is shown with a currency sign and two decimals.
		assertEquals("￥59.00", text(screen, R.id.tv_price));
		ImageView picture = (ImageView) activity.findViewById(R.id.ImageView_image);
		// The picture loads separately from the text, so it needs its own wait.
		StubServer.waitFor(() -> picture.getDrawable() != null);

		ListView list = (ListView) activity.findViewById(R.id.lv_comments);
		assertEquals(GoodsCommendsAdapter.class, list.getAdapter().getClass());
		// Child 0 is the first comment row, and here the only one.
		View row = list.getChildAt(0);
		assertEquals("小美", text(row, R.id.item_goods_commends_txt_name));
		assertEquals("很好用", text(row, R.id.item_goods_commends_txt_content));
		assertEquals("50ml", text(row, R.id.item_goods_commends_txt_info));
		// The seed's time stamp 1400000000 (seconds), as a date in the machine's time zone.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1400000000000L)),
				text(row, R.id.good_detail_comm_time));
	}
}
