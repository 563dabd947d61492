// Stand-in for Autobahn|Android 0.5's socket options (de.tavendo.autobahn.WebSocketOptions), an
// old library that no package registry serves: message size limit and socket timeouts.
package de.tavendo.autobahn;

public class WebSocketOptions {

    private int maxMessagePayloadSize = 128 * 1024;
    private int socketConnectTimeout = 6000;
    private int socketReceiveTimeout = 200;

    /** Largest message, in bytes, that is still delivered. */
    public void setMaxMessagePayloadSize(int size) {
        if (size > 0) {
            maxMessagePayloadSize = size;
        }
    }

    public int getMaxMessagePayloadSize() {
        return maxMessagePayloadSize;
    }

    /** Milliseconds allowed for opening the connection. */
    public void setSocketConnectTimeout(int timeoutMillis) {
        if (timeoutMillis >= 0) {
            socketConnectTimeout = timeoutMillis;
        }
    }

    public int getSocketConnectTimeout() {
        return socketConnectTimeout;
    }

    /** Milliseconds a read may wait for data. */
    public void setSocketReceiveTimeout(int timeoutMillis) {
        if (timeoutMillis >= 0) {
            socketReceiveTimeout = timeoutMillis;
        }
    }

    public int getSocketReceiveTimeout() {
        return socketReceiveTimeout;
    }
}
