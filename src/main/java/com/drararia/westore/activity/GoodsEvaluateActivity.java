/*
 * Lets the user post a review of one goods item from an order. init parses a "goods" JSON string
 * from the intent extras, keeps it with its order_id and loads its image. The radio buttons set
 * the rating to "3", "2" or "1" and the checkbox sets the anonymity flag. Submit runs checked(),
 * then an inline handler sends the order, goods and product ids, the trimmed text, the rating and
 * a "1"/"0" anonymity flag. On success it toasts, sets RESULT_OK and finishes.
 */
package com.drararia.westore.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.drararia.westore.AgentApplication;
import com.drararia.westore.Run;
import com.drararia.westore.http.JsonRequestBean;
import com.drararia.westore.http.JsonTask;
import com.drararia.westore.http.JsonTaskHandler;
import com.drararia.westore.util.ToastUtil;
import com.drararia.westore.view.MyEditText;
import com.quavalia.meikong.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表评论
 */
public class GoodsEvaluateActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView img_goods;// 商品图片
	private MyEditText edt_content;// 评论内容
	private RadioButton rbtn_good;// 好评
	private RadioButton rbtn_medium;// 中评
	private RadioButton rbtn_bad;// 差评
	private CheckBox check_anonymity;// 匿名
	private boolean hidden_name = false;
	/**
	 * Defaults to "3" to match rbtn_good being checked in findViews, so a submit without tapping a
	 * rating sends a good rating.
	 */
	private String goods_point_new = "3";
	private String order_id;
	/**
	 * Stays null until init parses the extra, and checked() blocks submission while it is null.
	 */
	private JSONObject goods_json = null;

	@Override
	protected int getContentViewId() {
		return R.layout.a_goods_evaluate;
	}

	@Override
	protected void findViews() {
		this.img_goods = (ImageView) findViewById(R.id.a_evaluate_img_goods);
		this.edt_content = (MyEditText) findViewById(R.id.a_evaluate_edt_content);
		this.rbtn_good = (RadioButton) findViewById(R.id.a_evaluate_rbtn_good);
		this.rbtn_good.setChecked(true);
		this.rbtn_medium = (RadioButton) findViewById(R.id.a_evaluate_rbtn_medium);
		this.rbtn_bad = (RadioButton) findViewById(R.id.a_evaluate_rbtn_bad);
		this.check_anonymity = (CheckBox) findViewById(R.id.a_evaluate_check_anonymity);
	}

	@Override
	protected void widgetListener() {
		this.titleView.setBackBtn();
		this.rbtn_good.setOnClickListener(this);
		this.rbtn_medium.setOnClickListener(this);
		this.rbtn_bad.setOnClickListener(this);
		this.check_anonymity.setOnClickListener(this);
		findViewById(R.id.a_evaluate_txt_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The rating field changes only on a tap: good maps to "3", medium to "2" and bad to "1".
		case R.id.a_evaluate_rbtn_good:
			this.goods_point_new = "3";
			break;
		case R.id.a_evaluate_rbtn_medium:
			this.goods_point_new = "2";
			break;
		case R.id.a_evaluate_rbtn_bad:
			this.goods_point_new = "1";
			break;
		case R.id.a_evaluate_check_anonymity:
			// This is read after the click has toggled the box, so the flag holds the new state.
			this.hidden_name = this.check_anonymity.isChecked();
			break;
		case R.id.a_evaluate_txt_submit:
			if (checked()) {
				// 提交评论
				Run.excuteJsonTask(new JsonTask(), new JsonTaskHandler() {

					@Override
					public void task_response(String json_str) {
						// The loading dialog is hidden before parsing, so it also closes when
						// parsing fails.
						hideLoadingDialog_mt();
						try {
							JSONObject json_obj = new JSONObject(json_str);
							// The success toast, the result and closing the screen come only when
							// the response passes the check.
							if (Run.checkRequestJson(context, json_obj)) {
								ToastUtil.showToast(context, "评论成功！");
								GoodsEvaluateActivity.this.setResult(RESULT_OK);
								finish();
							}
						} catch (JSONException e) {
							// On a parse error the message is only logged and the screen stays
							// open.
							e.printStackTrace();
						}
					}

					@Override
					public JsonRequestBean task_request() {
						// The loading dialog opens here and task_response hides it.
						showCancelableLoadingDialog();
						JsonRequestBean req = new JsonRequestBean(
								"mobileapi.member.add_comments");
						req.addParams("order_id", order_id);
						// optString returns "" for a missing key, so goods JSON without goods_id
						// sends an empty value and does not throw.
						req.addParams("goods_id",
								goods_json.optString("goods_id"));
						req.addParams("product_id",
								goods_json.optString("product_id"));
						// The text is trimmed here, as it is in checked(), which rejects text that
						// is only whitespace, such as "   ".
						req.addParams("comment", edt_content.getText()
								.toString().trim());
						req.addParams("goods_point_new", goods_point_new);
						if (hidden_name) {
							req.addParams("hidden_name", "1");
						} else {
							req.addParams("hidden_name", "0");
						}
						return req;
					}
				});
			}
			break;
		default:
			break;
		}
	}

	// 验证输入内容
	private boolean checked() {
		// The first failing condition picks the toast, so empty content is reported before missing
		// goods data.
		boolean res = false;

		if (TextUtils.isEmpty(edt_content.getText().toString().trim())) {
			ToastUtil.showToast(context,
					"请填写评价！");
		} else if (goods_json == null || TextUtils.isEmpty(order_id)) {
			ToastUtil.showToast(context,
					"网络错误！");
		} else {
			res = true;
		}

		return res;
	}

	@Override
	protected void init() {
		Bundle bundle = getIntent().getExtras();
		// The screen still opens without usable extras; checked() then stops submission.
		if (bundle != null) {
			String goods = bundle.getString("goods");
			if (!TextUtils.isEmpty(goods)) {
				try {
					goods_json = new JSONObject(goods);
					// The order id is read from the goods JSON itself, not from a separate extra.
					order_id = goods_json.optString("order_id");
					AgentApplication.mImageLoader.showImage(this.img_goods,
							goods_json.optString("default_img_url"));
				} catch (JSONException e) {
					// The constructor throws before the assignment, so goods_json stays null and
					// the image is not loaded.
					e.printStackTrace();
				}
			}
		}

		this.titleView.setTitle("发表评价");
	}
}
