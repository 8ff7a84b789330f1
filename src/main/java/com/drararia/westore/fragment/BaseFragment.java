/*
 * Base for fragments that build their whole view in onCreate rather than in onCreateView, and that
 * can show a loading dialog. onCreate calls the subclass hooks in a fixed order: getViews,
 * findViews, initGetData, widgetListener, init. Each hook can therefore rely on the ones before
 * it, and onCreateView only hands back the view already built. The show and hide methods post
 * messages to tHandler, while the _mt methods act on loadingDialog at once on the caller's thread.
 */
package com.drararia.westore.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drararia.westore.ui.CustomProgrssDialog;
import com.drararia.westore.ui.LoadingDialog;
import com.drararia.westore.view.TitleView;
import com.quavalia.meikong.R;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment extends Fragment {

	protected Context context;

	protected View view_Parent;

	private final int HANDLE_HIDE_LOADING_DIALOG = 100;
	private final int HANDLE_SHOW_LOADING_DIALOG = 101;
	private final int HANDLE_SHOW_CANCEL_LOADING_DIALOG = 102;

	private CustomProgrssDialog progress;
	private LoadingDialog loadingDialog;
	protected IntentFilter filter;
	protected BroadcastReceiver receiver;
	protected TitleView titleView;
	
	/** 什么都不返回 */
    protected final int RESULT_CANCELED = 0;
    /** 正确返回 */
    protected final int RESULT_OK = -1;
    /** 带数据返回 */
    protected final int RESULT_FIRST_USER = 1;

    @Override
	public void onCreate(Bundle savedInstanceState) {
    	filter = new IntentFilter();
    	context = getActivity();
		view_Parent = getViews();
		// Looked up inside view_Parent, so the inflated layout must contain view_title, or
		// titleView is null and a subclass calling setTitle fails.
		titleView = (TitleView) findViewById(R.id.view_title);
		findViews();
		if (useEventBus()) {
			EventBus.getDefault().register(this);
		}
		initGetData();
		widgetListener();
		init();
		super.onCreate(savedInstanceState);
	}

	 /**
     * 拿到 View 后找到这个View 中的控件
     *
     * @param resId
     *            控件 ID 值
     */
    public <T extends View> T findViewById(int resId) {
        // Unchecked cast whose type comes from the assignment target, so a wrong target type
        // throws ClassCastException at the caller.
        return (T) view_Parent.findViewById(resId);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// The same view object is returned on every call, and a View can have only one parent, so
    	// it is detached from any earlier container first.
    	if (view_Parent.getParent() != null) {
            ((ViewGroup) view_Parent.getParent()).removeView(view_Parent);
        }
        return view_Parent;
    }
    
    /**
     * 初始化父View
     * 
     * @return
     */
    protected abstract View getViews();

    /**
     * 在这发控件的初始化
     */
    protected abstract void findViews();

    /**
     * 在findViews()之后调用
     */
    public abstract void initGetData();

    /**
     * 在这里给控件填值或修改等
     */
    protected abstract void init();

    /**
     * 监听器
     */
    protected abstract void widgetListener();

    @Override
    public void onDestroy() {
        // useEventBus must return the same value here as in onCreate, or unregister is skipped or
        // runs with no matching register.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
    
    /**
     * 是否使用eventBus,在需要使用的界面重写此方法并返回true
     */
    protected boolean useEventBus(){
    	return false;
    }

    /**
     * Created without a Looper, it handles messages on the thread that constructs the fragment, so
     * the public show and hide methods can be called from other threads.
     */
    private Handler tHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLE_SHOW_LOADING_DIALOG:
                    // Any dialog still showing is dismissed first, so loadingDialog always points to
                    // the newest one.
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    loadingDialog = new LoadingDialog(context);
                    loadingDialog.show();
                    if (loadingDialog != null)
                        loadingDialog.setCancelable(false);
                    break;
                case HANDLE_HIDE_LOADING_DIALOG:
                    hideLoadingDialog_mt();
                    break;

                case HANDLE_SHOW_CANCEL_LOADING_DIALOG:
                    showCancelableLoadingDialog_mt();
                    break;
            }
        }
    };

    // 进度对话框
    public void showLoadingDialog() {
        tHandler.sendEmptyMessage(HANDLE_SHOW_LOADING_DIALOG);
    }

    public void showCancelableLoadingDialog() {
        tHandler.sendEmptyMessage(HANDLE_SHOW_CANCEL_LOADING_DIALOG);
    }

    /**
     * Unlike the dialog from showLoadingDialog, this one can be dismissed with the back key.
     */
    public void showCancelableLoadingDialog_mt() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        if (loadingDialog != null)
            loadingDialog.setCancelable(true);
    }

    public void hideLoadingDialog() {
        // The hide runs 1000 ms later and dismisses whatever dialog loadingDialog points to then, even
        // one shown after this call.
        tHandler.sendEmptyMessageDelayed(HANDLE_HIDE_LOADING_DIALOG, 1000);
    }

    /**
     * Dismisses without checking isShowing and leaves the reference in place until the next show
     * replaces it.
     */
    public void hideLoadingDialog_mt() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }
}
