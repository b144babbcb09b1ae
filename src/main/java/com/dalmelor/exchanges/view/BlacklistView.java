/*
 * Callbacks, extending BaseView, for a blacklist screen: success and fail methods for loading the
 * list and for removing an entry, plus onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.BlacklistBean;

import java.util.ArrayList;

public interface BlacklistView extends BaseView {

    void getBlackListSuccess(ArrayList<BlacklistBean> data);

    void getBlackListFail(String msg);

    /**
     * Removal success receives the position with the message, while removal failure receives a
     * code instead.
     */
    void removeBlackSuccess(String msg, int pos);

    void removeBlackFail(int code, String msg);

    void onError();
}
