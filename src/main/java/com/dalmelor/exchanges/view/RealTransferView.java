/*
 * Declares callbacks for a transfer screen, extending BaseView. They cover the transfer itself,
 * the most amount and the supported exchange list.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.RealTransferMostAmountBean;

import java.util.ArrayList;

public interface RealTransferView extends BaseView {

    /**
     * Success receives an int code rather than a result object.
     */
    void getSuccess(int errcode);

    /**
     * Failure also carries a type value alongside the code and message.
     */
    void getFail(int errCode, String message, int type);

    void getMostAmountSuccess(RealTransferMostAmountBean data);

    void getMostAmountFail(int errcode);

    void getSupportExchangeListSuccess(ArrayList<String> list);

    void getSupportExchangeListFail(int code);

    void onError();
}
