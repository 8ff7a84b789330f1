/*
 * Shows one goods: init inflates the layout, binds the comment list to its adapter and starts one
 * mobileapi.goods.detail request. The request step shows the loading dialog; the response step
 * hides it, checks rsp, then fills name, price and picture and replaces the comments. The goods id
 * comes from the host activity's intent, not from fragment arguments.
 */
package com.drararia.westore.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drararia.westore.AgentApplication;
import com.drararia.westore.BaseDoFragment;
import com.drararia.westore.Run;
import com.drararia.westore.adapter.GoodsCommendsAdapter;
import com.drararia.westore.bean.BaseBean;
import com.drararia.westore.bean.GoodsCommentBean;
import com.drararia.westore.http.JsonRequestBean;
import com.drararia.westore.http.JsonTask;
import com.drararia.westore.http.JsonTaskHandler;
import com.quavalia.meikong.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情: the goods of EXTRA_CLASS_ID with its name, price, picture and comments.
 */
public class GoodsDetailFragment extends BaseDoFragment {

	private ImageView img_goods;
	private TextView txt_name;
	private TextView txt_price;
	/**
	 * The same list object the adapter holds, so it is refilled in place and the adapter notified
	 * instead of being replaced.
	 */
	private ArrayList<GoodsCommentBean> commentList = new ArrayList<GoodsCommentBean>();
	private GoodsCommendsAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActionBar.setTitle("商品详情");
	}

	@Override
	public void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_goods_commend_main, null);
		img_goods = (ImageView) findViewById(R.id.ImageView_image);
		txt_name = (TextView) findViewById(R.id.tv_goods_title);
		txt_price = (TextView) findViewById(R.id.tv_price);
		adapter = new GoodsCommendsAdapter(mActivity, commentList);
		((ListView) findViewById(R.id.lv_comments)).setAdapter(adapter);
		Run.excuteJsonTask(new JsonTask(), new JsonTaskHandler() {

			@Override
			public JsonRequestBean task_request() {
				showCancelableLoadingDialog();
				// A missing EXTRA_CLASS_ID extra is sent as an empty goods_id.
				return new JsonRequestBean("mobileapi.goods.detail").addParams("goods_id",
						mActivity.getIntent().getStringExtra("com.drararia.westore.EXTRA_CLASS_ID"));
			}

			@Override
			public void task_response(String json_str) {
				hideLoadingDialog_mt();
				try {
					JSONObject all = new JSONObject(json_str);
					// On a failed rsp the "data" message is alerted and the views keep what the
					// layout set.
					if (Run.checkRequestJson(mActivity, all)) {
						JSONObject data = all.getJSONObject("data");
						txt_name.setText(data.optString("name"));
						txt_price.setText(Run.buildString("￥", data.optString("price")));
						AgentApplication.mImageLoader.showImage(img_goods, data.optString("image_default_id"));
						commentList.clear();
						// getString throws when "comments" is absent; by then name, price and
						// picture are already set, and the old comments stay.
						commentList.addAll(BaseBean.toModelList(data.getString("comments"), GoodsCommentBean.class));
						adapter.notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
