/*
 * Callbacks for five separate requests, each with a success form carrying its data and a fail form
 * taking an int code, plus one shared onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.ExponentListBean;
import com.dalmelor.exchanges.bean.FisrtKlineListBean;
import com.dalmelor.exchanges.bean.OptimalSpreadBean;
import com.dalmelor.exchanges.bean.PanelHotSymbolBean;
import com.dalmelor.exchanges.bean.TotalAsset;

import java.util.ArrayList;

public interface MessageView extends BaseView {
    void onError();

    void getFisrtKlineListSuccess(ArrayList<FisrtKlineListBean> bean);

    void getFisrtKlineListFail(int code);

    void getExponentListSuccess(ArrayList<ExponentListBean> listBeans);

    void getExponentListFail(int code);

    void getOptimalSpreadSuccess(ArrayList<OptimalSpreadBean> listBeans);

    void getOptimalSpreadFail(int code);

    /**
     * The total-asset success is the only one taking a single bean; the other four successes each
     * deliver an ArrayList of their bean type.
     */
    void getTotalAssetSuccess(TotalAsset bean);

    void getTotalAssetFail(int code);

    void getPanelHotSymbolListSuccess(ArrayList<PanelHotSymbolBean> listBeans);

    void getPanelHotSymbolListFail(int code);


}
