/*
 * Requests grid K-line data for one exchange, symbol and reference, and passes a non-null result
 * to QuantizedKLineView. The query is built as a map with a fixed candle type and count plus the
 * current time in milliseconds. A 200 response with data calls the success callback, any other
 * code calls the fail callback with that code, and stream errors never reach the view.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.GridKLineBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.QuantizedKLineView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class QuantizedKLinePresenter extends BasePresenter<QuantizedKLineView> {
    public QuantizedKLinePresenter(QuantizedKLineView mView) {
        super(mView);
    }

    public void getGridKLineList(String exchange, String symbol, String reference) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("exchange", exchange);
        params.put("symbol", symbol);
        params.put("reference", reference);
        // The interval and the number of candles are fixed here; callers cannot choose them.
        params.put("type", "5MIN");
        // count is sent as the string "30", not as an integer.
        params.put("count", "30");
        // time is stored as a long, in milliseconds since the epoch, at the moment the request is
        // built.
        params.put("time", System.currentTimeMillis());
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getGridKLineList(params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<GridKLineBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<GridKLineBean> baseResult) {
                        if (baseResult.getCode() == 200) {
                            // A 200 response without data is dropped silently, with no callback.
                            if (baseResult.getData() != null) {
                                mView.getTradeKLineListSuccess(baseResult.getData());
                            }

                        } else {
                            mView.getTradeKLineListFail(baseResult.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message is read into a local and then discarded, so the view
                        // is not told about network or parsing failures.
                        String s = e.getMessage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
