package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * Fund flow of one coin: one row per period (typeName), with inflow, outflow and net inflow.
 */
public class AssetInfoBean {

    private List<SymbolAssetInOutNetInfoVOSBean> symbolAssetInOutNetInfoVOS;

    public List<SymbolAssetInOutNetInfoVOSBean> getSymbolAssetInOutNetInfoVOS() {
        return symbolAssetInOutNetInfoVOS;
    }

    /**
     * Amounts are decimal strings; a net outflow starts with "-".
     */
    public static class SymbolAssetInOutNetInfoVOSBean {

        private String typeName;
        private String assetIn;
        private String assetOut;
        private String assetNet;

        public String getTypeName() {
            return typeName;
        }

        public String getAssetIn() {
            return assetIn;
        }

        public String getAssetOut() {
            return assetOut;
        }

        public String getAssetNet() {
            return assetNet;
        }
    }
}
