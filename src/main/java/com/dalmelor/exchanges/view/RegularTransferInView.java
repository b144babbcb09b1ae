/*
 * Declares callbacks for a regular transfer-in screen, extending BaseView. They cover the
 * transfer, its most amount and the exchange list.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.RealTransferMostAmountBean;
import com.dalmelor.exchanges.bean.RegularTransferExchangBean;

import java.util.ArrayList;

public interface RegularTransferInView extends BaseView {

    /**
     * Transfer success passes an untyped Object.
     */
    void regularTransferInSuccess(Object data);

    void regularTransferInFail(int code, String message);

    void onError();

    void getMostAmountRegularInSuccess(RealTransferMostAmountBean data);

    /**
     * Every failure here carries a code and a message; one onError is shared.
     */
    void getMostAmountRegularInFail(int code, String message);

    void getRegularTransferExchangeListSuccess(ArrayList<RegularTransferExchangBean> data);

    void getRegularTransferExchangeListFail(int code, String message);
}
