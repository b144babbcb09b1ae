/*
 * Holds the live quote of one trading pair as the trade screens show it. The instance is changed
 * in place through its setters, so a screen holding it reads the latest values from it. Fields
 * that have only getters, such as the five rates, keep the values the object was built with.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * Quote of one trading pair for the trade screens: last price, increase (hundredths of a percent),
 * the reference coin's rate to each pricing currency, the order book (buyDepth, sellDepth) and
 * recent trades. MQTT ticker, depth and deals pushes update it in place through the setters.
 */
public class DealSellData {

    /**
     * exchangeCode, symbolCode and reference name the pair; because they have setters, the same
     * instance can be pointed at another pair.
     */
    private String exchangeCode;
    private String symbolCode;
    private String reference;
    /**
     * Prices, volumes and rates are strings, so the digits stay exactly as sent. They must be
     * parsed, for example with BigDecimal, before any arithmetic.
     */
    private String lastPrice;
    /**
     * Hundredths of a percent as an int: -230 means -2.30% and 5 means +0.05%, so divide by 100
     * before showing it.
     */
    private int increase;
    private String open;
    private String high;
    private String low;
    private String close;
    private String change;
    private String volume;
    private String time;
    /**
     * The five rates have only getters, so no update through this class's setters ever changes
     * them.
     */
    private String referenceToCnyRate;
    private String referenceToUsdRate;
    private String referenceToJpyRate;
    private String referenceToKrwRate;
    private String referenceToSgdRate;
    /**
     * setBuyDepth and setSellDepth replace the whole list reference instead of merging levels, so
     * code that kept the old list keeps seeing the old levels.
     */
    private List<BuyDepthBean> buyDepth;
    private List<SellDepthBean> sellDepth;
    private List<TransactionsBean> transactions;

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public String getSymbolCode() {
        return symbolCode;
    }

    public void setSymbolCode(String symbolCode) {
        this.symbolCode = symbolCode;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public int getIncrease() {
        return increase;
    }

    public void setIncrease(int increase) {
        this.increase = increase;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReferenceToCnyRate() {
        return referenceToCnyRate;
    }

    public String getReferenceToUsdRate() {
        return referenceToUsdRate;
    }

    public String getReferenceToJpyRate() {
        return referenceToJpyRate;
    }

    public String getReferenceToKrwRate() {
        return referenceToKrwRate;
    }

    public String getReferenceToSgdRate() {
        return referenceToSgdRate;
    }

    public List<BuyDepthBean> getBuyDepth() {
        return buyDepth;
    }

    public void setBuyDepth(List<BuyDepthBean> buyDepth) {
        this.buyDepth = buyDepth;
    }

    public List<SellDepthBean> getSellDepth() {
        return sellDepth;
    }

    public void setSellDepth(List<SellDepthBean> sellDepth) {
        this.sellDepth = sellDepth;
    }

    public void setTransactions(List<TransactionsBean> transactions) {
        this.transactions = transactions;
    }

    /**
     * One bid level. totalVolue (cumulative volume from the best bid) and percent (its share of
     * the whole side) are computed by the depth screens, not sent.
     */
    public static class BuyDepthBean {

        private String price;
        private String volume;
        /**
         * Worked example: bids with volumes 2, 3 and 5, counted from the best bid down, give
         * totalVolue 2, 5 and 10. With 10 for the whole side, percent is 20%, 50% and 100%.
         * Nothing in this class assigns either field except its setter, so both stay null until a
         * depth screen computes them.
         */
        private String totalVolue;
        private String percent;

        public String getPrice() {
            return price;
        }

        public String getVolume() {
            return volume;
        }

        public String getTotalVolue() {
            return totalVolue;
        }

        public void setTotalVolue(String totalVolue) {
            this.totalVolue = totalVolue;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }
    }

    /**
     * One ask level; totalVolue and percent as for BuyDepthBean.
     */
    public static class SellDepthBean {

        private String price;
        private String volume;
        /**
         * Accumulated from the best ask outward: ask volumes 1 and 4 give totalVolue 1 and 5 and
         * percent 20% and 100%. Like the bid fields, these stay null until a depth screen fills
         * them through the setters.
         */
        private String totalVolue;
        private String percent;

        public String getPrice() {
            return price;
        }

        public String getVolume() {
            return volume;
        }

        public String getTotalVolue() {
            return totalVolue;
        }

        public void setTotalVolue(String totalVolue) {
            this.totalVolue = totalVolue;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }
    }

    /**
     * One recent trade. action contains "sell" for a sell, anything else is shown as a buy.
     */
    public static class TransactionsBean {

        /**
         * A value such as "limit-sell" also counts as a sell, because the test is for containment,
         * not equality.
         */
        private String action;
        private String price;
        private String volume;
        private String time;

        public String getAction() {
            return action;
        }

        public String getPrice() {
            return price;
        }

        public String getVolume() {
            return volume;
        }

        public String getTime() {
            return time;
        }
    }
}
