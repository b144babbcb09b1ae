/*
 * Loads the user's legal account data for MineLegalView, showing the loading view before the
 * request and hiding it when the stream ends. Code 200 sends the bean to getWallerSuccess and
 * another code sends the code to getWallerFail. A thrown error calls mView.onError() before the
 * loading view is hidden.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.MineLegalBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.MineLegalView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MineLegalPresenter extends BasePresenter<MineLegalView> {

    public MineLegalPresenter(MineLegalView mView) {
        super(mView);
    }

    /**
     * The loading view is hidden in onComplete and onError but not in onNext, so after a non-200
     * result it stays visible until the stream completes.
     */
    public void getWaller() {
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getLegalAccount()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<MineLegalBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(com.dalmelor.exchanges.beans.BaseResult<MineLegalBean> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.getWallerSuccess(baseResult.getData());
                        } else {
                            mView.getWallerFail(baseResult.getCode());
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
