/*
 * Holds one page of finished orders, each of which also serves as a row of a multi-type list
 * through the adapter library's MultiItemEntity. Only getters exist, so nothing in these classes
 * changes a field once the object has been filled.
 */
package com.dalmelor.exchanges.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of finished (history) orders, with the total count over all pages.
 */
public class HistroyEntrustBean {

    private int totalSize;
    /**
     * Not defaulted, so it stays null if the parsed data has no list, and it may hold fewer
     * entries than totalSize.
     */
    private List<ListBean> list;

    public int getTotalSize() {
        return totalSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One finished order. orderType is the list's item type: 10 and 20 limit orders, 30 and 40
     * market orders. Amounts and prices are decimal strings.
     */
    public static class ListBean implements MultiItemEntity {

        /**
         * Boxed, so a missing order type stays null instead of silently becoming 0.
         */
        private Integer orderType;
        private String orderTypeStr;
        private String tradeStatusStr;
        private String createTime;
        private String exchange;
        private String symbol;
        private String reference;
        private String entrustAmount;
        private String entrustPrice;
        private String dealAmount;
        private String dealPrice;
        private String averageDealPrice;

        @Override
        public int getItemType() {
            // Unboxing a null Integer would throw a NullPointerException, so null is reported as
            // 0. For example, an order with no orderType gets item type 0, which matches none of
            // the four order types, while 30 yields 30.
            return orderType == null ? 0 : orderType;
        }

        public String getOrderTypeStr() {
            return orderTypeStr;
        }

        public String getTradeStatusStr() {
            return tradeStatusStr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExchange() {
            return exchange;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getReference() {
            return reference;
        }

        public String getEntrustAmount() {
            return entrustAmount;
        }

        public String getEntrustPrice() {
            return entrustPrice;
        }

        public String getDealAmount() {
            return dealAmount;
        }

        public String getDealPrice() {
            return dealPrice;
        }

        public String getAverageDealPrice() {
            return averageDealPrice;
        }
    }
}
