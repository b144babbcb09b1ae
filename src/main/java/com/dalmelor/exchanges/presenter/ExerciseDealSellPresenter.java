/*
 * Runs the option buy and sell screen: it fetches pair quotes and filled-trade counts, places
 * limit and market orders, and checks the asset password. Every pair request identifies the pair
 * by exchange, symbol and reference from a DealSellSymbolBean. The order and password calls show
 * and hide their loading indicator by casting context to ExerciseDealActivity, so a non-null
 * context of any other type makes that cast throw. quotePair uses the view's indicator instead,
 * and getAppointTradeNum shows none. Limit and market orders report to the same
 * limitePriceOrderSuccess and limitePriceOrderFail callbacks, keyed by the action they were placed
 * with.
 */
package com.dalmelor.exchanges.presenter;

import android.text.TextUtils;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.DealAppointTradeBean;
import com.dalmelor.exchanges.bean.DealSellData;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.ui.mine.exercise.deal.ExerciseDealActivity;
import com.dalmelor.exchanges.view.ExerciseDealSellView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 期权交易买入卖出
 */
public class ExerciseDealSellPresenter extends BasePresenter<ExerciseDealSellView> {

    /**
     * mView and context come from BasePresenter.
     */
    public ExerciseDealSellPresenter(ExerciseDealSellView mView) {
        super(mView);
    }

