/*
 * Keeps per-pair trading limits in a static in-memory list that is backed by a JSON string in
 * preferences. Saving replaces the list and writes its JSON. Lookups use the list and load it from
 * preferences the first time they need it after a restart. Each getter takes the entry whose
 * symbol and reference both equal the pair's, and falls back to a fixed default when no entry
 * matches or the field is empty.
 */
package com.dalmelor.exchanges.common.utils;

import android.text.TextUtils;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.bean.TradeConfigBean;

import java.util.List;

/**
 * 交易对配置（价格精度、数量精度、最小交易数量、最小成交额）
 * <p>
 * 配置由 VersionPresenter.getTradeConfig 保存，按交易对的 symbol 和 reference 查找；
 * 找不到时使用默认值。
 */
public class TradeConfigUtils {

    private static final String KEY_TRADE_CONFIG = "KEY_TRADE_CONFIG_LIST";

    private static final String DEFAULT_PRICE_UNIT = "0.01";
    private static final String DEFAULT_MIN_UNIT = "0.0001";
    private static final String DEFAULT_MIN_AMOUNT = "0";
    private static final String DEFAULT_MIN_TURNOVER = "0";

    /**
     * Null until saved or first loaded; once set, it is not read from preferences again.
     */
    private static List<TradeConfigBean> mConfigList;

    /**
     * 保存交易配置
     */
    public static void saveTradeConfigData(List<TradeConfigBean> list) {
        mConfigList = list;
        // A null list stores "", which findConfig treats as no saved config.
        ShareprefUtils.saveString(MyApplication.getInstance(), KEY_TRADE_CONFIG,
                list == null ? "" : GsonUtils.createJsonStr(list));
    }

    /**
     * 价格精度，如 "0.01"
     */
    public static String getPriceUnit(DealSellSymbolBean symbolBean) {
        TradeConfigBean config = findConfig(symbolBean);
        // Example: no matching entry, or an entry whose price unit is empty, gives "0.01".
        return config == null || TextUtils.isEmpty(config.getPriceUnit()) ? DEFAULT_PRICE_UNIT : config.getPriceUnit();
    }

    /**
     * 数量精度，如 "0.0001"
     */
    public static String getMinUnit(DealSellSymbolBean symbolBean) {
        TradeConfigBean config = findConfig(symbolBean);
        return config == null || TextUtils.isEmpty(config.getMinUnit()) ? DEFAULT_MIN_UNIT : config.getMinUnit();
    }

    /**
     * 最小交易数量
     */
    public static String getMinAmount(DealSellSymbolBean symbolBean) {
        TradeConfigBean config = findConfig(symbolBean);
        return config == null || TextUtils.isEmpty(config.getMinAmount()) ? DEFAULT_MIN_AMOUNT : config.getMinAmount();
    }

    /**
     * 最小成交额
     */
    public static String getMinTurnover(DealSellSymbolBean symbolBean) {
        TradeConfigBean config = findConfig(symbolBean);
        return config == null || TextUtils.isEmpty(config.getMinTurnover()) ? DEFAULT_MIN_TURNOVER : config.getMinTurnover();
    }

    private static TradeConfigBean findConfig(DealSellSymbolBean symbolBean) {
        if (symbolBean == null) {
            return null;
        }
        if (mConfigList == null) {
            String json = ShareprefUtils.getString(MyApplication.getInstance(), KEY_TRADE_CONFIG);
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            try {
                // Unreadable JSON leaves the cache null, so the next lookup tries to parse again.
                mConfigList = GsonUtils.changeGsonToList(json, TradeConfigBean.class);
            } catch (Exception e) {
                return null;
            }
        }
        if (mConfigList == null) {
            return null;
        }
        // The first match wins, so a duplicate pair later in the list is never used; null entries
        // are skipped.
        for (TradeConfigBean config : mConfigList) {
            if (config != null && TextUtils.equals(config.getSymbol(), symbolBean.getSymbol())
                    && TextUtils.equals(config.getReference(), symbolBean.getReference())) {
                return config;
            }
        }
        return null;
    }
}
