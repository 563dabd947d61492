/*
 * A LinearLayoutManager that sizes the RecyclerView to fit every item. onMeasure measures each
 * adapter position through measureScrapChild and sums the sizes along the orientation, adding
 * divider spacing for vertical lists. It takes the cross-axis size from the first item and then
 * lets an EXACTLY spec replace either result. The final size goes to an optional
 * MeasureEndListener and is then set as the measured dimension.
 */
package com.zalritro.cars.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;

public class FullyLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = FullyLinearLayoutManager.class.getSimpleName();
    /**
     * A shared output buffer holding the width and height, margins included, of the child measured
     * most recently.
     */
    private int[] mMeasuredDimension = new int[2];
    /**
     * Extra pixels added per item in vertical layouts; zero unless the two-argument constructor is
     * used.
     */
    private float  divHeight=0;

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
    public FullyLinearLayoutManager(Context context,float dividerHeight) {
        super(context);
        divHeight = dividerHeight;
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Fetches the view for a position, measures it against the parent's padding and its own layout
     * params, then returns it to the recycler. If an exception is logged, the buffer keeps the
     * previous child's size, or zeros for the first child.
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {
        try {
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(view);
            }
        }catch (Exception e){
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

    int widthMode = View.MeasureSpec.getMode(widthSpec);
    int heightMode = View.MeasureSpec.getMode(heightSpec);
    int widthSize = View.MeasureSpec.getSize(widthSpec);
    int heightSize = View.MeasureSpec.getSize(heightSpec);

    int width = 0;
    int height = 0;
    for (int i = 0; i < getItemCount(); i++) {
        // UNSPECIFIED specs let each child take its natural size instead of being limited by the
        // parent.
        measureScrapChild(recycler, i,
                View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                mMeasuredDimension);

        if (getOrientation() == HORIZONTAL) {
            width = width + mMeasuredDimension[0];
            if (i == 0) {
                height = mMeasuredDimension[1];
            }
        } else {
            height = height + mMeasuredDimension[1];
            // The last item gets twice the divider height. For example, three 40px items with an
            // 8px divider give 48, then 96, then 96+40+16 = 152.
            if (i == (getItemCount()-1)){
                height = (int) (height+ divHeight*2);
            }else {
                height = (int) (height+ divHeight);
            }
            if (i == 0) {
                width = mMeasuredDimension[0];
            }
        }

    }

    // No break: EXACTLY falls through into the empty cases, so only EXACTLY replaces the summed
    // width. AT_MOST and UNSPECIFIED keep it.
    switch (widthMode) {
        case View.MeasureSpec.EXACTLY:
            width = widthSize;
        case View.MeasureSpec.AT_MOST:
        case View.MeasureSpec.UNSPECIFIED:
    }

    switch (heightMode) {
        case View.MeasureSpec.EXACTLY:
            height = heightSize;
        case View.MeasureSpec.AT_MOST:
        case View.MeasureSpec.UNSPECIFIED:
    }
        // Reported before setMeasuredDimension, with the final values after any EXACTLY override.
        if(mMeasureEndListener!= null){
            mMeasureEndListener.onMeasureEnd(width,height);
        }

    setMeasuredDimension(width, height);
}
    public interface MeasureEndListener{
        public void onMeasureEnd(int width , int height) ;
    }
    private MeasureEndListener mMeasureEndListener ;

    /**
     * Only one listener is kept; setting another replaces it.
     */
    public void setMeasureEndListener(MeasureEndListener mMeasureEndListener) {
        this.mMeasureEndListener = mMeasureEndListener;
    }

}
