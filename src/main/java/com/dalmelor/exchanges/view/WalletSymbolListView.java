/*
 * Callbacks delivering the wallet symbol list or an int-coded failure, where onError here takes an
 * int type argument rather than none.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.WalletSymbolBean;

import java.util.ArrayList;

public interface WalletSymbolListView extends BaseView {
    public void getSymbolListSuccess(ArrayList<WalletSymbolBean> dataList);
    public void getSymbolListFail(int code);
    public void onError(int type);
}
