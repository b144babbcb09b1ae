package com.dalmelor.exchanges.common.manage;

import com.dalmelor.exchanges.bean.TradeListBean;

import java.util.List;

/**
 * Which order types each exchange accepts, read from the trade list that DealFragment loads and
 * shares here. A status of 1 means the exchange accepts that order type. An exchange that is not
 * in the list, or a list not loaded yet, accepts neither.
 */
public class ExchangeLimiteStutasManage {

    public static List<TradeListBean> mList;

    /**
     * 是否支持市价交易
     */
    public static boolean isMarketStatus(String exchange) {
        TradeListBean bean = getExchange(exchange);
        return bean != null && 1 == bean.getMarketStatus();
    }

    /**
     * 是否支持限价交易
     */
    public static boolean isLimiteStatus(String exchange) {
        TradeListBean bean = getExchange(exchange);
        return bean != null && 1 == bean.getLimitStatus();
    }

    private static TradeListBean getExchange(String exchange) {
        if (mList == null || exchange == null) {
            return null;
        }
        for (TradeListBean bean : mList) {
            if (exchange.equals(bean.getExchange())) {
                return bean;
            }
        }
        return null;
    }
}
