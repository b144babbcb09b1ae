/*
 * Callbacks, extending BaseView, for an exercise water record list, with the entries and a
 * separate totalCount.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.WaterRecordBean;

import java.util.List;

public interface ExerciseWaterRecordView extends BaseView {

    void getWaterRecordSuccess(List<WaterRecordBean.ListBean> list, int totalCount);

    /**
     * Failure receives both a code and a message.
     */
    void getWaterRecordFail(int code, String msg);

    void onError();
}
