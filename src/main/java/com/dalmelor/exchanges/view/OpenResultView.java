/*
 * Declares the callbacks for loading an open reward record list, extending BaseView.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.OpenRewardRecordBean;

import java.util.ArrayList;

public interface OpenResultView extends BaseView {

    /**
     * Fail carries a code and a message; Error carries nothing.
     */
    void getOpenRewardRecordListFail(int code, String message);

    void getOpenRewardRecordListSuccess(ArrayList<OpenRewardRecordBean> list);

    void getOpenRewardRecordListError();
}
