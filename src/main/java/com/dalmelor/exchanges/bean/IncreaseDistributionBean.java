package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * One band of the rise/fall distribution: typeCode 1..5 are rise bands and -1..-5 fall bands;
 * branchInfoVOList holds the coins in it.
 */
public class IncreaseDistributionBean {

    private int typeCode;
    private List<SymbolRange> branchInfoVOList;

    public int getTypeCode() {
        return typeCode;
    }

    public List<SymbolRange> getBranchInfoVOList() {
        return branchInfoVOList;
    }

    /**
     * One coin of a band: increase is a percent string such as "-3.25%", prices are given in every
     * pricing currency.
     */
    public static class SymbolRange {

        private String symbol;
        private String symbolLogo;
        private String increase;
        private String cnyPrice;
        private String usdPrice;
        private String jpyPrice;
        private String krwPrice;
        private String sgdPrice;

        public String getSymbol() {
            return symbol;
        }

        public String getSymbolLogo() {
            return symbolLogo;
        }

        public String getIncrease() {
            return increase;
        }

        public String getCnyPrice() {
            return cnyPrice;
        }

        public String getUsdPrice() {
            return usdPrice;
        }

        public String getJpyPrice() {
            return jpyPrice;
        }

        public String getKrwPrice() {
            return krwPrice;
        }

        public String getSgdPrice() {
            return sgdPrice;
        }
    }
}
