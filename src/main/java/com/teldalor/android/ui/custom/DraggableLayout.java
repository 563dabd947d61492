/*
 * Lets the user drag a child view downward with ViewDragHelper while horizontal movement stays
 * pinned at 0. The view can't move above the top edge. On release, the layout compares the child's
 * top against a fraction of the layout's height. Past that point it calls the pull listener;
 * otherwise the child settles back to (0, 0), with computeScroll driving the settle frame by
 * frame.
 */
package com.teldalor.android.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class DraggableLayout extends FrameLayout {
    private PullActionListener pullListener;
    private ViewDragHelper dragHelper;
    private int minFlingVelocity;

    public DraggableLayout(Context context) {
        super(context);
        init(context);
    }

    public DraggableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DraggableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        dragHelper = ViewDragHelper.create(
                this,
                0.125f,
                new ViewDragCallback()
        );
        // Scaled to screen density in pixels per second, and compared with the release velocity in
        // onViewReleased.
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    @Override
    public void computeScroll() {
        // continueSettling stays true while settleCapturedViewAt animates. Posting the next frame
        // keeps the child moving; without it, the child would stop where it was released.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (dragHelper.shouldInterceptTouchEvent(event))
            return true;
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Consuming every event lets the helper see the whole gesture, including touches over
        // areas no child covers.
        return true;
    }

    public void setPullActionListener(PullActionListener listener) {
        pullListener = listener;
    }

    public interface PullActionListener {
        void onPullTriggered();
    }

    private class ViewDragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Any child can be captured, whichever one is under the pointer.
            return true;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            //Make sure we can't drag the View above the top of the ViewGroup
            return Math.max(0, top);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // The left edge stays at 0, so dragging is vertical only.
            return 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A non-zero vertical range lets the helper intercept vertical drags that start over
            // children that consume touches themselves.
            return getHeight();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return 0;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // a fast downward fling needs less travel to trigger the pull
            int offset = yvel > minFlingVelocity ? getHeight() / 6 : getHeight() / 3;
            final int top = releasedChild.getTop();

            // In this branch the child stays where it was released. If no listener is set, nothing
            // else happens.
            if (top > offset) {
                if (pullListener != null)
                    pullListener.onPullTriggered();
            } else {
                dragHelper.settleCapturedViewAt(0, 0);
                invalidate();
            }
        }
    }

}
