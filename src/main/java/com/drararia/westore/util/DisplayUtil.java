package com.drararia.westore.util;

import android.content.Context;

public class DisplayUtil {

	/** Pixels to density-independent pixels, rounded. */
	public static int px2dip(Context context, float pxValue) {
		return Math.round(pxValue / context.getResources().getDisplayMetrics().density);
	}
}
