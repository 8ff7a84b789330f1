/*
 * Reuses HomeSubjectAdapter unchanged except for the row layout, item_home_subject_list, which
 * must also hold tv_title and src_pic.
 */
package com.drararia.westore.adapter;

import android.content.Context;

import com.drararia.westore.bean.HomeSubjectBean;
import com.quavalia.meikong.R;

import java.util.ArrayList;

/**
 * The goods of one subject, in the subject-list row layout.
 */
public class HomeSubjectListAdapter extends HomeSubjectAdapter {

	public HomeSubjectListAdapter(Context context, ArrayList<HomeSubjectBean> list) {
		super(context, list, R.layout.item_home_subject_list);
	}
}
