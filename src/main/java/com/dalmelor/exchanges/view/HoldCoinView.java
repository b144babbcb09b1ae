/*
 * Callbacks for a HoldCoinBean list: success with the list, fail with an error string, or a bare
 * error.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.HoldCoinBean;

import java.util.ArrayList;

public interface HoldCoinView extends BaseView{

    void getHoldCoinListSuccess(ArrayList<HoldCoinBean> listBean);
    void getHoldCoinListFail(String error);
    void getHoldCoinListError();

}
