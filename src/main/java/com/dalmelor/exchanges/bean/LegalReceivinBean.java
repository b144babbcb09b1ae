package com.dalmelor.exchanges.bean;

/**
 * State of the user's three OTC payment methods (bank card, Alipay, WeChat Pay).
 */
public class LegalReceivinBean {

    private PaymentSettingBean bank;
    private PaymentSettingBean alipay;
    private PaymentSettingBean wechat;

    public PaymentSettingBean getBank() {
        return bank;
    }

    public PaymentSettingBean getAlipay() {
        return alipay;
    }

    public PaymentSettingBean getWechat() {
        return wechat;
    }

    /**
     * One payment method: status 0 not set, 1 set; name is the holder's name and account the
     * account shown for Alipay and WeChat Pay.
     */
    public static class PaymentSettingBean {

        private int status;
        private String name;
        private String account;

        public int getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }
    }
}
