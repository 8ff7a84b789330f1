/*
 * Shows shop entries from the server in an ExpandableListView. initGetData binds the adapter to
 * shopList during onCreate. onResume fetches only while that list is still empty, so a failed,
 * rejected or empty response leads to another request on the next resume. The response replaces
 * the list contents in place and notifies the adapter.
 */
package com.drararia.westore.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import com.drararia.westore.Run;
import com.drararia.westore.adapter.HomeShopAdapter;
import com.drararia.westore.bean.BaseBean;
import com.drararia.westore.bean.HomeShopBean;
import com.drararia.westore.http.JsonRequestBean;
import com.drararia.westore.http.JsonTask;
import com.drararia.westore.http.JsonTaskHandler;
import com.quavalia.meikong.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeShopFragment extends BaseFragment {

	private ExpandableListView lv_shop;
	private HomeShopAdapter adapter;

	private ArrayList<HomeShopBean> shopList = new ArrayList<HomeShopBean>();
	private int index = -1;

	@Override
	protected View getViews() {
		return View.inflate(context, R.layout.f_home_shop, null);
	}

	@Override
	protected void findViews() {
		lv_shop = (ExpandableListView) findViewById(R.id.expandableListView);
	}

	@Override
	public void initGetData() {
		adapter = new HomeShopAdapter(context, shopList);
		lv_shop.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Once data has loaded, later resumes send no request, and the list is not refreshed.
		if (shopList.size() == 0) {
			getData();
		}
	}
	
	private void getData() {
		Run.excuteJsonTask(new JsonTask(), new JsonTaskHandler() {

			@Override
			public void task_response(String json_str) {
				// Runs at once, not through the handler, as soon as any response arrives, before
				// parsing, so the dialog closes even if parsing throws.
				hideLoadingDialog_mt();
				try {
					JSONObject all = new JSONObject(json_str);
					// Data is read only when Run.checkRequestJson returns true; getString throws
					// JSONException if "data" is missing, which leaves the list unchanged.
					if (Run.checkRequestJson(context, all)) {
						ArrayList<HomeShopBean> list = BaseBean.toModelList(all.getString("data"), HomeShopBean.class);
						if (list != null && list.size() != 0) {
							// Clears and refills the list object the adapter was built with, then
							// notifies it; an empty or null result keeps the old contents.
							shopList.clear();
							shopList.addAll(list);
							adapter.notifyDataSetChanged();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public JsonRequestBean task_request() {
				showCancelableLoadingDialog();
				return new JsonRequestBean("mobileapi.index.index");
			}
		});
	}

	@Override
	protected void widgetListener() {
	}

	@Override
	protected void init() {
		titleView.setTitle(R.string.f_home_shop_list);
		
	}
}
