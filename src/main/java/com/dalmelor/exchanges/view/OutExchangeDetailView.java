/*
 * Declares callbacks for an ad detail screen, extending BaseView. They report loading the ad info
 * and creating an order.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.OutExchangeAdDetailBean;

public interface OutExchangeDetailView extends BaseView {

    void getOutExchangeAdInfoSuccess(OutExchangeAdDetailBean result);

    void getOutExchangeAdInfoFail(int code);

    /**
     * The created order comes back as a String.
     */
    void createLegalOrderSuccess(String result);

    /**
     * Order creation fails with code and message; info loading fails with code only.
     */
    void createLegalOrderFail(int code, String message);

    void onError();
}
