/*
 * Opens one OkHttp WebSocket to a fixed endpoint, sends a search-criteria string as soon as the
 * connection opens, and logs each lifecycle event with the milliseconds elapsed since the connect
 * call. connectWebSocket records the start time, builds the listener and starts the socket.
 * disconnectWebSocket closes whichever socket the last connect produced. Incoming text and binary
 * frames are only logged. The single startTime field is overwritten on every connect, so each
 * elapsed time is measured from the most recent connect call.
 */
package com.zalritro.flights.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import app.logging.DebugLog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketManager {
    private static final String TAG = "WebSocketManager_OKHTTP";
    private OkHttpClient mClient;
    private WebSocket mWebSocket;
    private WebSocketCallback mCallback;
    private long startTime;
    private Handler mainHandler;

    public WebSocketManager(WebSocketCallback callback) {
        mCallback = callback;
        // Both limits are 30 seconds; the read timeout also applies to the open WebSocket while it
        // waits for frames.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Bound to the main looper, so Runnables posted through it run on the UI thread whatever
        // thread posts them.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    // Helper method to run code on the main thread
    private void postToMainThread(Runnable action) {
        // When there is no handler the action is dropped without running.
        if (mainHandler != null) {
            mainHandler.post(action);
        }
    }

    public void connectWebSocket(final String callId, final String nimbleSearchCriteriaUrl) {
        // Taken before the request is built, so every logged time includes request setup and the
        // handshake.
        startTime = System.currentTimeMillis();
        try {
            String mWebSocketUrl = "wss://mobile.travel.example/ccwebapp/mobile/flight/mdomandroid/getFlights2";
            Request request = new Request.Builder().url(mWebSocketUrl).build();

            WebSocketListener webSocketListener = new WebSocketListener() {
                @Override
                public void onOpen(final WebSocket webSocket, Response response) {
                    final long elapsedTime = System.currentTimeMillis() - startTime;
                    DebugLog.debug("OK________" + "WebSocket opened in " + elapsedTime + " ms");
                    if (webSocket != null) {
                        try {
                            // The criteria go out as a single text frame only after the handshake
                            // succeeds, so the server receives them as the first message on this
                            // connection.
                            webSocket.send(nimbleSearchCriteriaUrl);
                        } catch (Exception e) {
                            // the callback is not notified when sending fails
                        }
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, String msg) {
                    final long elapsedTime = System.currentTimeMillis() - startTime;
                    DebugLog.debug("OK________" + "Received message in " + elapsedTime + " ms: " + msg);
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    final long elapsedTime = System.currentTimeMillis() - startTime;
                    DebugLog.debug("OK________" + "Received binary message in " + elapsedTime + " ms");
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String msg) {
                    final long elapsedTime = System.currentTimeMillis() - startTime;
                    DebugLog.debug("OK________" + "WebSocket closing in " + elapsedTime + " ms: code = " + code + ", reason = " + msg);
                    // Echoes the peer's close code (normal closure when the peer sent none) and
                    // reason to complete the closing handshake.
                    webSocket.close(code == 1005 ? 1000 : code, msg);
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String msg) {
                    final long elapsedTime = System.currentTimeMillis() - startTime;
                    DebugLog.debug("OK________" + "WebSocket closed in " + elapsedTime + " ms: code = " + code + ", reason = " + msg);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable throwable, Response response) {
                    final long elapsedTime = System.currentTimeMillis() - startTime;
                    DebugLog.error("OK________" + "WebSocket failure after " + elapsedTime + " ms: " + throwable.getMessage());
                }
            };

            // Returns at once; the connection proceeds asynchronously and the listener methods run
            // on OkHttp's threads, not the main thread.
            mWebSocket = mClient.newWebSocket(request, webSocketListener);
            // Shuts down the dispatcher's executor once the socket has been handed to it; work
            // already submitted keeps running, while the executor refuses later tasks from this
            // client.
            mClient.dispatcher().executorService().shutdown();

        } catch (Exception e) {
            DebugLog.error("OK_Error connecting WebSocket: " + e.getMessage());
        }
    }

    public void disconnectWebSocket() {
        if (mWebSocket != null) {
            // 1000 is the normal-closure code. This starts the closing handshake, which is then
            // logged by onClosing and onClosed. It does nothing if connect was never called.
            mWebSocket.close(1000, "Normal Closure");
            DebugLog.debug("OK_WebSocket closed");
        }
    }
}
