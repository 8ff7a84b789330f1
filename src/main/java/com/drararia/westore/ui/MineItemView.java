/*
 * Builds a list-row view from the view_mine_item layout, with an optional left icon and label, a
 * right arrow-style icon and label, and a divider line below. The two-argument constructor
 * inflates the children and then applies the MineItemView XML attributes through the setters, so
 * initView must run before any setter. The setters depend on each other: the left label's margin
 * depends on whether a left image was given, and the right label's placement depends on the
 * right-icon flag, so the constructor's order matters.
 */
package com.drararia.westore.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drararia.westore.util.DisplayUtil;
import com.quavalia.meikong.R;

/**
 * 包含左边一张图片，文字
 * 右边一张图片，文字
 *
 */
public class MineItemView extends RelativeLayout {
	private Context mContext;
	/**
	 * Read by setLeftText to choose the label margin; only the constructor assigns it, since
	 * setLeftImage's parameter shadows it.
	 */
	private Drawable leftImage;
	// 显示左边的imageview
	private ImageView image_left = null;
	// 显示左边的文字
	private TextView text_left = null;
	// 显示右边的imageview
	private ImageView image_right = null;
	// 显示右边边的文字
	private TextView text_right = null;
	/**
	 * Read by setRightText to choose the label layout; only the constructor assigns it.
	 */
	private boolean isRightImageShow;
	// 下面的分割线
	private View mLineView = null;

	public MineItemView(Context context) {
		// Passes null attributes, so every value falls back to the defaults read in the
		// two-argument constructor.
		this(context, null);
	}

	public MineItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView(context);
		// 获取左边的imageview的显示图片,如果不配置按照选择为不显示
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.MineItemView);
		leftImage = array.getDrawable(R.styleable.MineItemView_image_left);
		// leftImage is stored first because setLeftText checks it.
		setLeftImage(leftImage);
		String leftText = array.getString(R.styleable.MineItemView_text_left);
		// 设置左边的文字
		setLeftText(leftText);
		// The divider stays visible when show_line is not set.
		mLineView.setVisibility(array.getBoolean(R.styleable.MineItemView_show_line, true) ? View.VISIBLE : View.GONE);
		// 右边的图标的显示性，不配置时为true
		isRightImageShow = array.getBoolean(R.styleable.MineItemView_image_right, true);
		setImageRightShow(isRightImageShow);
		// 获取右边的文字
		String right_text = array.getString(R.styleable.MineItemView_text_right);
		setRightText(right_text);
		// 获取左边文字的大小设置边的文字 （SP为单位）
		float dimension = array.getFloat(R.styleable.MineItemView_text_size, 13.0f);
		setTextSize(dimension);
		// Every attribute read must happen before the array is recycled.
		array.recycle();
	}

	/**
	 * 初始化View
	 * 
	 * @param context
	 *            上下文
	 */
	private void initView(Context context) {
		// Inflating with this view as parent attaches the children here, so the findViewById calls
		// on this view find them.
		View view = View.inflate(context, R.layout.view_mine_item, this);
		image_left = (ImageView) findViewById(R.id.image_left);
		text_left = (TextView) view.findViewById(R.id.text_left);
		image_right = (ImageView) findViewById(R.id.image_right);
		text_right = (TextView) findViewById(R.id.text_right);
		mLineView = findViewById(R.id.line_show);

	}

	/**
	 * 设置左边图片
	 * 
	 * @param leftImage
	 *            制定的左边图片
	 */
	public void setLeftImage(Drawable leftImage) {
		if (leftImage != null) {
			// 让图片显示
			image_left.setVisibility(View.VISIBLE);
			image_left.setImageDrawable(leftImage);
		} else {
			// GONE lets the label move left into the space the icon would have used.
			image_left.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示左边的文字
	 * 
	 * @param leftText
	 *            制定的左边文字
	 */
	public void setLeftText(String leftText) {
		if (!TextUtils.isEmpty(leftText)) {
			// 如果没有左边的图片，那么文字左边距设置为15dp
			if (leftImage == null) {
				// With no icon, the label gets fresh WRAP_CONTENT params that are centred
				// vertically with a 15dp left margin, replacing its XML params; at density 2.0
				// that margin is 30px.
				int leftMargin = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 15, getResources()
								.getDisplayMetrics()); // px
				RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				rp.leftMargin = leftMargin;
				text_left.setVisibility(View.VISIBLE);
				rp.addRule(RelativeLayout.CENTER_VERTICAL);
				text_left.setText(leftText);
				text_left.setLayoutParams(rp);
			} else {
				text_left.setVisibility(View.VISIBLE);
				text_left.setText(leftText);
			}

		} else {
			text_left.setVisibility(View.GONE);
		}
	}

	/**
	 * 是否显示右边的图标
	 * 
	 * @param isRightImageShow
	 */
	private void setImageRightShow(boolean isRightImageShow) {
		if (isRightImageShow) {
			image_right.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the icon's space, so the neighbouring views do not shift.
			image_right.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * 设置右边的文字
	 * 
	 * @param rightText
	 */
	public void setRightText(String rightText) {
		if (!TextUtils.isEmpty(rightText)) {
			if (!isRightImageShow) {
				// Without the icon, the label is pinned to the parent's right edge and centred
				// vertically, replacing its XML params.
				RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				rp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				rp.addRule(RelativeLayout.CENTER_VERTICAL);
				rp.leftMargin = DisplayUtil.dip2px(mContext, 15);
				text_right.setLayoutParams(rp);
				text_right.setText(rightText);
				text_right.setVisibility(View.VISIBLE);
			} else {
				text_right.setText(rightText);
				text_right.setVisibility(View.VISIBLE);
			}

		} else {
			text_right.setVisibility(View.GONE);
		}

	}

	/**
	 * 设置字体大小
	 * 
	 * @param textSize
	 *            字体的大小
	 */
	public void setTextSize(float textSize) {
		// Only the left label is resized; the right label keeps its layout size.
		text_left.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
	}

}
