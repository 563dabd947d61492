/*
 * Adds even spacing around the items of a grid RecyclerView. The gap is spread across the columns
 * so that every column keeps the same content width. The constructor always sets includeEdge to
 * true, which puts spacing on the outer edges too.
 */
package com.zalritro.hotels.feedback.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceDecorator extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpaceDecorator(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        includeEdge = true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            // Each column gives up part of the left inset and takes it on the right. For example,
            // with spacing 12 and spanCount 3, columns 0, 1 and 2 get left/right insets of 12/4,
            // 8/8 and 4/12. Each inner gap is then 4+8=12, the same as the outer edges.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets a top inset. Every other row is separated by the bottom
            // inset of the row above it.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
