/*
 * Callbacks, extending BaseView, for an increase distribution list, with separate success, fail
 * and error methods.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.IncreaseDistributionBean;

import java.util.ArrayList;

public interface FluctuationDistributionView extends BaseView {

    /**
     * The success also receives a total beside the list.
     */
    void getIncreaseDistributionSuccess(ArrayList<IncreaseDistributionBean> data, int total);

    void getIncreaseDistributionFail(String msg);

    void getIncreaseDistributionError();

}
