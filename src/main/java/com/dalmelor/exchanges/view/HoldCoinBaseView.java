/*
 * Callbacks for one HoldCoinBaseBean result: success with the bean, fail with an error string, or
 * a bare error.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.HoldCoinBaseBean;

public interface HoldCoinBaseView extends BaseView{

    void getHoldCoinBaseSuccess(HoldCoinBaseBean bean);
    void getHoldCoinBaseFail(String error);
    void getHoldCoinBaseError();
}
