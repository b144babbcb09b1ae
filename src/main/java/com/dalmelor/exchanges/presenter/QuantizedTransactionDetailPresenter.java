/*
 * Fetches the details of one trade by id and cancels a grid order, reporting to
 * QuantizedTransactionDetailView. Both calls register their subscription with regiestDisposable
 * and split the response on code 200. Non-200 replies pass only the numeric code to the view, and
 * both methods send stream exceptions to the same shared mView.onError callback.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.TradeInfoBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.QuantizedTransactionDetailView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QuantizedTransactionDetailPresenter extends BasePresenter<QuantizedTransactionDetailView> {

    public QuantizedTransactionDetailPresenter(QuantizedTransactionDetailView mView) {
        super(mView);
    }

    public void getTradeInfo(String id) {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getTradeInfo(id)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<TradeInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<TradeInfoBean> baseResult) {
                        if (baseResult.getCode() == 200) {
                            // The trade data is forwarded even when it is null.
                            mView.getTradeInfoSuccessSuccess(baseResult.getData());
                        } else {
                            mView.getTradeInfoFail(baseResult.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This callback is shared with cancelGridOrder, so the view cannot tell
                        // from it which request failed.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The success callback carries no data, so the view must refresh or update its own state after
     * a cancel.
     */
    public void cancelGridOrder(String gridOrderId) {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .cancelGridOrder(gridOrderId)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.cancelGridOrderSuccess();
                        } else {
                            mView.cancelGridOrderFail(baseResult.getCode());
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
