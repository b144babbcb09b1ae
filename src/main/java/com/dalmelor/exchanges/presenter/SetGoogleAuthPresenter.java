/*
 * Handles the authenticator setup calls. getGoogleAuth fetches a GoogleAuthBean and hands it to
 * the view, and setGoogleAuth submits a googleId together with a code. Both calls show the loading
 * indicator first and hide it at the start of onNext or in onError, so it is dismissed before any
 * view callback runs. On a non-200 code, the server message is toasted before the view's fail
 * callback receives the code.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.GoogleAuthBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.view.SetGoogleAuthView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SetGoogleAuthPresenter extends BasePresenter<SetGoogleAuthView> {
    public SetGoogleAuthPresenter(SetGoogleAuthView view) {
        super(view);
    }

    public void getGoogleAuth() {
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getGoogleAuth()
                .compose(RxSchedulers.<BaseResult<GoogleAuthBean>>compose(context))
                .subscribe(new Observer<BaseResult<GoogleAuthBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<GoogleAuthBean> tBaseResult) {
                        hideLoading();
                        if (tBaseResult.getCode() == 200) {
                            // A 200 reply with null data produces no view callback at all; only
                            // the indicator is hidden.
                            if (tBaseResult.getData() != null) {
                                mView.getGoogleAuthSuccess(tBaseResult.getData());
                            }
                        } else {
                            // The message is shown as a toast here rather than passed to the view,
                            // which gets only the code, e.g. getGoogleAuthFail(401).
                            ToastUtil.shortToast(tBaseResult.getMessage());
                            mView.getGoogleAuthFail(tBaseResult.getCode());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onNext never runs on a transport error, so this is the only place the
                        // indicator is cleared on that path.
                        hideLoading();
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Both arguments go to Apis.setGoogleAuth as given; the success callback receives nothing from
     * the reply.
     */
    public void setGoogleAuth(String googleId, String code) {
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).setGoogleAuth(googleId,code)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> tBaseResult) {
                        hideLoading();
                        if (tBaseResult.getCode() == 200) {
                            mView.setGoogleAuthSuccess();
                        } else {
                            ToastUtil.shortToast(tBaseResult.getMessage());
                            mView.setGoogleAuthFail(tBaseResult.getCode());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
