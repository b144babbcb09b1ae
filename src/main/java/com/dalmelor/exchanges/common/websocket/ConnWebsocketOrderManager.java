/*
 * Keeps one WebSocket per process to the trade order endpoint and forwards its open, close and
 * text events to a handler the caller supplies. The status goes to CONNECTING in init, to
 * CONNECT_SUCCESS when the library reports open, and to CONNECT_FAIL on close or on a connect
 * error. Only CONNECT_SUCCESS lets messages through, and only CONNECT_FAIL lets connect() retry. A
 * retry also requires a logged-in user. Channel names added by the caller are remembered so that
 * resetSend can replay them after a reconnect. init must run before connect, because connect
 * reuses the url and handler that init stores.
 */
package com.dalmelor.exchanges.common.websocket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.LogUtils;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;
import de.tavendo.autobahn.WebSocketHandler;

import java.util.HashMap;

public class ConnWebsocketOrderManager {

    /**
     * Null until init runs, so before init no send passes its check and connect() does nothing.
     */
    private WsStatus mStatus;//websock状态
    private static final long HEARTBEAT_INTERVAL = 30000; //心跳包发送间隔
    private WebSocketConnection webSocket;
    private WebSocketHandler mWebSocketHandler;

    private static ConnWebsocketOrderManager mInstance;        //单例模式

    private ConnWebsocketOrderManager() {}

    /**
     * Lazily creates the single instance; the second null check, under the class lock, keeps two
     * racing first callers from each creating one.
     */
    public static ConnWebsocketOrderManager getInstance() {
        if(mInstance == null) {
            synchronized (ConnWebsocketOrderManager.class) {
                if(mInstance == null) {
                    mInstance = new ConnWebsocketOrderManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Empty until init derives it; both init and connect append "/ws/trade/order" to it.
     */
    private String url = "";
    /**
     * The same string serves as key and value, so the map works as a set of channel names:
     * duplicates collapse and each is replayed once.
     */
    private HashMap<String, String> channelMap = new HashMap<>();//用于网络重连

    public void init(WebSocketHandler mWebSocketHandler) {
        // With an empty address, init returns early and leaves the url, handler, socket and status
        // as they were.
        if(TextUtils.isEmpty(HttpAddress.APP_ADDRESS)) {
            return;
        }

        if (HttpAddress.APP_ADDRESS.contains("https")) {
            url = HttpAddress.APP_ADDRESS.replace("https", "wss");
        } else {
            url = HttpAddress.APP_ADDRESS.replace("http", "ws");
        }

        LogUtils.i("ylg","ws ulr = " + url);
        // This is the handler that both relay handlers forward to, so it has to be set before any
        // connect attempt.
        this.mWebSocketHandler = mWebSocketHandler;

        // Each init call replaces the previous connection object.
        webSocket = new WebSocketConnection();
        // Status stays CONNECTING until onOpen or a failed connect. Sends and disconnect act only in CONNECT_SUCCESS.
        setStatus(WsStatus.CONNECTING);
        try {
            // The status is set before forwarding onOpen, so the caller can send from its
            // callback. onClose is forwarded first, so CONNECT_SUCCESS still holds while the
            // caller's onClose runs.
            webSocket.connect(url + "/ws/trade/order", new WebSocketHandler() {
                @Override
                public void onOpen() {
                    setStatus(WsStatus.CONNECT_SUCCESS);
                    ConnWebsocketOrderManager.this.mWebSocketHandler.onOpen();
                }

                @Override
                public void onClose(int code, String reason) {
                    ConnWebsocketOrderManager.this.mWebSocketHandler.onClose(code, reason);
                    setStatus(WsStatus.CONNECT_FAIL);
                }

                @Override
                public void onTextMessage(String payload) {
                    ConnWebsocketOrderManager.this.mWebSocketHandler.onTextMessage(payload);
                }
            });
        } catch (WebSocketException e) {
            // A synchronous failure marks CONNECT_FAIL, the state from which connect() may retry.
            setStatus(WsStatus.CONNECT_FAIL);
        }

    }

    /**
     * 连接websocket
     */
    public void connect() {
        // A retry needs both a failed status and a logged-in user. When not logged in, or while
        // connecting or connected, the call does nothing.
        if (WsStatus.CONNECT_FAIL == (getStatus()) && GlobalVariable.isLogined()){
            if(webSocket == null) {
                webSocket = new WebSocketConnection();
            }
            try {

                // Uses the same relay as init; if connect throws, the status stays CONNECT_FAIL,
                // so the next call can try again.
                webSocket.connect(url + "/ws/trade/order", new WebSocketHandler() {
                    @Override
                    public void onOpen() {
                        setStatus(WsStatus.CONNECT_SUCCESS);
                        mWebSocketHandler.onOpen();
                    }

                    @Override
                    public void onClose(int code, String reason) {
                        mWebSocketHandler.onClose(code, reason);
                        setStatus(WsStatus.CONNECT_FAIL);
                    }

                    @Override
                    public void onTextMessage(String payload) {
                        mWebSocketHandler.onTextMessage(payload);
                    }
                });
            } catch (WebSocketException e) {

            }
        }
    }

    /**
     * Sends the text as given and does not store it, so resetSend never repeats it; each sent
     * message is also logged.
     */
    public void sendMsg(String channel) {
        if(webSocket != null && WsStatus.CONNECT_SUCCESS == getStatus()) {

            webSocket.sendTextMessage(channel);
            LogUtils.i("ylg3","order = " + channel);
        }
    }

    /**
     * The name is stored before the connection check, so a channel added while offline is still
     * replayed by resetSend once connected, as "remove:name" and then "add:name".
     */
    public void sendAddMsg(String channel) {
        channelMap.put(channel, channel);

        if(webSocket != null && WsStatus.CONNECT_SUCCESS == getStatus()) {
            webSocket.sendTextMessage("add:" + channel);
            LogUtils.i("ylg", "add:channel = add:" + channel);
        }
    }

    /**
     * Drops the name from the map even if the remove message is not sent, so it will not be
     * replayed.
     */
    public void sendRemoveMsg(String channel) {
        removeChannel(channel);

        if(webSocket != null && WsStatus.CONNECT_SUCCESS == getStatus()) {
            webSocket.sendTextMessage("remove:" + channel);
        }
    }

    /**
     * Only requests the close; the status changes to CONNECT_FAIL when the library calls onClose.
     */
    public void disconnect() {
        if(webSocket != null && WsStatus.CONNECT_SUCCESS == getStatus()) {
            webSocket.disconnect();								//关闭socket链接
        }
    }

    /**
     * Null or empty names are skipped, and removing a name that is not stored changes nothing.
     */
    public void removeChannel(String channel) {

        if(channelMap != null) {

            if(!TextUtils.isEmpty(channel)) {

                channelMap.remove(channel);
            }
        }
    }

    private void setStatus(WsStatus status){
        mStatus = status;
    }
    private WsStatus getStatus(){
        return mStatus;
    }



    //重连监听通道
    public void resetSend() {

        // HashMap iteration order is not the order in which channels were added.
        if(channelMap != null) {

            // Sends "remove:" then "add:" for each remembered name. Each send is
            // dropped unless connected.
            for(String key : channelMap.keySet()) {

                sendMsg("remove:" + key);
                sendMsg("add:" + key);
            }
        }
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            webSocket.sendTextMessage("ping");
        }
    };
}
