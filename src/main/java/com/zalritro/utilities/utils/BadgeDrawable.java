/*
 * Draws a filled circle with a one-dp outline in the top-right of its bounds, with a count string
 * centred in it. setCount sets the text and whether anything is drawn, then asks the host to
 * redraw.
 */
package com.zalritro.utilities.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.zalritro.utilities.R;

public class BadgeDrawable extends Drawable {

    private float mTextSize;
    private Paint mBadgePaint;
    private Paint mBadgeBorderPaint;
    private Paint mTextPaint;
    private Rect mTxtRect = new Rect();

    private String mCount = "";
    /**
     * False until setCount gets a positive count, so a new badge draws nothing.
     */
    private boolean mWillDraw = false;
    private Context context;

    public BadgeDrawable(Context context) {
        mTextSize = context.getResources().getDimension(R.dimen.notification_number_textsize);
        this.context = context;
        mBadgePaint = new Paint();
        mBadgePaint.setColor(context.getResources().getColor(R.color.yatra_primary_color));
        mBadgePaint.setAntiAlias(true);
        mBadgePaint.setStyle(Paint.Style.FILL);

        mBadgeBorderPaint = new Paint();
        mBadgeBorderPaint.setColor(context.getResources().getColor(R.color.yatra_primary_color));
        mBadgeBorderPaint.setAntiAlias(true);
        mBadgeBorderPaint.setStyle(Paint.Style.STROKE);
        mBadgeBorderPaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.onedpwidth));

        mTextPaint = new Paint();
        mTextPaint.setColor(context.getResources().getColor(R.color.white));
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

        // Half the smaller side, then halved again: 48 by 48 bounds give (50 / 2) - 1 = 24, then
        // 12, and the centre becomes (48 - 12 - 1, 12 + 1) = (35, 13), near the top-right corner.
        float radius = (Math.min(width + 2 , height + 2) / 2)- 1;

        radius = radius/2;

        float centerX = width  - radius -1;
        float centerY = radius + 1;

        canvas.drawCircle(centerX, centerY, radius, mBadgePaint);
        // The outline circle sits one dp outside the fill radius.
        canvas.drawCircle(centerX, centerY, radius + context.getResources().getDimensionPixelSize(R.dimen.onedpwidth), mBadgeBorderPaint);

        // Draw the count in the badge
        mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTxtRect);
        float textHeight = mTxtRect.bottom - mTxtRect.top;
        // Align.CENTER centres the text horizontally; setting the baseline half the text height
        // below the centre centres it vertically.
        float textY = centerY + (textHeight / 2f);

        canvas.drawText(mCount, centerX , textY, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // do nothing
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // do nothing
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    public void setCount(int count) {
        mCount = Integer.toString(count);
        mWillDraw = count > 0 ? true : false;
        invalidateSelf();
    }

    /**
     * Shows the given text instead of the number, while count still decides whether the badge is
     * drawn; e.g. setCount(0, "9+") draws nothing.
     */
    public void setCount(int count, String padding) {
        mCount = padding;
        mWillDraw = count > 0 ? true : false;
        invalidateSelf();
    }
}
