package com.zalritro.toolkit.calendar.newcalendar;

import android.view.View;
import android.widget.AbsListView;

/**
 * Quick return of a header over a list: the header slides up out of sight while the list scrolls
 * down and comes back as soon as it scrolls up.
 */
public class QuickReturnListViewOnScrollListener implements AbsListView.OnScrollListener {

    private final View mHeader;
    private int mLastFirstVisibleItem;

    public QuickReturnListViewOnScrollListener(View header) {
        mHeader = header;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem > mLastFirstVisibleItem) {
            mHeader.animate().translationY(-mHeader.getHeight());
        } else if (firstVisibleItem < mLastFirstVisibleItem) {
            mHeader.animate().translationY(0);
        }
        mLastFirstVisibleItem = firstVisibleItem;
    }
}
