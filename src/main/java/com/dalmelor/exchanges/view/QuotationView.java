/*
 * Declares two callbacks for the optional quotation list, extending BaseView.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.OptionalListBean;

import java.util.ArrayList;

public interface QuotationView extends BaseView {

    void getQuotationOptionalListSuccess(ArrayList<OptionalListBean> list);

    /**
     * Failure carries no code or message and has no separate Error method.
     */
    void getQuotationOptionalListFail();// 获取行情自选列表
}
