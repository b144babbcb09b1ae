/*
 * Callbacks delivering recharge adds as a RechargeAddsBean, an int-coded failure, or an
 * argument-less onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.RechargeAddsBean;

public interface WalletRechargeView extends BaseView {
    public void getRechargeAddsSuccess(RechargeAddsBean bean);
    public void getRechargeAddsFail(int code);
    public void onError();
}
