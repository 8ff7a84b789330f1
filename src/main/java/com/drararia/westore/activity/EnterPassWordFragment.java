/*
 * Resets the account password for the phone number passed in the host activity's intent. The user
 * types the new password twice, and one shared text watcher enables the complete button only while
 * both fields are non-empty. A click starts the reset only when the phone is present and both
 * entries match. ResetPasswdTask builds the request and shows a loading dialog, then reads the
 * response: literal error codes become alerts, and a passing check shows a dialog whose OK returns
 * RESULT_OK and closes the activity.
 */
package com.drararia.westore.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.drararia.westore.BaseDoFragment;
import com.drararia.westore.Run;
import com.drararia.westore.activity.account.AccountLoginFragment;
import com.drararia.westore.http.JsonRequestBean;
import com.drararia.westore.http.JsonTask;
import com.drararia.westore.http.JsonTaskHandler;
import com.drararia.westore.util.ToastUtil;
import com.quavalia.meikong.R;

import org.json.JSONObject;

public class EnterPassWordFragment extends BaseDoFragment implements TextWatcher {
	private EditText et_new_password;
	private EditText et_enter_password;
	private Button account_password_complete;
	private String phone;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActionBar.setTitle(R.string.account_reset_password);
		// Null when the intent has no "phone" extra; the click handler then refuses to submit and
		// shows the confirm-failed toast instead.
		phone = mActivity.getIntent().getStringExtra("phone");
	}

	@Override
	public void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.init(inflater, container, savedInstanceState);

		rootView = inflater.inflate(R.layout.fragment_enter_password, null);
		et_new_password = (EditText) findViewById(R.id.et_new_password);
		et_enter_password = (EditText) findViewById(R.id.et_enter_password);
		// The same watcher is registered on both fields, so editing either one re-evaluates the
		// button state in afterTextChanged.
		et_new_password.addTextChangedListener(this);
		et_enter_password.addTextChangedListener(this);

		account_password_complete = (Button) findViewById(R.id.account_password_complete);
		account_password_complete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The passwords are compared exactly, so "abc" and "abc " do not match and fall
				// through to the toast, as does an empty phone.
				if (!TextUtils.isEmpty(phone) && et_new_password.getText().toString().equals(et_enter_password.getText().toString())) {
					accountResetPasswd();
				} else {
					ToastUtil.showToast(mActivity, getString(R.string.account_reset_passwd_confirm_failed));
				}
			}
		});
	}

	private class ResetPasswdTask implements JsonTaskHandler {

		@Override
		public JsonRequestBean task_request() {
			// The loading dialog opens when the request is built, and task_response hides it
			// before it checks anything.
			showCancelableLoadingDialog();
			// Both password params are taken from the first field, which the click handler already
			// matched against the second.
			return new JsonRequestBean("mobileapi.passport.resetpassword")
					.addParams("account", phone)
					.addParams("login_password",
							et_new_password.getText().toString())
					.addParams("psw_confirm",
							et_new_password.getText().toString());
		}

		@Override
		public void task_response(String json_str) {
			hideLoadingDialog_mt();
			try {
				// Literal "500" and "404" bodies are treated as network and server errors before
				// any JSON parsing.
				if (json_str.equals("500")) {
					Run.alert(mActivity, getString(R.string.json_error_network));
				} else if (json_str.equals("404")) {
					Run.alert(mActivity, getString(R.string.json_error_server));
				} else {
					JSONObject json_obj = new JSONObject(json_str);
					if (Run.checkRequestJson(mActivity, json_obj, false)) {
						AccountLoginFragment.showAlertDialog(mActivity,
								"重置密码成功", "", "OK", null,
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										mActivity.setResult(Activity.RESULT_OK);
										mActivity.finish();
									}

								}, false, null);

					} else {
						// On a failed check, the server's "data" text is shown as the dialog
						// title.
						AccountLoginFragment.showAlertDialog(mActivity,
								json_obj.optString("data"), "", "OK", null,
								null, false, null);
					}
				}
			} catch (Exception e) {
				Run.alert(mActivity, getString(R.string.json_error_server));
			}

		}

	}

	private void accountResetPasswd() {
		Run.excuteJsonTask(new JsonTask(), new ResetPasswdTask());
	}

	private void widgetListener() {
		et_new_password.addTextChangedListener(this);
		et_enter_password.addTextChangedListener(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Both fields must be non-empty, so "a" with "" disables the button and sets the is_empty
		// background.
		if ((!TextUtils.isEmpty(et_new_password.getText().toString()) && !TextUtils.isEmpty(et_enter_password.getText().toString()))) {
			account_password_complete.setEnabled(true);
			account_password_complete.setBackgroundResource(R.drawable.not_empty);
		} else {
			account_password_complete.setEnabled(false);
			account_password_complete.setBackgroundResource(R.drawable.is_empty);
		}
	}
}
