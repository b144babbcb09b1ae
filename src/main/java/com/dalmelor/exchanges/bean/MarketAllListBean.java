/*
 * Groups four lists of market items, one per category name, each item having the same shape in the
 * sample. Each list is typed as ArrayList, so setters accept only that class and a List from
 * elsewhere must be copied into one first. Getters return the stored list itself, so a caller that
 * changes it also changes this bean.
 */
package com.dalmelor.exchanges.bean;

import java.util.ArrayList;

public class MarketAllListBean {


    /**
     * increaseList : [{"exchange":"binance","symbol":"BNBUSDT","reference":"USDT","exchangeName":"币安交易所","symbolName":"BNBUSDTU本位合约","increase":"2.22","last":"3.83","currentLast":"5.30"},{"exchange":"binance","symbol":"BNBUSDT","reference":"USDT","exchangeName":"币安交易所","symbolName":"BNBUSDTU本位合约","increase":"2.22","last":"3.83","currentLast":"5.30"}]
     * dropList : [{"exchange":"binance","symbol":"BNBUSDT","reference":"USDT","exchangeName":"币安交易所","symbolName":"BNBUSDTU本位合约","increase":"2.22","last":"3.83","currentLast":"5.30"},{"exchange":"binance","symbol":"BNBUSDT","reference":"USDT","exchangeName":"币安交易所","symbolName":"BNBUSDTU本位合约","increase":"2.22","last":"3.83","currentLast":"5.30"}]
     * superIncreaseList : [{"exchange":"binance","symbol":"BNBUSDT","reference":"USDT","exchangeName":"币安交易所","symbolName":"BNBUSDTU本位合约","increase":"2.22","last":"3.83","currentLast":"5.30"},{"exchange":"binance","symbol":"BNBUSDT","reference":"USDT","exchangeName":"币安交易所","symbolName":"BNBUSDTU本位合约","increase":"2.22","last":"3.83","currentLast":"5.30"}]
     * alwaysIncreaseList : [{"exchange":"binance","symbol":"BNBUSDT","reference":"USDT","exchangeName":"币安交易所","symbolName":"BNBUSDTU本位合约","increase":"2.22","last":"3.83","currentLast":"5.30"},{"exchange":"binance","symbol":"BNBUSDT","reference":"USDT","exchangeName":"币安交易所","symbolName":"BNBUSDTU本位合约","increase":"2.22","last":"3.83","currentLast":"5.30"}]
     */

    private ArrayList<MarketItemBean> increaseList;
    /**
     * Any list missing from the input stays null, not empty, so iterate only after a null check.
     */
    private ArrayList<MarketItemBean> dropList;
    private ArrayList<MarketItemBean> superIncreaseList;
    /**
     * The four lists are independent; the same item may appear in several of them, as in the
     * sample.
     */
    private ArrayList<MarketItemBean> alwaysIncreaseList;

    public ArrayList<MarketItemBean> getIncreaseList() {
        return increaseList;
    }

    /**
     * Stores the caller's list without copying, so later edits by the caller show here.
     */
    public void setIncreaseList(ArrayList<MarketItemBean> increaseList) {
        this.increaseList = increaseList;
    }

    public ArrayList<MarketItemBean> getDropList() {
        return dropList;
    }

    public void setDropList(ArrayList<MarketItemBean> dropList) {
        this.dropList = dropList;
    }

    public ArrayList<MarketItemBean> getSuperIncreaseList() {
        return superIncreaseList;
    }

    public void setSuperIncreaseList(ArrayList<MarketItemBean> superIncreaseList) {
        this.superIncreaseList = superIncreaseList;
    }

    public ArrayList<MarketItemBean> getAlwaysIncreaseList() {
        return alwaysIncreaseList;
    }

    public void setAlwaysIncreaseList(ArrayList<MarketItemBean> alwaysIncreaseList) {
        this.alwaysIncreaseList = alwaysIncreaseList;
    }
}
