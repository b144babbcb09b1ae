/*
 * Callbacks supplying filter options, with exchanges and symbols as plain string lists and entrust
 * types as EntrustTypeBean items, each with an int-coded failure and a shared onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.EntrustTypeBean;

import java.util.ArrayList;

public interface WaterFiltrateSelectView extends BaseView {
    public void getExchangeListSuccess(ArrayList<String> dataList);
    public void getExchangeListFail(int code);
    public void getSymbolListSuccess(ArrayList<String> dataList);
    public void getSymbolListFail(int code);
    public void getEntrustTypeSuccess(ArrayList<EntrustTypeBean> dataList);
    public void getEntrustTypeFail(int code);
    public void onError();
}
