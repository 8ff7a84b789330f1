/*
 * Shows the logistics of one order: the title depends on the "isRefund" extra. init inflates two
 * text rows and starts mobileapi.aftersales.get_delive with the "orderId" extra, and the answer
 * fills in the company and the waybill number. The loading dialog is shown in the request step and
 * hidden first thing in the response step.
 */
package com.drararia.westore.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drararia.westore.BaseDoFragment;
import com.drararia.westore.Run;
import com.drararia.westore.http.JsonRequestBean;
import com.drararia.westore.http.JsonTask;
import com.drararia.westore.http.JsonTaskHandler;
import com.quavalia.meikong.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看物流: the company and waybill number saved for the order in orderId.
 */
public class ReturnLogisticsFragment extends BaseDoFragment {

	private TextView txt_company;
	private TextView txt_number;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActionBar.setTitle(mActivity.getIntent().getBooleanExtra("isRefund", false) ? "退货物流" : "物流信息");
	}

	@Override
	public void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_logistics_main, null);
		txt_company = (TextView) findViewById(R.id.tv_text1);
		txt_number = (TextView) findViewById(R.id.tv_text2);
		Run.excuteJsonTask(new JsonTask(), new JsonTaskHandler() {

			@Override
			public JsonRequestBean task_request() {
				showCancelableLoadingDialog();
				// A null orderId is sent as an empty order_id, since addParams replaces null with
				// "".
				return new JsonRequestBean("mobileapi.aftersales.get_delive").addParams("order_id",
						mActivity.getIntent().getStringExtra("orderId"));
			}

			@Override
			public void task_response(String json_str) {
				hideLoadingDialog_mt();
				try {
					JSONObject all = new JSONObject(json_str);
					// When rsp is not "succ" the server's "data" text is alerted and both rows
					// keep their layout text.
					if (Run.checkRequestJson(mActivity, all)) {
						JSONObject data = all.getJSONObject("data");
						txt_company.setText(Run.buildString("物流公司：", data.optString("logi_name")));
						// optString gives "" for a missing key, so the row then shows only its
						// label.
						txt_number.setText(Run.buildString("运单号码：", data.optString("logi_no")));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
