package com.zalritro.toolkit.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Textview that computes a preferred text size based on its layout width. In
 * other words, the width of the TextView is fixed and the text size is
 * adjusted such that the text fits.
 */

public class FontFitTextView extends TextView {
	private final float THRESHOLD = 0.5f;

	/**
	 * Read after the super constructor has applied attributes, so the initial text size caps the
	 * search. Later setTextSize calls do not raise this cap.
	 */
	private final float high = getTextSize();
	private Paint mPaint;

	public FontFitTextView(Context context) {
		super(context);
		initialise();
	}

	public FontFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialise();
	}

	public FontFitTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialise();
	}

	private void initialise() {
		mPaint = new Paint();
		mPaint.set(this.getPaint());
	}

	/*
	 * Re size the font so the specified text fits in the text box assuming the
	 * text box is the specified width.
	 */
	private void refitText(String text, int textWidth) {

		// Zero width or empty text leaves the size unchanged.
		if (textWidth <= 0 || text == null || text.equals(""))
			return;

		// Get the required text width
		int textKiloByte = textWidth - this.getPaddingLeft()
				- this.getPaddingRight();

		float high = this.high;
		float low = 2;
		float mid;

		mPaint.set(this.getPaint());
		// Binary search between 2 px and the cap until the bracket is under 0.5 px. For example, a
		// 32 px cap takes about 6 steps.
		while ((high - low) >= THRESHOLD) {
			mid = (high + low) / 2.0f;
			mPaint.setTextSize(mid);

			if (mPaint.measureText(text) >= textKiloByte) {
				// text is too large
				high = mid;
			} else {
				// text is too small
				low = mid;
			}
		}
		// Use low to make sure the text fits
		setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		int height = getMeasuredHeight();
		refitText(this.getText().toString(), parentWidth);
		// Keeps the width from the measure spec instead of the width measured by super, so the
		// view always fills what the parent offers.
		this.setMeasuredDimension(parentWidth, height);
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start,
			final int before, final int after) {
		refitText(text.toString(), this.getWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w != oldw) {
			refitText(this.getText().toString(), w);
		}
	}
}
