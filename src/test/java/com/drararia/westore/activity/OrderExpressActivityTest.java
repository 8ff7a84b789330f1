/*
 * Checks OrderExpressActivity, the delivery choice screen, which takes a list of OrderExpressBean
 * from the "list" extra. The shared Events collector is registered on the default EventBus before
 * each test and unregistered after it, so posted ExpressEvents can be read from events.got. marked
 * builds each row from the adapter and reports which rows show the order_detail_status4_ok
 * drawable. The test covers the preselected row, a tap moving the mark, confirming with txt_right,
 * a list with nothing preselected and a screen started without the list.
 */
package com.drararia.westore.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.drararia.westore.bean.BaseBean;
import com.drararia.westore.bean.OrderExpressBean;
import com.drararia.westore.event.ExpressEvent;
import com.quavalia.meikong.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderExpressActivityTest {

	/**
	 * A new instance per test, so got starts empty in each one.
	 */
	private final OrderInvoiceActivityTest.Events events = new OrderInvoiceActivityTest.Events();

	@Before
	public void register() {
		EventBus.getDefault().register(events);
	}

	@After
	public void unregister() {
		EventBus.getDefault().unregister(events);
	}

	private static Activity open(String json) throws Exception {
		// toModelList parses the lenient JSON (unquoted keys, single quotes) into beans before
		// they go into the intent.
		return Robolectric.buildActivity(OrderExpressActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				OrderExpressActivity.class).putExtra("list", BaseBean.toModelList(json, OrderExpressBean.class)))
				.setup().get();
	}

	/** Positions of the rows showing the selected mark. */
	private static List<Integer> marked(Activity activity) {
		ListView list = (ListView) activity.findViewById(R.id.a_home_shop_lv_express);
		List<Integer> marked = new ArrayList<Integer>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			ImageView mark = (ImageView) list.getAdapter().getView(i, null, list)
					.findViewById(R.id.item_order_express_img_select);
			// Compares the resource the drawable was created from, since a Drawable object cannot
			// be matched to a resource id directly.
			if (shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.order_detail_status4_ok) {
				marked.add(i);
			}
		}
		return marked;
	}

	@Test
	public void lowestOrdernumIsPreselectedTheTappedOneIsPostedAndNoneGivesAToast() throws Exception {
		Activity activity = open("[{corp_id:'2',dt_name:'申通快递',ordernum:'3'},{corp_id:'4',dt_name:'顺丰快递',ordernum:'1'},"
				+ "{corp_id:'1',dt_name:'EMS',money:'15.00',ordernum:'2'}]");
		// The rows have ordernum 3, 1 and 2, so the lowest, 1, at position 1 is marked on open.
		assertEquals(List.of(1), marked(activity));
		((ListView) activity.findViewById(R.id.a_home_shop_lv_express)).performItemClick(null, 2, 2);
		// Tapping position 2 moves the mark there, leaving exactly one marked row.
		assertEquals(List.of(2), marked(activity));
		activity.findViewById(R.id.txt_right).performClick();
		OrderExpressBean posted = ((ExpressEvent) events.got.get(0)).getBean();
		assertEquals("EMS", posted.getDt_name());
		// The posted bean is the tapped one with its money field; EMS is the only row here that
		// has one.
		assertEquals("15.00", posted.getMoney());
		assertTrue(activity.isFinishing());

		activity = open("[{corp_id:'1',dt_name:'EMS',ordernum:'10000000'}]");
		assertEquals(List.of(), marked(activity)); // an ordernum of 10000000 or more is never preselected
		activity.findViewById(R.id.txt_right).performClick();
		assertEquals("请选择一个快递方式！", ShadowToast.getTextOfLatestToast());
		// Still one event: the refused confirm posted nothing.
		assertEquals(1, events.got.size());
		assertFalse(activity.isFinishing());

		// Started without a list, the screen opens empty.
		activity = Robolectric.buildActivity(OrderExpressActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				OrderExpressActivity.class).putExtra("pay_json", "{}")).setup().get();
		// A screen started with only pay_json shows no marks and an adapter with 0 rows.
		assertEquals(List.of(), marked(activity));
		assertEquals(0, ((ListView) activity.findViewById(R.id.a_home_shop_lv_express)).getAdapter().getCount());
	}
}
