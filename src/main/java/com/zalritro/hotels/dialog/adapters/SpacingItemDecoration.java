/*
 * Adds spacing around each RecyclerView item and halves the vertical gaps, so two neighbours
 * together leave one full spacing between them.
 */
package com.zalritro.hotels.dialog.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = spacing;
        outRect.bottom = spacing;
        outRect.top = spacing;
        outRect.left = spacing;
        // Example with spacing 16: item 0 gets top 16 and bottom 8. Every other item gets top 8
        // and bottom 8, so adjacent rows end up 16 apart. Left and right stay 16 for all items.
        if (parent.getChildAdapterPosition(view) == 0){
            // first item keeps the full top spacing, only the bottom is halved
            outRect.bottom = (outRect.top = spacing) / 2;
        } else {
            outRect.top = spacing / 2;
            outRect.bottom = spacing / 2;
        }
    }
}
