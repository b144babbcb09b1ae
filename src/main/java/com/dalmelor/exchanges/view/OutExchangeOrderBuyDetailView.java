/*
 * Declares callbacks for an order detail screen, extending BaseView. The screen loads the order
 * info and then runs confirm, cancel and confirm-arrival actions, each with its own Success and
 * Fail method.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.OutExchangeOrderBuyDetailBean;

public interface OutExchangeOrderBuyDetailView extends BaseView {

    void getOutExchangeOrderBuyInfoSuccess(OutExchangeOrderBuyDetailBean result);

    void getOutExchangeOrderBuyInfoFail(int code, String message);

    /**
     * The three action successes carry no payload; every failure in this interface carries both a
     * code and a message.
     */
    void confirmLegalOrderSuccess();

    void confirmLegalOrderFail(int code, String message);

    void cancelLegalOrderSuccess();

    void cancelLegalOrderFail(int code, String message);

    void confirmArrivalLegalOrderSuccess();

    void confirmArrivalLegalOrderFail(int code, String message);

    /**
     * A single onError is shared by all requests.
     */
    void onError();
}
