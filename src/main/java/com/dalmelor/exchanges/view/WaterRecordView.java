/*
 * Callbacks delivering water record entries as WaterRecordBean.ListBean items with a maxPage
 * value, or a failure with code and message, or onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.WaterRecordBean;

import java.util.List;

public interface WaterRecordView extends BaseView {
    public void getWaterRecordSuccess(List<WaterRecordBean.ListBean> dataList, int maxPage);
    public void getWaterRecordFail(int code, String msg);
    public void onError();
}
