/*
 * Draws a drawable as a horizontal divider between RecyclerView rows and reserves room for it. The
 * drawable comes from the theme's android:listDivider attribute or from a resource id. It is held
 * in one field that getItemOffsets and onDraw both read, so it must be non-null before the list
 * lays out. Offsets add the drawable's height above every item except adapter position 0, and
 * onDraw paints it just below each attached child.
 */
package com.zalritro.voucher.ecash.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS  = new int[] {android.R.attr.listDivider };

    private Drawable       divider;

    /**
     * Default divider will be used.
     *
     * @param context
     *          Context
     */
    public DividerItemDecoration(final Context context) {
        // ATTRS holds one attribute, so index 0 is listDivider; the TypedArray is recycled as soon
        // as the drawable is taken because it is a pooled object.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    /**
     * Custom divider will be used.
     *
     * @param context
     *          Context
     * @param resId
     *          Resource identifier
     */
    public DividerItemDecoration(final Context context, final int resId) {
        divider = ContextCompat.getDrawable(context, resId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (parent.getChildAdapterPosition(view) == 0) {
            return;
        }
        // Example: a 2px drawable gives every item from position 1 on a 2px top inset, which is
        // the gap onDraw paints into below the previous child.
        outRect.top = divider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int dividerTop = child.getBottom() + params.bottomMargin;
            int dividerBottom = dividerTop + divider.getIntrinsicHeight();

            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            divider.draw(c);
        }
    }
}
