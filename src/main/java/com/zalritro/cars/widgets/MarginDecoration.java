package com.zalritro.cars.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a vertical list of cards: every item gets the given margin around it, and the last
 * item a larger bottom margin so it can scroll clear of a button floating over the list's end.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {

    private final int margin;
    private final int lastItemBottomMargin;

    public MarginDecoration(int margin, int lastItemBottomMargin) {
        this.margin = margin;
        this.lastItemBottomMargin = lastItemBottomMargin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = margin;
        outRect.right = margin;
        outRect.top = position == 0 ? margin : 0;
        outRect.bottom = position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1
                ? lastItemBottomMargin : margin;
    }
}
