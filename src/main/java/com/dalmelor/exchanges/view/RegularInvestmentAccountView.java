/*
 * Declares callbacks for a regular investment account screen, extending BaseView. They cover plan
 * info, plan cancel and the asset list.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.RegularAssetBean;
import com.dalmelor.exchanges.bean.RegularPlanInfoBean;

public interface RegularInvestmentAccountView extends BaseView {

    /**
     * Success passes a message along with the plan info.
     */
    void getRegularPlanInfoSuccess(RegularPlanInfoBean data, String message);

    void getRegularPlanInfoFail(int code, String message);

    void cancelRegularPlanSuccess(Object obj);

    void cancelRegularPlanFail(int code, String message);

    void getRegularAssetListSuccess(RegularAssetBean data);

    void getRegularAssetListFail(int code, String message);

    /**
     * The asset list has its own Error callback; the other requests share onError.
     */
    void getRegularAssetListError();

    void onError();
}
