/*
 * Fetches a SymbolInfoDetailBean for one symbol and passes it to the view's market value
 * callbacks. Code 200 goes to getMarketValueInfoSuccess, and any other code goes with its message
 * to getMarketValueInfoFail. The base loading indicator is shown before the request and hidden on
 * onError or onComplete.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.SymbolInfoDetailBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.SymbolInfoDetailView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SymbolInfoDetailPresenter extends BasePresenter<SymbolInfoDetailView> {
    public SymbolInfoDetailPresenter(SymbolInfoDetailView view) {
        super(view);
    }

    /**
     * The symbol string goes straight to Apis.getSymbolInfoDetail rather than in a parameter map.
     */
    public void getSymbolInfoDetail(String symbol) {
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getSymbolInfoDetail(symbol)
                .compose(RxSchedulers.<BaseResult<SymbolInfoDetailBean>>compose(context))
                .subscribe(new Observer<BaseResult<SymbolInfoDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<SymbolInfoDetailBean> tBaseResult) {
                        if (tBaseResult.getCode() == 200) {
                            mView.getMarketValueInfoSuccess(tBaseResult.getData());
                        } else {
                            // For example, a code of 404 arrives as getMarketValueInfoFail(404,
                            // message); getData is not read on this path.
                            mView.getMarketValueInfoFail(tBaseResult.getCode(), tBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error reaches no view callback; the indicator is hidden and
                        // nothing else changes.
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });

    }
}
