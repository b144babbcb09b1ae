package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * One home-page mini K-line: a pair on an exchange, its increase in hundredths of a percent, its
 * price in every pricing currency and its recent K-line points (kLines, newest first).
 */
public class FisrtKlineListBean {

    private String exchange;
    private String exchangeEnName;
    private String exchangeCnName;
    private String symbol;
    private String symbolName;
    private String reference;
    private int increase;
    private String cnyPrice;
    private String usdPrice;
    private String jpyPrice;
    private String krwPrice;
    private String sgdPrice;
    private List<KLinesBean> kLines;

    public String getExchange() {
        return exchange;
    }

    public String getExchangeEnName() {
        return exchangeEnName;
    }

    public String getExchangeCnName() {
        return exchangeCnName;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public String getReference() {
        return reference;
    }

    public int getIncrease() {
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

    public List<KLinesBean> getKLines() {
        return kLines;
    }

    /**
     * One K-line point: time is a timestamp string, close and volume are numbers (the charts cast
     * them to int for scaling).
     */
    public static class KLinesBean {

        private String time;
        private double close;
        private double volume;

        public String getTime() {
            return time;
        }

        public double getClose() {
            return close;
        }

        public double getVolume() {
            return volume;
        }
    }
}
