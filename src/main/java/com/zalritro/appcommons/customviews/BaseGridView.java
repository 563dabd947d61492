/*
 * Grid view that grows to show all its rows when its layout height is wrap_content, and leaves
 * every other height to normal measuring.
 */
package com.zalritro.appcommons.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class BaseGridView extends GridView {

    public BaseGridView(Context context) {
        super(context);
    }

    public BaseGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // with wrap_content, measure all rows so the grid is not scrollable on its own
        if(getLayoutParams().height== ViewGroup.LayoutParams.WRAP_CONTENT){
            // MAX_VALUE >> 2 is 536870911, which fits in the 30 size bits of a MeasureSpec without
            // touching the mode bits; AT_MOST lets the grid stop at its content height.
            heightMeasureSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
