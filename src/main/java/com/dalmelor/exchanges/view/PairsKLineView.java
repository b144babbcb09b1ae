/*
 * Declares callbacks for loading K-line data into KLineDataModel lists, extending BaseView.
 */
package com.dalmelor.exchanges.view;

import com.github.mikephil.charting.stockChart.model.KLineDataModel;
import com.dalmelor.exchanges.base.BaseView;

import java.util.ArrayList;

public interface PairsKLineView extends BaseView {

    /**
     * Both flags are handed back with the batch, so the implementer knows which kind of request
     * produced it.
     */
    void getPairsKLineSuccess(ArrayList<KLineDataModel> list, boolean isLoadMore, boolean isRefresh);

    /**
     * Fail and Error also carry isLoadMore, so a failed load-more can be handled apart from a
     * first load.
     */
    void getPairsKLineFail(int code, String message, boolean isLoadMore);

    void getPairsKLineError(boolean isLoadMore);
}
