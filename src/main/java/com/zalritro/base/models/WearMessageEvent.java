package com.zalritro.base.models;

/**
 * Posted on the EventBus by the watch's WearListenerService for each message the phone sends
 * (path and payload as received). ActivityUserNotLoggedIn closes on it: the phone has answered.
 */
public class WearMessageEvent {

    private final String path;
    private final byte[] data;

    public WearMessageEvent(String path, byte[] data) {
        this.path = path;
        this.data = data;
    }

    public String getPath() {
        return path;
    }

    public byte[] getData() {
        return data;
    }
}
