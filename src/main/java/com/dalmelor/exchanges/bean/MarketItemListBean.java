/*
 * Wraps a single list of market items under the key marketItemList.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

public class MarketItemListBean {


    /**
     * marketItemList : [{"exchange":"binance","symbol":"BNBUSDT","reference":"USDT","exchangeName":"BNBUSDT交易所","symbolName":"BNBUSDT本位合约","increase":"2.22","last":"3.83","currentLast":"5.30"}]
     */

    private List<MarketItemBean> marketItemList;

    /**
     * Returns the stored list itself, or null when never set.
     */
    public List<MarketItemBean> getMarketItemList() {
        return marketItemList;
    }

    public void setMarketItemList(List<MarketItemBean> marketItemList) {
        this.marketItemList = marketItemList;
    }


}
