/*
 * Adds nothing to TextView; the constructor only forwards the layout attributes, so its users set
 * the text.
 */
package com.drararia.westore.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text of a flash sale's remaining time.
 */
public class NewCountDownView extends TextView {

	public NewCountDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
