/*
 * Lets the user choose between two payment options, each held as a JSON string in pay_json. init
 * replaces pay_json with the caller's "pay_json" extra and marks one row as checked from it.
 * Tapping a row swaps the two check images and overwrites pay_json. The confirm button posts the
 * current pay_json as a CommonEvent and finishes, so the receiver gets the passed-in option unless
 * a row was tapped.
 */
package com.drararia.westore.activity;

import android.view.View;
import android.widget.ImageView;

import com.drararia.westore.event.CommonEvent;
import com.quavalia.meikong.R;

import de.greenrobot.event.EventBus;

/**
 * 订单支付方式界面
 */
public class OrderPayTypeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView img_zhifb_select;
    private ImageView img_weixin_select;
    /**
     * Initial value only; init overwrites it from the intent before any row can be tapped.
     */
    private String pay_json = "{\"pay_app_id\":\"malipay\",\"payment_name\":\"支付宝\"}";

    @Override
    protected int getContentViewId() {
        return R.layout.a_order_pay_type;
    }

    @Override
    protected void findViews() {
        // 支付类型
        findViewById(R.id.item_order_pay_rlayout_zhifb).setOnClickListener(
                this);
        findViewById(R.id.item_order_pay_rlayout_weixin).setOnClickListener(
                this);
        img_zhifb_select = (ImageView) findViewById(R.id.item_order_express_img_zhifb_select);
        // Pre-checks the first row; init then sets both images again from the passed value.
        img_zhifb_select.setImageResource(R.drawable.order_detail_status4_ok);
        img_weixin_select = (ImageView) findViewById(R.id.item_order_express_img_weixin_select);

    }

    @Override
    protected void widgetListener() {
        titleView.setBackBtn();
        titleView.setRightBtn("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CommonEvent(pay_json));
                finish();
            }
        });
    }

    @Override
    protected void init() {
        titleView.setTitle("支付方式");
        // The caller decides which option starts selected and what is posted if nothing is tapped.
        pay_json = getIntent().getExtras().getString("pay_json");
        // Exact string comparison: any other string, even another spelling of the same JSON, marks
        // the second row.
        if (pay_json.equals("{\"pay_app_id\":\"malipay\",\"payment_name\":\"支付宝\"}")) {
            img_zhifb_select.setImageResource(R.drawable.order_detail_status4_ok);
            img_weixin_select.setImageResource(R.drawable.shopping_car_unselected);
        } else {
            img_zhifb_select.setImageResource(R.drawable.shopping_car_unselected);
            img_weixin_select.setImageResource(R.drawable.order_detail_status4_ok);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two row ids registered in findViews reach this handler.
        switch (v.getId()) {
            case R.id.item_order_pay_rlayout_zhifb:
                img_zhifb_select
                        .setImageResource(R.drawable.order_detail_status4_ok);
                img_weixin_select
                        .setImageResource(R.drawable.shopping_car_unselected);
                pay_json = "{\"pay_app_id\":\"malipay\",\"payment_name\":\"支付宝\"}";
                break;

            case R.id.item_order_pay_rlayout_weixin:
                img_zhifb_select
                        .setImageResource(R.drawable.shopping_car_unselected);
                img_weixin_select
                        .setImageResource(R.drawable.order_detail_status4_ok);
                pay_json = "{\"pay_app_id\":\"wxpayjsapi\",\"payment_name\":\"微信支付JSAPI\"}";
                break;
        }
    }
}
