package com.dalmelor.exchanges.ui.exchangeV2.model;

/**
 * One exchange of the exchange filter. select is the picker's check state only.
 */
public class ExchangeFilterHouseBean {

    private String exchangeCode;
    private boolean select;

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
