/*
 * Loads the coin account data and a reference rate for a given legalType, and drives
 * MineCoinAccountView's callbacks and loading view. Both calls go through the shared Retrofit
 * service with RxSchedulers.compose(context) and register their subscription with
 * regiestDisposable. A 200 code sends the data to the view. Any other code first shows the server
 * message as a short toast, then calls the failure callback with the code. A thrown error calls
 * mView.onError(), and both onError and onComplete hide the loading view.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.CoinAccountDataBean;
import com.dalmelor.exchanges.bean.ReferenceRateBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.view.MineCoinAccountView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class MineCoinAccountPresenter extends BasePresenter<MineCoinAccountView> {

    public MineCoinAccountPresenter(MineCoinAccountView mView) {
        super(mView);
    }

    /**
     * Shows the loading view before subscribing. RxJava delivers at most one of onError or
     * onComplete, so hintLoadingView runs once for each request that terminates.
     */
    public void getCoinAccount() {
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getCoinAccount()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<CoinAccountDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<CoinAccountDataBean> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.getCoinAccountSuccess(baseResult.getData());
                        } else {
                            // The toast comes before the fail callback, so the server message is
                            // shown even if the view only reacts to the code.
                            ToastUtil.shortToast(baseResult.getMessage());
                            mView.getCoinAccountFail(baseResult.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        mView.hintLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }

    /**
     * legalType is sent under the map key reference. Unlike getCoinAccount, this method does not
     * call showLoadingView itself, though its terminal callbacks still hide the loading view.
     */
    public void getReferenceRate(String legalType) {
        HashMap param = new HashMap();
        param.put("reference",legalType);
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getReferenceRate(param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ReferenceRateBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ReferenceRateBean> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.getReferenceRateSuccess(baseResult.getData());
                        } else {
                            ToastUtil.shortToast(baseResult.getMessage());
                            mView.getReferenceRateFail(baseResult.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
