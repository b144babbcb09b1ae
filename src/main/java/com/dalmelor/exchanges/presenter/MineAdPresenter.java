/*
 * Drives the user's own ad list and three actions on a single ad (taking it offline, putting it
 * online and cancelling it), reporting back to MineAdView. Every method builds a raw HashMap,
 * sends it to an Apis endpoint through the shared Retrofit service with
 * RxSchedulers.compose(context), and registers the subscription with regiestDisposable. Code 200
 * calls the view's success method and any other code calls the failure method, which for the three
 * actions also receives the server message. A thrown error calls mView.onError(). No state is kept
 * between calls, so the current page is held by the caller.
 */
package com.dalmelor.exchanges.presenter;

import android.text.TextUtils;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.MineAdBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.MineAdView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class MineAdPresenter extends BasePresenter<MineAdView> {

    public MineAdPresenter(MineAdView mView) {
        super(mView);
    }

    /**
     * Loads one page of ads filtered by status, with type becoming the status value. A null or
     * empty type is sent as an empty status rather than omitted, so the status key is always
     * present.
     */
    public void getMineAdList(String type, int page, int size) {
        HashMap param = new HashMap();
        if (TextUtils.isEmpty(type)) {
            param.put("status", "");
        } else {
            param.put("status", type);
        }
        // page and size are boxed into the map with no range check. For example,
        // getMineAdList(null, 1, 20) sends status "", page 1 and size 20.
        param.put("page",page);
        param.put("size",size);
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getMineAdList(param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<MineAdBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<MineAdBean> baseResult) {
                        if (baseResult.getCode() == 200) {
                            // Success unwraps the list held inside MineAdBean. getData() must be
                            // non-null and getList() must hold an ArrayList, or this line throws
                            // inside onNext.
                            mView.getMineAdListSuccess((ArrayList) baseResult.getData().getList());
                        } else {
                            mView.getMineAdListFail(baseResult.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors raised before any result arrives go to the view's generic
                        // onError, not to getMineAdListFail.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes the ad with this order number offline. On success the response body is ignored; only
     * the code and message are used.
     */
    public void offLineAd(String orderNo) {
        HashMap param = new HashMap();
        param.put("orderNo",orderNo);
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .offlineAd(param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.offLineAdSuccess();
                        } else {
                            // Failure passes both the code and the server message to the view.
                            mView.offLineAdFail(baseResult.getCode(),baseResult.getMessage());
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

    /**
     * Mirrors offLineAd for the online endpoint, with the same orderNo key and the same success,
     * failure and error split.
     */
    public void onLineAd(String orderNo) {
        HashMap param = new HashMap();
        param.put("orderNo",orderNo);
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .onlineAd(param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.onLineAdSuccess();
                        } else {
                            mView.onLineAdFail(baseResult.getCode(),baseResult.getMessage());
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

    /**
     * Cancels the ad by order number; orderNo is put into the map without any null or empty check.
     */
    public void cancelAd(String orderNo) {
        HashMap param = new HashMap();
        param.put("orderNo",orderNo);
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .cancelAd(param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.cancelAdSuccess();
                        } else {
                            mView.cancelAdFail(baseResult.getCode(),baseResult.getMessage());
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
