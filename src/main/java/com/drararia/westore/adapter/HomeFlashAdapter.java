/*
 * Feeds a home-page list that mixes two row kinds, chosen by each bean's type. Type 0 draws a
 * subject row with a name and image, and type 1 draws a flash-sale goods row with an icon and
 * price fields. getItemViewType and getViewTypeCount tell the list view there are two kinds, so
 * getView is only handed a recycled view of the same kind. That keeps the tag cast in each switch
 * branch valid. Each kind caches its own holder class as the row's tag.
 */
package com.drararia.westore.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.drararia.westore.AgentApplication;
import com.drararia.westore.bean.HomeFlashBean;
import com.drararia.westore.ui.NewCountDownView;
import com.quavalia.meikong.R;

import java.util.ArrayList;

@SuppressWarnings({ "unused" })
public class HomeFlashAdapter extends BaseAdapter {
	public ArrayList<HomeFlashBean> list;
	private Context context;
	
	// These codes are compared with HomeFlashBean.getType() and also serve as view-type ids. Under
	// the BaseAdapter contract they must lie between 0 and getViewTypeCount() minus 1.
	private static final int TYPE_SUBJECT=0;
	private static final int TYPE_FLASH=1;
	public HomeFlashAdapter(Context context, ArrayList<HomeFlashBean> list) {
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
	
	// The list view groups recycled rows by this value, so a flash row (type 1) is only reused for
	// another flash row.
	public int getItemViewType(int position) {
		return !TextUtils.isEmpty(""+list.get(position).getType()) ? list.get(position).getType() : 100;
	};
	
	public int getViewTypeCount() {
		// This must equal the number of distinct values getItemViewType returns, here the subject
		// and flash kinds.
		return 2;
	};

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HomeFlashBean bean = list.get(position);
		// The same type that picked the view type picks the branch, so a given convertView already
		// holds the matching holder in its tag.
		switch(bean.getType()){
			case TYPE_SUBJECT:
				SubjectViewHolder subjectHolder;
				if (convertView == null) {
					subjectHolder=new SubjectViewHolder();
					convertView = LayoutInflater.from(context).inflate(R.layout.item_home_flash_subject, null);
					subjectHolder.img_shop = (ImageView) convertView.findViewById(R.id.item_home_subject_img_shop);
					subjectHolder.txt_name = (TextView) convertView.findViewById(R.id.item_home_subject_txt_name);
					subjectHolder.txt_countdown = (NewCountDownView) convertView.findViewById(R.id.item_home_subject_txt_countdown);
					convertView.setTag(subjectHolder);
				}else{
					subjectHolder = (SubjectViewHolder) convertView.getTag();
				}
				subjectHolder.txt_name.setText(bean.getName());
				// The image is requested by id through the shared loader on every bind.
				AgentApplication.mImageLoader.showImage(subjectHolder.img_shop, bean.getImage_id());
				break;
			case TYPE_FLASH:
				FlashViewHold flashHolder;
				if (convertView == null) {
					flashHolder=new FlashViewHold();
					convertView = LayoutInflater.from(context).inflate(R.layout.goods_item, null);
					flashHolder.iconImage=(NetworkImageView)convertView.findViewById(R.id.fragment_goods_item_icon);
					flashHolder.txt_now_price = (TextView) convertView.findViewById(R.id.main_shopping_txt_now_price);
					flashHolder.txt_past_price = (TextView) convertView.findViewById(R.id.main_shopping_txt_past_price);
					flashHolder.txt_repertory_number= (TextView) convertView.findViewById(R.id.main_shopping_txt_repertory_number);
					
					convertView.setTag(flashHolder);
				}else{
					flashHolder = (FlashViewHold) convertView.getTag();
				}
				AgentApplication.mImageLoader.showImage(flashHolder.iconImage, bean.getImage_url());
				// Both price fields show only the currency sign, and the past price also gets the
				// strike-through flag. Paint.setFlags replaces the paint's existing flags rather
				// than adding to them.
				flashHolder.txt_past_price.setText("￥");
				flashHolder.txt_past_price.getPaint().setFlags(
						Paint.STRIKE_THRU_TEXT_FLAG);
				flashHolder.txt_now_price.setText("￥");
			break;
		}
		return convertView;
	}
	
	
	 class SubjectViewHolder{
		private TextView txt_name ;
		private  NewCountDownView txt_countdown ;
		private  ImageView img_shop;
		
	}
	
	 class FlashViewHold{
		private  NetworkImageView iconImage;
		private  TextView txt_now_price, txt_past_price,txt_repertory_number;
	}

}
