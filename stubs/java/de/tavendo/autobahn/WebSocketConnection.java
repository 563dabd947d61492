// Stand-in for Autobahn|Android 0.5's connection (de.tavendo.autobahn.WebSocketConnection), an
// old library that no package registry serves. It hands the work to OkHttp's WebSocket and calls
// the handler's onOpen / onTextMessage / onBinaryMessage / onClose on the main thread. A message
// larger than the options' limit closes the connection with CLOSE_PROTOCOL_ERROR.
package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class WebSocketConnection {

    private static final int NORMAL_CLOSURE = 1000;
    private static final int MESSAGE_TOO_BIG = 1009;

    /**
     * Every handler callback is posted to the main looper, whichever thread called connect,
     * whereas Autobahn posts them to a handler created on the thread that called connect.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebSocket webSocket;
    private WebSocketConnectionHandler handler;
    private volatile boolean connected;
    private boolean closeReported;

    public void connect(String wsUri, WebSocketConnectionHandler wsHandler) throws WebSocketException {
        connect(wsUri, wsHandler, new WebSocketOptions());
    }

    public void connect(String wsUri, WebSocketConnectionHandler wsHandler, final WebSocketOptions options)
            throws WebSocketException {
        synchronized (this) {
            if (webSocket != null && !closeReported) {
                throw new WebSocketException("already connected");
            }
        }
        if (wsUri == null || !(wsUri.startsWith("ws://") || wsUri.startsWith("wss://"))) {
            throw new WebSocketException("unsupported WebSocket URI: " + wsUri);
        }
        Request request;
        try {
            request = new Request.Builder().url(wsUri).build();
        } catch (IllegalArgumentException e) {
            throw new WebSocketException("invalid WebSocket URI: " + wsUri);
        }
        synchronized (this) {
            this.handler = wsHandler;
            this.closeReported = false;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(options.getSocketConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(options.getSocketReceiveTimeout(), TimeUnit.MILLISECONDS)
                .build();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                connected = true;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onOpen();
                    }
                });
            }

            @Override
            public void onMessage(WebSocket socket, final String text) {
                if (text.getBytes(StandardCharsets.UTF_8).length > options.getMaxMessagePayloadSize()) {
                    socket.close(MESSAGE_TOO_BIG, "message too big");
                    reportClose(WebSocketConnectionHandler.CLOSE_PROTOCOL_ERROR, "message too big");
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onTextMessage(text);
                    }
                });
            }

            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                if (bytes.size() > options.getMaxMessagePayloadSize()) {
                    socket.close(MESSAGE_TOO_BIG, "message too big");
                    reportClose(WebSocketConnectionHandler.CLOSE_PROTOCOL_ERROR, "message too big");
                    return;
                }
                final byte[] payload = bytes.toByteArray();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onBinaryMessage(payload);
                    }
                });
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(NORMAL_CLOSURE, null);
                reportClose(WebSocketConnectionHandler.CLOSE_NORMAL, reason);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                reportClose(WebSocketConnectionHandler.CLOSE_NORMAL, reason);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                int code = connected ? WebSocketConnectionHandler.CLOSE_CONNECTION_LOST
                        : WebSocketConnectionHandler.CLOSE_CANNOT_CONNECT;
                reportClose(code, String.valueOf(t.getMessage()));
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    /** Sends text while connected; otherwise the message is dropped. */
    public void sendTextMessage(String payload) {
        WebSocket socket = webSocket;
        if (connected && socket != null) {
            socket.send(payload);
        }
    }

    /** Closes the connection; the handler hears onClose(CLOSE_NORMAL) once it has closed. */
    public void disconnect() {
        WebSocket socket = webSocket;
        if (socket != null) {
            socket.close(NORMAL_CLOSURE, null);
        }
        connected = false;
    }

    private void reportClose(final int code, final String reason) {
        synchronized (this) {
            connected = false;
            if (closeReported) {
                return;
            }
            closeReported = true;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onClose(code, reason);
            }
        });
    }
}
