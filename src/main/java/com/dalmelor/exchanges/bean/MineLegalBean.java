package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * 法币账户列表
 * From /api/legal_account/list: the fiat account's total valuation in each pricing
 * currency and one entry per held symbol.
 */
public class MineLegalBean {

    private String cnyPrice;
    private String usdPrice;
    private String jpyPrice;
    private String krwPrice;
    private String sgdPrice;
    private List<LegalAccountInfoDTOSBean> walletInfoDTOS;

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

    public List<LegalAccountInfoDTOSBean> getWalletInfoDTOS() {
        return walletInfoDTOS;
    }

    /**
     * One fiat-account symbol; amounts are decimal strings.
     */
    public static class LegalAccountInfoDTOSBean {

        private String symbolCode;
        private String available;
        private String frozen;

        public String getSymbolCode() {
            return symbolCode;
        }

        public String getAvailable() {
            return available;
        }

        public String getFrozen() {
            return frozen;
        }
    }
}
