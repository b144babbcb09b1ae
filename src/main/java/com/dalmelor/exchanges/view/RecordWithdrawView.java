/*
 * Declares callbacks for a withdraw record list, extending BaseView.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.RecordWithdrawItemBean;

import java.util.ArrayList;

public interface RecordWithdrawView extends BaseView {
    void getRecordWithdrawSuccess(ArrayList<RecordWithdrawItemBean> result);

    /**
     * Failure carries only a code; onError is separate.
     */
    void getRecordWithdrawFail(int code);

    void onError();
}
