/*
 * Callbacks for the withdraw flow: fetching symbol and default adds as WithdrawDefaultAddsBean,
 * sending a code, and submitting the withdrawal.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.WithdrawDefaultAddsBean;

public interface WalletWithdrawView extends BaseView {
    public void getWithdrwaSymbolAddsSuccess(WithdrawDefaultAddsBean bean);
    public void getWithdrwaSymbolAddsFail(int code);
    public void getWithdrwaDefaultAddsSuccess(WithdrawDefaultAddsBean bean);
    public void getWithdrwaDefaultAddsFail(int code);
    /**
     * Only sendCodeFail carries a message; the other failures report just an int code.
     */
    public void sendCodeSuccess();
    public void sendCodeFail(int code, String msg);
    public void withdrawSuccess();
    public void withdrawFail(int code);
    public void onError();
}
