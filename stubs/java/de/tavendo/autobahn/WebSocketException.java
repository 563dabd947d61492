// Stand-in for Autobahn|Android 0.5's exception (de.tavendo.autobahn.WebSocketException), an old
// library that no package registry serves: a connection could not be started.
package de.tavendo.autobahn;

public class WebSocketException extends Exception {

    public WebSocketException(String message) {
        super(message);
    }
}
