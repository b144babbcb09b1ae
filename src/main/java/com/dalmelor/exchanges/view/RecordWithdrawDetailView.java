/*
 * Declares callbacks for cancelling an order, extending BaseView.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

public interface RecordWithdrawDetailView extends BaseView {

    void cancelOrderSuccess(String result);

    void cancelOrderAddsFail(int code);

    void onError();
}
