/*
 * Fetches the current receiving-payment status once and sends the LegalReceivinBean from a
 * code-200 reply to the LegalReceivinView. Any other code reaches the view as a bare number with
 * no message.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.LegalReceivinBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.LegalReceivinView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LegalReceivinPresenter extends BasePresenter<LegalReceivinView> {
    public LegalReceivinPresenter(LegalReceivinView mView) {
        super(mView);
    }

    /**
     * No loading view is shown before this request, yet hintLoadingView still runs when it ends,
     * whether it succeeds or fails.
     */
    public void getPaymentStatus(){
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getPaymentStatus()
                .compose(RxSchedulers.<BaseResult<LegalReceivinBean>>compose(context))
                .subscribe(new Observer<BaseResult<LegalReceivinBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                         // Registered with the base presenter like every other request, through
                         // regiestDisposable.
                         regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<LegalReceivinBean>  respotorybaster) {
                        if (respotorybaster.getCode() == 200) {
                            mView.getPaymentStatusSuccess(respotorybaster.getData());
                        } else {
                            // Only the code is passed on; the reply's message is dropped on this
                            // path.
                            mView.getPaymentStatusFail(respotorybaster.getCode());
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
