/*
 * Draws one filled circle centred in the view with the given paint. The radius starts at zero, so
 * nothing shows until setRadius is called.
 */
package com.teldalor.android.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.Keep;

public class RippleView extends View {

    private Paint paint;
    private float radius;
    public RippleView(Context context, Paint paint) {
        super(context);
        this.paint = paint;
    }

    public float getRadius() {
        return radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    /**
     * Kept so a property animator can find this setter by reflection; invalidate makes each new
     * radius repaint.
     */
    @Keep
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }
}
