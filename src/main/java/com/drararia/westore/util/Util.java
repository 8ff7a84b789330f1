/*
 * Joins strings in order and logs them at debug level under one fixed tag; no parts give an empty
 * string.
 */
package com.drararia.westore.util;

import android.util.Log;

public class Util {

	private static final String TAG = "westore";

	public static String buildString(String... parts) {
		StringBuilder builder = new StringBuilder();
		for (String part : parts) {
			builder.append(part);
		}
		return builder.toString();
	}

	public static void log(String... texts) {
		Log.d(TAG, buildString(texts));
	}
}
