/*
 * Submits the user's self-introduction text and reports the result to the view. The loading
 * indicator from the base presenter goes up before the request and comes down on the first reply
 * or on an error.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.EditIntroView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EditIntroPresenter extends BasePresenter<EditIntroView> {
    public EditIntroPresenter( EditIntroView editIntroView) {
        super(editIntroView);
    }

    /**
     * 添加个人简介
     */
    public void settingIntro(String intro){
        showLoading();
        // The intro string is passed straight to the API call as a single argument, not inside a
        // parameter map.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).settingIntro(intro).compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> respone) {
                        // Loading is hidden at the start of onNext and in onError, because
                        // onComplete does nothing in this presenter.
                        hideLoading();
                        if (respone.getCode() == 200) {
                            mView.settingIntroSuccess(respone.getData());
                        } else {
                            // On failure only the server message reaches the view, and the code is
                            // dropped.
                            mView.settingIntroFail(respone.getMessage());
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
