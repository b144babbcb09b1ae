/*
 * Removes Google authentication from the account in two steps: removeGoogleAuthSendSms asks the
 * server to send a verification code, and removeGoogleAuth submits the code the user enters. Both
 * show the base presenter's loading indicator before the request and hide it on any reply or
 * error. On a non-200 code each one toasts the server message and then reports the code to the
 * view. A transport error reaches removeGoogleAuthSendSmsError in the first step but the view's
 * generic onError in the second.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.view.MineSafetyView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MineSafetyPresenter extends BasePresenter<MineSafetyView> {
    public MineSafetyPresenter(MineSafetyView view) {
        super(view);
    }

    /**
     * 解除谷歌验证，发送验证码
     */
    public void removeGoogleAuthSendSms() {
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).removeGoogleAuthSendSms().compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<Object> t) {
                // Loading is hidden first in both onNext and onError, so it clears whether or not
                // the server answered.
                hideLoading();
                if (t.getCode() == 200) {
                    mView.removeGoogleAuthSendSmsSuccess();
                } else {
                    // The toast shows the server's message, so the view callback only needs the
                    // code.
                    ToastUtil.shortToast(t.getMessage());
                    mView.removeGoogleAuthSendSmsFail(t.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                mView.removeGoogleAuthSendSmsError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 解除谷歌验证
     */
    public void removeGoogleAuth(String code) {
        showLoading();
        // The code string goes straight into the request with no check on its length or format
        // here.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).removeGoogleAuth(code).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<Object> t) {
                hideLoading();
                if (t.getCode() == 200) {
                    mView.removeGoogleAuthSuccess();
                } else {
                    ToastUtil.shortToast(t.getMessage());
                    mView.removeGoogleAuthFail(t.getCode());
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
