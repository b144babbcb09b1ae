/*
 * Loads three independent market overview results for a MarketView: the main index list, the rise
 * and fall counts, and the combined lists. None of the three takes parameters. Each registers its
 * subscription through regiestDisposable, so they may run in any order or at the same time. Each
 * routes code 200 to its own success callback and any other code to its own fail callback. Stream
 * errors go to a separate error callback per request, whose boolean lets the view treat timeouts
 * apart, for example to offer a retry.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.MarketAllListBean;
import com.dalmelor.exchanges.bean.MarketItemBean;
import com.dalmelor.exchanges.bean.MarketRiseFallBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.MarketView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.concurrent.TimeoutException;

public class MarketPresenter extends BasePresenter<MarketView> {

    public MarketPresenter(MarketView view) {
        super(view);
    }

    /**
     * Requests the main index list without token or version headers and delivers it as an
     * ArrayList of MarketItemBean.
     */
    public void getMainIndexList() {
        RetrofitFactory
                .getServiceRetrofit()
                .create(Apis.class)
                .getMainIndexList()
                .compose(RxSchedulers.<BaseResult<ArrayList<MarketItemBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<MarketItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<MarketItemBean>> getMainIndexListResponse) {
                        // The data is passed as received. A non-200 code, say 503, becomes
                        // getMainIndexListFail(503) with no message.
                        if (getMainIndexListResponse.getCode() == 200) {
                            mView.getMainIndexListSuccess(getMainIndexListResponse.getData());
                        } else {
                            mView.getMainIndexListFail(getMainIndexListResponse.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A java.util.concurrent.TimeoutException or the HTTP client's
                        // java.net.SocketTimeoutException reports true; any other error false.
                        if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {  // 超时错误
                            // For example, a SocketTimeoutException from the HTTP client gives
                            // true here, while a refused connection gives false below.
                            mView.onMainIndexListError(true);
                        } else {
                            mView.onMainIndexListError(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /*
     * 获取涨跌数量
     */
    public void getRiseFallData() {
        // Unlike the other two requests, this reply carries a single MarketRiseFallBean rather
        // than a list.
        RetrofitFactory
                .getServiceRetrofit()
                .create(Apis.class)
                .getRiseFallData()
                .compose(RxSchedulers.<BaseResult<MarketRiseFallBean>>compose(context))
                .subscribe(new Observer<BaseResult<MarketRiseFallBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<MarketRiseFallBean> marketRiseFallResponse) {
                        // Only 200 passes the counts on; the fail callback gets just the code.
                        if (marketRiseFallResponse.getCode() == 200) {
                            mView.getRiseFallSuccess(marketRiseFallResponse.getData());
                        } else {
                            mView.getRiseFallFail(marketRiseFallResponse.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same timeout test as the main index list.
                        if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {  // 超时错误
                            // This callback is separate from the main index one, so one request's
                            // failure does not mark the other as failed.
                            mView.onRiseFallError(true);
                        } else {
                            mView.onRiseFallError(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }



    /*
     * 请求所有列表
     */
    public void getAllList() {
        // The combined lists arrive inside one MarketAllListBean, so this single request fills
        // several lists in the view at once.
        RetrofitFactory
                .getServiceRetrofit()
                .create(Apis.class)
                .getAllList()
                .compose(RxSchedulers.<BaseResult<MarketAllListBean>>compose(context))
                .subscribe(new Observer<BaseResult<MarketAllListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<MarketAllListBean> marketAllListResponse) {
                        // Code 200 hands over the whole bean; any other code reports only its
                        // number.
                        if (marketAllListResponse.getCode() == 200) {
                            mView.getAllListSuccess(marketAllListResponse.getData());
                        } else {
                            mView.getAllListFail(marketAllListResponse.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports true only for a timeout, socket timeouts included.
                        if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {  // 超时错误
                            // A timeout from either the OkHttp socket or a concurrent wait reports
                            // true.
                            mView.onAllListError(true);
                        } else {
                            mView.onAllListError(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }



}
