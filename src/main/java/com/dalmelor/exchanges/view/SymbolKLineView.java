/*
 * Callbacks delivering K-line data as KLineDataModel items, where every callback carries
 * isLoadMore to tell a fresh load from a next-page load.
 */
package com.dalmelor.exchanges.view;

import com.github.mikephil.charting.stockChart.model.KLineDataModel;
import com.dalmelor.exchanges.base.BaseView;

import java.util.ArrayList;

public interface SymbolKLineView extends BaseView {
    public void getSymbolKLineSuccess(ArrayList<KLineDataModel> dataList, boolean isLoadMore, boolean lastPage);
    public void getSymbolKLineFail(int code, String msg, boolean isLoadMore);
    public void getSymbolKLineError(boolean isLoadMore);
}
