/*
 * Callbacks, extending BaseView, for an optional (watch) list: loading it, collecting an entry and
 * updating its sort order each have a success with a result and a code-only failure, sharing one
 * onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.ExchangeOptionalBean;

import java.util.ArrayList;

public interface ExchangeOptionalView extends BaseView {

    void getMineOptionalSuccess(ArrayList<ExchangeOptionalBean> data);

    void getMineOptionalFail(int code);

    void collectOptionalSuccess(String data);

    void collectOptionalFail(int code);

    void onError();

    void updateMineOptionalSortSuccess(String data);

    void updateMineOptionalSortFail(int code);
}
