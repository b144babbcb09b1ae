/*
 * Callbacks, extending BaseView, for loading a K-line intro bean: success, a code-only failure and
 * onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.DealKIntroBean;

public interface DealKIntroView extends BaseView {
    void getDealKIntroSuccess(DealKIntroBean data);

    void getDealKIntroFail(int code);

    void onError();
}
