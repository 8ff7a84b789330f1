/*
 * Collects invoice text for an order and hands it back through the default EventBus. The title
 * bar's confirm button trims the input. Non-empty text is posted as a CommonEvent and the screen
 * closes. Empty text shows a toast and the screen stays open. The overrides supply the layout, the
 * view lookup, the listeners and the title.
 */
package com.drararia.westore.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.drararia.westore.event.CommonEvent;
import com.drararia.westore.util.ToastUtil;
import com.quavalia.meikong.R;

import de.greenrobot.event.EventBus;

/**
 * 订单发票界面
 */
public class OrderInvoiceActivity extends BaseActivity {

    private EditText edt_message;

    @Override
    protected int getContentViewId() {
        return R.layout.a_order_invoice;
    }

    @Override
    protected void findViews() {
        edt_message = (EditText) findViewById(R.id.item_order_invoice_edt_message);
    }

    @Override
    protected void widgetListener() {
        titleView.setBackBtn();
        titleView.setRightBtn("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of whitespace counts as empty and triggers the
                // toast.
                String message = edt_message.getText().toString().trim();
                if (!TextUtils.isEmpty(message)) {
                    EventBus.getDefault().post(new CommonEvent(message));
                    finish();
                }else {
                    ToastUtil.showToast(context, "请填写你的发票信息！");
                }
            }
        });
    }

    @Override
    protected void init() {
        titleView.setTitle("发票信息");
    }
}
