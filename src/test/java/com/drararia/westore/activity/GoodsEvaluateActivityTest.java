/*
 * Tests the comment screen against the stub. The goods to comment on arrive as a JSON string
 * extra. Blank text is refused with a toast, a missing goods with a network-error toast, and a
 * goods the server does not know with the server's alert. A sent comment is trimmed, carries the
 * chosen rating and anonymity, finishes the screen with RESULT_OK, and then shows as anonymous on
 * that goods' detail screen.
 */
package com.drararia.westore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drararia.westore.AgentApplication;
import com.drararia.westore.StubServer;
import com.quavalia.meikong.R;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsEvaluateActivityTest {

	@Before
	public void startStub() throws Exception {
		StubServer.start();
	}

	/**
	 * A null goods leaves the extra out entirely, which the last test relies on.
	 */
	private static GoodsEvaluateActivity start(JSONObject goods) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsEvaluateActivity.class);
		if (goods != null) {
			intent.putExtra("goods", goods.toString());
		}
		return Robolectric.buildActivity(GoodsEvaluateActivity.class, intent).setup().get();
	}

	private static void submit(GoodsEvaluateActivity activity, String text) {
		((EditText) activity.findViewById(R.id.a_evaluate_edt_content)).setText(text);
		activity.findViewById(R.id.a_evaluate_txt_submit).performClick();
	}

	@Test
	public void sendsMediumAnonymousCommentThatThenShowsInGoodsDetail() throws Exception {
		// The picture url points at the stub's image route, built by swapping the API path
		// segment.
		GoodsEvaluateActivity activity = start(new JSONObject().put("order_id", "20160101001").put("goods_id", "27")
				.put("product_id", "127").put("default_img_url", AgentApplication.apiUrl.replace("/api", "/img/goods_27.png")));
		ImageView picture = (ImageView) activity.findViewById(R.id.a_evaluate_img_goods);
		// Waits for the goods picture, which loads from the stub asynchronously.
		StubServer.waitFor(() -> picture.getDrawable() != null);

		// Whitespace-only text counts as empty: a toast, no finish, and nothing stored under goods
		// 27.
		submit(activity, "  ");
		assertEquals("请填写评价！", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertFalse(StubServer.state().getJSONObject("comments").has("27"));

		// The medium rating is sent as goods_point 2 and the anonymity box as hidden_name YES, as
		// the checks below show.
		activity.findViewById(R.id.a_evaluate_rbtn_medium).performClick();
		activity.findViewById(R.id.a_evaluate_check_anonymity).performClick();
		submit(activity, " 补水效果不错 ");
		// The screen finishes only after the stub accepts the comment.
		StubServer.waitFor(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		JSONObject sent = StubServer.state().getJSONObject("comments").getJSONArray("27").getJSONObject(0);
		// Spaces around the text are trimmed before sending.
		assertEquals("补水效果不错", sent.getString("comment"));
		assertEquals("2", sent.getString("goods_point"));
		assertEquals("YES", sent.getJSONObject("addon").getString("hidden_name"));
		assertEquals("20160101001", sent.getString("order_id"));
		assertEquals("127", sent.getString("product_id"));

		// The goods detail screen for that goods now lists the comment as anonymous.
		AgentActivity detail = Robolectric.buildActivity(AgentActivity.class, AgentActivity
				.intentForFragment(RuntimeEnvironment.getApplication(), 4147)
				.putExtra("com.drararia.westore.EXTRA_CLASS_ID", "27")).setup().get();
		ListView comments = (ListView) detail.findViewById(R.id.lv_comments);
		StubServer.waitFor(() -> comments.getChildCount() == 1);
		View row = comments.getChildAt(0);
		assertEquals("匿名", ((TextView) row.findViewById(R.id.item_goods_commends_txt_name)).getText().toString());
		assertEquals("补水效果不错", ((TextView) row.findViewById(R.id.item_goods_commends_txt_content)).getText().toString());
	}

	@Test
	public void rejectedCommentIsNotReportedAsSent() throws Exception {
		GoodsEvaluateActivity activity = start(new JSONObject().put("order_id", "20160101001").put("goods_id", "999"));
		submit(activity, "好");
		StubServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("商品不存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// No toast shows, so the refusal is not reported as a success.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void withoutGoodsNothingIsSent() throws Exception {
		GoodsEvaluateActivity activity = start(null);
		submit(activity, "好");
		assertEquals("网络错误！", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// The seed holds comments for one goods only, so a count still at 1 shows nothing was
		// added.
		assertEquals(1, StubServer.state().getJSONObject("comments").length());
	}
}
