/*
 * Starts an activity of the given class from any Context; a null bundle starts it with no extras.
 */
package com.drararia.westore.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtil {

	/** Starts the activity with the bundle as its extras. */
	public static void gotoActivity(Context context, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		context.startActivity(intent);
	}
}
