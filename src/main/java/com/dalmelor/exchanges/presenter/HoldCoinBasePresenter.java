/*
 * Fetches the base holding data for one coin and hands it to a HoldCoinBaseView. getHoldCoinBase
 * shows the loading indicator and builds the Apis service from RetrofitFactory. Its observer then
 * sends the BaseResult to one of three callbacks on mView: success, fail or error.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.HoldCoinBaseBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.HoldCoinBaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HoldCoinBasePresenter extends BasePresenter<HoldCoinBaseView> {

    public HoldCoinBasePresenter(HoldCoinBaseView view) {
        super(view);
    }

    public void getHoldCoinBase(String coin) {
        // Loading starts before the request is made. hideLoading appears in onNext, onError and
        // onComplete because an RxJava stream ends with either onError or onComplete, never both.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getHoldCoinBase(coin)
                .compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<HoldCoinBaseBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription handle is passed to BasePresenter through regiestDisposable.
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<HoldCoinBaseBean> baseResult) {
                hideLoading();
                // Only code 200 counts as success. Any other code, for example 500, sends the
                // server's message to getHoldCoinBaseFail instead of the data.
                if (baseResult.getCode() == 200) {
                    mView.getHoldCoinBaseSuccess(baseResult.getData());
                } else {
                    mView.getHoldCoinBaseFail(baseResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                // Transport or parsing failures land here instead of onNext, and the view gets no
                // message text.
                mView.getHoldCoinBaseError();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }
}
