/*
 * Loads quotation rows for one symbol and passes them, or the failing code, to the
 * SymbolQuotationView. The loading indicator is shown before the request. It is hidden as soon as
 * a result arrives in onNext, before the view is called, and hidden again on completion or error.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.SymbolQuotationBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.SymbolQuotationView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SymbolQuotationPresenter extends BasePresenter<SymbolQuotationView> {
    public SymbolQuotationPresenter(SymbolQuotationView symbolQuotationView) {
        super(symbolQuotationView);
    }

    public void getSymbolQuotation(String symbol) {
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getSymbolQuotation(symbol)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<SymbolQuotationBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        regiestDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<SymbolQuotationBean>> baseResult) {
                        // Hiding here, not only in onComplete, clears the indicator before the
                        // success or fail callback runs.
                        hideLoading();
                        if (baseResult.getCode() == 200) {
                            mView.getSymbolQuotationSuccess(baseResult.getData());
                        } else {
                            mView.getSymbolQuotationFail(baseResult.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A network or parse failure reaches no view callback; only the indicator
                        // is hidden.
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

}
