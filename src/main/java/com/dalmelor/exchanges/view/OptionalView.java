/*
 * Declares callbacks for the watchlist screen, extending BaseView. They cover a recommended-symbol
 * list, the collected-symbol list and follow changes. Failures carry only an int code.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.CollectSymbolBean;
import com.dalmelor.exchanges.bean.HotSymbolBean;

import java.util.ArrayList;

public interface OptionalView extends BaseView {

    void getOptionalRecommendListFail(int code);// 获取行情自选推荐列表

    void getOptionalRecommendListSuccess(ArrayList<HotSymbolBean> list);

    /**
     * The recommend list has its own Error callback, apart from the shared onError below.
     */
    void getOptionalRecommendListError();

    void getCollectSymbolListFail(int code);// 获取自选列表

    void getCollectSymbolListSuccess(ArrayList<CollectSymbolBean> list);

    /**
     * Only this error callback carries isRefresh, letting the implementer tell whether the failed
     * load was a refresh.
     */
    void getCollectSymbolListError(boolean isRefresh);

    void followsChangeFail(int code);// 添加/取消行情自选

    /**
     * Unlike the other watchlist views, this success passes neither a position nor an add flag.
     */
    void followsChangeSuccess(Object obj);

    void onError();
}
