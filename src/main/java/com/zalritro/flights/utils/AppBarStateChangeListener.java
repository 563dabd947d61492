/*
 * Maps AppBarLayout offset changes to three states and calls the abstract onStateChanged only when
 * the state differs from the last one, so subclasses get one callback per transition rather than
 * one per scroll step.
 */
package com.zalritro.flights.utils;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout state change listener
 * Enum describe the app bar state
 *
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    //declare variable State and set default idle
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offset 0 is expanded; with a scroll range of 200, an offset of -200 gives COLLAPSED and
        // -50 gives IDLE.
        if(i == 0) {
            if(mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            mCurrentState = State.EXPANDED;

        } else if(Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if(mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }

            mCurrentState = State.COLLAPSED;

        } else {
            // Because the field starts as IDLE, a first offset in the middle range fires no
            // callback.
            if(mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }

            mCurrentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

}
