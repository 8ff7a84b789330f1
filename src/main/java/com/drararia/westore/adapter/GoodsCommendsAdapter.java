/*
 * Binds product comments to list rows, showing author, comment text, spec info, time and avatar. A
 * row is inflated only when no reusable view is given, and its views are cached in a ViewHold kept
 * as the tag. Every field is rebound on each call, so a recycled row shows only the current entry.
 * Avatars go through the app-wide image loader held by AgentApplication, and the adapter keeps no
 * image state of its own.
 */
package com.drararia.westore.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drararia.westore.AgentApplication;
import com.drararia.westore.bean.GoodsCommentBean;
import com.quavalia.meikong.R;

import java.util.ArrayList;

/**
 * 
 * 商品详情>>商品评论
 * 
 */
@SuppressWarnings("unused")
public class GoodsCommendsAdapter extends BaseAdapter {
	/**
	 * This is the same list the caller passed in; getCount and getView read it live, so changes
	 * show after the adapter is notified.
	 */
	public ArrayList<GoodsCommentBean> list;
	private Context context;

	public GoodsCommendsAdapter(Context context, ArrayList<GoodsCommentBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHold viewHold = null;
		// A null convertView means there is no row to reuse, so the layout is inflated and its
		// views looked up once. Otherwise the cached holder is read back from the tag.
		if (convertView == null) {
			viewHold = new ViewHold();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_goods_commends, null);
			viewHold.img_icon = (ImageView) convertView
					.findViewById(R.id.item_goods_commends_img_icon);
			viewHold.txt_name = (TextView) convertView
					.findViewById(R.id.item_goods_commends_txt_name);
			viewHold.txt_content = (TextView) convertView
					.findViewById(R.id.item_goods_commends_txt_content);
			viewHold.txt_info = (TextView) convertView
					.findViewById(R.id.item_goods_commends_txt_info);
            viewHold.good_detail_comm_time = (TextView) convertView.findViewById(R.id.good_detail_comm_time);
			convertView.setTag(viewHold);
		} else {
			viewHold = (ViewHold) convertView.getTag();
		}
		GoodsCommentBean entity = list.get(position);
		// When isDisplay is true the author's name is replaced by a fixed anonymous label.
		if (entity.isDisplay()) {
			viewHold.txt_name.setText("匿名");
		}else{
			viewHold.txt_name.setText(entity.getAuthor());
		}
		viewHold.txt_content.setText(entity.getComment());
		String specInfo = entity.getSpec_info();
		// Empty text and the literal text "null" both clear txt_info.
		if (!TextUtils.isEmpty(specInfo) && !specInfo.equals("null")) {
			viewHold.txt_info.setText(specInfo);
		} else {
			viewHold.txt_info.setText("");
		}
		viewHold.good_detail_comm_time.setText(entity.getTime());
		// This runs on every bind, reused rows included, with the current entry's avatar and the
		// row's image view.
		AgentApplication.mImageLoader.showImage(viewHold.img_icon, entity.getAuthor_avatar());
		return convertView;
	}

	class ViewHold {
		private TextView txt_name, txt_content, txt_info ,good_detail_comm_time;
		private ImageView img_icon;
	}

}
