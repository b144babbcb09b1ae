/*
 * Callback contract for two results: one HistoricalPerformanceBean, and a list of
 * HistoricalKLineBean with a next cursor. Each result has success, fail and error forms.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.HistoricalKLineBean;
import com.dalmelor.exchanges.bean.HistoricalPerformanceBean;

import java.util.ArrayList;

public interface HistoricPerformanceView extends BaseView{

    void getHistoricalPerformanceSuccess(HistoricalPerformanceBean bean);
    void getHistoricalPerformanceFail(String error);
    void getHistoricalPerformanceError();

    /**
     * Besides the list, the caller passes a cursor string and a flag; the K-line fail and error
     * forms also carry a refresh Boolean.
     */
    void getHistoricalKLineSuccess(ArrayList<HistoricalKLineBean> listBean, String nextCursor,Boolean flag);
    void getHistoricalKLineFail(String error, String message,Boolean refresh);
    void getHistoricalKLineError(String message,Boolean refresh);
}
