/*
 * Declares callbacks for loading GridKLineBean data, extending BaseView, with a code-only failure
 * and onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.GridKLineBean;

public interface QuantizedKLineView extends BaseView {

    void getTradeKLineListSuccess(GridKLineBean data);

    void getTradeKLineListFail(int code);

    void onError();
}
