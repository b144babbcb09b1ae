/*
 * Callbacks, extending BaseView, for applying for business: a success and failure pair for loading
 * the config bean and another for submitting the order.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.ApplyBusinessConfigBean;

public interface ApplyBusinessConfigView extends BaseView {
    void getApplyBusinessConfSuccess(ApplyBusinessConfigBean bean);

    /**
     * Receives only a code, while the order failure below also gets a message.
     */
    void getApplyBusinessConfFail(int code);

    void applyBusinessOrderSuccess();

    void applyBusinessOrderFail(int code, String msg);

    void onError();
}
