/*
 * Declares callbacks for a regular transfer-out screen, extending BaseView. They cover the
 * transfer, its most amount, the exchange list and a symbol list of Strings.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.RegularTransferExchangBean;
import com.dalmelor.exchanges.bean.RegularTransferOutMostAmountBean;

import java.util.ArrayList;

public interface RegularTransferOutView extends BaseView {

    /**
     * Transfer success passes an untyped Object.
     */
    void regularTransferOutSuccess(Object data);

    void regularTransferOutFail(int code, String message);

    void onError();

    void getMostAmountRegularOutSuccess(RegularTransferOutMostAmountBean data);

    /**
     * Every failure here carries a code and a message; one onError is shared.
     */
    void getMostAmountRegularOutFail(int code, String message);

    void getRegularTransferExchangeListSuccess(ArrayList<RegularTransferExchangBean> data);

    void getRegularTransferExchangeListFail(int code, String message);

    /**
     * Symbols are delivered as plain Strings.
     */
    void regularTransferSymbolListSuccess(ArrayList<String> data);

    void regularTransferSymbolListFail(int code, String message);
}
