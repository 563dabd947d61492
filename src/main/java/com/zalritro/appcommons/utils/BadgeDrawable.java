/*
 * Draws a count inside a white circle with a thin primary-colored ring near the top-right corner
 * of its bounds. setCount stores the text, decides whether anything is drawn and asks for a
 * redraw; draw then sizes the circle from the bounds and centers the text on it.
 */
package com.zalritro.appcommons.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.zalritro.appcommons.R;

/**
 * Drawable that draws a number inside a circular badge.
 */
public class BadgeDrawable extends Drawable {

    private float mTextSize;
    private Paint mBadgePaint;
    private Paint mBadgeBorderPaint;
    private Paint mTextPaint;
    private Rect mTxtRect = new Rect();

    private String mCount = "";
    /**
     * False until setCount receives a positive value; draw returns early while it is false.
     */
    private boolean mWillDraw = false;
    private Context context;

    public BadgeDrawable(Context context) {
        mTextSize = context.getResources().getDimension(R.dimen.notification_number_textsize);
        this.context = context;
        mBadgePaint = new Paint();
        mBadgePaint.setColor(Color.WHITE);
        mBadgePaint.setAntiAlias(true);
        mBadgePaint.setStyle(Paint.Style.FILL);

        /** Stroke Included **/
        mBadgeBorderPaint = new Paint();
        mBadgeBorderPaint.setColor(context.getResources().getColor(R.color.yatra_primary_color));
        mBadgeBorderPaint.setAntiAlias(true);
        mBadgeBorderPaint.setStyle(Paint.Style.STROKE);
        mBadgeBorderPaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.onedpwidth));

        mTextPaint = new Paint();
        mTextPaint.setColor(context.getResources().getColor(R.color.yatra_primary_color));
        mTextPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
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

        float centerX = width;

        // The radius is about a quarter of the smaller side: bounds of 48 by 48 give ((50 / 2) -
        // 1) / 2 = 12, and the center lands at x = 48 - 12 - 1 = 35, y = 13.
        float radius = ((Math.min(width + 2, height + 2) / 2) - 1) / 2;
        float padding = 1f;
        float x = centerX - radius - padding;
        float y = radius + padding;

        // Position the badge in the top-right quadrant of the icon.
        canvas.drawCircle(x, y, radius, mBadgePaint);
        /** Draw circle with stroke **/
        canvas.drawCircle(x, y, radius + context.getResources().getDimensionPixelSize(R.dimen.onedpwidth),
                mBadgeBorderPaint);

        // drawText places text on its baseline, so the measured glyph height is used to move the
        // baseline down by half of it, which centers the number vertically on the circle.
        mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTxtRect);
        float textHeight = mTxtRect.bottom - mTxtRect.top;
        float textY = y + (textHeight / 2f);
        canvas.drawText(mCount, x, textY, mTextPaint);
    }

    /**
     * Sets count (ie. the number) to be drawn. Draws nothing if zero or less.
     */
    public void setCount(int count) {
        // The text is updated even for zero or negative counts, but mWillDraw keeps it hidden;
        // invalidateSelf asks the host to call draw again.
        mCount = Integer.toString(count);
        // Only draw a badge if there are notifications.
        mWillDraw = count > 0;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
