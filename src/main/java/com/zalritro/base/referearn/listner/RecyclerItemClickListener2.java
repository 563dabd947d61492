/*
 * Turns confirmed single taps on a RecyclerView into click callbacks that carry the tapped child
 * view and its position. The RecyclerView feeds each intercepted touch event to a gesture
 * detector, which finds the child under the tap point and calls the stored callback. Touches are
 * never consumed, so scrolling and the children's own touch handling keep working.
 */
package com.zalritro.base.referearn.listner;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public  class RecyclerItemClickListener2 implements RecyclerView.OnItemTouchListener {
    private ItemClickCallback2 listener;
    private GestureDetectorCompat gestureDetector;

    public interface ItemClickCallback2 {
        void onClick(View view, int position);

    }

    public RecyclerItemClickListener2(Context context, final RecyclerView recyclerView, ItemClickCallback2 listener){
        this.listener = listener;
        this.gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child == null) {
                    // A tap on empty space between or past the items reports nothing.
                    return false;
                }
                int position = recyclerView.getChildPosition(child);

                RecyclerItemClickListener2.this.listener.onClick(child, position);

                return false;

            }

        });
    }
    @Override
    public boolean onInterceptTouchEvent ( RecyclerView view, MotionEvent e){

        // The detector must see the whole event stream to tell a single tap apart from a double
        // tap or a scroll.
        gestureDetector.onTouchEvent(e);

        // Returning false leaves the gesture with the RecyclerView, so the RecyclerView never
        // routes later events to the empty onTouchEvent below.
        return false;
    }

    @Override
    public void onTouchEvent ( RecyclerView view, MotionEvent motionEvent){


    }

    @Override
    public void onRequestDisallowInterceptTouchEvent ( boolean b){


    }
}
