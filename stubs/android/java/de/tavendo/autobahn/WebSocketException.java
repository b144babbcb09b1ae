/*
 * A small replacement for Autobahn|Android's de.tavendo.autobahn.WebSocketException, written for
 * this project: thrown by WebSocketConnection.connect when a connection cannot be started.
 */
package de.tavendo.autobahn;

public class WebSocketException extends Exception {

    public WebSocketException(String message) {
        super(message);
    }

    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
