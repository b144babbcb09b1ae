/*
 * Describes the choices of the OTC filter screen: symbols, fiat currencies, payment methods and
 * amount ranges. The outer class and every nested bean implement Serializable so the whole object
 * can travel as an intent extra. A nested type that did not implement it would make serialization
 * fail. Each option's selectFlag is device state, and the payment-method and amount beans have
 * setters so their flags can be changed in place.
 */
package com.dalmelor.exchanges.bean;

import java.io.Serializable;
import java.util.List;

/**
 * OTC filter conditions (/api/advertisement/screening/list): tradable symbols, fiat currencies,
 * payment methods and amount ranges. Passed to the filter screen as a Serializable extra.
 * selectFlag fields are set on the device only.
 */
public class OutExchangeScreenBean implements Serializable {

    /**
     * Plain strings, so unlike the other lists these entries carry no selectFlag.
     */
    private List<String> symbolList;
    private List<LegalListBean> legalList;
    private List<PayWayListBean> payWayList;
    private List<PayAmountListBean> payAmountList;

    public List<String> getSymbolList() {
        return symbolList;
    }

    public List<LegalListBean> getLegalList() {
        return legalList;
    }

    public List<PayWayListBean> getPayWayList() {
        return payWayList;
    }

    public List<PayAmountListBean> getPayAmountList() {
        return payAmountList;
    }

    /**
     * A fiat currency.
     */
    public static class LegalListBean implements Serializable {

        /**
         * LegalListBean has no setter for selectFlag, so its flag keeps the value from the
         * response, or false if the response leaves it out.
         */
        private String code;
        private String name;
        private boolean selectFlag;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isSelectFlag() {
            return selectFlag;
        }
    }

    /**
     * A payment method; an empty payCode stands for "all".
     */
    public static class PayWayListBean implements Serializable {

        /**
         * payCode and payName have setters, so an entry can also be built or changed on the
         * device, for example an "all" entry with an empty code.
         */
        private String payCode;
        private String payName;
        private boolean selectFlag;

        public String getPayCode() {
            return payCode;
        }

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public boolean isSelectFlag() {
            return selectFlag;
        }

        public void setSelectFlag(boolean selectFlag) {
            this.selectFlag = selectFlag;
        }
    }

    /**
     * An amount range; an empty amount stands for "all".
     */
    public static class PayAmountListBean implements Serializable {

        /**
         * name is the text shown to the user, and amount is the value behind it.
         */
        private String name;
        private String amount;
        private boolean selectFlag;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public boolean isSelectFlag() {
            return selectFlag;
        }

        public void setSelectFlag(boolean selectFlag) {
            this.selectFlag = selectFlag;
        }
    }
}
