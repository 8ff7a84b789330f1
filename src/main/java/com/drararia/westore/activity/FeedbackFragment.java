/*
 * Collects feedback text and a contact phone number and posts them as a member message. A submit
 * click checks three things in order, stopping with an alert at the first failure: the content is
 * non-empty, it has no emoji, and the phone is a valid Chinese number. It then runs FeedbackTask,
 * which shows a loading dialog and sends the comment, a fixed subject and the contact. A passing
 * response shows a dialog whose OK finishes the activity, and other clicks go to the superclass.
 */
package com.drararia.westore.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.drararia.westore.BaseDoFragment;
import com.drararia.westore.Run;
import com.drararia.westore.activity.account.AccountLoginFragment;
import com.drararia.westore.http.JsonRequestBean;
import com.drararia.westore.http.JsonTask;
import com.drararia.westore.http.JsonTaskHandler;
import com.quavalia.meikong.R;

import org.json.JSONObject;

public class FeedbackFragment extends BaseDoFragment implements
		View.OnClickListener {
	private EditText mPhoneText;
	private EditText mContentText;
	private Dialog dialog;
	/**
	 * A fixed subject sent with every submission; nothing here changes it.
	 */
	private String subject = "产品问题";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mActionBar.setTitle(R.string.feedback);
	}

	@Override
	public void init(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_feedback, null);

		mPhoneText = (EditText) findViewById(R.id.feedback_phone);
		mContentText = (EditText) findViewById(R.id.feedback_content);
		// The fragment is its own click listener; onClick dispatches on the view id.
		findViewById(R.id.feedback_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (R.id.feedback_submit == v.getId()) {
			if (TextUtils.isEmpty(mContentText.getText().toString())) {
				Run.alert(mActivity, getResources().getString(R.string.feedback__message_prompt));
				return;
			}else if(Run.containsEmoji(mContentText.getText().toString())){
				Run.alert(mActivity, "不允许输入表情");
				return;
			} else if (!Run.isChinesePhoneNumber(mPhoneText.getText().toString())) {
				Run.alert(mActivity, "手机号不正确!");
				mPhoneText.requestFocus();
				return;
			}
			
			Run.excuteJsonTask(new JsonTask(), new FeedbackTask());
		} else
			super.onClick(v);
	}

	private class FeedbackTask implements JsonTaskHandler {

		@Override
		public JsonRequestBean task_request() {
			showCancelableLoadingDialog();

			// Field values are read when the request is built, after validation has passed.
			return new JsonRequestBean("mobileapi.member.send_msg")
					.addParams("comment", mContentText.getText().toString())
					.addParams("subject", subject)
					.addParams("contact", mPhoneText.getText().toString());
		}

		@Override
		public void task_response(String json_str) {
			
			hideLoadingDialog_mt();

			try {
				JSONObject json_obj = new JSONObject(json_str);

				// When the check fails, no dialog is shown here; only the loading dialog is
				// hidden.
				if (Run.checkRequestJson(mActivity, json_obj)) {
					
					dialog = AccountLoginFragment.showAlertDialog(mActivity,
							"您的意见已经提交成功，谢谢！", "", "OK", null,
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									mActivity.finish();
								}
							}, false, null);
				}

			} catch (Exception e) {
				// Parse errors are only logged, so the user sees the loading dialog close and
				// nothing else.
				e.printStackTrace();
			}
		}

	}

}
