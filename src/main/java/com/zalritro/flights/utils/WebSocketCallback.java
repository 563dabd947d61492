/*
 * Callback contract for a web-socket client's open, message, binary message, closing, closed and
 * failure events; most calls carry a long identifier naming the connection.
 */
package com.zalritro.flights.utils;

public interface WebSocketCallback {
    void onBinaryMessageReceived(String text, long identifier);
    void onMessageReceived(String text, long identifier);
    void onWebSocketClosed(long identifier, int rejectionHttpStatusCode, String rejectionHttpResponseMessage);
    void onWebSocketClosing(long identifier, int code, String reason);
    void onWebSocketFailure(String failureMessage);
    void onWebSocketOpened(long identifier, String protocol);
}
