/*
 * Callbacks, extending BaseView, for loading K-line data as a list of the charting library's
 * KLineDataModel, with a code-only failure and onError.
 */
package com.dalmelor.exchanges.view;

import com.github.mikephil.charting.stockChart.model.KLineDataModel;
import com.dalmelor.exchanges.base.BaseView;

import java.util.ArrayList;

public interface DealKLineView extends BaseView {
    void getDealKLineSuccess(ArrayList<KLineDataModel> data);

    void getDealKLineFail(int code);

    void onError();
}
