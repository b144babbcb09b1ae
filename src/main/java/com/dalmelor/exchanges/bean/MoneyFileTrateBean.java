package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * 资产筛选条件
 * From /api/wallet_account/asset_condition: the symbols and asset types a record list
 * can be filtered by.
 */
public class MoneyFileTrateBean {

    private List<String> symbolList;
    private List<AssetTypeListBean> assetTypeList;

    public List<String> getSymbolList() {
        return symbolList;
    }

    public List<AssetTypeListBean> getAssetTypeList() {
        return assetTypeList;
    }

    /**
     * One asset type; 0 stands for "all".
     */
    public static class AssetTypeListBean {

        private int assetType;
        private String assetTypeName;

        public int getAssetType() {
            return assetType;
        }

        public void setAssetType(int assetType) {
            this.assetType = assetType;
        }

        public String getAssetTypeName() {
            return assetTypeName;
        }

        public void setAssetTypeName(String assetTypeName) {
            this.assetTypeName = assetTypeName;
        }
    }
}
