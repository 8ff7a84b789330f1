/*
 * Exercises LogisticsFillActivity's waybill form against StubServer. openCompanies launches the
 * screen for an order id, taps the company selector and returns the dialog's list once four
 * companies have arrived. submit types a number, taps submit and reads back the newest toast. fill
 * chains the two and is package-visible so other tests can drive the form. The test checks the
 * validation toasts in the order the screen raises them, then that the trimmed number and chosen
 * company are stored under the order in the stub state and the screen finishes with RESULT_OK.
 */
package com.drararia.westore.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
public class LogisticsFillActivityTest {

	@Before
	public void startStub() throws Exception {
		StubServer.start();
	}

	/** Opens the screen and its company dialog; returns its list once the 4 companies are in. */
	private static ListView openCompanies(String orderId) throws InterruptedException {
		Robolectric.buildActivity(LogisticsFillActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				LogisticsFillActivity.class).putExtra("order_id", orderId)).setup().get()
				.findViewById(R.id.txt_select_logistics).performClick();
		// The alert dialog's view is the company list itself; its adapter fills after the dialog
		// opens, hence the wait for 4 entries.
		ListView list = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		StubServer.waitFor(() -> list.getAdapter().getCount() == 4);
		return list;
	}

	private static String submit(Activity activity, String number) {
		((EditText) activity.findViewById(R.id.edt_logistics_number)).setText(number);
		activity.findViewById(R.id.txt_submit_logistics).performClick();
		// Returns the latest toast even if this tap raised none, so a stale text from an earlier
		// submit can come back; the final submit is checked through isFinishing instead.
		return ShadowToast.getTextOfLatestToast();
	}

	/** Picks the company at position, types the waybill number and submits. */
	static Activity fill(String orderId, int company, String number) throws InterruptedException {
		ListView companies = openCompanies(orderId);
		// Both position and id are the company index, and no row view is passed.
		companies.performItemClick(null, company, company);
		// The dialog list's context is the screen, so the cast recovers the activity without
		// keeping it from setup.
		Activity activity = (Activity) companies.getContext();
		submit(activity, number);
		return activity;
	}

	@Test
	public void savesTheChosenCompanyAndWaybillForTheOrder() throws Exception {
		ListView companies = openCompanies("1001");
		Activity activity = (Activity) companies.getContext();
		// Builds row 3 straight from the adapter, so the bound name is checked even if the row is
		// not laid out.
		TextView row = (TextView) companies.getAdapter().getView(3, null, companies)
				.findViewById(R.id.item_order_express_txt_name);
		assertEquals("顺丰快递", row.getText().toString());
		// With no company picked, the company check fires before the number is looked at.
		assertEquals("请选择物流公司！", submit(activity, "ST20240001"));

		companies.performItemClick(null, 1, 1);
		assertEquals("申通快递", ((TextView) activity.findViewById(R.id.txt_select_logistics)).getText().toString());
		// A number of only spaces counts as missing.
		assertEquals("请填写运单号码！", submit(activity, "   "));

		submit(activity, " ST20240001 ");
		StubServer.waitFor(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		JSONObject saved = StubServer.state().getJSONObject("deliveries").getJSONObject("1001");
		// Position 1 is stored with logi_id "2", so the id comes from the company record, not from
		// the list position.
		assertEquals("2", saved.getString("logi_id"));
		assertEquals("ST20240001", saved.getString("logi_no"));
		assertEquals("申通快递", saved.getString("logi_name"));
	}
}
