/*
 * Sends a help-open request for one red packet id and forwards the result to OpenRedPacketView. A
 * loading indicator is shown before the call and hidden on every path: in onNext, in onError and
 * again in onComplete. Code 200 delivers the HelpOpenBean, and any other code delivers the code
 * and the server message.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.HelpOpenBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.OpenRedPacketView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @function:0元拆红包
 */
public class OpenRedPacketPresenter extends BasePresenter<OpenRedPacketView> {

    public OpenRedPacketPresenter(OpenRedPacketView mView) {
        super(mView);
    }

    /**
     * packetId is passed to the service unchanged, with no empty check made here.
     */
    public void helpOpen(String packetId) {
        showLoading();
        Apis service = RetrofitFactory.getServiceRetrofit().create(Apis.class);
        service.helpOpen(packetId).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<HelpOpenBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<HelpOpenBean> baseResult) {
                hideLoading();
                int code = baseResult.getCode();
                if (code == 200) {
                    mView.helpOpenSuccess(baseResult.getData());
                } else {
                    mView.helpOpenFail(code, baseResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                mView.helpOpenError();
            }

            @Override
            public void onComplete() {
                // After a normal onNext this hides the indicator a second time, so hideLoading is
                // called even when the indicator is already hidden.
                hideLoading();
            }
        });
    }

}
