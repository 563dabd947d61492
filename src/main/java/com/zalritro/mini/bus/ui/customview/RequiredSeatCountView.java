/*
 * Draws a horizontal row of numbered seat cells, 1 to seatCount, with a circle indicator that
 * marks the chosen count. Callers set seatCount and seatWidth, then call initSeatViews to build
 * the cells and indicator, then selectSeat with a 1-based index. Tapping a cell moves the
 * indicator there at once. Dragging moves it freely, and on release it snaps with a 200 ms
 * animation to the cell under its center. onSizeChanged centers the indicator vertically and
 * places it over the selected cell again. Each move leaves only the selected cell unclickable.
 */
package com.zalritro.mini.bus.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.mini.bus.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.logging.DebugLog;


public class RequiredSeatCountView extends FrameLayout {
    /**
     * 1-based seat number; 0 means nothing is chosen yet, and moving the indicator needs a value
     * from 1 to seatCount while cells exist.
     */
    private int selectedSeatIndex = 0;
    private int seatCount;
    private int seatWidth;
    private View indicatorView;
    private int circleSize;
    /**
     * Filled by initSeatViews in seat order, so position n-1 holds the cell labelled n.
     */
    private ArrayList<View> seatViews = new ArrayList<>();
    private View seatView;


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

    }

    public RequiredSeatCountView(Context context) {
        super(context);
    }

    public RequiredSeatCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RequiredSeatCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSeatCount(int count) {
        this.seatCount = count;
    }

    public int getSelectedSeatIndex(){
        return selectedSeatIndex;
    }

    public void setSelectedSeatIndex(int seatIndex){
        this.selectedSeatIndex = seatIndex;
    }

    /**
     * With seatWidth 100 and a 40 px circle, seat 3 has x 200, so the indicator's left edge goes
     * to 200 + 50 - 20 = 230.
     */
    private void moveIndicatorInstant(int newIndex){
        int widthOfIndicator = (int) getResources().getDimension(R.dimen.circle);
        if (seatViews != null && seatViews.size() > 0){
            // Center the indicator over the chosen seat
            float x = (int)(seatViews.get(newIndex-1).getX() + (seatWidth * 0.5)-(widthOfIndicator / 2));
            indicatorView.animate().x(x).setDuration(0).start();
        }
        // A touch starting on the selected cell is not consumed by that cell, so it reaches this
        // view's touch listener and can start a drag.
        for (int counter = 0; counter<seatViews.size();counter++){
            if (counter==selectedSeatIndex-1){
                seatViews.get(counter).setClickable(false);
            }else{
                seatViews.get(counter).setClickable(true);
            }
        }
    }

    /**
     * Same position rule as moveIndicatorInstant, but animated over 200 ms. There is no empty-list
     * guard, so cells must already exist.
     */
    private void animateIndicatorTo(int newIndex){
        int widthOfIndicator = (int) getResources().getDimension(R.dimen.circle);
        float x = (int)(seatViews.get(newIndex-1).getX() + (seatWidth * 0.5)-(widthOfIndicator / 2));
        indicatorView.animate().x(x).setDuration(200).start();
        for (int counter = 0; counter<seatViews.size();counter++){
            if (counter==selectedSeatIndex-1){
                seatViews.get(counter).setClickable(false);
            }else{
                seatViews.get(counter).setClickable(true);
            }
        }
    }

    /**
     * The x argument is not used; the indicator's horizontal center is tested instead. A seat's
     * left edge counts as inside it and the last matching seat wins. With no match, a point left
     * of the first seat gives 1. Any other point gives the last seat.
     */
    public int getSeatIndexUnderIndicator(int x){
        int newIndexTemp = (int)(indicatorView.getX()+(indicatorView.getWidth()/2));
        boolean found = false;
        int newIndex = 0;
        for (int counter = 0; counter<seatViews.size();counter++){
            if (newIndexTemp >= seatViews.get(counter).getX()&&newIndexTemp<(seatViews.get(counter).getX()+seatViews.get(counter).getRight())){
                found = true;
                newIndex=counter+1;
            }
        }
        if (!found) {
            if (newIndexTemp<seatViews.get(0).getX()){
                newIndex=1;
            }else{
                newIndex = seatViews.size();
            }
        }
        return newIndex;
    }

    /**
     * Runs the same 1-based search as getSeatIndexUnderIndicator, but tests the x passed in rather
     * than the indicator's center.
     */
    public int getSeatIndexAtX(int x){
        indicatorView.getX();
        int newIndexTemp = x;
        boolean found = false;
        int newIndex = 0;
        for (int counter = 0; counter<seatViews.size();counter++){
            if (newIndexTemp >= seatViews.get(counter).getX()&&newIndexTemp<(seatViews.get(counter).getX()+seatViews.get(counter).getRight())){
                found = true;
                newIndex=counter+1;
            }
        }
        if (!found) {
            if (newIndexTemp<seatViews.get(0).getX()){
                newIndex=1;
            }else{
                newIndex = seatViews.size();
            }

        }
        return newIndex;
    }

    public void setWidth(int widthOfSeat){
        this.seatWidth = widthOfSeat;
    }

    /**
     * Reads seatCount and seatWidth, so both setters must come first. Cells are placed by setX at
     * multiples of seatWidth; with width 100 and four seats the offsets are 0, 100, 200 and 300.
     */
    public void initSeatViews(){
        circleSize = (int) getResources().getDimension(R.dimen.circle);
        LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every cell shares this one LayoutParams instance: seatWidth wide and as tall as the
        // parent.
        FrameLayout.LayoutParams seatLayoutParams = new LayoutParams(seatWidth,LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams indicatorLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        int witdh = 0;
        for (int counter = 1; counter < seatCount + 1; counter++) {
            seatView = layoutInflater.inflate(R.layout.row_seat_count,this,false);
            TextView textView = (TextView) seatView.findViewById(R.id.tv_seats_required);
            textView.setText(counter + "");
            seatView.setX(witdh);
            witdh = witdh + seatWidth;
            seatView.setLayoutParams(seatLayoutParams);
            final int i = counter;
            seatView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSeat(i,false);
                    try {
                        HashMap<String, Object> analyticsParams = new HashMap<>();
                        analyticsParams.put("prodcut_name", "Bus");
                        analyticsParams.put("activity_name", "Bus booking engine page");
                        analyticsParams.put("method_name", "bus travelers count");
                        analyticsParams.put("param1", "Traveler - " + i);
                        CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                    } catch (Exception e) {
                        DebugLog.error(e.getMessage());
                    }
                }
            });
            addView(seatView);
            // seatViews is not cleared here, so each call appends another seatCount cells.
            seatViews.add(seatView);
        }
        // Added after the cells, so the FrameLayout draws the indicator on top of them.
        indicatorView = layoutInflater.inflate(R.layout.layout_blue_circle, this,false);
        addView(indicatorView,indicatorLayoutParams);
    }

    /**
     * True only when the indicator's whole width lies inside the cell found under its center, not
     * merely its midpoint.
     */
    public boolean isIndicatorOverSeat(int x){
        int newIndexTemp = getSeatIndexUnderIndicator(x);
        View seatView = seatViews.get(newIndexTemp-1);
        return indicatorView.getX() >= seatView.getX() && (indicatorView.getX()+indicatorView.getWidth()) <= (seatView.getX()+seatView.getWidth());
    }

    public void selectSeat(int newIndex,boolean animate){
        setSelectedSeatIndex(newIndex);
        if (animate) {
            animateIndicatorTo(newIndex);
        } else {
            moveIndicatorInstant(newIndex);
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()){
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // Clears any background as soon as a touch starts.
                        setBackgroundResource(0);
                        break;
                    case MotionEvent.ACTION_MOVE:
                         // Drag the indicator only between the first and last seat
                         if (event.getX() >= (seatViews.get(0).getX()+seatViews.get(0).getRight()/2)-indicatorView.getWidth()/2
                                 && event.getX() <= (seatViews.get(seatViews.size()-1).getX()+seatViews.get(seatViews.size()-1).getRight()/2)-indicatorView.getWidth()/2) {
                             // Puts the indicator's left edge at the finger, and only while the
                             // finger is inside the allowed band.
                             indicatorView.setX(event.getX());
                         }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Release snaps to the cell under the indicator's center; the finger
                        // position passed in is not used for the search.
                        selectSeat(getSeatIndexUnderIndicator((int)event.getX()),true);
                        break;
                }
                // Returning true claims the whole gesture, so MOVE and UP events keep arriving
                // after DOWN.
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With h 120 and circleSize 40, y is 60 - 20 = 40, which centers the circle vertically.
        float y = (h * 0.5f) - circleSize/2;
        if (indicatorView != null)
        indicatorView.animate().y(y).start();
        // Places the indicator over the selected seat after a size change; with no cells built,
        // only the empty clickability loop runs.
        moveIndicatorInstant(selectedSeatIndex);
    }

}
