/*
 * Collects a return shipment's carrier and tracking number for an order and sends them to the
 * server. init reads order_id and fills logisticsList with carriers from
 * "mobileapi.aftersales.get_dlycorp". Tapping the carrier field builds a selection dialog over
 * that list and then toggles it; choosing an entry stores logisticsIndex. Submit runs checked()
 * and then sends "mobileapi.aftersales.save_delive" with the carrier's id and name and the trimmed
 * tracking number; on success it returns RESULT_OK and closes.
 */
package com.drararia.westore.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.drararia.westore.Run;
import com.drararia.westore.adapter.DialogIsSetAdapter;
import com.drararia.westore.bean.BaseBean;
import com.drararia.westore.bean.DialogSelectBean;
import com.drararia.westore.http.JsonRequestBean;
import com.drararia.westore.http.JsonTask;
import com.drararia.westore.http.JsonTaskHandler;
import com.drararia.westore.util.DialogUtil;
import com.drararia.westore.util.ToastUtil;
import com.quavalia.meikong.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写物流
 */
public class LogisticsFillActivity extends BaseActivity {

	private EditText edt_logistics_number;// 运单号码
	private TextView txt_select_logistics;// 选择物流公司
	private EditText edt_explain;// 退货说明
	private ArrayList<DialogSelectBean> logisticsList = new ArrayList<DialogSelectBean>();// 物流公司列表
	private DialogIsSetAdapter logisticsAdapter;
	private Dialog logisticsDialog;
	/**
	 * -1 means no carrier has been chosen; checked() blocks submitting until a row sets it.
	 */
	private int logisticsIndex = -1;// 物流公司位置

	private String order_id;

	@Override
	protected int getContentViewId() {
		return R.layout.a_logistics_fill;
	}

	@Override
	protected void findViews() {
		edt_logistics_number = (EditText) findViewById(R.id.edt_logistics_number);
		txt_select_logistics = (TextView) findViewById(R.id.txt_select_logistics);
		edt_explain = (EditText) findViewById(R.id.edt_explain);

	}

	@Override
	protected void widgetListener() {
		titleView.setBackBtn();

		txt_select_logistics.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The first tap builds the dialog through DialogUtil. Later taps reuse it,
				// dismissing it if it is showing and showing it otherwise.
				if (logisticsDialog == null) {
					logisticsDialog = new DialogUtil().showIsSetDialog(context,
							"请选择物流公司", logisticsAdapter,
							new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									logisticsIndex = position;
									// Clearing every flag before setting the chosen one keeps
									// exactly one carrier marked. For example, choosing row 2
									// after row 0 unmarks row 0.
									for (int i = 0; i < logisticsList.size(); i++) {
										logisticsList.get(i).setIsSelect(false);
									}
									logisticsList.get(logisticsIndex).setIsSelect(true);

									txt_select_logistics
											.setText(logisticsList.get(logisticsIndex)
													.getName());
									logisticsAdapter.notifyDataSetChanged();
									logisticsDialog.dismiss();
								}

							});
				} else {
					if (logisticsDialog.isShowing()) {
						logisticsDialog.dismiss();
					} else {
						logisticsDialog.show();
					}
				}
			}
		});
		findViewById(R.id.txt_submit_logistics).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Passing checked() guarantees logisticsIndex is not -1 when task_request
						// reads logisticsList with it.
						if (checked()) {
							Run.excuteJsonTask(new JsonTask(),
									new JsonTaskHandler() {

										@Override
										public void task_response(
												String json_str) {
											hideLoadingDialog_mt();
											try {
												JSONObject all = new JSONObject(
														json_str);
												if (Run.checkRequestJson(
														context, all)) {
													// The result is set before finish so the calling
													// screen receives RESULT_OK.
													setResult(RESULT_OK);
													finish();
												}
											} catch (JSONException e) {
												e.printStackTrace();
											}
										}

										@Override
										public JsonRequestBean task_request() {
											showCancelableLoadingDialog();
											JsonRequestBean req = new JsonRequestBean(
													"mobileapi.aftersales.save_delive");
											req.addParams("order_id", order_id);
											// The carrier id and name are read when the request is
											// built, from the entry chosen at that moment.
											req.addParams(
													"logi_id",
													logisticsList.get(
															logisticsIndex)
															.getCorp_id());
											req.addParams("logi_no",
													edt_logistics_number.getText()
															.toString().trim());
											req.addParams(
													"logi_name",
													logisticsList.get(
															logisticsIndex)
															.getName());
											return req;
										}
									});
						}
					}
				});
	}

	private boolean checked() {

		// The checks run in order and only the first failure shows a toast. With no carrier and no
		// number, only the carrier prompt appears.
		if (logisticsIndex == -1) {
			ToastUtil.showToast(context, "请选择物流公司！");
		} else if (TextUtils.isEmpty(edt_logistics_number.getText().toString()
				.trim())) {
			ToastUtil.showToast(context, "请填写运单号码！");
		} else {
			return true;
		}

		return false;
	}

	@Override
	protected void init() {
		titleView.setTitle("退货物流信息");
		order_id = getIntent().getStringExtra("order_id");
		// The adapter is created here, before the carrier request, so the dialog built later in
		// widgetListener's click handler always has an adapter.
		logisticsAdapter = new DialogIsSetAdapter(context, logisticsList);
		Run.excuteJsonTask(new JsonTask(), new JsonTaskHandler() {

			@Override
			public void task_response(String json_str) {
				hideLoadingDialog_mt();
				try {
					JSONObject all = new JSONObject(json_str);
					if (Run.checkRequestJson(context, all)) {
						ArrayList<DialogSelectBean> list = BaseBean
								.toModelList(all.getString("data"),
										DialogSelectBean.class);
						// A null or empty carrier list keeps logisticsList as it was, so the
						// dialog then has nothing to choose from.
						if (list == null || list.size() == 0)
							return;
						logisticsList.clear();
						logisticsList.addAll(list);
						logisticsAdapter.notifyDataSetChanged();
					}
				} catch (JSONException e) {

					e.printStackTrace();
				}
			}

			@Override
			public JsonRequestBean task_request() {
				showCancelableLoadingDialog();
				return new JsonRequestBean(
						"mobileapi.aftersales.get_dlycorp");
			}
		});

	}
}
