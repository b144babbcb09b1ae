/*
 * Builds the text topics that are sent over the socket: each one is a fixed prefix followed by the
 * given values, joined with colons. Null arguments appear as the word "null", because string
 * concatenation turns null into "null".
 */
package com.dalmelor.exchanges.common.websocket;

import com.dalmelor.exchanges.bean.DealSellSymbolBean;

public class WsSendConten {

    /**
     * 涨跌行情
     */
    public static String ticker(String realTime,String symbol,String reference) {
        // For example, ticker("a", "b", "c") returns "ticker:a:b:c"; depth and deals follow the
        // same pattern with their own prefix.
        return  new StringBuffer().append("ticker").append( ":" + realTime).append(":"+symbol).append(":"+reference).toString();
    }
    /**
     * 深度
     */
    public static String depth(String realTime,String symbol,String reference) {
        return  new StringBuffer().append("depth").append(":" +  realTime).append(":"+symbol).append(":"+reference).toString();
    }
    /**
     * 最新成交
     */
    public static String deals(String realTime,String symbol,String reference) {

        return  new StringBuffer().append("deals").append(":" +  realTime).append(":"+symbol).append(":"+reference).toString();
    }
    /**
     * 实时涨幅
     */
    public static String increase() {
        // increase and moveBrick take no arguments and return constant topics.
        return  new StringBuffer().append("realTime:market:increase").toString();
    }
    /**
     * The order here differs from the others: prefix, exchange, time, symbol, reference. The bean
     * must not be null, because its getters are called.
     */
    public static String kLine(DealSellSymbolBean dealSellSymbolBean,String time) {

        return  new StringBuffer().append("KLINE").append(":" +  dealSellSymbolBean.getExchange()).append(":"+time).append(":"+dealSellSymbolBean.getSymbol()).append(":"+dealSellSymbolBean.getReference()).toString();
    }
    /**
     * 实时搬砖
     */
    public static String moveBrick() {
        return  new StringBuffer().append("realTime:move:brick").toString();
    }
}
