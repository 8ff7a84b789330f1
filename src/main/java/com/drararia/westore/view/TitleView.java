/*
 * Inflates the title bar layout into itself and keeps its three text views. Callers set the title
 * and choose which side buttons show and what they do.
 */
package com.drararia.westore.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.meikong.R;

/**
 * The title bar: a back button on the left, the title, and a text button on the right.
 */
public class TitleView extends RelativeLayout {

	private TextView txt_back;
	private TextView txt_title;
	private TextView txt_right;

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with this as root attaches the layout's views directly, so the lookups below
		// search them.
		View.inflate(context, R.layout.view_title, this);
		txt_back = (TextView) findViewById(R.id.view_left);
		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_right = (TextView) findViewById(R.id.txt_right);
	}

	public void setTitle(int resId) {
		txt_title.setText(resId);
	}

	public void setTitle(String title) {
		txt_title.setText(title);
	}

	/** The back button closes the activity that shows this bar. */
	public void setBackBtn() {
		// Requires the bar to sit in an Activity's context; any other Context fails the cast on
		// click.
		setBackBtn(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((Activity) getContext()).finish();
			}
		});
	}

	public void setBackBtn(View.OnClickListener listener) {
		// Each call makes the button visible and replaces its previous listener.
		txt_back.setVisibility(View.VISIBLE);
		txt_back.setOnClickListener(listener);
	}

	public void setRightBtn(String text, View.OnClickListener listener) {
		// Text, visibility and listener of the right button are set together in one call.
		txt_right.setText(text);
		txt_right.setVisibility(View.VISIBLE);
		txt_right.setOnClickListener(listener);
	}
}
