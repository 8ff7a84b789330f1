/*
 * Expandable list of home shop groups: each HomeShopBean is a group showing its name and eng text,
 * and its item list gives the children. A tapped child starts HomeShopListActivity with the item's
 * id and name and the group's type. The list is public and read on each call, so whoever changes
 * it must notify the adapter.
 */
package com.drararia.westore.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.drararia.westore.activity.HomeShopListActivity;
import com.drararia.westore.bean.HomeShopBean;
import com.quavalia.meikong.R;

import java.util.ArrayList;

/**
 * Home shop groups with their items; tapping an item opens its goods list.
 */
public class HomeShopAdapter extends BaseExpandableListAdapter {
	public ArrayList<HomeShopBean> list;
	private Context context;

	public HomeShopAdapter(Context context, ArrayList<HomeShopBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Counts straight from the group's item list, so children always match the current beans.
		return list.get(groupPosition).getItemList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).getItemList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart in each group and are not unique across the list, which is why
		// hasStableIds returns false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with no parent, so the layout parameters on the XML root are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_home_shop, null);
		}
		HomeShopBean bean = list.get(groupPosition);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getName());
		((TextView) convertView.findViewById(R.id.tv_text1)).setText(bean.getEng());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_home_shop_item, null);
		}
		final HomeShopBean group = list.get(groupPosition);
		final HomeShopBean.HomeShopItemBean item = group.getItemList().get(childPosition);
		((TextView) convertView.findViewById(R.id.tv_text1)).setText(item.getName());
		// Set on every bind and capturing this group and item, so a recycled row opens the entry
		// it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(context, HomeShopListActivity.class).putExtra("id", item.getId())
						.putExtra("type", group.getType()).putExtra("name", item.getName()));
			}
		});
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
