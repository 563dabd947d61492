/*
 * Draws a filled count badge near the top-right corner of its bounds, with the number centred in
 * bold white text. setCount turns the integer into the text, turns drawing on only for positive
 * counts and invalidates the drawable. Until a positive count has been set, draw returns at once.
 * Calls to set alpha or a color filter have no effect.
 */
package com.zalritro.hotels.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.zalritro.hotels.R;

public class HotelBadgeDrawable extends Drawable {

    private Paint mBadgePaint;
    private Paint mBadgeBorderPaint;
    private Paint mTextPaint;
    private Rect mTxtRect = new Rect();

    private String mCount = "";
    /**
     * Starts false, so a freshly created badge draws nothing before setCount is called.
     */
    private boolean mWillDraw = false;
    private float mTextSize;
	private Context context;

    public HotelBadgeDrawable(Context context) {
        mTextSize = context.getResources().getDimension(R.dimen.shortlist_hotel_number_textsize);
		this.context=context;
        mBadgePaint = new Paint();
		mBadgePaint.setColor(context.getResources().getColor(R.color.yatra_blue_new));
        mBadgePaint.setAntiAlias(true);
        mBadgePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mBadgeBorderPaint=new Paint();
		mBadgeBorderPaint.setColor(context.getResources().getColor(R.color.yatra_blue_new));
        mBadgeBorderPaint.setAntiAlias(true);
        mBadgeBorderPaint.setStyle(Paint.Style.STROKE);
        mBadgeBorderPaint.setStrokeWidth(10f);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }


    @Override
    public void draw(Canvas canvas) {

        if (!mWillDraw) {
            return;
        }

        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // Position the badge in the top-right quadrant of the icon.
        float radius = ((Math.min(width + 2, height + 2) / 2) - 1)/2;
        float centerX = (width - radius - 1);
        float centerY = radius + 1;

        // Draw badge circle.
        canvas.drawCircle(centerX, centerY, radius, mBadgePaint);
		canvas.drawCircle(centerX,centerY,centerY,mBadgeBorderPaint);
        // Draw badge count text inside the circle.
        mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTxtRect);
        float textHeight = mTxtRect.bottom - mTxtRect.top;
        // The baseline is set half the measured text height below the circle's centre, so the
        // glyphs sit roughly centred vertically inside the circle.
        float textY = centerY + (textHeight / 2f);
        canvas.drawText(mCount, centerX, textY, mTextPaint);
    }

    /*
    Sets the count (i.e notifications) to display.
     */
    public void setCount(int count) {
        mCount = Integer.toString(count);

        // Only draw a badge if there are notifications.
        mWillDraw = count > 0;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setAlpha(int alpha) {
        // do nothing
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // do nothing
    }
}
