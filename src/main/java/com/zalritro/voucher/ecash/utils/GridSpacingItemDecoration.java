/*
 * Computes grid insets from an item's adapter position, a span count and a spacing. With
 * includeEdge every side ends up equal to the spacing. Without it, the spacing is split between
 * neighbouring columns, so outer edges get none and only rows after the first get a top gap.
 */
package com.zalritro.voucher.ecash.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // spanCount must be non-zero, because the modulo and the integer divisions below divide by
        // it.
        int column = position % spanCount; // item column

        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
            // every edge finally gets the full spacing
            outRect.left=spacing;
            outRect.right=spacing;
            outRect.top=spacing;
        } else {
            // Example, 3 spans and spacing 30: columns get left/right 0/20, 10/10 and 20/0, so
            // every inner gap adds up to 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
