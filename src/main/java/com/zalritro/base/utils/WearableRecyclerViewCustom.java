/*
 * Horizontal wearable list that snaps an item to the screen centre, both when flung and when a
 * scroll comes to rest. fling and onScrollStateChanged do the same sums over the first and last
 * visible children: how far the last item must move left, or the first item must move right, to be
 * centred. The two methods differ only in how they choose between those moves.
 */
package com.zalritro.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.wearable.view.WearableRecyclerView;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class WearableRecyclerViewCustom extends WearableRecyclerView {


    public WearableRecyclerViewCustom(Context context) {
        super(context);
    }

    public WearableRecyclerViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WearableRecyclerViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Snaps a centre item instead of free flinging. Needs a LinearLayoutManager, or the cast
     * throws; with no visible item the default fling runs. Uses the full display width, so the
     * list is assumed to span the screen.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {

        LinearLayoutManager llm = (LinearLayoutManager)getLayoutManager();
        int screen_width = Resources.getSystem().getDisplayMetrics().widthPixels;
        View lastVisibleItem = llm.findViewByPosition(llm.findLastVisibleItemPosition());
        View firstVisibleItem = llm.findViewByPosition(llm.findFirstVisibleItemPosition());
        if (lastVisibleItem == null || firstVisibleItem == null) {
            return super.fling(velocityX, velocityY);
        }
        // Left edge a centred last item would have. With a 400 px screen and a 200 px item this is
        // 100; if that item's left is 250, startrvapos is 150, and scrolling by +150 moves it to
        // 100.
        int startoffset = (screen_width-lastVisibleItem.getWidth())/2;
        // Right edge a centred first item would have: (400 - 200) / 2 + 200 = 300 for the same
        // sizes. If its right edge is at 180, endrvapos is 120, and scrolling by -120 moves the
        // content right so that edge lands on 300.
        int endOffset= ((screen_width-firstVisibleItem.getWidth())/2+firstVisibleItem.getWidth());
        int startpos = lastVisibleItem.getLeft();
        int endpos = firstVisibleItem.getRight();
        int startrvapos = (startpos-startoffset);
        int endrvapos = (endOffset - endpos);

        // Below 1000 px/s the choice depends on position. If the last item starts right of centre,
        // the first item holds the centre; if the first item ends left of centre, the last item
        // does. Otherwise the sign of velocityX decides.
        if(Math.abs(velocityX)<1000){
            int screen_center = screen_width/2;
            if(startpos>screen_center){
                this.smoothScrollBy(-endrvapos,0);
            }else if(endpos<screen_center){
                this.smoothScrollBy(startrvapos,0);
            }else if(velocityX>0) {
                this.smoothScrollBy(startrvapos,0);
            }else {
                this.smoothScrollBy(-endrvapos, 0);
            }
            // Returning true marks the fling as handled, so no free fling follows the snap.
            return true;
        }

        if (velocityX>0){
           this.smoothScrollBy(startrvapos,0);
        }else{
            this.smoothScrollBy(-endrvapos,0);
        }
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if(state==SCROLL_STATE_IDLE) {
            LinearLayoutManager llm = (LinearLayoutManager) getLayoutManager();
            int screen_width = Resources.getSystem().getDisplayMetrics().widthPixels;
            View lastVisibleItem = llm.findViewByPosition(llm.findLastVisibleItemPosition());
            View firstVisibleItem = llm.findViewByPosition(llm.findFirstVisibleItemPosition());
            if (lastVisibleItem == null || firstVisibleItem == null) {
                return;
            }
            int startoffset = (screen_width - lastVisibleItem.getWidth()) / 2;
            int endOffset = ((screen_width - firstVisibleItem.getWidth()) / 2 + firstVisibleItem.getWidth());
            int startpos = lastVisibleItem.getLeft();
            int endpos = firstVisibleItem.getRight();
            int startrvapos = (startpos - startoffset);
            int endrvapos = (endOffset - endpos);
            int screen_center = screen_width / 2;
            // If the last item starts at or before the centre and the first item ends at or past
            // it, neither branch runs and the list stays where it stopped.
            if (startpos > screen_center && endpos >= screen_center) {
                this.smoothScrollBy(-endrvapos, 0);
            } else if (endpos < screen_center && startpos <= screen_center) {
                this.smoothScrollBy(startrvapos, 0);
            }
        }
    }
}
