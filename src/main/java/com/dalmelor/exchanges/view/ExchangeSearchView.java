/*
 * Callbacks, extending BaseView, for exchange search: hot references, references, hot strings and
 * symbols each load through a success and a code-only failure method.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.SearchReferenceBean;

import java.util.ArrayList;

public interface ExchangeSearchView extends BaseView {

    /**
     * One error callback serves every request here and tells them apart by an int type, rather
     * than having one error method per request.
     */
    void onError(int type);

    void getHotReferenceListSuccess(ArrayList<SearchReferenceBean> data);

    void getHotReferenceListFail(int code);

    void getReferenceListSuccess(ArrayList<SearchReferenceBean> data);

    void getReferenceListFail(int code);

    void getHotListSuccess(ArrayList<String> data);

    void getHotListFail(int code);

    /**
     * Symbols arrive as SearchReferenceBean entries, the same type as references.
     */
    void getSymbolListSuccess(ArrayList<SearchReferenceBean> data);

    void getSymbolListFail(int code);

}
