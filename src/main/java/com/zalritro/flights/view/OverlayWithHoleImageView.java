/*
 * An image view that covers its content with a translucent black layer and cuts a
 * rounded-rectangle hole in it to highlight one region. onDraw paints the layer into a new bitmap
 * and clears the hole, spanning holeLeft to holeLeft + holeWidth horizontally and taking top and
 * height from dimension resources. dispatchDraw then draws that bitmap over the view. setProperty
 * sets the hole width, setData moves the hole and requests a redraw, and onLayout drops the
 * bitmap.
 */
package com.zalritro.flights.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalritro.flights.R;

public class OverlayWithHoleImageView extends AppCompatImageView {
    private Paint paint = new Paint();
    Bitmap overlayBitmap;
    RectF holeBounds;
    float holeLeft, holeRight, holeWidth;
    private int holeOffset;
    private RectF holeRect;

    public OverlayWithHoleImageView(Context context) {
        super(context);

        Resources resources = getResources();
        holeLeft = resources.getDimension(R.dimen.seat_layout_margin_side);
        holeRight = getResources().getDimension(R.dimen.seat_layout_margin_side);
        // Software rendering is requested only in this constructor; the XML constructors keep the
        // default layer type.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public OverlayWithHoleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = getResources();
        holeLeft = resources.getDimension(R.dimen.seat_layout_margin_side);
        holeRight = getResources().getDimension(R.dimen.seat_layout_margin_side);
    }

    public OverlayWithHoleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources resources = getResources();
        holeLeft = resources.getDimension(R.dimen.seat_layout_margin_side);
        holeRight = getResources().getDimension(R.dimen.seat_layout_margin_side);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {

        super.dispatchDraw(canvas);
        canvas.drawBitmap(overlayBitmap, 0, 0, null);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw the filter bitmap.
        overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas overlayCanvas = new Canvas(overlayBitmap);
        RectF overlayRect = new RectF(0, 0, getWidth(), getHeight());
        Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint.setColor(getResources().getColor(R.color.black));
        // 170 of 255 makes the layer roughly two-thirds opaque.
        overlayPaint.setAlpha(170);
        overlayCanvas.drawRect(overlayRect, overlayPaint);


        // Cut out the selection rectangle.
        overlayPaint.setColor(Color.TRANSPARENT);
        // SRC_OUT keeps the source only where the destination is absent; with a transparent
        // source, the shape drawn becomes fully transparent and the image shows through.
        overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        float radius = getResources().getDimensionPixelSize(R.dimen.seat_mini_square_radius);
        float top = getResources().getDimension(R.dimen.seat_mini_square_margintop);
        float bottom = top + getResources().getDimension(R.dimen.seat_mini_square_height);
        // The right edge is recomputed on every draw; for example, a left of 40 and a width of 24
        // put the right edge at 64.
        holeRight = holeLeft + holeWidth;

        overlayCanvas.drawRoundRect(holeLeft, top, holeRight, bottom, radius, radius, overlayPaint);
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Dropped so that the next onDraw builds a bitmap matching the new size.
        overlayBitmap = null;
    }


    public void setData(float highlightSquareLeft) {
        this.holeLeft = highlightSquareLeft;
        // The redraw rebuilds the overlay with the new left edge.
        invalidate();
    }


    public void setProperty(float seatMiniSquareWidth) {
        // The dimension resource is the fallback; any width of zero or less keeps it. No redraw is
        // requested here, so the new width shows on the next draw.
        holeWidth = getResources().getDimension(R.dimen.seat_mini_square_width);

        if (seatMiniSquareWidth > 0)
            holeWidth = seatMiniSquareWidth;
    }
}
