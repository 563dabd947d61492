/*
 * Extends ViewAnimator so that when a window-state-changed accessibility event is dispatched, the
 * announced text becomes the date last passed to setDateMillis, formatted with weekday, date and
 * year; every other event type gets normal ViewAnimator handling.
 */
package com.zalritro.toolkit.calendar.newcalendar;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ViewAnimator;

/**
 * A ViewAnimator that announces the current date to accessibility services
 * when its window state changes.
 */
public class AccessibleDateAnimator extends ViewAnimator {
    private long mDateMillis;

    public AccessibleDateAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            // Existing text is cleared first so the date is the only thing announced.
            event.getText().clear();
            String dateString = DateUtils.formatDateTime(getContext(), mDateMillis,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY);
            event.getText().add(dateString);
            // Returning true without calling the superclass means child views add nothing to this
            // event.
            return true;
        }
        return super.dispatchPopulateAccessibilityEvent(event);
    }


    public void setDateMillis(long dateMillis) {
        mDateMillis = dateMillis;
    }
}
