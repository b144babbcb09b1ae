package com.dalmelor.exchanges.common.conf;

import com.dalmelor.exchanges.bean.FisrtKlineListBean;
import com.dalmelor.exchanges.bean.MarketsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务器地址及全局常量
 */
public class HttpAddress {

    /**
     * 服务器根地址，无结尾斜杠。
     * The one server setting: system property exchanges.server, by
     * default this machine. Read once, when this class loads, as are the
     * H5 addresses below, so the property is set before that.
     */
    public static String APP_ADDRESS = System.getProperty("exchanges.server", "http://127.0.0.1:18080");

    /**
     * MQTT broker address, the live feeds' part of the same setting: system property
     * exchanges.mqtt, by default port 1883 of this machine.
     */
    public static String MQTT_ADDRESS = System.getProperty("exchanges.mqtt", "tcp://127.0.0.1:1883");

    /**
     * H5页面根地址
     */
    public static String WEB_H5_IP = APP_ADDRESS + "/h5";

    /**
     * 用户协议
     */
    public static String LoginProtocol = WEB_H5_IP + "/protocol";

    /**
     * 隐私政策
     */
    public static String PRIVACY_POLICY = WEB_H5_IP + "/privacy";

    /**
     * 计价方式
     * A SharedPreferences key, index into moneyType
     */
    public static final String PriceShow = "KEY_PRICE_SHOW";

    /**
     * 默认计价方式 0:CNY
     */
    public static final int defaultPriceType = 0;

    /**
     * 货币符号 0:CNY 1:USD 2:JPY 3:KRW 4:SGD
     */
    public static final String[] moneyType = {"¥", "$", "¥", "₩", "S$"};

    /**
     * 计价方式名称，由StartActivity从price_show_data填充
     */
    public static Map<Integer, String> priceShowType = new HashMap<>();

    //SharedPreferences keys
    public static final String AUTO_DOWNLOAD = "KEY_AUTO_DOWNLOAD";
    public static final String DEAL_BUY_AGAIN = "KEY_DEAL_BUY_AGAIN";
    public static final String DEAL_BUY_TOKEN = "KEY_DEAL_BUY_TOKEN";
    public static final String DEAL_PASS_AGAIN = "KEY_DEAL_PASS_AGAIN";
    public static final String SAVE_OUT_EXCHANGE_SELECT_LEGAL = "KEY_SAVE_OUT_EXCHANGE_SELECT_LEGAL";
    public static final String SAVE_OUT_EXCHANGE_SELECT_PAY_WAY = "KEY_SAVE_OUT_EXCHANGE_SELECT_PAY_WAY";
    public static final String SAVE_OUT_EXCHANGE_SELECT_PRICE = "KEY_SAVE_OUT_EXCHANGE_SELECT_PRICE";

    //Bundle key
    public static final String SYMBOL_FROM = "KEY_SYMBOL_FROM";

    //RxBus事件
    public static final String COLLECT_FLAG = "EVENT_COLLECT_FLAG";
    public static final String FRESH_SYMBOL = "EVENT_FRESH_SYMBOL";
    public static final String STARE_PUSH_LIST = "EVENT_STARE_PUSH_LIST";
    public static final String UPDATE_OUT_EXCHANGE_ORDER_LIST_DATA = "EVENT_UPDATE_OUT_EXCHANGE_ORDER_LIST_DATA";

    //分隔符
    public static final String SPLIT_COLON = ":";
    public static final String SPLIT_COMMA = ",";

    //广告类型
    public static final String ACTION_BUY = "BUY";
    public static final String ACTION_SELL = "SELL";

    //支付方式
    public static final String PAY_WAY_ALIPAY = "alipay";
    public static final String PAY_WAY_BANK = "bank";
    public static final String PAY_WAY_WECHAT = "wechat";

    /**
     * IP所在地区是否受限
     */
    public static boolean isIpLimited = false;

    //外部链接打开App时的跳转信息
    public static boolean isOpenActivityFlag = false;
    public static int jumpType;
    public static int topicID;
    public static String redPacketOrderNo;
    public static String redPacketNickName;
    public static String redPacketHeadUrl;
    public static String redPacketUserId;
    public static String redPacketSymbol;

    /**
     * 各市场列表状态
     */
    public static Map<String, MarketsBean> marketsMap = new HashMap<>();

    /**
     * 首页K线列表
     */
    public static List<FisrtKlineListBean> mFirstKlineList;

    /**
     * 屏幕宽度(dp)
     */
    public static int screenWidth;

    /**
     * 状态栏高度(px)
     */
    public static int screenTopHeight;
}
