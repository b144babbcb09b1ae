/*
 * Declares callbacks for a list of praise received and for marking items read, extending BaseView.
 * Each operation has Success, Fail and Error methods.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.PraiseMeBean;

import java.util.ArrayList;

public interface PraiseMeView extends BaseView {

    void getPraiseMeListFail(String message);// 获取获赞我的列表

    void getPraiseMeListSuccess(ArrayList<PraiseMeBean> list);

    void getPraiseMeListError();

    void setPraiseReadFail(String message);// 获赞我的列表 设置已读

    /**
     * The position is returned, so the implementer can tell which row was marked read.
     */
    void setPraiseReadSuccess(Object object, int position);

    void setPraiseReadError();

}
