/*
 * Lets the user pick one shipping option from the list in the intent's "list" extra, then posts
 * the choice on EventBus as an ExpressEvent. init preselects the entry with the smallest numeric
 * ordernum and stores its position in index. The row click handler moves the selection, and the
 * title's right button finds the selected entry, posts it and finishes.
 */
package com.drararia.westore.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.drararia.westore.adapter.OrderExpressAdapter;
import com.drararia.westore.bean.OrderExpressBean;
import com.drararia.westore.event.ExpressEvent;
import com.drararia.westore.util.ToastUtil;
import com.quavalia.meikong.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class OrderExpressActivity extends BaseActivity {
    private String image_id;
    // --------------------
    private ListView lv_express;
    // --------------------
    private OrderExpressAdapter adapter;
    public ArrayList<OrderExpressBean> expressList = new ArrayList<OrderExpressBean>();
    // --------------------
    private int index = -1;
    private String name = "海外购";

    @Override
    protected int getContentViewId() {
        return R.layout.a_order_express;
    }

    @Override
    protected void findViews() {
        lv_express = (ListView) findViewById(R.id.a_home_shop_lv_express);
    }

    @Override
    protected void widgetListener() {
        titleView.setBackBtn();
        titleView.setRightBtn("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan keeps the last selected position it finds; -1 means nothing is
                // selected, which leads to a toast instead of posting.
                int selectIndex = -1;
                for (int i = 0; i < expressList.size(); i++) {
                    if (expressList.get(i).isSelect()) {
                        selectIndex = i;
                    }
                }
                if (selectIndex != -1) {
                    EventBus.getDefault().post(new ExpressEvent(expressList.get(selectIndex)));
                    finish();
                } else {
                    ToastUtil.showToast(context, "请选择一个快递方式！");
                }
            }
        });

        lv_express.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The previous row is cleared, then the tapped row is toggled, so tapping the
                // selected row again leaves nothing selected.
                if (index != -1) {
                    adapter.list.get(index).setIsSelect(false);
                }
                adapter.list.get(position).setIsSelect(!adapter.list.get(position).isSelect());
                adapter.notifyDataSetChanged();
                index = position;
            }
        });
    }

    @Override
    protected void init() {
        titleView.setTitle("选择快递");
        adapter = new OrderExpressAdapter(context, expressList);
        lv_express.setAdapter(adapter);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getSerializable("list") != null) {
            ArrayList<OrderExpressBean> list = (ArrayList<OrderExpressBean>) bundle.getSerializable("list");
            // parseInt throws on a non-numeric ordernum. Because the test is a strict "<" against
            // a starting value of 10000000, ties keep the earlier entry, and an entry at or above
            // that value is never preselected. For example, ordernums "3", "1", "2" select
            // position 1.
            int min = 10000000;
            for (int i = 0; i < list.size(); i++) {
                if (Integer.parseInt(list.get(i).getOrdernum()) < min) {
                    min = Integer.parseInt(list.get(i).getOrdernum());
                    for (int j = 0; j < list.size(); j++) {
                        list.get(j).setIsSelect(false);
                    }
                    list.get(i).setIsSelect(true);
                }
            }
            // This records the preselected position so that the first row tap can clear it.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    index = i;
                }
            }
            if (list != null && list.size() != 0) {
                expressList.clear();
                expressList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }


}
