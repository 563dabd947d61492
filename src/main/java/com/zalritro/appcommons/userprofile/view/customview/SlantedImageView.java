/*
 * Draws its image as a plain ImageView would, then paints a filled white triangle along the bottom
 * edge so the picture looks cut off on a slant. onDraw lets the superclass draw the image first
 * and then calls drawSlant, so the triangle covers whatever image pixels it overlaps. The
 * triangle's corners come from getViewBounds, which uses the view's own coordinates.
 */
package com.zalritro.appcommons.userprofile.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class SlantedImageView extends ImageView {
    private Context context;
    public SlantedImageView(Context context) {
        super(context);
        setContext(context);
    }

    public SlantedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public SlantedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SlantedImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    private void drawSlant(Canvas canvas) {
        Path path = new Path();
        Rect bounds = getViewBounds(this);

        // The path runs bottom-left, bottom-right, up the right edge and back, so the white wedge
        // is thinnest at the left and tallest at the right.
        path.moveTo(bounds.left, bounds.bottom);
        path.lineTo(bounds.right, bounds.bottom);
        // The rise is a fixed 135 pixels and does not scale with the view; in a view 100 pixels
        // tall the apex lands at y = -35, above the top edge, so the wedge is clipped.
        path.lineTo(bounds.right, bounds.bottom - 135);
        path.lineTo(bounds.left, bounds.bottom);
        path.close();

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(5);

        canvas.drawPath(path, paint);

    }

    /**
     * The x span always runs from 0 to the view width. The y span always runs from 0 to the
     * view height.
     */
    private Rect getViewBounds(View view) {
        Rect bounds = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The origin is left at 0,0 because the canvas handed to onDraw is already in the view's
        // local coordinates.
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = view.getWidth();
        bounds.bottom = 0 + view.getHeight();

        return bounds;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        drawSlant(canvas);
    }

    private void setContext(Context context) {
        this.context = context;
    }

}
