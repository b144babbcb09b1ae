/*
 * Loads sentiment data for one symbol and passes it to PublicSentimentView, wrapping the request
 * in the base presenter's loading indicator. showLoading runs before the request is built. Each
 * outcome path then calls hideLoading: onNext does so before choosing the success or fail callback
 * by code 200, onError does so before the error callback, and onComplete does so at the end of a
 * normal stream.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.PublicSentimentBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.PublicSentimentView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PublicSentimentPresenter extends BasePresenter<PublicSentimentView> {

    public PublicSentimentPresenter(PublicSentimentView mView) {
        super(mView);
    }

    public void getPublicSentiment(String symbol) {
        showLoading();
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getPublicSentiment(symbol)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<PublicSentimentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<PublicSentimentBean> baseResult) {
                        // Hiding first means the indicator is already gone when the view reacts to
                        // either branch.
                        hideLoading();
                        if (baseResult.getCode() == 200){
                            mView.getPublicSentimentSuccess(baseResult.getData());
                        }else{
                            mView.getPublicSentimentFail(baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.getPublicSentimentError();
                    }

                    @Override
                    public void onComplete() {
                        // A normal response reaches hideLoading twice, once in onNext and once
                        // here. After onError, RxJava does not call onComplete.
                        hideLoading();
                    }
                });
    }
}
