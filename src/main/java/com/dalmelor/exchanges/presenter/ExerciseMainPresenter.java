/*
 * Fetches coin account data for ExerciseMainView and reports the outcome to it. The request goes
 * through a Retrofit service created from Apis and is composed with RxSchedulers using the base
 * class's context. Its Disposable is passed to regiestDisposable. A result with code 200 delivers
 * its data to the success callback, any other code goes to the fail callback, and a transport
 * error calls onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.CoinAccountDataBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.ExerciseMainView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ExerciseMainPresenter extends BasePresenter<ExerciseMainView>{
    public ExerciseMainPresenter(ExerciseMainView mView) {
        super(mView);
    }

    /**
     * When isRefreshing is true the loading view is not shown. hintLoadingView still runs on
     * onComplete or onError in every case, so a refresh calls hide on a view it never showed.
     */
    public void getMockList(boolean isRefreshing) {
        if (!isRefreshing) {
            mView.showLoadingView();
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getMockList().compose(RxSchedulers.<BaseResult<CoinAccountDataBean>>compose(context))
                .subscribe(new Observer<BaseResult<CoinAccountDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<CoinAccountDataBean> stringBaseResult) {
                        // Only code 200 counts as success; any other code, including other 2xx
                        // values, goes to getCoinAccountFail. The loading view stays up until
                        // onComplete follows.
                        if (stringBaseResult.getCode() == 200)
                            mView.getCoinAccountSuccess(stringBaseResult.getData());
                        else
                            mView.getCoinAccountFail(stringBaseResult.getCode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        // RxJava ends a stream with exactly one of onError or onComplete, so the
                        // loading view is hidden in both. Without this line, an error would leave
                        // it showing.
                        mView.hintLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }
}
