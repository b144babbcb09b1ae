/*
 * Keeps a single MQTT connection for the app through the Paho Android client, logging in with the
 * user's token or the shared public credentials, and turns incoming messages into beans or refresh
 * events posted on RxBus. init builds the client and options and hands off to doClientConnection;
 * after a first connect (iMqttActionListener.onSuccess) or an automatic reconnect
 * (connectComplete), every topic remembered in mRetryTopics is subscribed again. Connect failures
 * and lost connections start a 5-second timer that keeps calling doClientConnection until a
 * connect succeeds or disconnect/close sets isRelease. Each message goes first to the caller's
 * callback, then to handlerMsg, which either caches the payload in shared preferences and posts a
 * refresh string, or parses it and posts the bean. The per-user topics are built from
 * mKeepActiveToken, so that token must be set before those messages can be matched.
 */
package com.dalmelor.exchanges.common.mqtt;

import android.text.TextUtils;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.bean.CommunityMsgCountBean;
import com.dalmelor.exchanges.bean.ExchangePairBeanV3;
import com.dalmelor.exchanges.bean.ExponentListBean;
import com.dalmelor.exchanges.bean.MarketAllListBean;
import com.dalmelor.exchanges.bean.MarketItemBean;
import com.dalmelor.exchanges.bean.MarketItemListBean;
import com.dalmelor.exchanges.bean.MarketRiseFallBean;
import com.dalmelor.exchanges.bean.MarketValueItemBean;
import com.dalmelor.exchanges.bean.MessageBackBean;
import com.dalmelor.exchanges.bean.PushMessageBean;
import com.dalmelor.exchanges.bean.WsDealsBean;
import com.dalmelor.exchanges.bean.WsDepthBean;
import com.dalmelor.exchanges.bean.WsIncreaseBean;
import com.dalmelor.exchanges.bean.WsKlineBean;
import com.dalmelor.exchanges.bean.WsMoveBrickBean;
import com.dalmelor.exchanges.bean.WsTickerBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.MoveBrickFiltrateMnage;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.Tools;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MQTTManager {

    public static final String TAG = MQTTManager.class.getSimpleName();
    /**
     * Matched with startsWith in handlerMsg, so any topic beginning with this text is handled as a
     * market pair update.
     */
    public static final String TOPIC_MARKET_PAIR_PREFIX = "common/market_pair";
    public static final String TOPIC_MARKET_SYMBOL_PREFIX = "common/market_symbol/";
    /**
     * These topic constants are matched exactly with equals in handlerMsg, and a topic that
     * differs only in suffix falls through.
     */
    public static final String TOPIC_PANEL_HOT_SYMBOL = "mqtt:hot:symbol";
    public static final String TOPIC_PANEL_OPTIMAL_SPREAD = "mqtt:optimal:diff:price:symbol";
    public static final String TOPIC_PANEL_GLOBAL_INDEX = "mqtt_bt_exponent_list";
    public static final String TOPIC_REAL_TIME_MARKET_INCREASE = "realTime:market:increase";
    public static final String TOPIC_REAL_TIME_MOVE_BRICK = "realTime:move:brick";
    public static final String TOPIC_COMMON_INDEX_KLINE = "common/index_kline";
    public static final String TOPIC_COMMON_MAINSTREAM_EXPONENT_LIST = "common/mainstream_exponent_list";
    public static final String TOPIC_COMMON_MARKET_ALL_THE_LIST = "common/market_all_the_list";
    public static final String TOPIC_COMMON_MARKET_INCREASE_DATA_LIST = "common/market_increase_data_list";
    /**
     * Prefix topics matched with startsWith, which is case-sensitive, so the kline prefix must
     * arrive in upper case.
     */
    private static final String TOPIC_TICKER_PREFIX = "ticker";
    private static final String TOPIC_DEPTH_PREFIX = "depth";
    private static final String TOPIC_DEALS_PREFIX = "deals";
    private static final String TOPIC_KLINE_PREFIX = "KLINE";

    private final String HOST_DE = "tcp://mqtt-test.example";
    private final String HOST_RE = "tcp://mqtt.example:1883";
    /**
     * Read once when the instance is built; each client created in init connects to this address.
     */
    private final String host = HttpAddress.MQTT_ADDRESS;
    /**
     * Defaults only; initUserName overwrites both on every init according to the login state.
     */
    private String userName = "public";
    private String passWord = "public";
    private String clientId = "";
    /**
     * Shared by the will message, the QoS 1 subscription made after every connect, and publish.
     */
    private static String myTopic = "ForTest";
    private MqttConnectOptions conOpt;
    /**
     * Keys are only removed by removeChannel and iterated by resetSend in the shown code.
     */
    private HashMap<String, String> channelMap = new HashMap<>();

    //存储最终的订阅主题
    private List<String> mRetryTopics = new ArrayList<>();
    private static MQTTManager mInstance;
    /**
     * Token of the connect attempt in flight; doClientConnection returns early while it is
     * incomplete, so repeated timer ticks do not stack connect calls.
     */
    private IMqttToken mClientToken;


    private final String CMD_VALUE_OVER = "over";
    private final String CMD_KEY = "command";
    private final String DATA_KEY = "data";

    /**
     * Empty until set, in which case the user topics read "user//platform_message" and
     * "user//count_comment_call_support".
     */
    private String mKeepActiveToken = "";

    // this is the object instantiation for MQTT  Java MqttAndroidClient wrapper (which handles the Android service for MQTT
    private static volatile MqttAndroidClient client;
    private MqttCallback mMqttCallback;
    private Disposable mTimeTaskDisposable;

    /**
     * Lazily creates the shared instance, checking again under the class lock so two threads
     * racing on the first call create only one.
     */
    public static MQTTManager getInstance() {
        if (mInstance == null) {
            synchronized (MQTTManager.class) {
                if (mInstance == null) {
                    mInstance = new MQTTManager();
                }
            }
        }
        return mInstance;
    }

    public MQTTManager() {
    }

    /**
     * Clears isRelease so retries work again after an earlier disconnect or close; when already
     * connected, only the forwarded callback is replaced and no new client is built.
     */
    public void init(MqttCallback callBack) {

        isRelease = false;
        mMqttCallback = callBack;
        if (isConnected(client))
            return;

        boolean doConnect = true;

        // Client id and credentials are recomputed on every init, so a login change takes effect
        // the next time a client is created.
        initClientId();
        initUserName();

        client = new MqttAndroidClient(MyApplication.getInstance(), host,
                clientId);
        client.setCallback(mqttCallback);
        conOpt = new MqttConnectOptions();
        // With a clean session the server drops subscriptions on reconnect, which is why
        // mRetryTopics is replayed after each connect; timeout is 10 s and keep-alive 20 s.
        conOpt.setCleanSession(true);
        conOpt.setConnectionTimeout(10);
        conOpt.setKeepAliveInterval(20);

        conOpt.setUserName(userName);
        conOpt.setPassword(passWord.toCharArray());
        // The will payload is the client id wrapped as JSON, e.g.
        // {"terminal_uid":"/bt/default/android/v2.1/<uuid>"}, published on myTopic if the
        // connection drops uncleanly.
        String message = "{\"terminal_uid\":\"" + clientId + "\"}";
        LogUtils.e(getClass().getName(), "message是:" + message);
        String topic = myTopic;
        Integer qos = 0;
        Boolean retained = false;
        if (!message.equals("") || !topic.equals("")) {
            // last will message
            try {
                // If setting the will throws, no connect is tried and onFailure is called directly
                // with a null token, which starts the retry timer.
                conOpt.setWill(topic, message.getBytes(), qos.intValue(), retained.booleanValue());

            } catch (Exception e) {
                LogUtils.i(TAG, "Exception Occurred = " + e);
                doConnect = false;
                iMqttActionListener.onFailure(null, e);
            }
        }
        // Lets Paho reconnect on its own after a loss; those reconnects arrive in connectComplete
        // with reconnect set to true.
        conOpt.setAutomaticReconnect(true);
        if (doConnect) {
            doClientConnection();
        }

    }


    /**
     * A logged-in user connects with the literal user name "token" and their session token as
     * password; anyone else uses the public pair.
     */
    private void initUserName() {
        boolean logined = GlobalVariable.isLogined();
        if (logined) {
            userName = "token";
            passWord = GlobalVariable.getUserInfo().getToken();
        } else {
            userName = "public";
            passWord = "public";
        }
    }

    /**
     * Builds "/bt/default/android/v" + version name + "/" + device UUID, so version 2.1 gives
     * "/bt/default/android/v2.1/" followed by the UUID.
     */
    private void initClientId() {
        clientId = new StringBuffer("/bt/default/")
                .append("android/")
                .append("v")
                .append(AppUtils.getVersionName(MyApplication.getInstance()))
                .append("/")
                .append(Tools.getMyUUID(MyApplication.getInstance()))
                .toString();
    }


    /**
     * Returns silently with no network, leaving any running retry timer to try again on its next
     * tick; a null client goes through init, which builds one and calls back here.
     */
    private void doClientConnection() {
        if (!NetWorkUtils.isAvailable(MyApplication.getInstance())) {
            return;
        }
        if (client == null) {
            init(mMqttCallback);
        } else {
            if (!client.isConnected()) {
                // A connect that is still pending is left alone rather than replaced.
                if(mClientToken!=null && !mClientToken.isComplete()){
                    return;
                }
                try {
                    // The outcome arrives asynchronously in iMqttActionListener, not here.
                    mClientToken = client.connect(conOpt, null, iMqttActionListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Already connected, so any retry timer is no longer needed.
                stopTimeTask();
            }
        }

    }

    /**
     * Sends data on myTopic at QoS 0, not retained; does nothing while no client exists, and MQTT
     * errors are printed instead of thrown.
     */
    public static void publish(String data) {
        String topic = myTopic;
        String msg = data;

        Integer qos = 0;
        Boolean retained = false;
        try {
            if (client != null) {
                client.publish(topic, msg.getBytes(), qos.intValue(), retained.booleanValue());
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the result of each connect call made in doClientConnection.
     */
    private IMqttActionListener iMqttActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken arg0) {
            //连接成功，需要上传的数据
            stopTimeTask();
            LogUtils.i(TAG, "MQTT连接成功 ");
            try {
                client.subscribe(myTopic, 1);
                //订阅
                if (isConnected(client)) {
                    for (int i = 0; i < mRetryTopics.size(); i++) {
                        subscribe(mRetryTopics.get(i), 2);
                    }
                }
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(IMqttToken arg0, Throwable arg1) {
            if (arg1 != null)
                arg1.printStackTrace();
            tryReConnect();
            LogUtils.i(TAG, "IMqttActionListener.onFailure:" + arg1);
        }
    };

    /**
     * Returns true once a topic matches and false for empty input or an unknown topic; the first
     * matching branch wins, exact topics are tested before the prefix ones, and a
     * realTime:market:increase topic is caught before the ticker check.
     */
    private boolean handlerMsg(String topicName, String msg) {
        if (TextUtils.isEmpty(topicName) || TextUtils.isEmpty(msg)) {
            return false;
        }
        LogUtils.w(TAG, topicName + "    " + msg);
        if (TOPIC_PANEL_HOT_SYMBOL.equals(topicName)) {
            // The raw payload is cached and only a string event is posted, so subscribers reread
            // the value from shared preferences.
            ShareprefUtils.saveString(MyApplication.getInstance().getApplicationContext(),
                    "KEY_PANEL_HOT_SYMBOL", msg);
            RxBus.getDefault().post("REFRESH_PANEL_HOT_SYMBOL");
            return true;
        }
        if (TOPIC_PANEL_OPTIMAL_SPREAD.equals(topicName)) {
            ShareprefUtils.saveString(MyApplication.getInstance().getApplicationContext(),
                    "KEY_PANEL_OPTIMAL_SPREAD", msg);
            RxBus.getDefault().post("REFRESH_PANEL_OPTIMAL_SPREAD");
            return true;
        }
        if (TOPIC_PANEL_GLOBAL_INDEX.equals(topicName)) {
            if (!TextUtils.isEmpty(msg)) {
                //更新本地全球行情数据
                updateGlobalIndex(msg);
            }
            return true;
        }

        if(TOPIC_COMMON_INDEX_KLINE.equals(topicName)){
            ShareprefUtils.saveString(MyApplication.getInstance().getApplicationContext(),
                    "KEY_HOME_FIRST_KLINE_DATA", msg);
            RxBus.getDefault().post("REFRESH_FIRST_KLINE");
            return true;
        }

        if (TOPIC_COMMON_MAINSTREAM_EXPONENT_LIST.equals(topicName)) {
            // Wrapped in MarketItemListBean so RxBus subscribers, which receive by type, can tell
            // this list apart from other posted lists.
            MarketItemListBean marketItemListBean = new MarketItemListBean();
            List<MarketItemBean> marketItemBeans = GsonUtils.changeGsonToList(msg, MarketItemBean.class);
            marketItemListBean.setMarketItemList(marketItemBeans);
            RxBus.getDefault().post(marketItemListBean);
            return true;
        }

        if (TOPIC_COMMON_MARKET_ALL_THE_LIST.equals(topicName)) {
            MarketAllListBean allListBean = GsonUtils.changeGsonToBean(msg, MarketAllListBean.class);
            RxBus.getDefault().post(allListBean);
            return true;
        }

        if (TOPIC_COMMON_MARKET_INCREASE_DATA_LIST.equals(topicName)) {
            MarketRiseFallBean marketRiseFallBean = GsonUtils.changeGsonToBean(msg, MarketRiseFallBean.class);
            RxBus.getDefault().post(marketRiseFallBean);
            return true;
        }

        // Compared with the topic built from the current keep-active token, so messages for a
        // token set earlier no longer match once it changes.
        if (getPlatformMessageTopic().equals(topicName)) {
            PushMessageBean pushMessageBean = GsonUtils.changeGsonToBean(msg,
                    PushMessageBean.class);
            if (pushMessageBean != null && pushMessageBean.getNotReadCount() != null) {

                // An unread count of zero or a missing count posts nothing, yet the message still
                // counts as handled.
                if (pushMessageBean.getNotReadCount() > 0) {
                    MessageBackBean messageBackBean = new MessageBackBean();
                    messageBackBean.setUnReadMessageNum(pushMessageBean.getNotReadCount());
                    RxBus.getDefault().post(messageBackBean);
                }
            }
            return true;
        }

        if (getCommunityMessageTopic().equals(topicName)) {
            CommunityMsgCountBean pushMessageBean = GsonUtils.changeGsonToBean(msg, CommunityMsgCountBean.class);
            RxBus.getDefault().post(pushMessageBean);
            return true;
        }

        if (topicName.startsWith(TOPIC_REAL_TIME_MARKET_INCREASE)) {
            WsIncreaseBean wsIncreaseBean = GsonUtils.changeGsonToBean(msg, WsIncreaseBean.class);
            RxBus.getDefault().post(wsIncreaseBean);
            return true;
        }
        if (topicName.startsWith(TOPIC_TICKER_PREFIX)) {
            WsTickerBean wsTickerBean = GsonUtils.changeGsonToBean(msg, WsTickerBean.class);
            RxBus.getDefault().post(wsTickerBean);
            return true;
        }

        if (topicName.startsWith(TOPIC_DEPTH_PREFIX)) {
            WsDepthBean wsDepthBean = GsonUtils.changeGsonToBean(msg,
                    WsDepthBean.class);
            // The full topic is stored as the channel so subscribers can tell which stream a depth
            // update came from; deals and kline updates do the same.
            wsDepthBean.setChannel(topicName);
            RxBus.getDefault().post(wsDepthBean);
            return true;
        }

        if (topicName.startsWith(TOPIC_DEALS_PREFIX)) {
            WsDealsBean wsDealsBean = GsonUtils.changeGsonToBean(msg,
                    WsDealsBean.class);
            wsDealsBean.setChannel(topicName);
            RxBus.getDefault().post(wsDealsBean);
            return true;
        }

        if (topicName.startsWith(TOPIC_KLINE_PREFIX)) {
            WsKlineBean wsKlineBean = GsonUtils.changeGsonToBean(msg,
                    WsKlineBean.class);
            wsKlineBean.setChannel(topicName);
            RxBus.getDefault().post(wsKlineBean);
            return true;
        }
        if (topicName.startsWith(TOPIC_REAL_TIME_MOVE_BRICK)) {
            WsMoveBrickBean wsMoveBrickBean = GsonUtils.changeGsonToBean(msg,
                    WsMoveBrickBean.class);
            // Posted only when MoveBrickFiltrateMnage accepts the bean; rejected ones are dropped
            // but still reported as handled.
            if(MoveBrickFiltrateMnage.isMoveConformFlag(wsMoveBrickBean)){
                RxBus.getDefault().post(wsMoveBrickBean);
            }
            return true;
        }

        if(topicName.startsWith(TOPIC_MARKET_PAIR_PREFIX)){
            ExchangePairBeanV3 marketPairBean=GsonUtils.changeGsonToBean(msg,ExchangePairBeanV3.class);
            RxBus.getDefault().post(marketPairBean);
            return true;
        }

        if(topicName.startsWith(TOPIC_MARKET_SYMBOL_PREFIX)){
            MarketValueItemBean marketPairBean=GsonUtils.changeGsonToBean(msg, MarketValueItemBean.class);
            RxBus.getDefault().post(marketPairBean);
            return true;
        }

        return false;
    }

    /**
     * Installed on each new client in init; a first connect (reconnect false) is handled by
     * iMqttActionListener, so only reconnects resubscribe here.
     */
    private MqttCallbackExtended mqttCallback = new MqttCallbackExtended() {


        @Override
        public void connectComplete(boolean reconnect, String serverURI) {

            LogUtils.i(TAG, "connectComplete," + "reconnect:" + reconnect + ",serverURI:" + serverURI);
            if (reconnect) {
                stopTimeTask();
                LogUtils.i(TAG, "MQTT重新连接成功 ");
                try {
                    // Same resubscribe order as the first connect: myTopic at QoS 1, then each
                    // remembered topic at QoS 2.
                    client.subscribe(myTopic, 1);
                    //订阅
                    if (isConnected(client)) {
                        for (int i = 0; i < mRetryTopics.size(); i++) {
                            subscribe(mRetryTopics.get(i), 2);
                        }
                    }
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void messageArrived(String topicName, MqttMessage message) throws Exception {

            // The caller's callback runs first; if it throws, handlerMsg is skipped and the
            // exception goes back to Paho.
            if (mMqttCallback != null) {
                mMqttCallback.messageArrived(topicName, message);
            }
            // Decoded with the platform default charset.
            String msg = new String(message.getPayload());
            String messageInfo = topicName + ";qos:" + message.getQos() + ";retained:" + message.isRetained();
            LogUtils.i(TAG, "messageArrived:" + msg);
            LogUtils.i(TAG, messageInfo);

            handlerMsg(topicName, msg);
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken arg0) {
            if (mMqttCallback != null) {
                mMqttCallback.deliveryComplete(arg0);
            }
            LogUtils.i(TAG, "deliveryComplete:" + arg0);
        }

        @Override
        public void connectionLost(Throwable arg0) {
            if (mMqttCallback != null) {
                mMqttCallback.connectionLost(arg0);
            }
            // Starts the app's own 5-second retries alongside Paho's automatic reconnect;
            // whichever path connects first stops the timer.
            tryReConnect();
            LogUtils.i(TAG, "connectionLost:" + arg0);
        }
    };

    /**
     * Empty or unknown channels change nothing.
     */
    public void removeChannel(String channel) {
        if (channelMap != null && !TextUtils.isEmpty(channel)) {
            channelMap.remove(channel);
        }
    }

    public void resetSend() {
        if (channelMap != null) {
            Set<String> keys = channelMap.keySet();
            for (String key : keys) {
            }
        }
    }



    public boolean isConnected(MqttAndroidClient client) {
        return (MQTTManager.client != null && MQTTManager.client.isConnected());
    }

    /**
     * @param doConnect true去重新连接
     * @return 当前连接状态
     */
    public boolean isConnect(boolean doConnect) {
        boolean isConnect = isConnected(client);
        if (!isConnect && doConnect) {
            doClientConnection();
        }
        return isConnect;
    }


    /**
     * The topic is remembered before anything else so it survives reconnects; while offline this
     * only triggers a connect, and the later replay uses QoS 2 whatever qos was passed here.
     */
    public void subscribe(final String topic, int qos) {
        if (TextUtils.isEmpty(topic)) {
            return;
        }
        //存储最终需要订阅的主题，用于连接后再次订阅
        if (!mRetryTopics.contains(topic)) {
            mRetryTopics.add(topic);
        }
        //如果已经连接后，直接订阅
        boolean isNetOk = isConnected(client);
        if (isNetOk) {
            try {
                client.subscribe(topic, qos, "Subscribe", new IMqttActionListener() {

                    @Override
                    public void onSuccess(IMqttToken arg0) {
                        LogUtils.i(TAG, "subscribe.suc:" + topic);
                    }

                    @Override
                    public void onFailure(IMqttToken arg0, Throwable exception) {
                        LogUtils.i(TAG, "subscribe.fail:" + topic + ",exception:" + exception);
                    }
                });


            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else {
            doClientConnection();
        }

    }


    /**
     * Removed from the remembered list even when offline so it is not replayed; offline there is
     * no server call, and a clean-session reconnect does not restore it.
     */
    public void unsubscribe(final String topic) {
        if (TextUtils.isEmpty(topic)) {
            return;
        }
        //移除最终需要订阅的主题
        mRetryTopics.remove(topic);
        final boolean ok = isConnected(client);
        if (ok) {
            try {
                client.unsubscribe(topic, "Unsubscribe", new IMqttActionListener() {

                    @Override
                    public void onSuccess(IMqttToken arg0) {
                        LogUtils.i(TAG, "unsubscribe.suc:" + topic);
                    }

                    @Override
                    public void onFailure(IMqttToken arg0, Throwable exception) {
                        LogUtils.i(TAG, "unsubscribe.fail:" + topic + ",exception:" + exception);
                    }
                });
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    private void unsubscribeAll() {
        if (mRetryTopics == null) {
            return;
        }
        // Iterates over a copy because unsubscribe removes each topic from mRetryTopics, and
        // changing the list being iterated would throw ConcurrentModificationException.
        for (String topic : new ArrayList<>(mRetryTopics)) {
            unsubscribe(topic);
        }
    }


    /**
     * Setting isRelease first stops later failures and losses from scheduling retries; remembered
     * topics are cleared only when a connection exists, otherwise they stay and true is returned
     * at once.
     */
    public boolean disconnect() {
        isRelease = true;
        if (!isConnected(client)) {
            return true;
        }
        try {
            unsubscribeAll();
            client.disconnect();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Releases the client's service resources and clears the static field, so the next
     * doClientConnection goes through init and builds a new client.
     */
    public void close() {
        isRelease = true;
        if (client == null) {
            return;
        }
        try {
            client.close();
            client.unregisterResources();
            client = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by disconnect and close, cleared by init; tryReConnect does nothing while it is true.
     */
    private boolean isRelease = false;

    /**
     * Replaces any running timer with one that first fires after 5 s and then every 5 s on the
     * main thread, calling doClientConnection until stopTimeTask runs on a successful connect.
     */
    private void tryReConnect() {
        if (!isRelease) {
            stopTimeTask();
            mTimeTaskDisposable = Observable.interval(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long tick) throws Exception {
                            doClientConnection();
                        }
                    });
        }
    }

    /**
     * Safe to call repeatedly; a null or already disposed timer is left as is.
     */
    public void stopTimeTask() {
        if (mTimeTaskDisposable != null && !mTimeTaskDisposable.isDisposed()) {
            mTimeTaskDisposable.dispose();
        }
    }

    public String getKeepActiveToken() {
        return mKeepActiveToken;
    }

    /**
     * Set this before subscribing to the user topics, since both getters and handlerMsg build
     * topic names from it.
     */
    public void setKeepActiveToken(String keepActiveToken) {
        mKeepActiveToken = keepActiveToken;
    }

    /**
     * 平台消息
     ***/
    public String getPlatformMessageTopic() {
        // For a token "abc" this gives "user/abc/platform_message".
        return new StringBuffer("user/")
                .append(mKeepActiveToken)
                .append("/platform_message")
                .toString();
    }

    /**
     * 社区消息
     ***/
    public String getCommunityMessageTopic() {
        // For a token "abc" this gives "user/abc/count_comment_call_support".
        return new StringBuffer("user/")
                .append(mKeepActiveToken)
                .append("/count_comment_call_support")
                .toString();
    }

    /**
     * With nothing stored, the payload is saved as is; otherwise only stored entries whose symbol
     * code matches a new one get the five price fields copied. Stored [A, B] with new [A, C]
     * updates A, keeps B unchanged and drops C. The refresh event is posted in both cases.
     */
    private void updateGlobalIndex(String msg) {
        String historyData = ShareprefUtils.getString(MyApplication.getInstance().getApplicationContext(),
                "KEY_PANEL_GLOBAL_INDEX");
        if (TextUtils.isEmpty(historyData)) {//没有历史数据，直接存储
            ShareprefUtils.saveString(MyApplication.getInstance().getApplicationContext(),
                    "KEY_PANEL_GLOBAL_INDEX", msg);
        } else {
            List<ExponentListBean> historyList = GsonUtils.changeGsonToList(historyData, ExponentListBean.class);
            List<ExponentListBean> newList = GsonUtils.changeGsonToList(msg, ExponentListBean.class);
            for (ExponentListBean historyExponentListBean : historyList) {
                for (ExponentListBean newExponentListBean : newList) {
                    // If the new list repeats a symbol code, the last matching entry's values are
                    // the ones kept.
                    if (newExponentListBean.getSymbolCode().equals(historyExponentListBean.getSymbolCode())) {
                        historyExponentListBean.setCnyPrice(newExponentListBean.getCnyPrice());
                        historyExponentListBean.setJpyPrice(newExponentListBean.getJpyPrice());
                        historyExponentListBean.setKrwPrice(newExponentListBean.getKrwPrice());
                        historyExponentListBean.setUsdPrice(newExponentListBean.getUsdPrice());
                        historyExponentListBean.setIncrease(newExponentListBean.getIncrease());
                    }
                }
            }
            ShareprefUtils.saveString(MyApplication.getInstance().getApplicationContext(),
                    "KEY_PANEL_GLOBAL_INDEX",
                    GsonUtils.createJsonStr(historyList));
        }
        RxBus.getDefault().post("REFRESH_PANEL_GLOBAL_INDEX");
    }
}
