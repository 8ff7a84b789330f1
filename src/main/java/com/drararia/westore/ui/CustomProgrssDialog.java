/*
 * Subclasses ProgressDialog without changing it; the constructor only passes the context through.
 */
package com.drararia.westore.ui;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinning progress dialog.
 */
public class CustomProgrssDialog extends ProgressDialog {

	public CustomProgrssDialog(Context context) {
		super(context);
	}
}
