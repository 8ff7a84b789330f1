/*
 * Drives the after-sale request form OrderAfterServiceActivity against StubServer. open starts it
 * with or without the refund record built by OrderRefundDetailsActivityTest.refund. choose taps a
 * field and picks a row from the alert dialog it raises. pickFromGallery writes an 8x8 PNG into
 * the app files dir, walks the add cell, popup and gallery-result path, and feeds the file URI
 * back as the result. The first test checks the picture grid, deleting a picture, what the stub
 * stores for order 1001 and the details screen opened after submit; the second checks the
 * validation toasts in order and the refusal without a record.
 */
package com.drararia.westore.activity;

import static org.junit.Assert.*;
import static com.drararia.westore.activity.OrderRefundDetailsActivityTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.drararia.westore.StubServer;
import com.drararia.westore.bean.OrderRefundBean;
import com.quavalia.meikong.R;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderAfterServiceActivityTest {

	@Before
	public void startStub() throws Exception {
		StubServer.start();
	}

	private static Activity open(boolean withBean) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderAfterServiceActivity.class);
		if (withBean) {
			// Type and status are blank, so nothing is chosen for the form from the record itself.
			intent.putExtra("bean", OrderRefundDetailsActivityTest.refund("", ""));
		}
		return Robolectric.buildActivity(OrderAfterServiceActivity.class, intent).setup().get();
	}

	private static void choose(Activity activity, int field, int position) {
		activity.findViewById(field).performClick();
		((ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).performItemClick(null, position, 0);
	}

	private static String submit(Activity activity) {
		activity.findViewById(R.id.txt_submit).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	/** Writes a small picture, taps the add cell, then the popup's gallery button, and returns the picture. */
	private static File pickFromGallery(Activity activity, GridView grid, String name) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The add cell is the last adapter entry, so its position is count - 1: with one picture
		// the grid has 2 entries and add is 1.
		int add = grid.getAdapter().getCount() - 1;
		grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.photo).performClick();
		// The gallery button starts a pick for a result; the test takes that request and replays
		// it.
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		assertEquals(0x0a10, pick.requestCode);
		// receiveResult hands the activity the same request code 0x0a10 with a file URI to the PNG
		// written above.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		return file;
	}

	@Test
	public void submitsTheRequestWithTheFirstPictureAndOpensTheDetails() throws Exception {
		Activity activity = open(true);
		assertEquals("￥12.00", text(activity, R.id.txt_all_money));
		choose(activity, R.id.txt_select_ask, 0);
		choose(activity, R.id.txt_select_reason, 2);
		((EditText) activity.findViewById(R.id.edt_explain)).setText(" 包装破损 ");
		GridView grid = (GridView) activity.findViewById(R.id.gview_certificate);
		File a = pickFromGallery(activity, grid, "a.png");
		File b = pickFromGallery(activity, grid, "b.png");
		// Two pictures plus the add cell give 3 entries.
		assertEquals(3, grid.getAdapter().getCount());
		// Both pictures and the add cell are the layout's 80 dp square.
		StubServer.waitFor(() -> grid.getChildCount() == 3);
		// 80 dp in pixels, rounded: at density 1.0 the side is 80, at 1.5 it is 120.
		int side = Math.round(80 * activity.getResources().getDisplayMetrics().density);
		for (int i = 0; i < 3; i++) {
			assertEquals(side, grid.getChildAt(i).getWidth());
			assertEquals(side, grid.getChildAt(i).getHeight());
		}
		assertEquals(a.getPath(), grid.getAdapter().getItem(0));
		// The delete mark on a freshly built view for position 0 removes a.png, leaving b.png
		// first and 2 entries in all.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_delete).performClick();
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(b.getPath(), grid.getAdapter().getItem(0));

		activity.findViewById(R.id.txt_submit).performClick();
		// Submission goes to the stub and the screen finishes later, so it waits on isFinishing.
		StubServer.waitFor(activity::isFinishing);
		JSONObject sent = StubServer.state().getJSONObject("returns").getJSONObject("1001");
		// Ask row 0 is sent as type "1" and reason row 2 as title 与描述不符; the explanation is sent
		// trimmed.
		assertEquals("1", sent.getString("type"));
		assertEquals("与描述不符", sent.getString("title"));
		assertEquals("包装破损", sent.getString("content"));
		// Item codes and names come from the record's items in their order, bracketed and
		// comma-joined with no spaces or quotes.
		assertEquals("[A1,B2]", sent.getString("product_bn"));
		assertEquals("[面膜,精华]", sent.getString("product_name"));
		// Only the picture still first in the grid, b.png, is uploaded; its name and a non-zero
		// size are stored.
		assertEquals("b.png", sent.getString("file_name"));
		assertTrue(sent.getInt("file_size") > 0);
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals(OrderRefundDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("1", details.getStringExtra("isSubmit"));
		assertEquals("1001", ((OrderRefundBean) details.getSerializableExtra("bean")).getOrder_id());
		// The details page shows what was just submitted, not the start bean's type and reason.
		Activity shown = Robolectric.buildActivity(OrderRefundDetailsActivity.class, details).setup().get();
		assertEquals("退货退款", text(shown, R.id.txt_select_ask));
		assertEquals("与描述不符", text(shown, R.id.txt_select_reason));
	}

	@Test
	public void eachMissingChoiceHasItsOwnToastInOrder() throws Exception {
		Activity activity = open(true);
		// The service check fires first, then the reason, then the explanation; each toast shows
		// only once every earlier choice is made.
		assertEquals("请选择申请服务！", submit(activity));
		choose(activity, R.id.txt_select_ask, 0);
		assertEquals("退货退款", text(activity, R.id.txt_select_ask));
		assertEquals("请选择退货原因！", submit(activity));
		choose(activity, R.id.txt_select_reason, 5);
		assertEquals("其他", text(activity, R.id.txt_select_reason));
		assertEquals("请填写退货说明！", submit(activity));

		activity = open(false); // no refund record: refused even with every choice made
		choose(activity, R.id.txt_select_ask, 0);
		choose(activity, R.id.txt_select_reason, 0);
		((EditText) activity.findViewById(R.id.edt_explain)).setText("说明");
		// The missing record is checked only after all three field checks pass, so the toast
		// differs from theirs.
		assertEquals("网络错误！", submit(activity));
		assertFalse(activity.isFinishing());
	}
}
