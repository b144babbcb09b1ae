/*
 * Drives transfers of funds into a regular investment plan: it fetches the largest amount that may
 * be moved in, lists the exchanges a plan can draw from, and submits the transfer itself. The
 * amount lookup and the transfer build a HashMap request body that includes the exchange code only
 * when accountType is 2. Both show a loading indicator that each terminal callback hides. Every
 * request checks the body code for 200 before using the data.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.RealTransferMostAmountBean;
import com.dalmelor.exchanges.bean.RegularTransferExchangBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.RegularTransferInView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class RegularTransferInPresenter extends BasePresenter<RegularTransferInView> {


    public RegularTransferInPresenter(RegularTransferInView mView) {
        super(mView);
    }

    /**
     * 获取定投转入最大可转金额
     *
     * @param symbol           币种
     * @param accountType      账户类型
     * @param fromExchangeCode 交易所平台 accountType=2为必填
     */
    public void getMostAmountRegularIn(String symbol, int accountType, String fromExchangeCode) {
        // The indicator is shown before the request is built; onNext, onError and onComplete each
        // hide it, so it is cleared whichever way the stream ends.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("symbol", symbol);
        map.put("accountType", accountType);
        // Only accountType 2 carries an exchange: for example, symbol BTC with accountType 1 sends
        // just symbol and accountType, while accountType 2 also sends fromExchange.
        if (accountType == 2) {
            map.put("fromExchange", fromExchangeCode);
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getMostAmountRegularIn(map).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<RealTransferMostAmountBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<RealTransferMostAmountBean> realTransferMostAmountBeanBaseResult) {
                hideLoading();
                if (realTransferMostAmountBeanBaseResult.getCode() == 200) {
                    mView.getMostAmountRegularInSuccess(realTransferMostAmountBeanBaseResult.getData());
                } else {
                    mView.getMostAmountRegularInFail(realTransferMostAmountBeanBaseResult.getCode(), realTransferMostAmountBeanBaseResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                mView.onError();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    /**
     * 获取定投交易所列表
     *
     * @param planId 定投ID
     */
    public void getRegularTransferExchangeList(String planId) {
        // Returns the exchanges for this plan without showing a loading indicator; a non-200 code
        // reaches the fail callback with code and message.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getRegularTransferExchangeList(planId).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<ArrayList<RegularTransferExchangBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<ArrayList<RegularTransferExchangBean>> arrayListBaseResult) {
                if (arrayListBaseResult.getCode() == 200) {
                    mView.getRegularTransferExchangeListSuccess(arrayListBaseResult.getData());
                } else {
                    mView.getRegularTransferExchangeListFail(arrayListBaseResult.getCode(), arrayListBaseResult.getMessage());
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
     * 定投转入
     *
     * @param planId           定投计划ID
     * @param accountType      账户类型
     * @param amount           转入金额
     * @param fromExchangeCode accountType = 2为必填 交易所code
     */
    public void regularTransferIn(String planId, int accountType, String amount, String fromExchangeCode) {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("planId", planId);
        map.put("accountType", accountType);
        // The amount stays a String and is sent as entered; this method does no parsing and no
        // check against the maximum from getMostAmountRegularIn.
        map.put("amount", amount);
        // As in getMostAmountRegularIn, fromExchange is added only for accountType 2; for any
        // other type a passed exchange code is ignored.
        if (accountType == 2) {
            map.put("fromExchange", fromExchangeCode);
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class).regularTransferIn(map).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<Object> object) {
                hideLoading();
                if (object.getCode() == 200) {
                    // The success payload is an untyped Object, forwarded as is to the view.
                    mView.regularTransferInSuccess(object.getData());
                } else {
                    mView.regularTransferInFail(object.getCode(), object.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // A thrown error skips onComplete, so hiding the indicator here keeps it from
                // staying on screen after a failed transfer.
                mView.onError();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });

    }
}
