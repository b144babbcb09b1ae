/*
 * Callbacks for one MineWallerBean: success with the bean, fail with a code and string, or
 * onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.MineWallerBean;

public interface MineWallerView extends BaseView {

    void onError();

    void getWallerSuccess(MineWallerBean bean);

    void getWallerFail(int code, String path);
}