    /**
     * @Title quotePair
     * @Description 获取币对信息
     */
    public void quotePair(DealSellSymbolBean symbolBean) {
        // symbolBean must be non-null because its getters are called directly; the three values
        // are sent as given.
        HashMap<String, Object> map = new HashMap<>();
        map.put("exchange", symbolBean.getExchange());
        map.put("symbol", symbolBean.getSymbol());
        map.put("reference", symbolBean.getReference());

        // The indicator is shown only when a view is attached, matching the null checks that guard
        // hiding it.
        if (mView != null) {
            mView.showLoadingView();
        }

        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .quotePair(map)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<DealSellData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<DealSellData> result) {
                        // Code 200 passes the quote data to the view; any other code goes to
                        // getQuotePairFail.
                        if (result.getCode() == 200) {
                            mView.getQuotePairSuccess(result.getData());
                        } else {
                            mView.getQuotePairFail(result.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        // In RxJava onComplete does not follow onError, so the indicator is hidden
                        // here as well.
                        if (mView != null) {
                            mView.hintLoadingView();
                        }

                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.hintLoadingView();
                        }

                    }
                });
    }

    /**
     * 获取已成交笔数
     */
    public void getAppointTradeNum(DealSellSymbolBean symbolBean) {
        // The pair is identified by the same three keys as in quotePair, but no loading indicator
        // is shown for this lookup.
        HashMap<String, Object> map = new HashMap<>();
        map.put("exchange", symbolBean.getExchange());
        map.put("symbol", symbolBean.getSymbol());
        map.put("reference", symbolBean.getReference());
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getExerciseAppointTradeNum(map)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<DealAppointTradeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<DealAppointTradeBean> result) {
                        // Only code 200 delivers the trade data; other codes go to
                        // getAppointTradeFail.
                        if (result.getCode() == 200) {
                            mView.getAppointTradeSuccess(result.getData());
                        } else {
                            mView.getAppointTradeFail(result.getCode());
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
     * 限价委托
     *
     * @param limitPrice 限价价格
     * @param amount     限价数量
     * @param action     委托类型
     */
    public void setLimitePriceOrder(DealSellSymbolBean symbolBean, String authorize, final int action,
                                    String limitPrice, String amount, int authorizeType) {
        HashMap<String, Object> map = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so either case leaves the authorize key
        // out of the request entirely.
        if (!TextUtils.isEmpty(authorize)) {
            map.put("authorize", authorize);
        }
        map.put("exchange", symbolBean.getExchange());
        map.put("symbol", symbolBean.getSymbol());
        map.put("reference", symbolBean.getReference());
        // action and authorizeType are sent as ints, while limitPrice and amount are sent as
        // unparsed strings, so any formatting or range checks rest with the caller.
        map.put("action", action);
        map.put("limitPrice", limitPrice);
        map.put("amount", amount);
        map.put("authorizeType", authorizeType);
        // The cast requires the context to be ExerciseDealActivity whenever it is non-null; a null
        // context skips the indicator.
        if (context != null) {
            ((ExerciseDealActivity) context).showLoadingView();
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .setExerciseLimitePriceOrder(map)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        if (result.getCode() == 200) {
                            // action is final so the callback can tell the view which order side
                            // it was placed for.
                            mView.limitePriceOrderSuccess(action);
                        } else {
                            mView.limitePriceOrderFail(action, result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        // The indicator is hidden here because onComplete will not run after an
                        // error.
                        if (context != null) {
                            ((ExerciseDealActivity) context).hintLoadingView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (context != null) {
                            ((ExerciseDealActivity) context).hintLoadingView();
                        }
                    }
                });
    }

    /**
     * 市价委托
     *
     * @param amount 委托数量
     * @param action 委托类型 1：买入 其他：卖出
     */
    public void setMarketPriceOrder(DealSellSymbolBean symbolBean, String authorize, final int action,
                                    String limitPrice, String amount, int authorizeType) {
        HashMap<String, Object> map = new HashMap<>();
        // Unlike the limit order, authorize is always put into the map, even when it is null or
        // empty.
        map.put("authorize", authorize);
        map.put("exchange", symbolBean.getExchange());
        map.put("symbol", symbolBean.getSymbol());
        map.put("reference", symbolBean.getReference());
        map.put("action", action);
        // Action 1 sends the amount as buyAmount and every other value sends it as sellAmount; for
        // example, action 2 with amount "0.5" sends sellAmount "0.5" and no buyAmount.
        if (1 == action) {
            map.put("buyAmount", amount);
        } else {
            map.put("sellAmount", amount);
        }
        map.put("authorizeType", authorizeType);
        if (context != null) {
            ((ExerciseDealActivity) context).showLoadingView();
        }

        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .setExerciseMarketPriceOrder(map)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        if (result.getCode() == 200) {
                            // Market orders report through the same callbacks as limit orders, so
                            // the view tells them apart only by its own state and the action.
                            mView.limitePriceOrderSuccess(action);
                        } else {
                            mView.limitePriceOrderFail(action, result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        if (context != null) {
                            ((ExerciseDealActivity) context).hintLoadingView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (context != null) {
                            ((ExerciseDealActivity) context).hintLoadingView();
                        }
                    }
                });
    }

    /**
     * 资产密码验证
     *
     * @param assetPassword 资产密码
     */
    public void assetPasswordCertificate(String assetPassword) {
        // The password is placed in the map as given; no hashing or trimming happens here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("assetPassword", assetPassword);
        if (context != null) {
            ((ExerciseDealActivity) context).showLoadingView();
        }
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .assetPasswordCertificate(map)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        if (result.getCode() == 200) {
                            // Success passes the data's toString to the view, so the data must be
                            // non-null when the code is 200.
                            mView.assetPasswordCertificateSuccess(result.getData().toString());
                        } else {
                            // For code 900001 the failure text comes from the data's toString
                            // instead of the message. For example, code 900001 passes the data
                            // string, while code 500 passes getMessage.
                            if(result.getCode() == 900001){
                                mView.assetPasswordCertificateFail(result.getCode(), result.getData().toString());
                            }else {
                                mView.assetPasswordCertificateFail(result.getCode(), result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        // The indicator is hidden after an error through the same cast used to
                        // show it.
                        if (context != null) {
                            ((ExerciseDealActivity) context).hintLoadingView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // On normal completion the indicator is hidden through the same cast used
                        // to show it.
                        if (context != null) {
                            ((ExerciseDealActivity) context).hintLoadingView();
                        }
                    }
                });
    }
}
