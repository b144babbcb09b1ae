/*
 * Callbacks for listing adds as WithdrawSelectAddsListBean.ListBean items and deleting one, where
 * only the delete failure carries a message besides its code.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.WithdrawSelectAddsListBean;

import java.util.ArrayList;

public interface WithdrawSelectAddsView extends BaseView {
    public void getAddsListSuccess(ArrayList<WithdrawSelectAddsListBean.ListBean> data);
    public void getAddsListFail(int code);
    public void delAddsSuccess(String data);
    public void delAddsFail(int code, String msg);
    public void onError();
}
