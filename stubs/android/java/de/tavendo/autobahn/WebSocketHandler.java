/*
 * A small replacement for Autobahn|Android's de.tavendo.autobahn.WebSocketHandler, written for
 * this project: only the members the app calls. Receives a connection's events, on the main
 * thread; every method does nothing unless overridden.
 */
package de.tavendo.autobahn;

public class WebSocketHandler {

    /** The connection is open. */
    public void onOpen() {
    }

    /** The connection ended, could not be made, or was lost; called once per connect. */
    public void onClose(int code, String reason) {
    }

    public void onTextMessage(String payload) {
    }
}
