/*
 * Draws a horizontal divider under each visible RecyclerView row and reserves matching space above
 * every row except the first. The divider comes from the theme's list divider or from a given
 * drawable resource, and its intrinsic height sets both the reserved gap and the drawn band.
 */
package com.zalritro.hotels.dialog.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Theme attribute read by the first constructor; index 0 of the styled array matches this
     * single entry.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;
    private boolean isFromFilter;

    /**
     * Default divider will be used
     */
    public DividerItemDecoration(Context context, Boolean isFromFilter) {
        this.isFromFilter = isFromFilter;
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        // Recycled once the drawable is read, as TypedArray requires.
        styledAttributes.recycle();
    }


    /**
     * isFromFilter keeps its default false here, so dividers start at the left padding.
     */
    public DividerItemDecoration(Context context, int resId) {
        divider = ContextCompat.getDrawable(context, resId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The adapter's first item gets no offset, so no gap precedes the list.
        if (parent.getChildAdapterPosition(view) == 0) {
            return;
        }

        outRect.top = divider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left;
        if (isFromFilter) {
            // Filter lists start the divider a fixed 17 pixels further in.
            left = parent.getPaddingLeft() + 17;
        } else {
            left = parent.getPaddingLeft();
        }
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
