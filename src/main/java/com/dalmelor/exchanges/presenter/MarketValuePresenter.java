/*
 * Loads one page of the market value list for a MarketValueView, sorted by the caller's sort field
 * and order. Code 200 delivers the list. Any other code reaches getMarketValueListFail with only
 * the number. A stream error calls the view's onError with a flag that is true only for timeouts.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.MarketValueItemBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.MarketValueView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

public class MarketValuePresenter extends BasePresenter<MarketValueView> {
    public MarketValuePresenter(MarketValueView view) {
        super(view);
    }
    /**
     * All four arguments go into the query map unchanged. sort and order are not checked here, so
     * whatever strings the caller passes reach the server.
     */
    public void getMarketValueList(int page,int size,String sort,String order) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("size", size);
        params.put("page", page);
        params.put("sort", sort);
        params.put("order", order);
        RetrofitFactory
                .getServiceRetrofit()
                .create(Apis.class)
                .getMarketValueList(params)
                .compose(RxSchedulers.<BaseResult<ArrayList<MarketValueItemBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<MarketValueItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<MarketValueItemBean>> marketValueResponse) {
                        // Only code 200 passes the list; for example code 400 becomes
                        // getMarketValueListFail(400).
                        if (marketValueResponse.getCode() == 200) {
                            mView.getMarketValueListSuccess(marketValueResponse.getData());
                        } else {
                            mView.getMarketValueListFail(marketValueResponse.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The flag passed to the view is true for a
                        // java.util.concurrent.TimeoutException or a java.net.SocketTimeoutException.
                        if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {  // 超时错误
                            // For example, a SocketTimeoutException gives onError(true), and a
                            // refused connection falls to the else branch and gives
                            // onError(false).
                            mView.onError(true);
                        } else {
                            mView.onError(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
