/*
 * Sets a horizontal linear layout manager on itself from every constructor, so the list needs only
 * an adapter to show its items in one scrolling row.
 */
package com.zalritro.appcommons.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that lays its items out in one horizontally scrolling row (the fare calendar's days).
 */
public class HorizontalListView extends RecyclerView {

    public HorizontalListView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Passing false keeps the items in normal order from the start edge rather than reversed.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
