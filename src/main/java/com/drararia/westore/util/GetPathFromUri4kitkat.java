/*
 * Resolves a Uri to a file path: file Uris give their path directly, content Uris are queried for
 * the media data column, and other schemes get null.
 */
package com.drararia.westore.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a picked picture's Uri, or null when it has none.
 */
public class GetPathFromUri4kitkat {

	public static String getPath(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		if ("content".equals(uri.getScheme())) {
			// Projects only the data column, so index 0 below is that column; a null cursor or an
			// empty result falls through to null.
			Cursor cursor = context.getContentResolver().query(uri,
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						return cursor.getString(0);
					}
				} finally {
					// Runs even after the return above, so the cursor is closed on every path.
					cursor.close();
				}
			}
		}
		return null;
	}
}
