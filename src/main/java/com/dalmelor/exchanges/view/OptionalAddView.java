/*
 * Declares callbacks for the add-to-watchlist screen, extending BaseView. They cover loading the
 * optional quotation list, loading a default search result, and adding or removing a follow. No
 * callback here takes a message: the list failures take nothing and the follow failure takes only
 * a code.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.OptionalListBean;
import com.dalmelor.exchanges.bean.OptionalSearchDefaultBean;

import java.util.ArrayList;

public interface OptionalAddView extends BaseView {

    void getQuotationOptionalListFail();// 获取行情自选列表

    void getQuotationOptionalListSuccess(ArrayList<OptionalListBean> list);

    void getOptionalSearchDefaultFail();// 获取默认行情列表

    void getOptionalSearchDefaultSuccess(OptionalSearchDefaultBean data);

    void followsChangeFail(int code);// 添加/取消行情自选

    /**
     * The position names the affected row, and isAdd tells whether the change was an add or a
     * removal.
     */
    void followsChangeSuccess(Object obj, int position, boolean isAdd);
}
