/*
 * Declares the follow-change callbacks for an edit screen, extending BaseView, with one shared
 * onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

public interface OptionalEditView extends BaseView {

    void followsChangeFail(int code);// 添加/取消行情自选

    /**
     * No row position is passed here; only isAdd comes back.
     */
    void followsChangeSuccess(Object obj, boolean isAdd);

    void onError();
}
