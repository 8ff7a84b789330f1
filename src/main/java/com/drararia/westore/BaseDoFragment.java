/*
 * Base of screens placed in a BaseActivity: onCreate keeps the host and its title bar,
 * onCreateView calls init, which must assign rootView, and the loading dialog calls pass through
 * to the host.
 */
package com.drararia.westore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drararia.westore.activity.BaseActivity;
import com.drararia.westore.view.TitleView;
import com.quavalia.meikong.R;

/**
 * A screen hosted by AgentActivity; its title goes into the host's title bar.
 */
public class BaseDoFragment extends Fragment implements View.OnClickListener {

	protected BaseActivity mActivity;
	protected TitleView mActionBar;
	/** Set by the subclass in init. */
	protected View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = (BaseActivity) getActivity();
		// Looks in the host's layout, so the host must have set its content view before this
		// fragment is created; AgentActivity adds its fragments from init, after setContentView.
		mActionBar = (TitleView) mActivity.findViewById(R.id.view_title);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		init(inflater, container, savedInstanceState);
		// Null when init leaves rootView unset, and the fragment then has no view.
		return rootView;
	}

	/**
	 * Builds rootView; subclasses inflate their layout here.
	 */
	public void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	}

	/**
	 * Unchecked cast to whatever type the caller assigns the result to; valid only after init has
	 * set rootView.
	 */
	public <T extends View> T findViewById(int id) {
		return (T) rootView.findViewById(id);
	}

	@Override
	public void onClick(View v) {
	}

	public void showCancelableLoadingDialog() {
		mActivity.showCancelableLoadingDialog();
	}

	public void hideLoadingDialog_mt() {
		mActivity.hideLoadingDialog_mt();
	}
}
