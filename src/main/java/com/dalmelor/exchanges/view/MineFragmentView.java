/*
 * Callbacks for a MineAcountBean list and a CommunityDataBean, each with a success and an int-code
 * fail, plus a shared onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.CommunityDataBean;
import com.dalmelor.exchanges.bean.MineAcountBean;

import java.util.ArrayList;

public interface MineFragmentView extends BaseView {
    void onError();

    void getAccountListSuccess(ArrayList<MineAcountBean> bean);

    void getAccountListFail(int code);


    void getCommunityDataSuccess(CommunityDataBean bean);

    void getCommunityDataFail(int code);


}
