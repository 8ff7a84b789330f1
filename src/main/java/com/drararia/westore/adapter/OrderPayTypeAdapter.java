/*
 * Lists payment types for an order, built from the same OrderExpressBean as the delivery options.
 * Each row shows a name, an icon picked from the corp id, and a select mark. The row uses the
 * pay-type layout but looks up the same view ids as the express rows. Views are cached through a
 * ViewHold tag and fully rebound on each call.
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

import com.drararia.westore.bean.OrderExpressBean;
import com.quavalia.meikong.R;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class OrderPayTypeAdapter extends BaseAdapter {
	/**
	 * This is the caller's list itself, held by reference, and the select flags read in getView
	 * live in its beans.
	 */
	public ArrayList<OrderExpressBean> list;
	private Context context;
	
	/**
	 * This holds the icon resource for the current row. It is reset before each lookup, so an
	 * unmatched id does not reuse the previous row's icon.
	 */
	private int drawables = 0;


	public OrderPayTypeAdapter(Context context, ArrayList<OrderExpressBean> list) {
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
		// Inflation and view lookup happen only when convertView is null, and a reused view
		// returns its holder through getTag.
		if (convertView == null) {
			viewHold = new ViewHold();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_order_pay_type, null);
			viewHold.img_express = (ImageView) convertView.findViewById(R.id.item_order_express_img_express);
			viewHold.txt_name = (TextView) convertView.findViewById(R.id.item_order_express_txt_name);
			viewHold.img_select = (ImageView) convertView.findViewById(R.id.item_order_express_img_select);
			convertView.setTag(viewHold);
		}else{
			viewHold = (ViewHold) convertView.getTag();
		}
		final OrderExpressBean entity = list.get(position);
		// Concatenating with "" turns a null name into the text "null" instead of failing.
		viewHold.txt_name.setText(""+entity.getDt_name());
		// The corp id must be numeric text, or parseInt throws NumberFormatException. Ids 1 and 5
		// both map to the EMS icon. An empty or unknown id shows no icon.
		drawables = 0;
		if (!TextUtils.isEmpty(entity.getCorp_id())) {
			switch (Integer.parseInt(entity.getCorp_id())) {
				case 1:
					drawables = R.drawable.icon_express_ems;
					break;
				case 2:
					drawables = R.drawable.icon_express_shentong;
					break;
				case 3:
					drawables = R.drawable.icon_express_yuantong;
					break;
				case 4:
					drawables = R.drawable.icon_express_shungfeng;
					break;
				case 5:
					drawables = R.drawable.icon_express_ems;
					break;
				case 14:
					drawables = R.drawable.icon_express_zhongtong;
					break;
			}
		}
		viewHold.img_express.setImageResource(drawables);
		
		// The mark is set in both branches, so a reused row shows only this entry's selection
		// state.
		if (entity.isSelect()) {
			viewHold.img_select.setImageResource(R.drawable.order_detail_status4_ok);
		}else{
			viewHold.img_select.setImageResource(R.drawable.shopping_car_unselected);
		}
		return convertView;
	}
	
	class ViewHold {
		private TextView txt_name;
		private ImageView img_express, img_select;
	}

}
