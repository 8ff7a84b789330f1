/*
 * Shows subject entries from the server in a ListView and opens HomeSubjectListActivity for the
 * entry that is tapped. initGetData binds the adapter to subjectList during onCreate. onResume
 * fetches the "mobileapi.index.subject" list only while subjectList is empty. A successful,
 * non-empty response replaces the list contents in place and notifies the adapter, and the click
 * listener then reads entries by position from that same list.
 */
package com.drararia.westore.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.drararia.westore.Run;
import com.drararia.westore.activity.HomeSubjectListActivity;
import com.drararia.westore.adapter.HomeSubjectAdapter;
import com.drararia.westore.bean.BaseBean;
import com.drararia.westore.bean.HomeSubjectBean;
import com.drararia.westore.http.JsonRequestBean;
import com.drararia.westore.http.JsonTask;
import com.drararia.westore.http.JsonTaskHandler;
import com.drararia.westore.util.IntentUtil;
import com.quavalia.meikong.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeSubjectFragment extends BaseFragment {

	private ListView lv_subject;
	private HomeSubjectAdapter adapter;
	
	private ArrayList<HomeSubjectBean> subjectList = new ArrayList<HomeSubjectBean>();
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
		adapter = new HomeSubjectAdapter(context, subjectList);
		lv_subject.setAdapter(adapter);
	}

	private void getData() {
		Run.excuteJsonTask(new JsonTask(), new JsonTaskHandler() {

			@Override
			public void task_response(String json_str) {
				// Hidden directly on this thread before parsing, so a JSONException below still
				// leaves the dialog closed.
				hideLoadingDialog_mt();
				try {
					JSONObject all = new JSONObject(json_str);
					if (Run.checkRequestJson(context, all)) {
						ArrayList<HomeSubjectBean> list = BaseBean.toModelList(all.getString("data"),
								HomeSubjectBean.class);
						// A null or empty result keeps the old contents; since subjectList stays
						// empty after a failure, the next onResume requests again.
						if (list != null && list.size() != 0) {
							subjectList.clear();
							subjectList.addAll(list);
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
				return new JsonRequestBean("mobileapi.index.subject");
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		// Loaded data is never refreshed by later resumes; only an empty list triggers a request.
		if (subjectList.size() == 0) {
			getData();
		}
	}
	@Override
	protected void widgetListener() {
		lv_subject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// position is used directly as an index into subjectList, which works because no
				// header view is added to the ListView; a header would shift every index by one.
				// The "content" key carries the entry's special_detail value.
				bundle.putString("id", subjectList.get(position).getId());
				bundle.putString("name", subjectList.get(position).getName());
				bundle.putString("image_id", subjectList.get(position).getImage_id());
				bundle.putString("content", subjectList.get(position).getSpecial_detail());
				IntentUtil.gotoActivity(context, HomeSubjectListActivity.class, bundle);
			}
		});
	}

	@Override
	protected void init() {
		titleView.setTitle(R.string.tabbar_title_subject);
	}
}
