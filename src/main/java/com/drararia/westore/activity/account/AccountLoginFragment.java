/*
 * Holds one static helper that builds and shows an alert dialog, then replaces the default click
 * handling of its buttons.
 */
package com.drararia.westore.activity.account;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Only the shared alert of the account screens.
 */
public class AccountLoginFragment {

	/**
	 * Shows a dialog with a title, a message and up to two buttons. A button whose listener is
	 * null just closes the dialog; otherwise the dialog closes and then the listener runs.
	 */
	public static AlertDialog showAlertDialog(Context context, String title, String message,
			String positiveText, String negativeText, final View.OnClickListener positiveListener,
			boolean cancelable, final View.OnClickListener negativeListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title)
				.setMessage(message).setCancelable(cancelable).setPositiveButton(positiveText, null);
		if (negativeText != null) {
			builder.setNegativeButton(negativeText, null);
		}
		// Listeners are bound after show because the dialog's buttons are only made when it is
		// first shown; before that, getButton returns null.
		final AlertDialog dialog = builder.show();
		bind(dialog, AlertDialog.BUTTON_POSITIVE, positiveListener);
		bind(dialog, AlertDialog.BUTTON_NEGATIVE, negativeListener);
		return dialog;
	}

	private static void bind(final AlertDialog dialog, int which, final View.OnClickListener listener) {
		if (listener != null && dialog.getButton(which) != null) {
			// This listener replaces the dialog's own one, which would close it, so dismiss is
			// called here before the caller's listener runs.
			dialog.getButton(which).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					listener.onClick(v);
				}
			});
		}
	}
}
