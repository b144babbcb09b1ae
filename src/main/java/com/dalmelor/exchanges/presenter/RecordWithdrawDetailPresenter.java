/*
 * Cancels an order by its id for the withdrawal detail screen and reports the outcome to the
 * RecordWithdrawDetailView. One request is sent. Code 200 passes the returned string to
 * cancelOrderSuccess, any other code goes to cancelOrderAddsFail, and a transport error calls
 * onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.RecordWithdrawDetailView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RecordWithdrawDetailPresenter extends BasePresenter<RecordWithdrawDetailView> {
    public RecordWithdrawDetailPresenter(RecordWithdrawDetailView mView) {
        super(mView);
    }

    /**
     * orderId is passed straight to the endpoint, with no map and no check for null or empty. No
     * loading view is shown, so onComplete has nothing to hide.
     */
    public void cancelOrder(String orderId){
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .cancelOrder(orderId)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {

                        if (result.getCode()==200){
                            mView.cancelOrderSuccess(result.getData());
                        }else{
                            mView.cancelOrderAddsFail(result.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
