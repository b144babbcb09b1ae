/*
 * Declares callbacks for a pair detail screen, extending BaseView. They cover loading the pair
 * info and adding or removing a follow.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.PairsInfoBean;

public interface PairsDetailView extends BaseView {

    void getPairInfoSuccess(PairsInfoBean data);

    void getPairInfoFail(int code);

    /**
     * isAdd tells whether the follow change was an add or a removal.
     */
    void followsChangeSuccess(Object obj, boolean isAdd);

    void followsChangeFail(int code);

    void onError();
}
