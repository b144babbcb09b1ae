/*
 * Callbacks for one payment-status request: success with a LegalReceivinBean, fail with an int
 * status, or onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.LegalReceivinBean;

public interface LegalReceivinView extends BaseView {

    void getPaymentStatusSuccess(LegalReceivinBean bean);
    void getPaymentStatusFail(int status);
    void onError();
}
