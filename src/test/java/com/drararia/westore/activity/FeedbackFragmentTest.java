/*
 * Tests the feedback form against the stub. Submit runs the app's local checks in order (empty
 * content, emoji, phone format), alerts each failure, then sends what passes. The stub's own
 * refusal comes back as an alert message too. A valid submit stores one message with the content,
 * a subject and the phone as contact, and OK on the success alert finishes the screen.
 */
package com.drararia.westore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.drararia.westore.StubServer;
import com.quavalia.meikong.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

	private AgentActivity activity;

	@Before
	public void startStub() throws Exception {
		StubServer.start();
		activity = Robolectric.buildActivity(AgentActivity.class, AgentActivity.intentForFragment(
				RuntimeEnvironment.getApplication(), AgentActivity.FRAGMENT_FEEDBACK)).setup().get();
	}

	/** Fills the form, taps submit and returns the next alert, waiting for the server if needed. */
	private AlertDialog submit(String content, String phone) throws Exception {
		// Each submit shows a fresh alert, so waiting for one that differs from the last tells
		// each answer apart from earlier ones.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) activity.findViewById(R.id.feedback_content)).setText(content);
		((EditText) activity.findViewById(R.id.feedback_phone)).setText(phone);
		activity.findViewById(R.id.feedback_submit).performClick();
		StubServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void sendsFeedbackAfterChecks() throws Exception {
		assertEquals("意见反馈", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
		assertEquals(activity.getString(R.string.feedback__message_prompt), message(submit("", "13800138000")));
		// Content with an emoji is refused before sending.
		assertEquals("不允许输入表情", message(submit("很好用😀", "13800138000")));
		EditText phone = activity.findViewById(R.id.feedback_phone);
		assertFalse(phone.isFocused());
		// A ten-digit phone is refused, and focus moves to the phone field for correction.
		assertEquals("手机号不正确!", message(submit("很好用", "1380013800")));
		assertTrue(phone.isFocused());
		// Blank content passes the app's checks; the server refuses it and its message is alerted.
		assertEquals("请填写内容", message(submit("  ", "13800138000")));
		assertFalse(activity.isFinishing());

		AlertDialog done = submit("很好用", "13800138000");
		// Success is shown in the alert title rather than in the message checked above.
		assertEquals("您的意见已经提交成功，谢谢！", shadowOf(done).getTitle().toString());
		JSONArray messages = StubServer.state().getJSONArray("messages");
		assertEquals(1, messages.length());
		JSONObject kept = messages.getJSONObject(0);
		assertEquals("很好用", kept.getString("comment"));
		// The app sends this subject although the test never entered one.
		assertEquals("产品问题", kept.getString("subject"));
		assertEquals("13800138000", kept.getString("contact"));
		done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(activity.isFinishing());
	}
}
