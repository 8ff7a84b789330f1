/*
 * Tests the reset-password screen against the stub. The complete button enables only when both
 * fields are filled, mismatched entries are refused locally with a toast and no request, and
 * matching ones are sent. A known phone updates the stub's stored password and finishes the screen
 * with RESULT_OK after the alert. An unknown one shows the server's message as the alert title and
 * changes nothing. The executor hook counts every AsyncTask the app starts.
 */
package com.drararia.westore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drararia.westore.StubServer;
import com.quavalia.meikong.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnterPassWordFragmentTest {

	/** Requests the app started; each still runs on a real AsyncTask thread. */
	private final AtomicInteger sent = new AtomicInteger();

	@Before
	public void startStub() throws Exception {
		StubServer.start();
		// Counting before handing over to the real pool lets the test prove that a refused submit
		// sent nothing, while accepted ones still reach the stub.
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			sent.incrementAndGet();
			AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
		});
	}

	private static AgentActivity open(String phone) {
		// Opens the reset fragment for the given phone, which the screen sends along with the new
		// password.
		Intent intent = AgentActivity.intentForFragment(RuntimeEnvironment.getApplication(),
				AgentActivity.FRAGMENT_RESET_PASSWORD).putExtra("phone", phone);
		return Robolectric.buildActivity(AgentActivity.class, intent).setup().get();
	}

	private static AlertDialog submit(Activity activity, String first, String second) throws Exception {
		((EditText) activity.findViewById(R.id.et_new_password)).setText(first);
		((EditText) activity.findViewById(R.id.et_enter_password)).setText(second);
		activity.findViewById(R.id.account_password_complete).performClick();
		// Waits because the alert appears only after the background request answers.
		StubServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void resetsPasswordOfKnownPhone() throws Exception {
		AgentActivity activity = open("13800138000");
		assertEquals("重置密码", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
		EditText first = activity.findViewById(R.id.et_new_password);
		EditText second = activity.findViewById(R.id.et_enter_password);
		Button button = activity.findViewById(R.id.account_password_complete);
		// The button stays disabled until both fields have text; clearing one disables it again.
		assertFalse(button.isEnabled());
		first.setText("new456");
		assertFalse(button.isEnabled());
		// Different values still enable the button; the mismatch is caught on click.
		second.setText("new457");
		assertTrue(button.isEnabled());

		button.performClick();
		assertEquals(activity.getString(R.string.account_reset_passwd_confirm_failed),
				ShadowToast.getTextOfLatestToast());
		// Zero proves the mismatch was refused before any request.
		assertEquals(0, sent.get());
		second.setText("");
		assertFalse(button.isEnabled());

		AlertDialog dialog = submit(activity, "new456", "new456");
		assertEquals(1, sent.get());
		assertEquals("重置密码成功", shadowOf(dialog).getTitle().toString());
		// The seed's first account belongs to the known phone; its password is now the new one.
		assertEquals("new456", StubServer.state().getJSONArray("accounts").getJSONObject(0).getString("password"));
		// Tapping OK after success sets RESULT_OK and finishes the screen.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unknownPhoneShowsServerMessage() throws Exception {
		AgentActivity activity = open("13900000000");
		AlertDialog dialog = submit(activity, "new456", "new456");
		assertEquals("该账号不存在", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets the dismiss run before checking that the dialog closed.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		// The seed password stays, since the server refused the reset.
		assertEquals("old123", StubServer.state().getJSONArray("accounts").getJSONObject(0).getString("password"));
	}
}
