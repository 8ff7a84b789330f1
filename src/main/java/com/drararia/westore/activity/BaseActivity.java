/*
 * Template for the app's activities: onCreate sets the subclass layout and keeps the title bar,
 * then calls findViews, registers with EventBus if asked, then widgetListener and init. onDestroy
 * undoes the registration and closes the loading dialog. At most one loading dialog is referenced
 * at a time.
 */
package com.drararia.westore.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.drararia.westore.ui.LoadingDialog;
import com.drararia.westore.view.TitleView;
import com.quavalia.meikong.R;

import de.greenrobot.event.EventBus;

/**
 * Base of the screens: sets the layout, then runs findViews, widgetListener and init in that
 * order.
 */
public abstract class BaseActivity extends FragmentActivity {

	protected Context context;
	protected TitleView titleView;
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getContentViewId());
		context = this;
		titleView = (TitleView) findViewById(R.id.view_title);
		findViews();
		// Registration follows findViews, so event handlers can use the views already looked up.
		if (useEventBus()) {
			EventBus.getDefault().register(this);
		}
		widgetListener();
		init();
	}

	@Override
	protected void onDestroy() {
		// useEventBus must return the same value here as at creation, so that each register is
		// matched by exactly one unregister.
		if (useEventBus()) {
			EventBus.getDefault().unregister(this);
		}
		hideLoadingDialog_mt();
		super.onDestroy();
	}

	protected abstract int getContentViewId();

	protected abstract void findViews();

	protected abstract void widgetListener();

	protected abstract void init();

	/**
	 * 是否使用eventBus,在需要使用的界面重写此方法并返回true
	 */
	protected boolean useEventBus() {
		return false;
	}

	/**
	 * Posted to the main thread, so any thread may call it.
	 */
	public void showCancelableLoadingDialog() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Closes any dialog left from an earlier call, so the old one is never left open
				// without a reference.
				hideLoadingDialog_mt();
				// Skips showing a dialog on an activity that is closing.
				if (!isFinishing()) {
					loadingDialog = new LoadingDialog(context);
					loadingDialog.setCancelable(true);
					loadingDialog.show();
				}
			}
		});
	}

	public void hideLoadingDialog_mt() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
}
