/*
 * Shared constants for the app: string keys, activity request and result codes, and image-type
 * indices. Most string constants hold their own name as their value, so a key reads the same in
 * code and at runtime. The int codes fall into three groups: request codes from 10001, request
 * codes from 11002, and image types numbered 0 to 3.
 */
package com.dalmelor.exchanges.common.utils;

/**
 * Holds only static final values and is never instantiated by the code shown, so every member is a
 * compile-time constant that callers inline.
 */
public class Constant {
    //安装APK
    public static final String INSTALL_APK = "INSTALL_APK";

    /**
     * activity请求码begin
     */
    public static final int REQ_MANAGE_UNKNOWN_APP_SOURCES = 10001;//未知应用权限
    /**
     * Request codes are told apart by value alone. Every REQ_ and RES_ code in this class
     * currently differs from all the others (10001, 10003, then 11002 to 11011), and a new code
     * must not reuse any of them.
     */
    public static final int REQ_INSTALL_APK = 10003;//安装应用

    /**
     * activity请求码end
     */

    /**
     * 切换主题
     */
    public static final String SWITCH_THEME = "SWITCH_THEME";

    /**
     * 最优买卖价宽
     */
    public static final String REFRESH_PANEL_OPTIMAL_SPREAD = "REFRESH_PANEL_OPTIMAL_SPREAD";
    //开始滚动
    public static final String PANEL_OPTIMAL_SPREAD_START_SCROLL = "PANEL_OPTIMAL_SPREAD_START_SCROLL";
    //停止滚动
    public static final String PANEL_OPTIMAL_SPREAD_STOP_SCROLL = "PANEL_OPTIMAL_SPREAD_STOP_SCROLL";

    /**
     * 全球指数
     */
    public static final String REFRESH_PANEL_GLOBAL_INDEX = "REFRESH_PANEL_GLOBAL_INDEX";
    //开始滚动
    public static final String PANEL_GLOBAL_INDEX_START_SCROLL = "PANEL_GLOBAL_INDEX_START_SCROLL";
    //停止滚动
    public static final String PANEL_GLOBAL_INDEX_STOP_SCROLL = "PANEL_GLOBAL_INDEX_STOP_SCROLL";

    /**
     * 热搜币种
     */
    public static final String REFRESH_PANEL_HOT_SYMBOL = "REFRESH_PANEL_HOT_SYMBOL";
    //开始滚动
    public static final String PANEL_HOT_SYMBOL_START_SCROLL = "PANEL_HOT_SYMBOL_START_SCROLL";
    //停止滚动
    public static final String PANEL_HOT_SYMBOL_STOP_SCROLL = "PANEL_HOT_SYMBOL_STOP_SCROLL";

    /**
     * 智能价格比较
     */
    public static final String INTELLIGENT_PRICE_COMPARISON_ACTIVITY_START_SCROLL = "INTELLIGENT_PRICE_COMPARISON_ACTIVITY_START_SCROLL";
    //停止滚动
    public static final String INTELLIGENT_PRICE_COMPARISON_ACTIVITY_STOP_SCROLL = "INTELLIGENT_PRICE_COMPARISON_ACTIVITY_STOP_SCROLL";

    /**
     * 刷新定量交易当前委托列表
     * */
    public static final String REFRESH_QUANTIZED_CURRENT_ENTRUST_LIST = "REFRESH_QUANTIZED_CURRENT_ENTRUST_LIST";

    /**
     * 指定币对进行定量交易
     * */
    public static final String APPOINT_TO_QUANTIZED_TRANSACTION="APPOINT_TO_QUANTIZED_TRANSACTION";
    /**
     * 从定量交易跳转选择币对
     * */
    public static final String DEAL_SELECT_APPOINT_PAIRS="DEAL_SELECT_APPOINT_PAIRS";
    /**
     * 币对k线布局状态
     */
    public static final String REFRESH_PAIRS_K_LINE_LAYOUT_BEHAVIOR = "REFRESH_PAIRS_K_LINE_LAYOUT_BEHAVIOR";
    /**
     * 币种k线布局状态
     */
    public static final String REFRESH_SYMBOL_K_LINE_LAYOUT_BEHAVIOR = "REFRESH_SYMBOL_K_LINE_LAYOUT_BEHAVIOR";
    /**
     * ip限制状态
     */
    public static final String REFRESH_IP_LIMIT_STATUS = "REFRESH_IP_LIMIT_STATUS";

    /**
     * 设置昵称成功
     */
    public static final String MODIFY_NICKNAME_SUCCESS = "MODIFY_NICKNAME_SUCCESS";

    /**
     * 提交KYC信息成功,刷新KYC认证状态
     */
    public static final String KYC_AUTH_COMMIT_SUCCESS = "KYC_AUTH_COMMIT_SUCCESS";

    /**
     * 刷新话题列表
     */
    public static final String REFRESH_TOPIC_LIST = "REFRESH_TOPIC_LIST";

    //添加兴趣标签
    public static final int REQ_ADD_COMMUNITY_TAG = 11004;


    //二维码扫描请求码
    public static final int REQ_QR_CODE = 11002;

    /**
     * Unlike most strings here, this key's value is not its own name. It is a lowercase extra key,
     * so changing it breaks any code that reads the scan result under the old string.
     */
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

    //相机权限检查请求码
    public static final int REQ_PERM_CAMERA = 11003;
    //话题详情请求码
    public static final int REQ_TOPIC_DETAIL_ACTIVITY = 11006;

    //首页刷新k线数据
    public static final String REFRESH_FIRST_KLINE = "REFRESH_FIRST_KLINE";

    //开始搜索用户信息页请求码
    public static final int REQ_SEARCH_USERS_ACTIVITY = 11007;

    //修改居住地址信息
    public static final int REQ_EDIT_RESIDENTIAL_ADDRESS = 11008;
    /**
     * Result code paired with REQ_EDIT_RESIDENTIAL_ADDRESS: 11008 for the request, 11009 for the
     * result.
     */
    public static final int RES_EDIT_RESIDENTIAL_ADDRESS = 11009;

    //修改职业信息
    public static final int REQ_EDIT_PROFESSIONAL_INFO = 11010;
    /**
     * Result code paired with REQ_EDIT_PROFESSIONAL_INFO: 11010 for the request, 11011 for the
     * result.
     */
    public static final int RES_EDIT_PROFESSIONAL_INFO = 11011;

    //证件类型:身份证
    public static final int IMAGE_TYPE_NRIC_FRONT = 0;
    /**
     * The four IMAGE_TYPE values run 0, 1, 2, 3 with no gaps. The front and back of the identity
     * card are the two separate values 0 and 1.
     */
    public static final int IMAGE_TYPE_NRIC_BACK = 1;
    //护照
    public static final int IMAGE_TYPE_NRIC_PASSPORT= 2;
    //住址信息
    public static final int IMAGE_TYPE_NRIC_ADDRESS = 3;
}
