/*
 * Shows home-page goods with an image, name, current and market price, and a like counter. Rows
 * are inflated once and cached through a ViewHold tag. Each bind resizes the image, rebinds the
 * texts and the like icon, and installs a click handler on the like counter. A click only reports
 * the row position to the AdapterListener given at construction.
 */
package com.drararia.westore.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.drararia.westore.AgentApplication;
import com.drararia.westore.bean.HomeShopListBean;
import com.drararia.westore.fliter.AdapterListener;
import com.quavalia.meikong.R;

import java.util.ArrayList;

@SuppressWarnings({ "unused", "deprecation" })
public class HomeShopListAdapter extends BaseAdapter {
	public ArrayList<HomeShopListBean> list;
	private Context context;
	// This listener receives the position of the row whose like counter was tapped.
	private AdapterListener likeClickListener;
	/** 点赞默认图片 */
	private Drawable praise_normal;
	/** 点赞选中图片 */
	private Drawable praise_checked;

	public HomeShopListAdapter(Context context, ArrayList<HomeShopListBean> list, AdapterListener likeClickListener) {
		this.context = context;
		this.list = list;
		this.likeClickListener = likeClickListener;
		
		// Both like icons are loaded once and shared by every row. Their bounds are set to 30 by
		// 30 pixels because setCompoundDrawables draws a drawable at its bounds, not at its
		// intrinsic size.
		praise_normal = context.getResources().getDrawable(R.drawable.home_praise_normal);
		praise_normal.setBounds(0, 0, 30, 30);
		praise_checked = context.getResources().getDrawable(R.drawable.home_praise_checked);
		praise_checked.setBounds(0, 0, 30, 30);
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_home_shop_list, null);
			viewHold.img_shop = (ImageView) convertView.findViewById(R.id.item_home_shop_list_img_shop);
			viewHold.txt_name = (TextView) convertView.findViewById(R.id.item_home_shop_list_txt_name);
			viewHold.txt_now_price = (TextView) convertView.findViewById(R.id.item_home_shop_list_txt_now_price);
			viewHold.txt_past_price = (TextView) convertView.findViewById(R.id.item_home_shop_list_txt_past_price);
			viewHold.txt_praise = (TextView) convertView.findViewById(R.id.item_home_shop_list_txt_praise);
			convertView.setTag(viewHold);
		} else {
			viewHold = (ViewHold) convertView.getTag();
		}
		
		// The image height is half the screen width stored in AgentApplication, so a width of 1080
		// pixels gives 540, and the width fills the parent. CENTER_INSIDE scales the picture down
		// to fit without cropping. This runs on every bind, reused rows included.
		LayoutParams ps = viewHold.img_shop.getLayoutParams();
		ps.height=AgentApplication.screenWidth/2;
		ps.width=LayoutParams.FILL_PARENT;
		viewHold.img_shop.setLayoutParams(ps);
		viewHold.img_shop.setScaleType(ScaleType.CENTER_INSIDE);
		
		final HomeShopListBean entity = list.get(position);
		viewHold.txt_name.setText(entity.getName());
		viewHold.txt_now_price.setText(entity.getCost());
		String pastPrice = entity.getMktprice();
		// The market price is set and struck through only when it is non-empty and not the literal
		// text "null"; otherwise it is cleared.
		if (!TextUtils.isEmpty(pastPrice) && !pastPrice.equals("null")) {
			viewHold.txt_past_price.setText(entity.getMktprice());
			viewHold.txt_past_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		} else {
			viewHold.txt_past_price.setText("");
		}
		// The count is wrapped as text because setText(int) would treat the number as a string
		// resource id.
		viewHold.txt_praise.setText(""+entity.getLikes_num());
		if (!TextUtils.isEmpty(""+entity.getIs_like())) {
			// A value of 0 means not liked and shows the normal icon. Any other value shows the
			// checked icon.
			if (entity.getIs_like()==0) {
				viewHold.txt_praise.setCompoundDrawables(praise_normal, null, null, null);
			}else{
				viewHold.txt_praise.setCompoundDrawables(praise_checked, null, null, null);
			}
		}
		AgentApplication.mImageLoader.showImage(viewHold.img_shop, entity.getImage_default_id());
		
		//点赞监听
		viewHold.txt_praise.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				likeClickListener.onItemClick(position);
			}
		});
		
		return convertView;
	}

	class ViewHold {
		private ImageView img_shop;
		private TextView txt_name, txt_now_price, txt_past_price, txt_praise;
	}

}
