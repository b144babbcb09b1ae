/*
 * Fetches three independent lists for one screen (market quotes, concept partitions and banners)
 * and hands each to the matching success or failure callback on MessageView1. Each method reads
 * the app version name and, when user info is held, the user's token. It then calls one Apis
 * endpoint through the shared Retrofit service with RxSchedulers.compose(context) and passes the
 * subscription to regiestDisposable. A 200 code sends the data to the view and any other code
 * sends only the code. The methods share no state of their own, so they can be called in any
 * order.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.BitcoinMarketBean;
import com.dalmelor.exchanges.bean.ConceptPartitionBean;
import com.dalmelor.exchanges.bean.MessageBannerBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.view.MessageView1;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class MessagePresenter1 extends BasePresenter<MessageView1> {

    public MessagePresenter1(MessageView1 mView) {
        super(mView);
    }

    /**
     * Requests the quote list and returns nothing; results reach the view only through
     * getBitcoinMarketSuccess or getBitcoinMarketFail.
     */
    public void getMessageQuotes() {
        String version = AppUtils.getVersionName(context);
        // The token stays empty when GlobalVariable holds no user info, so the request is still
        // sent for a user who is not logged in.
        String token = "";
        if (GlobalVariable.getUserInfo() != null) {
            token = GlobalVariable.getUserInfo().getToken();
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getMessageQuotes(version, token)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<BitcoinMarketBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<BitcoinMarketBean>> baseResult) {
                        // Only code 200 counts as success. For example, a result with code 401
                        // goes to getBitcoinMarketFail(401) and its data is never read.
                        if (baseResult.getCode() == 200) {
                            mView.getBitcoinMarketSuccess(baseResult.getData());
                        } else {
                            mView.getBitcoinMarketFail(baseResult.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.getMessage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as getMessageQuotes against the partitions endpoint, reporting to the
     * concept-partition callbacks.
     */
    public void getMessageQartitions() {
        String version = AppUtils.getVersionName(context);
        String token = "";
        if (GlobalVariable.getUserInfo() != null) {
            token = GlobalVariable.getUserInfo().getToken();
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getMessageQartitions(version, token)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<ConceptPartitionBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<ConceptPartitionBean>> baseResult) {
                        // Any code other than 200 reports only the code, and the server message is
                        // not forwarded.
                        if (baseResult.getCode() == 200) {
                            mView.getConceptPartitionSuccess(baseResult.getData());
                        } else {
                            mView.getConceptPartitionFail(baseResult.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.getMessage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow again for banners; getBannerSuccess receives the data list unchecked, exactly as
     * the result carries it.
     */
    public void getMessageBanners() {
        String version = AppUtils.getVersionName(context);
        String token = "";
        if (GlobalVariable.getUserInfo() != null) {
            token = GlobalVariable.getUserInfo().getToken();
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getMessageBanners(version, token)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<MessageBannerBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<MessageBannerBean>> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.getBannerSuccess(baseResult.getData());
                        } else {
                            mView.getBannerFail(baseResult.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.getMessage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
