/*
 * Callbacks for adding adds, giving a String result, a code-and-message failure, or onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

public interface WithdrawAddAddsView extends BaseView {
    public void getAddAddsSuccess(String data);
    public void getAddAddsFail(int code, String msg);
    public void onError();
}
