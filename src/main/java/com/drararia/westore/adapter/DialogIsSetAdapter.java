/*
 * Renders a list of selectable dialog options, one row per DialogSelectBean in the caller's list.
 * getView inflates a row only when no reusable view is given, keeps its views in a ViewHold stored
 * as the row's tag, and on reuse rebinds only the name and the selection icon. The list is read on
 * every call, so after changing it or a bean's select flag the owner must notify the adapter
 * before the rows redraw.
 */
package com.drararia.westore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drararia.westore.bean.DialogSelectBean;
import com.quavalia.meikong.R;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class DialogIsSetAdapter extends BaseAdapter {
	/**
	 * This is the caller's list itself, held by reference, and it is public so owners can edit it
	 * in place.
	 */
	public ArrayList<DialogSelectBean> list;
	private Context context;

	public DialogIsSetAdapter(Context context, ArrayList<DialogSelectBean> list) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHold viewHold = null;
		if (convertView == null) {
			viewHold = new ViewHold();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_order_pay_type, null);
			viewHold.img_express = (ImageView) convertView.findViewById(R.id.item_order_express_img_express);
			viewHold.txt_name = (TextView) convertView.findViewById(R.id.item_order_express_txt_name);
			viewHold.txt_recommend = (TextView) convertView.findViewById(R.id.item_order_express_txt_recommend);
			viewHold.img_select = (ImageView) convertView.findViewById(R.id.item_order_express_img_select);
			convertView.setTag(viewHold);
		}else{
			viewHold = (ViewHold) convertView.getTag();
		}
		final DialogSelectBean entity = list.get(position);
		// Concatenating with "" turns a null name into the text "null" instead of failing.
		viewHold.txt_name.setText(""+entity.getName());
		// The express icon and recommend label in the shared row layout are hidden on every bind,
		// so only the name and the check mark show.
		viewHold.img_express.setVisibility(View.GONE);
		viewHold.txt_recommend.setVisibility(View.GONE);
		// Both branches set an icon, so a reused row never keeps the previous row's mark.
		if (entity.isSelect()) {
			viewHold.img_select.setImageResource(R.drawable.order_detail_status4_ok);
		}else{
			viewHold.img_select.setImageResource(R.drawable.shopping_car_unselected);
		}
		return convertView;
	}
	
	class ViewHold {
		private TextView txt_name, txt_recommend;
		private ImageView img_express, img_select;
	}

}
