/*
 * Declares callbacks for a quotation search screen, extending BaseView. It loads a hot symbol list
 * and an optional quotation list; failures carry only a code, and one onError is shared.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.HotSymbolBean;
import com.dalmelor.exchanges.bean.OptionalListBean;

import java.util.ArrayList;

public interface QuotationSearchView extends BaseView {

    void getHotSymbolListSuccess(ArrayList<HotSymbolBean> list);

    void getHotSymbolListFail(int code);

    void getQuotationOptionalListSuccess(ArrayList<OptionalListBean> list);

    void getQuotationOptionalListFail(int code);

    void onError();
}
