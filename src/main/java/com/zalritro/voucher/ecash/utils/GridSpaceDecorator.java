/*
 * Sets vertical item insets from one height, giving adapter positions 0 and 1 a larger top inset
 * than later items.
 */
package com.zalritro.voucher.ecash.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceDecorator extends RecyclerView.ItemDecoration {
    private final int mSpaceHeight;

    public GridSpaceDecorator(int spaceHeight) {
        this.mSpaceHeight = spaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {


        // Example: height 40 gives top 40 for positions 0 and 1, top 5 for the rest, and bottom 30
        // for all.
        if (parent.getChildAdapterPosition(view) != 0 && parent.getChildAdapterPosition(view) != 1) {
            outRect.top = mSpaceHeight-35;
        }else{
            outRect.top =  mSpaceHeight;
        }

        outRect.bottom = mSpaceHeight-10;
    }
}
