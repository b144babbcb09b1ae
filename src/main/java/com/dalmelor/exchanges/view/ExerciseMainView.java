/*
 * Callbacks, extending BaseView, for loading an exercise coin account bean, with a code-only
 * failure and onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.CoinAccountDataBean;

public interface ExerciseMainView extends BaseView {

    void getCoinAccountSuccess(CoinAccountDataBean data);

    void getCoinAccountFail(int code);

    void onError();
}
