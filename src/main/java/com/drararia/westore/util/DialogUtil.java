/*
 * Wraps the caller's adapter in a new ListView, wires the click listener to it, and makes that
 * list the body of an AlertDialog.
 */
package com.drararia.westore.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class DialogUtil {

	/**
	 * Shows a titled list of the adapter's rows; the dialog can be shown again after dismiss.
	 */
	public Dialog showIsSetDialog(Context context, String title, ListAdapter adapter,
			AdapterView.OnItemClickListener listener) {
		ListView listView = new ListView(context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listener);
		// show() builds and displays the dialog in one step, so the returned Dialog is already on
		// screen.
		return new AlertDialog.Builder(context).setTitle(title).setView(listView).show();
	}
}
