/*
 * Callbacks for one MineLegalBean: success with the bean, fail with an int code, or onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.MineLegalBean;

public interface MineLegalView extends BaseView {

    void onError();

    void getWallerSuccess(MineLegalBean bean);

    void getWallerFail(int code);
}
