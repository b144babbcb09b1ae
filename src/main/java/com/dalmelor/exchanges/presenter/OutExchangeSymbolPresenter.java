/*
 * Fetches the OTC trading pairs for the screen and hands them to the view. The call takes no
 * parameters: it shows the loader, subscribes through RxSchedulers.compose and registers the
 * subscription. Code 200 goes to getOutExchangeScreenListSuccess with the data, any other code
 * goes to getOutExchangeScreenListFail with just the code, and errors go to mView.onError, with
 * the loader hidden on error or completion.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.OutExchangeScreenBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.OutExchangeSymbolView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OutExchangeSymbolPresenter extends BasePresenter<OutExchangeSymbolView> {
    public OutExchangeSymbolPresenter(OutExchangeSymbolView view) {
        super(view);
    }

    /**
     * 获取OTC交易对
     */
    public void getOutExchangeScreenList() {
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getOutExchangeScreenList()
                .compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<OutExchangeScreenBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<OutExchangeScreenBean> result) {
                // The data object is passed through untouched; the presenter neither inspects nor
                // keeps it.
                if (result.getCode() == 200) {
                    mView.getOutExchangeScreenListSuccess(result.getData());
                } else {
                    mView.getOutExchangeScreenListFail(result.getCode());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onError();
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }
}
