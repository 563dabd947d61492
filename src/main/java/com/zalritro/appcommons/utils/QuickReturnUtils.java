package com.zalritro.appcommons.utils;

import android.view.View;
import android.widget.AbsListView;

/**
 * Scroll position of a list for quick-return headers and footers (QuickReturnListener,
 * PaginatedScroll).
 */
public class QuickReturnUtils {

    private QuickReturnUtils() {
    }

    /**
     * How far the list has scrolled, in pixels, estimated from the first visible row: the rows
     * above it (taken as tall as that row) plus the part of it scrolled off the top.
     */
    public static int getScrollY(AbsListView listView) {
        View first = listView.getChildAt(0);
        if (first == null) {
            return 0;
        }
        return listView.getFirstVisiblePosition() * first.getHeight() - first.getTop();
    }
}
