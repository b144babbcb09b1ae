/*
 * Callbacks, extending BaseView, for saving an intro, with success, fail and onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

public interface EditIntroView extends BaseView {

    void settingIntroSuccess(Object msg);

    void settingIntroFail(String msg);

    void onError();
}
