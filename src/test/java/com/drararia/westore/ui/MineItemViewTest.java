/*
 * Tests that MineItemView turns its attributes into the state of its child views. One item sets
 * every attribute and a second sets only the left text, so both the given values and the defaults
 * are checked.
 */
package com.drararia.westore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.meikong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineItemViewTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Converts a value in the given unit to pixels with the context's display metrics, so the
	 * expected sizes hold at any screen density.
	 */
	private float px(int unit, float value) {
		return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
	}

	@Test
	public void showsViewsAsItsAttributesSay() {
		// Attribute values are given as strings, as in layout XML. The checks below show that
		// image_right "false" hides the right picture as INVISIBLE, keeping its space, while
		// show_line "false" removes the line as GONE.
		MineItemView item = new MineItemView(context, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.image_left, "@drawable/icon_apply")
				.addAttribute(R.attr.text_left, "我的订单")
				.addAttribute(R.attr.show_line, "false")
				.addAttribute(R.attr.image_right, "false")
				.addAttribute(R.attr.text_right, "全部订单")
				.addAttribute(R.attr.text_size, "16")
				.build());
		ImageView imageLeft = item.findViewById(R.id.image_left);
		TextView textLeft = item.findViewById(R.id.text_left);
		TextView textRight = item.findViewById(R.id.text_right);
		assertEquals(View.VISIBLE, imageLeft.getVisibility());
		assertNotNull(imageLeft.getDrawable());
		assertEquals(View.VISIBLE, textLeft.getVisibility());
		assertEquals("我的订单", textLeft.getText().toString());
		// text_size "16" is read as sp, so the expected value is 16 sp in pixels. It is compared
		// with a small tolerance because text size is a float.
		assertEquals(px(TypedValue.COMPLEX_UNIT_SP, 16), textLeft.getTextSize(), 0.01f);
		assertEquals(View.INVISIBLE, item.findViewById(R.id.image_right).getVisibility());
		assertEquals(View.GONE, item.findViewById(R.id.line_show).getVisibility());
		assertEquals(View.VISIBLE, textRight.getVisibility());
		assertEquals("全部订单", textRight.getText().toString());

		// Only a left text: no left image, the text moves 15 dp from the edge; the right picture
		// and the line show by default, the right text is gone, the size defaults to 13 sp.
		item = new MineItemView(context, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.text_left, "设置").build());
		textLeft = item.findViewById(R.id.text_left);
		assertEquals(View.GONE, item.findViewById(R.id.image_left).getVisibility());
		assertEquals("设置", textLeft.getText().toString());
		// The leftMargin is an int, so the expected 15 dp is cast to whole pixels the same way
		// before comparing.
		assertEquals((int) px(TypedValue.COMPLEX_UNIT_DIP, 15),
				((RelativeLayout.LayoutParams) textLeft.getLayoutParams()).leftMargin);
		assertEquals(px(TypedValue.COMPLEX_UNIT_SP, 13), textLeft.getTextSize(), 0.01f);
		// The right picture is not set on this item yet still holds a drawable, so the view
		// supplies one by default.
		ImageView imageRight = item.findViewById(R.id.image_right);
		assertEquals(View.VISIBLE, imageRight.getVisibility());
		assertNotNull(imageRight.getDrawable());
		assertEquals(View.VISIBLE, item.findViewById(R.id.line_show).getVisibility());
		assertEquals(View.GONE, item.findViewById(R.id.text_right).getVisibility());
	}
}
