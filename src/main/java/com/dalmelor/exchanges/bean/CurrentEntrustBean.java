/*
 * Holds one page of the user's open orders plus the total count, with each order doubling as a
 * multi-type list item whose type picks the row layout. Order items have setters for the figures
 * and state that change while an order is open, so a shown row can be updated in place without
 * rebuilding the list.
 */
package com.dalmelor.exchanges.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of open (current) orders, with the total count over all pages.
 */
public class CurrentEntrustBean {

    /**
     * Compare with the number of orders loaded so far to tell whether more pages remain; for
     * example, a total of 45 with 40 loaded means 5 orders are still to come.
     */
    private int totalSize;
    private List<ListBean> list;

    public int getTotalSize() {
        return totalSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One open order. orderType is also the list's item type: 10 and 20 are limit orders (the
     * entrusted price shows), 30 and 40 market orders. status 6 hides the cancel control. Amounts
     * and prices are decimal strings; the order WebSocket updates them in place.
     */
    public static class ListBean implements MultiItemEntity {

        /**
         * orderNo, orderType, exchange, symbol and reference have no setters, so in-place updates
         * can change an order's state and figures but never which order or pair an item stands
         * for.
         */
        private String orderNo;
        private Integer orderType;
        private String orderTypeStr;
        /**
         * Integer, not int, so it may be null; any comparison with 6 has to allow for that,
         * because unboxing null throws NullPointerException.
         */
        private Integer status;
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
            // Unboxing a null orderType would throw, so null maps to 0, which is none of 10, 20,
            // 30 or 40. For example, orderType 30 gives item type 30 and a market-order row, while
            // null gives 0.
            return orderType == null ? 0 : orderType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public Integer getOrderType() {
            return orderType;
        }

        public String getOrderTypeStr() {
            return orderTypeStr;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getTradeStatusStr() {
            return tradeStatusStr;
        }

        public void setTradeStatusStr(String tradeStatusStr) {
            this.tradeStatusStr = tradeStatusStr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public void setEntrustAmount(String entrustAmount) {
            this.entrustAmount = entrustAmount;
        }

        public String getEntrustPrice() {
            return entrustPrice;
        }

        public void setEntrustPrice(String entrustPrice) {
            this.entrustPrice = entrustPrice;
        }

        public String getDealAmount() {
            return dealAmount;
        }

        public void setDealAmount(String dealAmount) {
            this.dealAmount = dealAmount;
        }

        public String getDealPrice() {
            return dealPrice;
        }

        public void setDealPrice(String dealPrice) {
            this.dealPrice = dealPrice;
        }

        public String getAverageDealPrice() {
            return averageDealPrice;
        }

        public void setAverageDealPrice(String averageDealPrice) {
            this.averageDealPrice = averageDealPrice;
        }
    }
}
