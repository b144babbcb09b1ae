/*
 * Account summary holding total valuations in several currencies plus a list of per-exchange
 * positions, each with its own valuations and a list of per-symbol balances. Every amount is kept
 * as a String, so callers must parse it (for example with BigDecimal) before doing arithmetic, and
 * any field left unset reads as null. In the sample below, each total equals the sum of the two
 * per-exchange values, e.g. 272.76 + 463.59 = 736.35 for CNY. That is a property of the sample
 * data; nothing here computes or checks it.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * 币币账本实体
 */

public class CoinAccountDataBean {

    /**
     * cnyTotalValuation : 736.35
     * usdTotalValuation : 106.82
     * krwTotalValuation : 13222542.85
     * jpyTotalValuation : 11387.56
     * sgdTotalValuation : 159.45
     * usdtTotalValuation : 107.16
     * exchangePositions : [{"exchange":"huobi","cnyValuation":"272.76","usdValuation":"39.57","krwValuation":"4899611.42","jpyValuation":"4218.8","usdtValuation":"39.69","positionDetails":[{"symbol":"ltc","available":"2.55681959","frozen":"0"},{"symbol":"usdt","available":"0.000332262","frozen":"0"},{"symbol":"cnyt","available":"1000","frozen":"0"}]},{"exchange":"okex","cnyValuation":"463.59","usdValuation":"67.25","krwValuation":"8322931.43","jpyValuation":"7168.76","usdtValuation":"67.47","positionDetails":[{"symbol":"usdt","available":"63.82935339","frozen":"1"},{"symbol":"ltc","available":"9.26428247","frozen":"0.003"}]}]
     */

    private String cnyTotalValuation;
    /**
     * The totals are decimal text such as 106.82, and they are not derived from exchangePositions
     * here.
     */
    private String usdTotalValuation;
    private String krwTotalValuation;
    private String jpyTotalValuation;
    private String sgdTotalValuation;
    private String usdtTotalValuation;
    /**
     * Entries are per exchange; the list is null when it is absent.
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

    public String getSgdTotalValuation() {
        return sgdTotalValuation;
    }

    public void setSgdTotalValuation(String sgdTotalValuation) {
        this.sgdTotalValuation = sgdTotalValuation;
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
     * Holds one exchange's valuations and the balances held on it.
     */
    public static class ExchangePositionsBean {
        /**
         * exchange : huobi
         * cnyValuation : 272.76
         * usdValuation : 39.57
         * krwValuation : 4899611.42
         * jpyValuation : 4218.8
         * usdtValuation : 39.69
         * positionDetails : [{"symbol":"ltc","available":"2.55681959","frozen":"0"},{"symbol":"usdt","available":"0.000332262","frozen":"0"},{"symbol":"cnyt","available":"1000","frozen":"0"}]
         */

        private String exchange;
        /**
         * The sample lists cny, usd, krw, jpy and usdt values per exchange but no sgd value, so
         * sgdValuation may be null even when the account-level sgd total is present.
         */
        private String cnyValuation;
        private String usdValuation;
        private String krwValuation;
        private String jpyValuation;
        private String usdtValuation;
        private String sgdValuation;//	新加坡元价值

        public String getSgdValuation() {
            return sgdValuation;
        }

        public void setSgdValuation(String sgdValuation) {
            this.sgdValuation = sgdValuation;
        }

        /**
         * Holds one entry per symbol. In the sample the first exchange has three symbols and the
         * second has two.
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

        /**
         * Holds the balance of one symbol on one exchange, split into available and frozen
         * amounts.
         */
        public static class PositionDetailsBean {
            /**
             * symbol : ltc
             * available : 2.55681959
             * frozen : 0
             */

            private String symbol;
            /**
             * Decimal text with up to nine fractional digits in the sample (0.000332262), so
             * parsing it as a double may lose precision.
             */
            private String available;
            /**
             * Decimal text such as 0.003 and kept apart from available; the sample never adds the
             * two together.
             */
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
}
