/*
 * Describes one spread entry: a diffPrice string, an int interest value, a label string and a list
 * of per-exchange prices in SymbolCurrentPriceVOSBean. The fields are independent; nothing here
 * computes diffPrice from the listed prices.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

public class OptimalSpreadBean {

    private String diffPrice;
    private int interest;
    private String symbolAndReference;
    /**
     * Null until set; each element pairs an exchange string with a float price.
     */
    private List<SymbolCurrentPriceVOSBean> symbolCurrentPriceVOS;

    public String getSymbolAndReference() {
        return symbolAndReference;
    }

    public void setSymbolAndReference(String symbolAndReference) {
        this.symbolAndReference = symbolAndReference;
    }

    public String getDiffPrice() {
        return diffPrice;
    }

    public void setDiffPrice(String diffPrice) {
        this.diffPrice = diffPrice;
    }

    public int getInterest() {
        return interest;
    }

    public void setInterest(int interest) {
        this.interest = interest;
    }

    public List<SymbolCurrentPriceVOSBean> getSymbolCurrentPriceVOS() {
        return symbolCurrentPriceVOS;
    }

    public void setSymbolCurrentPriceVOS(List<SymbolCurrentPriceVOSBean> symbolCurrentPriceVOS) {
        this.symbolCurrentPriceVOS = symbolCurrentPriceVOS;
    }

    public static class SymbolCurrentPriceVOSBean {

        private String exchange;
        /**
         * A float keeps about seven significant digits, so 12345.6789 is stored as roughly
         * 12345.679, while diffPrice keeps whatever text it is given.
         */
        private float price;


        public String getExchange() {
            return exchange;
        }

        public void setExchange(String exchange) {
            this.exchange = exchange;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }
    }


}
