/*
 * A plain Dialog whose whole content is one indeterminate ProgressBar built in the constructor.
 */
package com.drararia.westore.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A dialog holding only a spinning progress bar.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context);
		setContentView(new ProgressBar(context));
	}
}
