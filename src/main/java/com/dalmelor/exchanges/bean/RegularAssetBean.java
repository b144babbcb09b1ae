/*
 * Models a valuation summary of investment assets: totals in CNY, USD, KRW, JPY and USDT, then a
 * list of exchanges, each with its own valuations in the same currencies and a list of per-coin
 * positions. Data nests top-down: RegularAssetBean holds ExchangePositionsBean entries, and each
 * of those holds PositionDetailsBean entries. All amounts are strings, so no arithmetic or
 * rounding happens here, and this class never computes the totals from the per-exchange values.
 * Lists are returned and stored as the same reference, so a caller that changes one changes what
 * the bean holds.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * 我的页-定投资产资产总览
 */
public class RegularAssetBean {

    /**
     * cnyTotalValuation : 人民币估值总计
     * usdTotalValuation : 美金估值总计
     * krwTotalValuation : 韩元估值总计
     * jpyTotalValuation : 日元估值总计
     * exchangePositions : [{"exchange":"交易所","cnyValuation":"人名币价格估值","usdValuation":"u本位估值","positionDetails":[{"symbol":"币种","available":"数量","frozen":"冻结"}]}]
     */

    private String cnyTotalValuation;
    private String usdTotalValuation;
    private String krwTotalValuation;
    private String jpyTotalValuation;
    /**
     * Not in the sample above; like the other totals it is an independent string and null until
     * set.
     */
    private String usdtTotalValuation;
    /**
     * Null until set, so any loop over it needs a null check first.
     */
    private List<ExchangePositionsBean> exchangePositions;

    public String getCnyTotalValuation() {
        return cnyTotalValuation;
    }

    public void setCnyTotalValuation(String cnyTotalValuation) {
        this.cnyTotalValuation = cnyTotalValuation;
    }

    public String getUsdTotalValuation() {
        return usdTotalValuation;
    }

    public void setUsdTotalValuation(String usdTotalValuation) {
        this.usdTotalValuation = usdTotalValuation;
    }

    public String getKrwTotalValuation() {
        return krwTotalValuation;
    }

    public void setKrwTotalValuation(String krwTotalValuation) {
        this.krwTotalValuation = krwTotalValuation;
    }

    public String getJpyTotalValuation() {
        return jpyTotalValuation;
    }

    public void setJpyTotalValuation(String jpyTotalValuation) {
        this.jpyTotalValuation = jpyTotalValuation;
    }

    public String getUsdtTotalValuation() {
        return usdtTotalValuation;
    }

    public void setUsdtTotalValuation(String usdtTotalValuation) {
        this.usdtTotalValuation = usdtTotalValuation;
    }

    public List<ExchangePositionsBean> getExchangePositions() {
        return exchangePositions;
    }

    public void setExchangePositions(List<ExchangePositionsBean> exchangePositions) {
        this.exchangePositions = exchangePositions;
    }

    /**
     * Static, so it can be created without an outer RegularAssetBean instance; each entry stands
     * for one exchange.
     */
    public static class ExchangePositionsBean {
        /**
         * exchange : 交易所
         * cnyValuation : 人名币价格估值
         * usdValuation : u本位估值
         * positionDetails : [{"symbol":"币种","available":"数量","frozen":"冻结"}]
         */

        private String exchange;
        private String cnyValuation;
        private String usdValuation;
        private String krwValuation;
        private String jpyValuation;
        /**
         * The krw, jpy and usdt valuations are not in the sample; each is an independent string,
         * not derived from cnyValuation or usdValuation.
         */
        private String usdtValuation;
        /**
         * Coin-level rows for this exchange; null until set, like the outer list.
         */
        private List<PositionDetailsBean> positionDetails;



        public String getExchange() {
            return exchange;
        }

        public void setExchange(String exchange) {
            this.exchange = exchange;
        }

        public String getCnyValuation() {
            return cnyValuation;
        }

        public void setCnyValuation(String cnyValuation) {
            this.cnyValuation = cnyValuation;
        }

        public String getUsdValuation() {
            return usdValuation;
        }

        public void setUsdValuation(String usdValuation) {
            this.usdValuation = usdValuation;
        }

        public String getKrwValuation() {
            return krwValuation;
        }

        public void setKrwValuation(String krwValuation) {
            this.krwValuation = krwValuation;
        }

        public String getJpyValuation() {
            return jpyValuation;
        }

        public void setJpyValuation(String jpyValuation) {
            this.jpyValuation = jpyValuation;
        }

        public String getUsdtValuation() {
            return usdtValuation;
        }

        public void setUsdtValuation(String usdtValuation) {
            this.usdtValuation = usdtValuation;
        }

        public List<PositionDetailsBean> getPositionDetails() {
            return positionDetails;
        }

        public void setPositionDetails(List<PositionDetailsBean> positionDetails) {
            this.positionDetails = positionDetails;
        }

    }

    /**
     * Declared directly in RegularAssetBean rather than inside ExchangePositionsBean, so it is
     * referenced as RegularAssetBean.PositionDetailsBean.
     */
    public static class PositionDetailsBean {
        /**
         * symbol : 币种
         * available : 数量
         * frozen : 冻结
         */

        private String symbol;
        /**
         * Kept as strings like the valuations, so comparing or adding them needs parsing first;
         * for example, "1.5" and "0.5" must become numbers before they sum to 2.0.
         */
        private String available;
        private String frozen;

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getAvailable() {
            return available;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public String getFrozen() {
            return frozen;
        }

        public void setFrozen(String frozen) {
            this.frozen = frozen;
        }
    }
}
