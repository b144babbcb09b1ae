/*
 * Describes what can be traded through investment plans on one exchange: a list of markets, each
 * with a list of pairs that carry the symbol, reference coin, increase, market price,
 * referenceMinAccount and fee rate. Nesting runs from RegularTradeBean to PairsBean to SrListBean,
 * and callers reach one pair by walking both lists. All values are strings, so none of them is
 * parsed or checked here.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * 定投交易-交易范围
 */
public class RegularTradeBean {

    /**
     * exchange : 交易所
     * pairs : [{"market":"交易市场","srList":[{"symbol":"交易币","reference":"计价币","marketPrice":"市场价"}]}]
     */

    private String exchange;
    /**
     * Null until set, so iterate only after a null check.
     */
    private List<PairsBean> pairs;

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public List<PairsBean> getPairs() {
        return pairs;
    }

    public void setPairs(List<PairsBean> pairs) {
        this.pairs = pairs;
    }

    public static class PairsBean {
        /**
         * market : 交易市场
         * srList : [{"symbol":"交易币","reference":"计价币","marketPrice":"市场价"}]
         */

        private String market;
        /**
         * Pairs quoted in this market; null until set, like pairs.
         */
        private List<SrListBean> srList;

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public List<SrListBean> getSrList() {
            return srList;
        }

        public void setSrList(List<SrListBean> srList) {
            this.srList = srList;
        }

        /**
         * Nested inside PairsBean, so its full name is RegularTradeBean.PairsBean.SrListBean.
         */
        public static class SrListBean {
            /**
             * symbol : 交易币
             * reference : 计价币
             * marketPrice : 市场价
             */

            private String symbol;
            private String reference;
            /**
             * Not in the sample above; like marketPrice it is a raw string with no format enforced
             * here.
             */
            private String increase;
            private String marketPrice;
            /**
             * A value for the reference coin, kept as a string; comparing it with another amount
             * needs both parsed, since string order puts "10" before "9.5".
             */
            private String referenceMinAccount;
            /**
             * A raw string, so a rate such as "0.001" must be parsed before it is multiplied by an
             * amount.
             */
            private String feeRate;

            public String getSymbol() {
                return symbol;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public String getReference() {
                return reference;
            }

            public void setReference(String reference) {
                this.reference = reference;
            }

            public String getIncrease() {
                return increase;
            }

            public void setIncrease(String increase) {
                this.increase = increase;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getReferenceMinAccount() {
                return referenceMinAccount;
            }

            public void setReferenceMinAccount(String referenceMinAccount) {
                this.referenceMinAccount = referenceMinAccount;
            }

            public String getFeeRate() {
                return feeRate;
            }

            public void setFeeRate(String feeRate) {
                this.feeRate = feeRate;
            }

        }
    }
}
