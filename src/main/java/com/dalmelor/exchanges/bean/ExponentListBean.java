package com.dalmelor.exchanges.bean;

/**
 * One market index (symbolCode, symbolName) with its value in every pricing currency and its
 * increase in hundredths of a percent (125 = +1.25%). Also the element of the MQTT topic
 * mqtt_bt_exponent_list, whose values are merged into the cached list through the setters.
 */
public class ExponentListBean {

    private String symbolCode;
    private String symbolName;
    private int increase;
    private String cnyPrice;
    private String usdPrice;
    private String jpyPrice;
    private String krwPrice;
    private String sgdPrice;

    public String getSymbolCode() {
        return symbolCode;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public int getIncrease() {
        return increase;
    }

    public void setIncrease(int increase) {
        this.increase = increase;
    }

    public String getCnyPrice() {
        return cnyPrice;
    }

    public void setCnyPrice(String cnyPrice) {
        this.cnyPrice = cnyPrice;
    }

    public String getUsdPrice() {
        return usdPrice;
    }

    public void setUsdPrice(String usdPrice) {
        this.usdPrice = usdPrice;
    }

    public String getJpyPrice() {
        return jpyPrice;
    }

    public void setJpyPrice(String jpyPrice) {
        this.jpyPrice = jpyPrice;
    }

    public String getKrwPrice() {
        return krwPrice;
    }

    public void setKrwPrice(String krwPrice) {
        this.krwPrice = krwPrice;
    }

    public String getSgdPrice() {
        return sgdPrice;
    }
}
