/*
 * Carries one page of the user's OTC orders for a list screen. Each ListBean mixes response data
 * with two fields kept on the device: countdownTime, which is rewritten as the count-down runs,
 * and countDownTimeFlag. The setters change the bean in place, so everything holding the same
 * ListBean sees the new values.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * One page of the user's OTC orders (/api/legal_order/list).
 */
public class OutExchangeOrderListBean {

    /**
     * Null when the response has no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order. action is "BUY" or "SELL"; process 6 = complaint, 7 = appeal; complaintStatus 1 =
     * complained. countdownTime is the time left in milliseconds, as text; the list screen counts
     * it down and countDownTimeFlag (device only) marks a running count-down.
     */
    public static class ListBean {

        private String orderNo;
        /**
         * action is matched as exact text, "BUY" or "SELL", and actionStr is its display label.
         */
        private String action;
        private String actionStr;
        private String symbol;
        private String reference;
        private String createTime;
        private String statusStr;
        private String price;
        private String amount;
        private String totalPrice;
        /**
         * Changed in place through setCountdownTime. For example, "60000" stands for one minute
         * left.
         */
        private String countdownTime;
        private int process;
        /**
         * An int, so a missing value reads as 0, which means not complained.
         */
        private int complaintStatus;
        /**
         * Set only through setCountDownTimeFlag and false until then.
         */
        private boolean countDownTimeFlag;

        public String getOrderNo() {
            return orderNo;
        }

        public String getAction() {
            return action;
        }

        public String getActionStr() {
            return actionStr;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getReference() {
            return reference;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getPrice() {
            return price;
        }

        public String getAmount() {
            return amount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getCountdownTime() {
            return countdownTime;
        }

        public void setCountdownTime(String countdownTime) {
            this.countdownTime = countdownTime;
        }

        public int getProcess() {
            return process;
        }

        public int getComplaintStatus() {
            return complaintStatus;
        }

        public boolean isCountDownTimeFlag() {
            return countDownTimeFlag;
        }

        public void setCountDownTimeFlag(boolean countDownTimeFlag) {
            this.countDownTimeFlag = countDownTimeFlag;
        }
    }
}
