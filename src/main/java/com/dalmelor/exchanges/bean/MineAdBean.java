package com.dalmelor.exchanges.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of the user's own OTC ads.
 */
public class MineAdBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One ad. status is the list's item type (1, 0 or 3; the tabs list status "1" and "0") and
     * statusStr its text. action is "BUY" or "SELL". A pay flag is 1 when that payment method is
     * accepted.
     */
    public static class ListBean implements MultiItemEntity {

        private String orderNo;
        private int status;
        private String statusStr;
        private String action;
        private String actionStr;
        private String symbol;
        private String price;
        private String minAmount;
        private String maxAmount;
        private String balanceAmount;
        private String upTime;
        private Integer weiChatPayFlag;
        private Integer aliPayFlag;
        private Integer bankPayFlag;

        @Override
        public int getItemType() {
            return status;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getStatusStr() {
            return statusStr;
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

        public String getPrice() {
            return price;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public String getMaxAmount() {
            return maxAmount;
        }

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public String getUpTime() {
            return upTime;
        }

        public Integer getWeiChatPayFlag() {
            return weiChatPayFlag;
        }

        public Integer getAliPayFlag() {
            return aliPayFlag;
        }

        public Integer getBankPayFlag() {
            return bankPayFlag;
        }
    }
}
