/*
 * Callbacks, extending BaseView, for a chain transfer list, with separate success, fail and error
 * methods.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.ChainTransferBean;

import java.util.ArrayList;

public interface ChainTransferView extends BaseView {

    void getChainTransferSuccess(ArrayList<ChainTransferBean> data);

    void getChainTransferFail(String msg);

    void getChainTransferError();
}
