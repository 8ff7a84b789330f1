/*
 * Shows one unpaged list of subject goods for the id passed in the launching intent, with a header
 * image from extra "image_id" and a title from extra "name". init binds the adapter to shopList
 * and sends one "mobileapi.index.subgoods" request; a nonempty response replaces the list
 * contents. Tapping a row opens goods detail with that row's bean id.
 */
package com.drararia.westore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.drararia.westore.AgentApplication;
import com.drararia.westore.Run;
import com.drararia.westore.adapter.HomeSubjectListAdapter;
import com.drararia.westore.bean.BaseBean;
import com.drararia.westore.bean.HomeSubjectBean;
import com.drararia.westore.http.JsonRequestBean;
import com.drararia.westore.http.JsonTask;
import com.drararia.westore.http.JsonTaskHandler;
import com.quavalia.meikong.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeSubjectListActivity extends BaseActivity {

	private ImageView img_shop;
	private ListView lv_subject;

	private HomeSubjectListAdapter adapter;
	public ArrayList<HomeSubjectBean> shopList = new ArrayList<HomeSubjectBean>();
	/**
	 * When extras exist, this takes extra "id", which is null if that key is absent.
	 */
	private String id = "-1";
	private String name = "海外购";

	private String image_id;

	@Override
	protected int getContentViewId() {
		return R.layout.a_home_subject_list;
	}

	@Override
	protected void findViews() {
		img_shop = (ImageView) findViewById(R.id.a_home_subject_img_subject);
		lv_subject = (ListView) findViewById(R.id.a_home_subject_lv_subject);
	}

	@Override
	protected void widgetListener() {
		titleView.setBackBtn();
		lv_subject.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// No header is added to this list, so position indexes shopList directly.
				Intent intent = AgentActivity.intentForFragment(context,
						AgentActivity.FRAGMENT_GOODS_DETAIL).putExtra(
						"com.drararia.westore.EXTRA_CLASS_ID",
						shopList.get(position).getId());
				startActivity(intent);
			}

		});
	}

	@Override
	protected void init() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			id = bundle.getString("id");
			image_id = bundle.getString("image_id");
			name = bundle.getString("name");
		}

		titleView.setTitle(name);
		// The image loads only when image_id is non-empty; otherwise the view keeps whatever the
		// layout gives it.
		if (!TextUtils.isEmpty(image_id)) {
			AgentApplication.mImageLoader.showImage(img_shop,
					image_id);
		}
		adapter = new HomeSubjectListAdapter(context, shopList);
		lv_subject.setAdapter(adapter);

		Run.excuteJsonTask(new JsonTask(), new JsonTaskHandler() {

			@Override
			public void task_response(String json_str) {
				hideLoadingDialog_mt();
				try {
					JSONObject all = new JSONObject(json_str);
					if (Run.checkRequestJson(context, all)) {

						ArrayList<HomeSubjectBean> list = BaseBean
								.toModelList(all.getString("data"),
										HomeSubjectBean.class);
						// A null or empty result leaves the current list untouched.
						if (list == null || list.size() == 0) {
							return;
						}
						// Clearing before adding means a repeated response replaces the rows
						// instead of duplicating them.
						shopList.clear();
						shopList.addAll(list);
						adapter.notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public JsonRequestBean task_request() {
				// This dialog is closed at the top of task_response.
				showCancelableLoadingDialog();
				JsonRequestBean req = new JsonRequestBean(
						"mobileapi.index.subgoods");
				req.addParams("id", id);
				return req;
			}

		});
	}

}
