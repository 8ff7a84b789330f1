/*
 * Shows one after-sale refund record, read as a serializable "bean" extra. Without an "isSubmit"
 * extra, the status area comes from the bean's afterrec_status via refreshView. With it, the
 * screen shows a fixed "submitted" state with the action row hidden. Both paths fill in the refund
 * type, reason and amount. txt_details acts as an action button whose label picks the action: fill
 * in logistics (result handled in onActivityResult, which moves the status to 6 and redraws) or
 * view logistics. The title back button and txt_back both post an empty ReturnStoreEvent before
 * finishing.
 */
package com.drararia.westore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drararia.westore.Run;
import com.drararia.westore.bean.OrderRefundBean;
import com.drararia.westore.event.ReturnStoreEvent;
import com.quavalia.meikong.R;

import de.greenrobot.event.EventBus;

/**
 * 退款详情页面
 */
public class OrderRefundDetailsActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * 退款状态图片
	 */
	private ImageView img_refund;
	/**
	 * 退款状态
	 */
	private TextView txt_type;
	/**
	 * 退款状态内容
	 */
	public TextView txt_content;
	/**
	 * Returns the user to the first tab of MainTabFragmentActivity.
	 */
	private TextView txt_back;
	/**
	 * 退款状态详情
	 */
	private TextView txt_details;
	private LinearLayout llayout_details;
	/**
	 * 退款类型
	 */
	private TextView txt_select_ask;
	/**
	 * 退款原因
	 */
	private TextView txt_select_reason;
	/**
	 * 退款金额
	 */
	private TextView txt_all_money;
	
	// 请求码
	public static final int CODE = 0x65;

	/**
	 * Set in init and changed in onActivityResult after logistics are filled in.
	 */
	private OrderRefundBean bean;

	/**
	 * Fields rather than locals, so a status case that leaves them unassigned keeps the text from
	 * an earlier refreshView call, or null on the first call.
	 */
	private String status;

	private String content;

	@Override
	protected int getContentViewId() {
		return R.layout.a_order_refund_details;
	}

	@Override
	protected void findViews() {
		img_refund = (ImageView) findViewById(R.id.img_refund);
		txt_type = (TextView) findViewById(R.id.txt_type);
		txt_content = (TextView) findViewById(R.id.txt_content);

		txt_back = (TextView) findViewById(R.id.txt_back);
		txt_details = (TextView) findViewById(R.id.txt_details);

		llayout_details = (LinearLayout) findViewById(R.id.llayout_details);

		txt_select_ask = (TextView) findViewById(R.id.txt_select_ask);
		txt_select_reason = (TextView) findViewById(R.id.txt_select_reason);
		txt_all_money = (TextView) findViewById(R.id.txt_all_money);

	}

	@Override
	protected void widgetListener() {
		titleView.setBackBtn(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(new ReturnStoreEvent(""));
				finish();
			}
		});
		txt_back.setOnClickListener(this);
		txt_details.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_back:
			// 判断context
			if (context instanceof MainTabFragmentActivity) {
				MainTabFragmentActivity.mTabActivity.setCurrentTabByIndex(0);
			} else {
				Intent intent = new Intent(context,
						MainTabFragmentActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				MainTabFragmentActivity.mTabActivity.setCurrentTabByIndex(0);
				context.startActivity(intent);
			}
			EventBus.getDefault().post(new ReturnStoreEvent(""));
			finish();
			break;
		case R.id.txt_details:
			// The label set by refreshView chooses the action: "填写物流" (status 3) or "查看物流"
			// (statuses 6 and 7). Other labels do nothing.
			if (txt_details.getText().equals("填写物流")) {
				// Uses CODE as the request code so onActivityResult can recognise this result.
				startActivityForResult(new Intent(context,
						LogisticsFillActivity.class).putExtra("order_id",
						bean.getOrder_id()), CODE);
			} else if (txt_details.getText().equals("查看物流")) {
				startActivity(AgentActivity
						.intentForFragment(context, AgentActivity.FRAGMENT_RETURN_LOGISTICS)
						.putExtra("orderId", bean.getOrder_id())
						.putExtra("isRefund", true));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void init() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// 退款列表过来的view
			bean = (OrderRefundBean) bundle.getSerializable("bean");

			// A missing or empty "isSubmit" means an existing refund is being viewed rather than
			// one just submitted.
			if (TextUtils.isEmpty(bundle.getString("isSubmit"))) {
				titleView.setTitle("退款详情");
				refreshView();
			} else {
				// 提交保存后的view
				titleView.setTitle("售后提交");
				img_refund.setImageResource(R.drawable.icon_apply);
				txt_type.setText("申请已提交");
				txt_content.setText("请耐心等待审核~");
				txt_details.setText("查看申请");

				txt_details.setVisibility(View.GONE);
				llayout_details.setVisibility(View.GONE);
			}
			// 退款类型
			if (bean.getType().equals("1")) {
				txt_select_ask.setText("退货退款");
			} else {
				txt_select_ask.setText("退货");
			}
			// 退款原因
			txt_select_reason.setText(bean.getTitle());
			// The amount is shown after the ￥ sign.
			txt_all_money.setText(Run.buildString("￥", bean.getCur_amount()));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == CODE && resultCode == RESULT_OK) {
			// A successful logistics entry moves the local status to 6 without reloading. The
			// screen then shows "退货已发回" and the button becomes "查看物流".
			bean.setAfterrec_status("6");
			refreshView();
		}
	}

	private void refreshView() {

		// An empty status leaves the views exactly as the layout defines them.
		if (!TextUtils.isEmpty(bean.getAfterrec_status())) {
			// Stays 0 for status 8 and for unknown values, and is passed unchanged to
			// setImageResource.
			int img_resource = 0;
			// A non-numeric status makes parseInt throw a NumberFormatException.
			switch (Integer.parseInt(bean.getAfterrec_status())) {
			case 1:
				status = "未操作";
				img_resource = R.drawable.icon_success;
				content = "请耐心更待审核~";
				txt_details.setText("查看申请");
				txt_details.setVisibility(View.GONE);
				break;
			case 2:
				status = "审核中";
				img_resource = R.drawable.icon_success;
				content = "请耐心更待审核~";
				txt_details.setText("查看申请");
				txt_details.setVisibility(View.GONE);
				break;
			case 3:
				status = "接受申请";
				img_resource = R.drawable.icon_success;
				content = "请填写物流信息";
				txt_details.setText("填写物流");
				txt_details.setVisibility(View.VISIBLE);
				break;
			case 4:
				status = "完成";
				img_resource = R.drawable.icon_success;
				content = "金额已按原路径返还到亲的购买账户喔~";
				txt_details.setText("钱款去向");
				txt_details.setVisibility(View.GONE);
				break;
			case 5:
				status = "拒绝";
				img_resource = R.drawable.icon_fail;
				content = "亲~信息不符合退款要求喔！";
				txt_details.setText("意见反馈");
				txt_details.setVisibility(View.GONE);
				break;
			case 6:
				status = "退货已发回";
				img_resource = R.drawable.icon_waiting;
				content = "等待商家确认";
				txt_details.setText("查看物流");
				txt_details.setVisibility(View.VISIBLE);
				break;
			case 7:
				status = "已质检";
				img_resource = R.drawable.icon_waiting;
				content = "等待商家确认";
				txt_details.setText("查看物流");
				txt_details.setVisibility(View.VISIBLE);
				break;
			case 8:
				// Only the status text changes here; content, image and button keep their previous
				// state.
				status = "补差价";
				break;
			case 9:
				status = "已拒绝退款";
				img_resource = R.drawable.icon_fail;
				content = "亲~信息不符合退款要求喔！";
				txt_details.setText("意见反馈");
				txt_details.setVisibility(View.GONE);
				break;

			default:
				break;
			}

			// Example: status "3" shows "接受申请" with the success icon and "请填写物流信息". The button
			// becomes a visible "填写物流", which opens LogisticsFillActivity.
			txt_type.setText(status);
			txt_content.setText(content);
			img_refund.setImageResource(img_resource);
		}

	}

}
