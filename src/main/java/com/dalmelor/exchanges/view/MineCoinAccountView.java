/*
 * Callbacks for a CoinAccountDataBean and a ReferenceRateBean, each with a success and an int-code
 * fail, sharing one onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.CoinAccountDataBean;
import com.dalmelor.exchanges.bean.ReferenceRateBean;

public interface MineCoinAccountView extends BaseView {
    void onError();

    void getCoinAccountSuccess(CoinAccountDataBean bean);

    void getCoinAccountFail(int code);

    void getReferenceRateSuccess(ReferenceRateBean bean);

    void getReferenceRateFail(int code);
}
