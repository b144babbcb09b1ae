package com.dalmelor.exchanges.bean;

/**
 * OTC advertisement configuration (/api/advertisement/conf): reference prices, limits,
 * precisions, the available amount and the user's payment methods.
 */
public class SendAdConfigBean {

    private String buyPrice;
    private String sellPrice;
    private String minAmount;
    private String priceUnit; // e.g. "0.01": gives the price precision
    private String amountUnit; // e.g. "0.0001": gives the amount precision
    private String available;
    private PayWayBean payWayBank;
    private PayWayBean payWayAli;
    private PayWayBean payWayWeChat;

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getAmountUnit() {
        return amountUnit;
    }

    public String getAvailable() {
        return available;
    }

    public PayWayBean getPayWayBank() {
        return payWayBank;
    }

    public PayWayBean getPayWayAli() {
        return payWayAli;
    }

    public PayWayBean getPayWayWeChat() {
        return payWayWeChat;
    }

    /**
     * One of the user's payment methods. flag 1 = set up; type is the payment-type code sent back
     * when publishing.
     */
    public static class PayWayBean {

        private int flag;
        private String type;
        private String name;
        private String subName; // bank branch
        private String accountNo;

        public int getFlag() {
            return flag;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getSubName() {
            return subName;
        }

        public String getAccountNo() {
            return accountNo;
        }
    }
}
