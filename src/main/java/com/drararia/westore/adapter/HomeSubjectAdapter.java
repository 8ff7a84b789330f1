/*
 * Plain list of HomeSubjectBean rows, each showing the name and loading image_id through the
 * shared image loader. The row layout is chosen by the constructor, and every layout used must
 * contain tv_title and src_pic.
 */
package com.drararia.westore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drararia.westore.AgentApplication;
import com.drararia.westore.bean.HomeSubjectBean;
import com.quavalia.meikong.R;

import java.util.ArrayList;

/**
 * Subject rows: a picture and the name. HomeSubjectListAdapter shows its goods the same way.
 */
public class HomeSubjectAdapter extends BaseAdapter {
	public ArrayList<HomeSubjectBean> list;
	private Context context;
	private int layoutId;

	public HomeSubjectAdapter(Context context, ArrayList<HomeSubjectBean> list) {
		this(context, list, R.layout.item_home_subject);
	}

	/**
	 * Package-private, so only code in this package can choose another row layout.
	 */
	HomeSubjectAdapter(Context context, ArrayList<HomeSubjectBean> list, int layoutId) {
		this.context = context;
		this.list = list;
		this.layoutId = layoutId;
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
		}
		HomeSubjectBean bean = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getName());
		// image_id is handed over as the picture URL; an empty one leaves the recycled view's
		// picture as it is.
		AgentApplication.mImageLoader.showImage((ImageView) convertView.findViewById(R.id.src_pic),
				bean.getImage_id());
		return convertView;
	}
}
