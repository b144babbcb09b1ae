/*
 * Callbacks for one MessgeHelperBean: success with the bean, fail with an int code, or onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.MessgeHelperBean;

public interface MessgeHelperView extends BaseView {
    void onError();

    void getMessageListSuccess(MessgeHelperBean bean);

    void getMessageListListFail(int code);


}
