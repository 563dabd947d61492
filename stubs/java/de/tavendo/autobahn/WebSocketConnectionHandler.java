// Stand-in for Autobahn|Android 0.5's event handler (de.tavendo.autobahn.
// WebSocketConnectionHandler), an old library that no package registry serves. Callers override
// the events they need; the rest do nothing. All are called on the main thread.
package de.tavendo.autobahn;

public class WebSocketConnectionHandler {

    /** The connection closed normally (by either side). */
    public static final int CLOSE_NORMAL = 1;
    /** The connection could not be opened. */
    public static final int CLOSE_CANNOT_CONNECT = 2;
    /** An open connection broke. */
    public static final int CLOSE_CONNECTION_LOST = 3;
    /** A message broke the protocol or the size limit. */
    public static final int CLOSE_PROTOCOL_ERROR = 4;

    public void onOpen() {
    }

    public void onClose(int code, String reason) {
    }

    public void onTextMessage(String payload) {
    }

    /** Text message as raw UTF-8 bytes; only delivered when a connection is set up for it. */
    public void onRawTextMessage(byte[] payload) {
    }

    public void onBinaryMessage(byte[] payload) {
    }
}
