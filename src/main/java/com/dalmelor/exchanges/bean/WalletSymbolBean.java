package com.dalmelor.exchanges.bean;

/**
 * A coin of the wallet; realize tells whether deposit/withdrawal is open for it.
 */
public class WalletSymbolBean {

    private String code;
    private boolean realize;

    public String getCode() {
        return code;
    }

    public boolean isRealize() {
        return realize;
    }
}
