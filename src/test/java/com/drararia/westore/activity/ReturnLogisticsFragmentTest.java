/*
 * Checks that the return-logistics screen shows the carrier and waybill saved by an earlier fill
 * for order 1001. The fill runs first, then AgentActivity opens for the same order with isRefund
 * set.
 */
package com.drararia.westore.activity;

import static com.drararia.westore.activity.OrderRefundDetailsActivityTest.text;
import static org.junit.Assert.assertEquals;

import com.drararia.westore.StubServer;
import com.quavalia.meikong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReturnLogisticsFragmentTest {

	@Before
	public void startStub() throws Exception {
		StubServer.start();
	}

	@Test
	public void showsTheCompanyAndWaybillSavedForTheOrder() throws Exception {
		// The fill activity must reach isFinishing before the screen opens, so the saved carrier 3
		// and waybill SF0001 are there to be read.
		StubServer.waitFor(LogisticsFillActivityTest.fill("1001", 3, "SF0001")::isFinishing);
		AgentActivity activity = Robolectric.buildActivity(AgentActivity.class, AgentActivity.intentForFragment(
				RuntimeEnvironment.getApplication(), 374).putExtra("orderId", "1001").putExtra("isRefund", true))
				.setup().get();
		// The text views fill only after the stub's reply is handled, so a non-empty tv_text2
		// marks that loading is done. Carrier id 3 then shows as 顺丰快递.
		StubServer.waitFor(() -> text(activity, R.id.tv_text2).length() > 0);
		assertEquals("退货物流", text(activity, R.id.txt_title));
		assertEquals("物流公司：顺丰快递", text(activity, R.id.tv_text1));
		assertEquals("运单号码：SF0001", text(activity, R.id.tv_text2));
	}
}
