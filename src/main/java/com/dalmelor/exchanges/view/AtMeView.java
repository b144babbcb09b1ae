/*
 * Callbacks, extending BaseView, for a mentions list: loading the list and marking an entry read
 * each have success, fail and error methods.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.AtMeBean;

import java.util.ArrayList;

public interface AtMeView extends BaseView {

    void getAtMeListSuccess(ArrayList<AtMeBean> data);

    void getAtMeListFail(String msg);

    void  getAtMeListError();

    /**
     * The read success receives a position along with the result object.
     */
    void setAtReadSuccess(Object msg, int pos);

    void setAtReadFail(String msg);

    void setAtReadError();
}
