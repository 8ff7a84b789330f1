/*
 * Checks OrderPayTypeActivity, which receives the current payment choice as a JSON string in
 * "pay_json" and posts the chosen one as a CommonEvent. switchChoice opens the screen with one
 * choice, checks which of the two marks shows, taps the other row, checks the Alipay mark flipped
 * and confirms with txt_right. The test runs it both ways and reads the two posted strings, in
 * order, from the shared Events collector.
 */
package com.drararia.westore.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.drararia.westore.event.CommonEvent;
import com.quavalia.meikong.R;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderPayTypeActivityTest {

	/**
	 * The posted bean is compared to these strings exactly, so key order and spacing must match
	 * what the screen posts.
	 */
	private static final String ALIPAY = "{\"pay_app_id\":\"malipay\",\"payment_name\":\"支付宝\"}";
	private static final String WECHAT = "{\"pay_app_id\":\"wxpayjsapi\",\"payment_name\":\"微信支付JSAPI\"}";

	private final OrderInvoiceActivityTest.Events events = new OrderInvoiceActivityTest.Events();

	@After
	public void unregister() {
		EventBus.getDefault().unregister(events);
	}

	/** Opens with the passed choice, checks the marks, taps the other choice and confirms. */
	private static Activity switchChoice(String passed, boolean alipayMarked, int other) {
		Activity activity = Robolectric.buildActivity(OrderPayTypeActivity.class, new Intent(
				RuntimeEnvironment.getApplication(), OrderPayTypeActivity.class).putExtra("pay_json", passed)).setup().get();
		assertEquals(alipayMarked, marked(activity, R.id.item_order_express_img_zhifb_select));
		assertEquals(!alipayMarked, marked(activity, R.id.item_order_express_img_weixin_select));
		activity.findViewById(other).performClick();
		// After the tap only the Alipay mark is checked again.
		assertEquals(!alipayMarked, marked(activity, R.id.item_order_express_img_zhifb_select));
		activity.findViewById(R.id.txt_right).performClick();
		return activity;
	}

	private static boolean marked(Activity activity, int id) {
		ImageView mark = (ImageView) activity.findViewById(id);
		// Compares the resource the mark's drawable was created from with the selected-mark image.
		return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.order_detail_status4_ok;
	}

	@Test
	public void passedChoiceIsMarkedAndTheTappedOneIsPosted() {
		EventBus.getDefault().register(events);
		assertTrue(switchChoice(ALIPAY, true, R.id.item_order_pay_rlayout_weixin).isFinishing());
		assertEquals(WECHAT, ((CommonEvent) events.got.get(0)).getBean());
		// The collector stays registered, so this run's event lands at index 1, after the first
		// run's at index 0.
		assertTrue(switchChoice(WECHAT, false, R.id.item_order_pay_rlayout_zhifb).isFinishing());
		assertEquals(ALIPAY, ((CommonEvent) events.got.get(1)).getBean());
	}
}
