/*
 * Shows a ListView from the subject layout and fills its backing list with three entries built
 * locally rather than fetched from a server. The base class drives it: getViews inflates the
 * layout, findViews finds the ListView, and initGetData builds the entries and the adapter.
 */
package com.drararia.westore.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.drararia.westore.adapter.HomeShopAdapter;
import com.drararia.westore.bean.HomeShopBean;
import com.quavalia.meikong.R;

import java.util.ArrayList;

public class HomeFlashFragment extends BaseFragment {

    private ListView lv_subject;
    private HomeShopAdapter adapter;

    private ArrayList<HomeShopBean> subjectList = new ArrayList<HomeShopBean>();
    private int index = -1;

    @Override
    protected View getViews() {
        return View.inflate(context, R.layout.f_home_subject, null);
    }

    @Override
    protected void findViews() {
        lv_subject = (ListView) findViewById(R.id.f_home_lv_subject);
    }

    @Override
    public void initGetData() {
        // One bean object is added three times, so all three positions refer to it and a change to
        // one shows in every position.
        HomeShopBean bean = new HomeShopBean();
        bean.setImg_url("");
        subjectList.add(bean);
        subjectList.add(bean);
        subjectList.add(bean);
        adapter = new HomeShopAdapter(context, subjectList);
    }

    @Override
    protected void widgetListener() {
        lv_subject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    protected void init() {

    }
}
