/*
 * Checks OrderRefundDetailsActivity, which shows a refund record passed as a serializable "bean"
 * extra. refund builds that record for order 1001 with two items and is reused by
 * OrderAfterServiceActivityTest; text is shared with it too. open gives the record a status, sets
 * type "1" only for status 1, and adds an optional isSubmit flag. The tests cover the submitted
 * view, the title, texts, details button and image for every status 1 to 9, the fill-logistics
 * round trip and the two ways back.
 */
package com.drararia.westore.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drararia.westore.StubServer;
import com.drararia.westore.bean.BaseBean;
import com.drararia.westore.bean.OrderRefundBean;
import com.drararia.westore.event.ReturnStoreEvent;
import com.quavalia.meikong.R;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OrderRefundDetailsActivityTest {

	private final OrderInvoiceActivityTest.Events events = new OrderInvoiceActivityTest.Events();

	@After
	public void unregister() {
		EventBus.getDefault().unregister(events);
	}

	/** A refund record of order 1001 with two items, as the app reads it. */
	static OrderRefundBean refund(String type, String status) throws JSONException {
		// cur_amount is 12.00, shown as ￥12.00; the items also total 5.00 + 2 × 3.50 = 12.00.
		return BaseBean.toModelList("[{order_id:'1001',cur_amount:'12.00',type:'" + type + "',title:'质量问题',afterrec_status:'"
				+ status + "',items:[{product_bn:'A1',num:'1',name:'面膜',price:'5.00'},{product_bn:'B2',num:'2',name:'精华',price:'3.50'}]}]",
				OrderRefundBean.class).get(0);
	}

	private static Activity open(int status, String isSubmit) throws JSONException {
		// Status 1 gets type "1", shown as 退货退款; every other status gets "2", shown as 退货.
		return Robolectric.buildActivity(OrderRefundDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				OrderRefundDetailsActivity.class).putExtra("bean", refund(status == 1 ? "1" : "2", "" + status))
				.putExtra("isSubmit", isSubmit)).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int image(Activity activity) {
		ImageView view = (ImageView) activity.findViewById(R.id.img_refund);
		// Returns 0 when no picture is set, which is what status 8 expects.
		return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void submittedRequestShowsTheSubmittedView() throws Exception {
		// isSubmit "1" overrides the status: status 3 alone would show 接受申请 and the fill-logistics
		// button.
		Activity activity = open(3, "1");
		assertEquals("售后提交", text(activity, R.id.txt_title));
		assertEquals(R.drawable.icon_apply, image(activity));
		assertEquals("申请已提交", text(activity, R.id.txt_type));
		assertEquals("请耐心等待审核~", text(activity, R.id.txt_content));
		assertEquals(View.GONE, activity.findViewById(R.id.txt_details).getVisibility());
		assertEquals("退货", text(activity, R.id.txt_select_ask));
		assertEquals("质量问题", text(activity, R.id.txt_select_reason));
		assertEquals("￥12.00", text(activity, R.id.txt_all_money));
	}

	@Test
	public void eachStatusHasItsView() throws Exception {
		int ok = R.drawable.icon_success, fail = R.drawable.icon_fail, wait = R.drawable.icon_waiting;
		String audit = "请耐心更待审核~", refused = "亲~信息不符合退款要求喔！", shop = "等待商家确认";
		// Row status - 1 holds the type text, the content text, the details button text ("" when
		// hidden) and the image resource (0 for none).
		Object[][] views = { { "未操作", audit, "", ok }, { "审核中", audit, "", ok }, { "接受申请", "请填写物流信息", "填写物流", ok },
				{ "完成", "金额已按原路径返还到亲的购买账户喔~", "", ok }, { "拒绝", refused, "", fail }, { "退货已发回", shop, "查看物流", wait },
				{ "已质检", shop, "查看物流", wait }, { "补差价", "", "", 0 }, { "已拒绝退款", refused, "", fail } };
		for (int status = 1; status <= 9; status++) {
			Activity activity = open(status, null);
			Object[] view = views[status - 1];
			View details = activity.findViewById(R.id.txt_details);
			assertEquals("退款详情", text(activity, R.id.txt_title));
			assertEquals(status == 1 ? "退货退款" : "退货", text(activity, R.id.txt_select_ask));
			assertEquals("status " + status, view[0], text(activity, R.id.txt_type));
			assertEquals(view[1], text(activity, R.id.txt_content));
			// the details button shows only for 3, 6, 7 (and 8, which sets nothing)
			assertEquals(view[2], details.getVisibility() == View.VISIBLE ? text(activity, R.id.txt_details) : "");
			assertEquals(view[3], image(activity));
		}
	}

	@Test
	public void fillLogisticsMovesToStatus6AndViewLogisticsOpensFragment374() throws Exception {
		Activity activity = open(3, null);
		activity.findViewById(R.id.txt_details).performClick();
		ShadowActivity.IntentForResult fill = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(LogisticsFillActivity.class.getName(), fill.intent.getComponent().getClassName());
		assertEquals("1001", fill.intent.getStringExtra("order_id"));
		assertEquals(OrderRefundDetailsActivity.CODE, fill.requestCode);
		// RESULT_OK for the request code moves the shown status to 6; no data intent is needed.
		shadowOf(activity).receiveResult(fill.intent, Activity.RESULT_OK, null);
		assertEquals("退货已发回", text(activity, R.id.txt_type));

		// At status 6 the same button opens the logistics view instead of the form.
		activity.findViewById(R.id.txt_details).performClick();
		Intent logistics = shadowOf(activity).getNextStartedActivity();
		// The intent carries fragment id 374, the order id under "orderId" and isRefund true.
		assertEquals(374, logistics.getIntExtra(AgentActivity.EXTRA_FRAGMENT_ID, 0));
		assertEquals("1001", logistics.getStringExtra("orderId"));
		assertTrue(logistics.getBooleanExtra("isRefund", false));
	}

	@Test
	public void backPostsReturnStoreEventAndTxtBackGoesToMainTab0() throws Exception {
		StubServer.start(); // for the main tab's shop page
		EventBus.getDefault().register(events);
		Activity activity = open(4, null);
		activity.findViewById(R.id.view_left).performClick();
		assertTrue(activity.isFinishing());
		// view_left both finishes and posts a ReturnStoreEvent.
		assertTrue(events.got.get(0) instanceof ReturnStoreEvent);

		MainTabFragmentActivity main = Robolectric.buildActivity(MainTabFragmentActivity.class).setup().get();
		// Moving to index 2 first means the tabbar1 check below proves that txt_back reset the
		// tab.
		main.setCurrentTabByIndex(2);
		activity = open(4, null);
		activity.findViewById(R.id.txt_back).performClick();
		// The main activity built above is switched to tab 0 directly, apart from the new intent
		// checked next.
		assertTrue(main.findViewById(R.id.tabbar1).isSelected());
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainTabFragmentActivity.class.getName(), home.getComponent().getClassName());
		// The home intent carries FLAG_ACTIVITY_CLEAR_TOP.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// txt_back posts an event as well, making two in all.
		assertEquals(2, events.got.size());
		assertTrue(activity.isFinishing());
	}
}
