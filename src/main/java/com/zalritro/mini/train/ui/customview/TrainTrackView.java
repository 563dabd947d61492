/*
 * Draws a track graphic: one horizontal rail across the middle of the view and evenly spaced
 * vertical ties along it. onMeasure stores the height in trackHeight, and onDraw uses that value
 * for the rail's y position and the ties' length, so drawing depends on a measure pass having run
 * first.
 */
package com.zalritro.mini.train.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalritro.mini.train.R;

public class TrainTrackView extends View {

    /**
     * The rail paint, set to dark gray in every constructor. onDraw declares a local Paint with
     * the same name for the ties, which hides this field from that point on.
     */
    Paint paint;
    int trackHeight;
    Context context;

    public TrainTrackView(Context context) {
        super(context);
        paint = new Paint();
        this.context=context;
        paint.setColor(androidx.core.content.ContextCompat.getColor(context,R.color.dark_gray));
    }

    public TrainTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        this.context=context;
        paint.setColor(androidx.core.content.ContextCompat.getColor(context,R.color.dark_gray));
    }

    public TrainTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        this.context=context;
        paint.setColor(androidx.core.content.ContextCompat.getColor(context,R.color.dark_gray));
    }


    @Override
    public void onDraw(Canvas canvas) {
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.divider_height));
        // Integer division places the rail at the middle: a height of 25 gives y = 12.
        canvas.drawLine(0, trackHeight / 2,getWidth(), trackHeight / 2, paint);
        int point = (int) context.getResources().getDimension(R.dimen.train_track_height);
        Paint paint = new Paint();
        paint.setColor(androidx.core.content.ContextCompat.getColor(context,R.color.black_opac));
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.divider_height));

        // The loop is do-while, so at least one tie is drawn even when getWidth() is not past the
        // first position. Ties start one spacing in from the left edge, not at 0. For example,
        // with a 10px spacing and getWidth() of 35, ties fall at x = 10, 20 and 30.
        do {
            // Each tie is inset from the top and bottom by divider_height_regular, so its length
            // is trackHeight minus twice that value.
            canvas.drawLine(point, (int) context.getResources().getDimension(R.dimen.divider_height_regular), point, trackHeight - (int) context.getResources().getDimension(R.dimen.divider_height_regular), paint);
            point = (int) (point + context.getResources().getDimension(R.dimen.train_track_height));
        } while (point < getWidth());

    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // trackHeight is taken from the spec size before anything else. super.onMeasure runs last
        // and sets the measured dimension again from the same specs, so its result is the one
        // kept.
        trackHeight=MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
