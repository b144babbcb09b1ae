/*
 * Saves an edited follow string for the edit screen. followsChange shows loading and sends
 * symbolStr. On code 200 it writes symbolStr to shared preferences under KEY_OPTIONAL_LIST before
 * calling followsChangeSuccess. Other codes call followsChangeFail with the code, and errors hide
 * loading and call the view's onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.view.OptionalEditView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OptionalEditPresenter extends BasePresenter<OptionalEditView> {

    public OptionalEditPresenter(OptionalEditView mView) {
        super(mView);
    }

    /**
     * isFinish is not sent to the server. It is only returned to the view through
     * followsChangeSuccess.
     */
    public void followsChange(final String symbolStr, final boolean isFinish) {
        showLoading();
        Apis service = RetrofitFactory.getServiceRetrofit().create(Apis.class);
        service.followsChange(symbolStr).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<Object> baseResult) {
                int code = baseResult.getCode();
                if (code == 200) {
                    ShareprefUtils.saveString(context, "KEY_OPTIONAL_LIST", symbolStr);
                    mView.followsChangeSuccess(baseResult, isFinish);
                } else {
                    mView.followsChangeFail(baseResult.getCode());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                mView.onError();
            }

            @Override
            public void onComplete() {
                // Loading is hidden on completion rather than in onNext, so it stays visible while
                // the success or fail callback runs.
                hideLoading();
            }
        });
    }

}
