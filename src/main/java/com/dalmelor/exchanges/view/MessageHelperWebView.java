/*
 * Callbacks for one MessageHelperInfoBean: success with the bean, fail with a code and string, or
 * onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.MessageHelperInfoBean;

public interface MessageHelperWebView extends BaseView {

    void onError();

    void getMessagInfoSuccess(MessageHelperInfoBean bean);

    void getMessagInfoFail(int code, String path);

}
