/*
 * Callbacks, extending BaseView, for loading an asset info bean, with separate success, fail and
 * error methods.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.AssetInfoBean;

public interface FundView extends BaseView {

    void getAssetInfoSuccess(AssetInfoBean data);

    void getAssetInfoFail(String msg);

    void getAssetInfoError();


}
