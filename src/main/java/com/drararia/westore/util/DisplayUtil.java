/*
 * Converts dp to pixels by the screen density; e.g. 10 dp at density 1.5 gives 15 px.
 */
package com.drararia.westore.util;

import android.content.Context;

public class DisplayUtil {

	/** Density-independent pixels to pixels, rounded. */
	public static int dip2px(Context context, float dipValue) {
		return Math.round(dipValue * context.getResources().getDisplayMetrics().density);
	}
}
