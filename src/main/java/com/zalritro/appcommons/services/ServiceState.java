/*
 * Holds one service's state as a byte. It starts at STATE_DEFAULT (-1), and setState stores any
 * byte without checking it against the listed constants.
 */
package com.zalritro.appcommons.services;

public class ServiceState {

    public static final byte STATE_DEFAULT = -1;
    public static final byte STATE_PROGRESS = 1;
    public static final byte STATE_COMPLETE = 2;
    public static final byte STATE_CANCEL = 3;
    public static final byte STATE_ERROR = 4;
    private byte state = STATE_DEFAULT;

    public byte getCurrentState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
    }
}
