/*
 * Callbacks, extending BaseView, for an exercise transfer screen: symbols, the most-amount bean
 * and supported exchanges each load through a success and a code-only failure method, alongside a
 * position-based result pair and one onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.RealTransferMostAmountBean;

import java.util.ArrayList;

public interface ExerciseTransferView extends BaseView {

    void getSymbolListSuccess(ArrayList<String> data);

    void getSymbolListFail(int code);

    void getMostAmountSuccess(RealTransferMostAmountBean data);

    void getMostAmountFail(int code);

    /**
     * The success gets only a position; the failure adds a code and message to it.
     */
    void getSuccess(int pos);

    void getFail(int code, String msg, int pos);

    void getSupportExchangeListSuccess(ArrayList<String> data);

    void getSupportExchangeListFail(int code);

    void onError();
}
