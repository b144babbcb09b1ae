/*
 * Drives withdrawals out of a regular investment plan: it lists the tokens that can be moved out
 * for a target account, fetches the largest amount that can be withdrawn, lists the plan's
 * exchanges and submits the withdrawal. The token list and the withdrawal build HashMap bodies
 * that carry toExchange only when accountType is 2. Both show a loading indicator that onNext,
 * onError and onComplete hide again. The two lookups by planId alone run without the indicator.
 * Every response is judged by its body code, with 200 meaning success.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.RegularTransferExchangBean;
import com.dalmelor.exchanges.bean.RegularTransferOutMostAmountBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.RegularTransferOutView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class RegularTransferOutPresenter extends BasePresenter<RegularTransferOutView> {

    public RegularTransferOutPresenter(RegularTransferOutView mView) {
        super(mView);
    }

    /**
     * 获取定投转出代币列表
     *
     * @param planId       定投ID
     * @param accountType  账户类型
     * @param toChangeCode accountType = 2为必填 交易所code
     */
    public void regularTransferSymbolList(String planId, int accountType, String toChangeCode) {
        // The indicator appears before the body is built and stays until a response or error
        // arrives.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("planId", planId);
        map.put("accountType", accountType);
        // Only accountType 2 adds toExchange: planId p with accountType 2 and code c sends planId,
        // accountType and toExchange, while any other type sends just the first two.
        if (accountType == 2) {
            map.put("toExchange", toChangeCode);
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class).regularTransferSymbolList(map).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<ArrayList<String>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<ArrayList<String>> arrayListBaseResult) {
                // The indicator is hidden first, so it is gone before either callback updates the
                // view.
                hideLoading();
                if (arrayListBaseResult.getCode() == 200) {
                    // The data is a plain list of token strings, passed to the view unchanged.
                    mView.regularTransferSymbolListSuccess(arrayListBaseResult.getData());
                } else {
                    mView.regularTransferSymbolListFail(arrayListBaseResult.getCode(), arrayListBaseResult.getMessage());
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
     * 获取定投撤回最大可提金额
     *
     * @param planId 定投ID
     */
    public void getMostAmountRegularOut(String planId) {
        // Only planId is sent, with no account type or symbol, and no loading indicator is shown.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getMostAmountRegularOut(planId).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<RegularTransferOutMostAmountBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<RegularTransferOutMostAmountBean> regularTransferOutMostAmountBeanBaseResult) {
                if (regularTransferOutMostAmountBeanBaseResult.getCode() == 200) {
                    mView.getMostAmountRegularOutSuccess(regularTransferOutMostAmountBeanBaseResult.getData());
                } else {
                    mView.getMostAmountRegularOutFail(regularTransferOutMostAmountBeanBaseResult.getCode(), regularTransferOutMostAmountBeanBaseResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures of this lookup reach only the generic onError(), with no code or
                // message.
                mView.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取定投交易所列表
     *
     * @param planId 定投ID
     */
    public void getRegularTransferExchangeList(String planId) {
        // Same request and callbacks as getRegularTransferExchangeList in
        // RegularTransferInPresenter, reported to this presenter's view.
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
     * 定投提现
     *
     * @param planId           定投计划ID
     * @param accountType      账户类型
     * @param symbol           币种
     * @param amount           提现金额
     * @param fromExchangeCode accountType = 2为必填 交易所code
     */
    public void regularTransferOut(String planId, int accountType, String symbol, String amount, String fromExchangeCode) {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("planId", planId);

        map.put("accountType", accountType);
        map.put("symbol", symbol);
        // Symbol and amount are both Strings sent as given; nothing here compares the amount with
        // the maximum from getMostAmountRegularOut.
        map.put("amount", amount);
        if (accountType == 2) {
            // The fromExchangeCode argument is sent under the toExchange key, the same key
            // regularTransferSymbolList uses, and only for accountType 2.
            map.put("toExchange", fromExchangeCode);
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class).regularTransferOut(map).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<Object> objectBaseResult) {
                hideLoading();
                if (objectBaseResult.getCode() == 200) {
                    // Code 200 forwards the untyped payload; other codes give the fail callback
                    // both code and message.
                    mView.regularTransferOutSuccess(objectBaseResult.getData());
                } else {
                    mView.regularTransferOutFail(objectBaseResult.getCode(), objectBaseResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors skip onComplete, so the indicator is hidden here as well.
                hideLoading();
                mView.onError();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }
}
