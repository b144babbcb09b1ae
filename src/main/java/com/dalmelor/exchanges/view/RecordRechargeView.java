/*
 * Declares callbacks for a recharge record list, extending BaseView.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.RecordRechargeItemBean;

import java.util.ArrayList;

public interface RecordRechargeView extends BaseView {
    void getRecordRechargeSuccess(ArrayList<RecordRechargeItemBean> result);

    /**
     * Failure carries only a code; onError is separate.
     */
    void getRecordRechargeFail(int code);

    void onError();
}
