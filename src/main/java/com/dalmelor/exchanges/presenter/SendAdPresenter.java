/*
 * Supports an ad-posting screen with three independent server calls: the symbol list the legal
 * account supports, the posting configuration for one symbol, and an edit of an existing ad's
 * price and limits. Each call goes through Apis with the RxSchedulers transformer and hands its
 * Disposable to regiestDisposable. Each reports code 200 as success and any other code as failure
 * to the SendAdView, and all transport errors go to the shared onError callback. None of the
 * methods needs another to have run first, and none shows a loading indicator.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.SendAdConfigBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.SendAdView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class SendAdPresenter extends BasePresenter<SendAdView> {
    public SendAdPresenter(SendAdView view) {
        super(view);
    }

    /**
     * The symbol list is passed on as the raw ArrayList from getData. A non-200 result reports
     * only its code, not the message.
     */
    public void getLegalAccountSupportSymbolList() {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getLegalAccountSupportSymbolList()
                .compose(RxSchedulers.<BaseResult<ArrayList<String>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<String>> tBaseResult) {
                        // getData is read only on 200, so a failed reply's payload never reaches
                        // the view.
                        if (tBaseResult.getCode() == 200) {
                            mView.getSymbolListSuccess(tBaseResult.getData());
                        } else {
                            mView.getSymbolListFail(tBaseResult.getCode());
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
     * The symbol is sent as the single entry of a parameter map. A non-200 reply reaches
     * getSendAdConfigFail with its code alone, so this call gives the view no server message.
     */
    public void getSendAdConfig(String symbol) {
        HashMap<String, Object> sendParams = new HashMap<>();
        sendParams.put("symbol", symbol);
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getSendAdConfig(sendParams)
                .compose(RxSchedulers.<BaseResult<SendAdConfigBean>>compose(context))
                .subscribe(new Observer<BaseResult<SendAdConfigBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<SendAdConfigBean> tBaseResult) {
                        if (tBaseResult.getCode() == 200) {
                            mView.getSendAdConfigSuccess(tBaseResult.getData());
                        } else {
                            mView.getSendAdConfigFail(tBaseResult.getCode());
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
     * Sends just orderNo, price and the two limits. Symbol, total amount, payment flags and
     * password are not part of this request.
     */
    public void editAd(String price, String minLimitAmount, String maxLimitAmount,String orderNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("price", price);
        params.put("minLimitAmount", minLimitAmount);
        params.put("maxLimitAmount", maxLimitAmount);
        RetrofitFactory.getServiceRetrofit().create(Apis.class).editAd(params)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> tBaseResult) {
                        if (tBaseResult.getCode() == 200) {
                            // Success carries no data to the view. Failures include both code and
                            // message, e.g. editAdFail(400, message).
                            mView.editAdSuccess();
                        } else {
                            mView.editAdFail(tBaseResult.getCode(),tBaseResult.getMessage());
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
