/*
 * Turns confirmed single taps on a RecyclerView into item-click callbacks that carry the tapped
 * child view and its position. Every intercepted touch event goes to a gesture detector, which
 * looks up the child under the tap. Interception always returns false, so the RecyclerView still
 * scrolls and handles its touches as usual.
 */
package com.zalritro.hotels.feedback.listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener2 implements RecyclerView.OnItemTouchListener {
    private GestureDetectorCompat gestureDetector;
    private ItemClickCallback2 itemClickListener;

    public RecyclerItemClickListener2(Context context, final RecyclerView recyclerView, ItemClickCallback2 itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The tap can land where there is no child, so childView may be null here.
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                int currentPosition = recyclerView.getChildPosition(childView);
                itemClickListener.onClick(childView, currentPosition);
                return false;
            }


        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        // Passing every event, from down to up, lets the detector recognize a single tap, and
        // returning false never takes the gesture away from scrolling.
        this.gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {


    }

    @Override
    public void onTouchEvent(RecyclerView arg0, MotionEvent arg1) {

    }

    public interface ItemClickCallback2 {
        void onClick(View v, int position);
    }

}
