/*
 * Drives the detail screen of one fiat order: it fetches the order, cancels it, marks it as paid
 * and confirms that the money arrived. Each public method builds a parameter map keyed by the
 * order number, shows the loader, calls the matching endpoint on an Apis service created from
 * RetrofitFactory, and applies RxSchedulers.compose with the presenter's context. The subscription
 * goes to regiestDisposable as soon as it starts. Code 200 goes to the view's success callback,
 * and any other code goes to its fail callback with the code and message. A thrown error goes to
 * mView.onError, and the loader is hidden on error or on completion.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.OutExchangeOrderBuyDetailBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.OutExchangeOrderBuyDetailView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class OutExchangeOrderBuyDetailPresenter extends BasePresenter<OutExchangeOrderBuyDetailView> {
    public OutExchangeOrderBuyDetailPresenter(OutExchangeOrderBuyDetailView view) {
        super(view);
    }

    /**
     * 获取法币订单信息
     * @param orderNo 订单号
     */
    public void getLegalOrderInfo(String orderNo) {
        // A new map is built on each call, so requests share no state, and orderNo goes in without
        // any check for null or empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // The loader is shown before the request is built. It is hidden only in onError or
        // onComplete, not in onNext, so it stays up until the stream ends.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getLegalOrderInfo(
                params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<OutExchangeOrderBuyDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription is handed over when it starts, before any result can
                        // arrive.
                        regiestDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResult<OutExchangeOrderBuyDetailBean> result) {
                        // Only code 200 counts as success, and every other code, including other
                        // 2xx values, takes the fail path; for example, code 500 calls
                        // getOutExchangeOrderBuyInfoFail(500, message).
                        if (result.getCode() == 200) {
                            mView.getOutExchangeOrderBuyInfoSuccess(result.getData());
                        } else {
                            mView.getOutExchangeOrderBuyInfoFail(result.getCode(),
                                    result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // In RxJava an Observer gets either onError or onComplete as its terminal
                        // call, so hideLoading runs once per request through one of these two
                        // paths.
                        mView.onError();
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * 取消法币订单
     * @param orderNo 订单号
     */
    public void cancelLegalOrder(String orderNo) {
        // Cancelling sends only orderNo, and the Object-typed body is never read; only its code
        // and message matter.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).cancelLegalOrder(params)
                .compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<Object> result) {
                if (result.getCode() == 200) {
                    mView.cancelLegalOrderSuccess();
                } else {
                    mView.cancelLegalOrderFail(result.getCode(), result.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onError();
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * 确认法币订单付款
     * @param orderNo 订单号
     * @param payWay 付款方式
     */
    public void confirmLegalOrder(String orderNo, String payWay) {
        // orderNo and payWay share one map, and payWay is passed through as a plain string without
        // validation.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("payWay", payWay);
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).confirmLegalOrder(params)
                .compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<Object> result) {
                if (result.getCode() == 200) {
                    // The view gets only the signal on success, and the response body is ignored.
                    mView.confirmLegalOrderSuccess();
                } else {
                    mView.confirmLegalOrderFail(result.getCode(), result.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onError();
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * 确认收款
     */
    public void confirmArrivalLegalOrder(String orderNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        showLoading();
        // This follows the same flow as cancelLegalOrder; only the endpoint and the view callbacks
        // differ.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).confirmArrivalLegalOrder(params)
                .compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<Object> result) {
                if (result.getCode() == 200) {
                    mView.confirmArrivalLegalOrderSuccess();
                } else {
                    mView.confirmArrivalLegalOrderFail(result.getCode(), result.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onError();
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }
}
