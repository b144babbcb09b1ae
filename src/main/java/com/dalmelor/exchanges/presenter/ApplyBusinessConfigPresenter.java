/*
 * Fetches the apply-business configuration and submits a business application through Apis,
 * reporting results to ApplyBusinessConfigView. Neither method shows or hides loading. Each passes
 * its stream through RxSchedulers.compose(context), gives the Disposable to regiestDisposable and
 * treats only body code 200 as success. Transport errors go to the view's onError, and onComplete
 * does nothing.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.ApplyBusinessConfigBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.ApplyBusinessConfigView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ApplyBusinessConfigPresenter extends BasePresenter<ApplyBusinessConfigView> {
    public ApplyBusinessConfigPresenter(ApplyBusinessConfigView mView) {
        super(mView);
    }

    public void getApplyBusinessConfig() {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getApplyBusinessConfig()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ApplyBusinessConfigBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ApplyBusinessConfigBean> result) {
                        if (result.getCode() == 200) {
                            mView.getApplyBusinessConfSuccess(result.getData());
                        } else {
                            // Unlike the order request, this failure path passes only the code;
                            // the server message is not forwarded.
                            mView.getApplyBusinessConfFail(result.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    // Nothing to do here: the outcome was already delivered in onNext, and no
                    // loading state was opened.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes no arguments, so nothing from the caller is sent. The Object payload of a successful
     * reply is ignored, and the view only learns that the request succeeded.
     */
    public void applyBusinessOrder() {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .applyBusinessOrder()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        if (result.getCode() == 200) {
                            mView.applyBusinessOrderSuccess();
                        } else {
                            // Here both the code and the message reach the view, so it can tell
                            // failure reasons apart.
                            mView.applyBusinessOrderFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
