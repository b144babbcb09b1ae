/*
 * A small replacement for Autobahn|Android's de.tavendo.autobahn.WebSocketConnection, written for
 * this project: only the members the app calls. Hands on to OkHttp's WebSocket and delivers its
 * events to the WebSocketHandler on the main thread. One connection at a time; after it closes
 * the same object may connect again.
 */
package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketConnection {

    /** onClose codes for ends that carry no close frame. */
    private static final int CLOSE_CANNOT_CONNECT = 2;
    private static final int CLOSE_CONNECTION_LOST = 3;
    private static final int CLOSE_NORMAL = 1000;

    private static OkHttpClient sClient;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private WebSocket mWebSocket;
    private Listener mListener;

    public WebSocketConnection() {
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder().build();
        }
        return sClient;
    }

    public synchronized void connect(String wsUri, WebSocketHandler handler) throws WebSocketException {
        if (mWebSocket != null) {
            throw new WebSocketException("already connected");
        }
        if (wsUri == null || !(wsUri.startsWith("ws://") || wsUri.startsWith("wss://"))) {
            throw new WebSocketException("unsupported scheme for WebSockets URI: " + wsUri);
        }
        Request request;
        try {
            request = new Request.Builder().url(wsUri).build();
        } catch (IllegalArgumentException e) {
            throw new WebSocketException("invalid WebSockets URI: " + wsUri, e);
        }
        mListener = new Listener(handler);
        mWebSocket = client().newWebSocket(request, mListener);
    }

    /** Queues a text frame; does nothing when not connected. */
    public synchronized void sendTextMessage(String payload) {
        if (mWebSocket != null && mListener != null && mListener.open) {
            mWebSocket.send(payload);
        }
    }

    /** Starts a normal close; the handler's onClose follows when the close completes. */
    public synchronized void disconnect() {
        if (mWebSocket != null) {
            mWebSocket.close(CLOSE_NORMAL, null);
        }
    }

    /** Called once the current connection has ended, so connect may be called again. */
    private synchronized boolean finish(Listener listener) {
        if (mListener != listener) {
            return false;
        }
        mListener = null;
        mWebSocket = null;
        return true;
    }

    /**
     * One per connect. Its events reach the main thread in the order they happened, so onClose
     * comes after every message of that connection.
     */
    private final class Listener extends WebSocketListener {
        private final WebSocketHandler handler;
        volatile boolean open;

        Listener(WebSocketHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            open = true;
            mMainHandler.post(() -> {
                if (handler != null) {
                    handler.onOpen();
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            mMainHandler.post(() -> {
                if (handler != null) {
                    handler.onTextMessage(text);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(CLOSE_NORMAL, null); // answer the server's close frame
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            closed(code, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            String reason = t.getMessage() != null ? t.getMessage() : t.toString();
            closed(open ? CLOSE_CONNECTION_LOST : CLOSE_CANNOT_CONNECT, reason);
        }

        private void closed(int code, String reason) {
            open = false;
            if (finish(this)) {
                mMainHandler.post(() -> {
                    if (handler != null) {
                        handler.onClose(code, reason);
                    }
                });
            }
        }
    }
}
