/*
 * Feeds a picture grid from a list of file paths owned by the caller; the cell after the last path
 * is the add cell.
 */
package com.drararia.westore.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quavalia.meikong.R;

import java.util.ArrayList;

/**
 * The chosen pictures, each with a delete mark tagged with its position, then one "add" cell.
 */
public class GridAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<String> list;
	private View.OnClickListener deleteListener;

	public GridAdapter(Context context, ArrayList<String> list, View.OnClickListener deleteListener) {
		this.context = context;
		this.list = list;
		this.deleteListener = deleteListener;
	}

	@Override
	public int getCount() {
		// One extra cell: with two paths, positions 0 and 1 are pictures and 2 is the add cell.
		return list.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Null for the add cell, which has no path.
		return position < list.size() ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_published_grida, parent, false);
		}
		ImageView img = (ImageView) convertView.findViewById(R.id.src_pic);
		View delete = convertView.findViewById(R.id.tv_delete);
		if (position == list.size()) {
			img.setImageResource(R.drawable.add);
			// A recycled view may have been either kind of cell, so the delete mark's visibility
			// is set on every bind.
			delete.setVisibility(View.GONE);
		} else {
			String path = list.get(position);
			img.setImageBitmap(path == null ? null : BitmapFactory.decodeFile(path));
			delete.setVisibility(View.VISIBLE);
			// The shared listener reads this Integer to know which path to remove.
			delete.setTag(position);
			delete.setOnClickListener(deleteListener);
		}
		return convertView;
	}
}
