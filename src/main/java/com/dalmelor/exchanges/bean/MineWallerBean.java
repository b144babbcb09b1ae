/*
 * Read-only holder of the coin account: five totals, one per pricing currency, kept as strings,
 * and a list of per-symbol balances, each with an available and a frozen amount.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * 币币账户
 * Wallet data: the total valuation in each pricing currency and one entry per held
 * symbol.
 */
public class MineWallerBean {

    private String cnyPrice;
    private String usdPrice;
    private String jpyPrice;
    private String krwPrice;
    private String sgdPrice;
    /**
     * Same field name as the fiat account bean's list but with its own element type; it is null if
     * the data lacks it.
     */
    private List<WalletInfoDTOSBean> walletInfoDTOS;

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

    public List<WalletInfoDTOSBean> getWalletInfoDTOS() {
        return walletInfoDTOS;
    }

    /**
     * One wallet symbol; amounts are decimal strings.
     */
    public static class WalletInfoDTOSBean {

        private String symbolCode;
        /**
         * Available and frozen are separate figures; this bean holds no sum of the two.
         */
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
