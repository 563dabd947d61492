/*
 * Holds one shared GstState, an int state plus a promo flag, in a static field and moves it
 * between states 0 to 4 by numeric actions 7 to 10. getInstance creates the holder lazily, while
 * getCurrentState returns it without creating it, so it is null until getInstance runs.
 * processAction checks each transition, rollback steps back one state, applyAction sets a state
 * with no check, and resetState returns to 0. The fragment reads the state to relabel its submit
 * button.
 */
package com.zalritro.login.gst;

import app.logging.DebugLog;

public class GstStateMachine {
    /**
     * Mutable holder; the state starts at 0 and the promo flag at false, and only the setters
     * change them.
     */
    public static class GstState{

        private int state = 0;
        private boolean promoActive;

        public int getState() {
            return state;
        }

        public boolean isPromoActive() {
            return promoActive;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setPromoActive(boolean promoActive) {
            this.promoActive = promoActive;
        }
    }

    /**
     * Shared instance, created by getInstance.
     */
    private static GstState currentState;

    private GstStateMachine() {
        currentState.setState(0);
    }

    /**
     * Creates the holder on the first call and logs its initial values; the creation is not
     * synchronized.
     */
    public static GstState getInstance() {
        if (currentState == null) {
            currentState = new GstState();
            DebugLog.debug("Initializing state machine, Initial state : " + currentState.getState() + " Promo status : " + currentState.isPromoActive());
        }

        return currentState;
    }

    // Moves to the next state for an allowed action; any other action on states 0, 1, 3 and 4 throws.
    public static void processAction(GstState currentState, int action) throws GstValidationException {
        // Transitions: 0→1 on 7, 0→2 on 10, 1→3 on 8, 3→4 on 9, 4→3 on 8. State 2 and any other
        // value have no case, so every action leaves them unchanged without throwing. The
        // parameter shadows the static field, so this acts on whichever holder is passed.
        switch (currentState.getState()) {
            case 0:
                if (action == 7) {
                    currentState.setState(1);
                    DebugLog.debug("State machine, Current state : " + currentState.getState() + " Promo status : " + currentState.isPromoActive());
                } else if (action == 10) {
                    currentState.setState(2);
                    DebugLog.debug("State machine, Current state : " + currentState.getState() + " Promo status : " + currentState.isPromoActive());
                } else {
                    throw new GstValidationException("Current State : " + currentState.getState() + "Action : " + action + " Invalid action on current state");
                }
                break;

            case 1:
                if (action == 8) {
                    currentState.setState(3);
                    DebugLog.debug("State machine, Current state : " + currentState.getState() + " Promo status : " + currentState.isPromoActive());
                } else {
                    throw new GstValidationException("Current State : " + currentState.getState() + "Action : " + action + " Invalid action on current state");
                }
                break;

            case 3:
                if (action == 9) {
                    currentState.setState(4);
                    DebugLog.debug("State machine, Current state : " + currentState.getState()  + " Promo status : " + currentState.isPromoActive());
                } else {
                    throw new GstValidationException("Current State : " +currentState.getState() + "Action : " + action + " Invalid action on current state");
                }
                break;

            case 4:
                if (action == 8)  {
                    currentState.setState(3);
                    DebugLog.debug("State machine, Current state : " + currentState.getState() + " Promo status : " + currentState.isPromoActive());
                } else {
                    throw new GstValidationException("Current State : " + currentState.getState() + "Action : " + action + " Invalid action on current state");
                }
                break;
        }
    }

    /**
     * Steps back 1→0, 3→1 and 4→3; from 3 it always returns to 1, even if 3 was reached from 4.
     * Other states stay unchanged.
     */
    public static void rollback(GstState currentState) {
        switch (currentState.getState()) {
            case 1:
                currentState.setState(0);
                DebugLog.debug("State machine, Current state : " + currentState.getState()  + " Promo status : " + currentState.isPromoActive());
                break;
            case 4:
                currentState.setState(3);
                DebugLog.debug("State machine, Current state : " + currentState.getState()  + " Promo status : " + currentState.isPromoActive());
                break;
            case 3:
                currentState.setState(1);
                DebugLog.debug("State machine, Current state : " + currentState.getState()  + " Promo status : " + currentState.isPromoActive());
                break;
            default:
                break;
        }
    }

    /**
     * Forces 7→1 and 8→3 from any state without processAction's checks; other actions do nothing.
     */
    public static void applyAction(GstState currentState, int action) {
        if (action == 7) {
            currentState.setState(1);
        }
        else if (action == 8) {
           currentState.setState(3);
        }
    }

    public static GstState getCurrentState() {
        return currentState;
    }

    /**
     * Returns to state 0 and keeps the promo flag.
     */
    public static void resetState(GstState currentState) {
        currentState.setState(0);
    }
}
