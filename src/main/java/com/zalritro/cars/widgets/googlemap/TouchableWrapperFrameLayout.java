/*
 * Sees every touch on the map before passing it to the children, and turns the raw events into
 * press, hold, release and double-tap notifications. A down event that follows the last up within
 * the platform double-tap timeout is reported to the activity as a double tap. Any other down
 * marks the map held, reports TOUCHED and schedules a hold check 500 ms later. An up event clears
 * the held flag, records its time and reports RELEASED. Listener calls go through the owning
 * fragment, and activity calls go through the shared Globals instance.
 */
package com.zalritro.cars.widgets.googlemap;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.handler.MapEventHandler;
import com.zalritro.cars.utils.Globals;

public class TouchableWrapperFrameLayout extends FrameLayout {
    private final MyMapFragment myMapFragment;
    private long systemTime;
    private boolean mapHeld;
    private final Handler holdHandler = new Handler();
    private GestureDetectorCompat mGestureDetector;
    /**
     * Reports DOUBLE_TAP to the fragment's listener; returning false leaves the event unconsumed
     * by the detector.
     */
    private final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override public boolean onDoubleTap(MotionEvent e) {
            if(TouchableWrapperFrameLayout.this.getMapTouchListener() != null){
                TouchableWrapperFrameLayout.this.getMapTouchListener().onMapTouchEventCaptured(MapEventHandler.MapTouchEvent.DOUBLE_TAP);
            }
            return false;
        }
    };

    public TouchableWrapperFrameLayout(Context context, MyMapFragment myMapFragment) {
        super(context);
         this.myMapFragment = myMapFragment;
        mGestureDetector = new GestureDetectorCompat(context, mGestureListener);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: with a 300 ms timeout, an up at t=1000 ms and a down at t=1200 ms give
                // a gap of 200 ms, which counts as a double tap.
                if(isDoubleTap()){
                    getActivity().onDoubleTap();
                }else {

                    // Zeroing the up time means the next down cannot count as a double tap until
                    // another up is recorded.
                    systemTime = 0;
                    setMapHeld(true);
                    if (getMapTouchListener() != null) {
                        getMapTouchListener().onMapTouchEventCaptured(MapEventHandler.MapTouchEvent.TOUCHED);
                    }
                    // Cancels any hold check left pending by an earlier press, so only the latest
                    // down can trigger onMapHold.
                    holdHandler.removeCallbacksAndMessages(null);
                    if (getActivity() != null) {
                        // After 500 ms, onMapHold fires only if no up event has cleared the held
                        // flag in the meantime.
                        holdHandler.postDelayed(new Runnable() {
                            public void run() {
                                if (isMapHeld()) {
                                    getActivity().onMapHold();
                                }
                            }
                        }
                                , 500);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                systemTime = System.currentTimeMillis();
                setMapHeld(false);
                if(getMapTouchListener() != null){
                    getMapTouchListener().onMapTouchEventCaptured(MapEventHandler.MapTouchEvent.RELEASED);
                }
                if(getActivity() != null){
                    getActivity().onMapRelease();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                break;
        }
           // Every event is passed on to the children whatever the branch above, so the map still
           // receives it.
           return super.dispatchTouchEvent(event);
    }


    public MapEventHandler.OnMapEventListener getMapTouchListener() {
        // Returns null when no fragment was supplied, which is why every caller checks the result.
        if(this.myMapFragment == null){
            return null;
        }
        return this.myMapFragment.getOnMapTouchListener();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Feeds each event seen here to the gesture detector, while leaving the intercept decision
        // to the default behaviour.
        mGestureDetector.onTouchEvent(event);
        return super.onInterceptTouchEvent(event);
    }

    public BaseActivity getActivity(){
        return Globals.getInstance().getActivity();
    }


    public boolean isDoubleTap(){
        // A zero time means no up has been recorded since the last ordinary down, so the press is
        // never treated as a double tap.
        if(  systemTime != 0) {
            long nowTime = System.currentTimeMillis();
            long difference = nowTime - systemTime;
            if(difference < ViewConfiguration.getDoubleTapTimeout()){
                return true;
            }
        }
        return false;
    }

    public boolean isMapHeld() {
        return mapHeld;
    }

    public void setMapHeld(boolean mapHeld) {
        this.mapHeld = mapHeld;
    }
}
