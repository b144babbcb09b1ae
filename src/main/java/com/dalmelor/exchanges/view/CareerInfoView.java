/*
 * Callbacks, extending BaseView, for adding or editing a career entry, with success and fail
 * methods for each and a shared onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

public interface CareerInfoView extends BaseView {
    void addCareerInfoSuccess(Object code);

    void addCareerInfoFail(String msg);

    /**
     * Unlike the add success, this receives the edited company, title, times, industry and
     * description along with the result object.
     */
    void editCareerInfoSuccess(Object code, String company, String title, String startTime,
                               String endTime, String industry, String desc);

    void editCareerInfoFail(String msg);

    void onError();
}
