/*
 * Fetches the deposit address details for one coin symbol and hands them to a WalletRechargeView.
 * The request carries the app version name and the stored user token, which is empty when
 * GlobalVariable holds no user. The view's own loading view is shown before the call.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.RechargeAddsBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.view.WalletRechargeView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WalletRechargePresenter extends BasePresenter<WalletRechargeView> {

    public WalletRechargePresenter(WalletRechargeView view) {
        super(view);
    }

    /**
     * 获取当前币种的充值地址信息
     * @param symbol  币种
     */
    public void getWalletSymbolList(String symbol) {
        String versionName = AppUtils.getVersionName(context);
        String token = "";
        if (GlobalVariable.getUserInfo() != null) {
            token = GlobalVariable.getUserInfo().getToken();
        }
        // The loading view is hidden only in onError or onComplete. One of these ends the stream,
        // so the view is hidden after either a completed reply or a failure, never inside onNext.
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getRechargeAddsList(versionName, token, symbol)
                .compose(RxSchedulers.<BaseResult<RechargeAddsBean>>compose(context))
                .subscribe(new Observer<BaseResult<RechargeAddsBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<RechargeAddsBean> result) {
                        // Only code 200 counts as success. Other codes reach getRechargeAddsFail
                        // without the server message.
                        if (result.getCode() == 200) {
                            mView.getRechargeAddsSuccess(result.getData());
                        } else {
                            mView.getRechargeAddsFail(result.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is reported before the loading view is hidden.
                        mView.onError();
                        mView.hintLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }
}
