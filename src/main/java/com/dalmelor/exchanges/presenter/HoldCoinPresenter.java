/*
 * Loads the list of holdings for one coin and reports it to a HoldCoinView. getHoldCoinList shows
 * the loading indicator and calls the Apis service built by RetrofitFactory. The observer passes
 * the returned ArrayList to getHoldCoinListSuccess when the code is 200. Any other code sends the
 * message to getHoldCoinListFail, and a thrown error goes to getHoldCoinListError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.HoldCoinBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.HoldCoinView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class HoldCoinPresenter extends BasePresenter<HoldCoinView> {

    public HoldCoinPresenter(HoldCoinView view) {
        super(view);
    }

    public void getHoldCoinList(String coin) {
        // The indicator is shown here and hidden on every path below. That covers a server answer
        // in onNext, a failure in onError, and the normal end in onComplete.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getHoldCoinList(coin)
                .compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<ArrayList<HoldCoinBean>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<ArrayList<HoldCoinBean>> baseResult) {
                hideLoading();
                // The server's code decides the branch: 200 passes the list through, and any other
                // value passes only the message.
                if (baseResult.getCode() == 200) {
                    mView.getHoldCoinListSuccess(baseResult.getData());
                } else {
                    mView.getHoldCoinListFail(baseResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                // Needed because after onError the stream never calls onComplete. Without this
                // line the indicator would stay up after a network failure.
                mView.getHoldCoinListError();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

}
