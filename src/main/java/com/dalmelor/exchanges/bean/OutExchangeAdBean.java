/*
 * Holds a total count and a list of ListBean orders, each with price, amount, limits, deal
 * figures, owner details and three payment flags. Amounts and prices are strings and the payment
 * flags are nullable Integer values, so callers parse and null-check before use.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

public class OutExchangeAdBean {

    /**
     * Stays 0 until set and may differ from list.size(), since each has its own setter.
     */
    private int totalSize;
    private List<ListBean> list;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Only a string identifier; no method here checks it for uniqueness across the list.
         */
        private String orderNo;
        private String dealCount;
        private String price;
        /**
         * Boxed, so an absent value stays null; a check such as getAliPayFlag() == 1 unboxes it
         * and throws NullPointerException when it is null. weiChatPayFlag and bankPayFlag follow
         * the same rule.
         */
        private Integer aliPayFlag;
        private String symbol;
        private String realName;
        /**
         * maxLimitAmount and minLimitAmount are independent strings; nothing checks that the
         * minimum is below the maximum, and comparing them as text would put "9" after "10", so
         * parse both first.
         */
        private String maxLimitAmount;
        private Integer weiChatPayFlag;
        private String minLimitAmount;
        private String headUrl;
        private Integer bankPayFlag;
        /**
         * Free text; no method here limits it to a fixed set of values.
         */
        private String action;
        private String amount;
        /**
         * dealRate and dealCount are stored exactly as received; no percentage, rounding or count
         * arithmetic happens in this class.
         */
        private String dealRate;


        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getDealCount() {
            return dealCount;
        }

        public void setDealCount(String dealCount) {
            this.dealCount = dealCount;
        }

        public String getDealRate() {
            return dealRate;
        }

        public void setDealRate(String dealRate) {
            this.dealRate = dealRate;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMinLimitAmount() {
            return minLimitAmount;
        }

        public void setMinLimitAmount(String minLimitAmount) {
            this.minLimitAmount = minLimitAmount;
        }

        public String getMaxLimitAmount() {
            return maxLimitAmount;
        }

        public void setMaxLimitAmount(String maxLimitAmount) {
            this.maxLimitAmount = maxLimitAmount;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public Integer getAliPayFlag() {
            return aliPayFlag;
        }

        public void setAliPayFlag(Integer aliPayFlag) {
            this.aliPayFlag = aliPayFlag;
        }

        public Integer getWeiChatPayFlag() {
            return weiChatPayFlag;
        }

        public void setWeiChatPayFlag(Integer weiChatPayFlag) {
            this.weiChatPayFlag = weiChatPayFlag;
        }

        public Integer getBankPayFlag() {
            return bankPayFlag;
        }

        public void setBankPayFlag(Integer bankPayFlag) {
            this.bankPayFlag = bankPayFlag;
        }


        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }


    }
}
