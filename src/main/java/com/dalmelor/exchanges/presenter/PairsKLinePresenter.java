/*
 * Requests candlestick (K-line) data for one trading pair and passes it to the view with two
 * flags. The pair's exchange, symbol and reference, together with klineType, count and time, form
 * the request map, and the answer arrives as an ArrayList of KLineDataModel. Every outcome,
 * including a transport error, carries isFirst back to the view.
 */
package com.dalmelor.exchanges.presenter;

import com.github.mikephil.charting.stockChart.model.KLineDataModel;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.PairsKLineView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class PairsKLinePresenter extends BasePresenter<PairsKLineView> {
    public PairsKLinePresenter(PairsKLineView view) {
        super(view);
    }

    /**
     * 获取交易对K线
     */
    public void getPairsKLine(DealSellSymbolBean dealSellSymbolBean, String klineType, long time, int count, boolean isFirst) {
        // time (a long) and count (an int) go into the map unchanged, and isFirst never does.
        HashMap<String, Object> params = new HashMap<>();
        params.put("exchange", dealSellSymbolBean.getExchange());
        params.put("symbol", dealSellSymbolBean.getSymbol());
        params.put("reference", dealSellSymbolBean.getReference());
        params.put("klineType", klineType);
        params.put("count", count);
        params.put("time", time);
        showLoading();

        RetrofitFactory.getServiceRetrofit().create(Apis.class).getPairsKLine(params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<KLineDataModel>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        regiestDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<KLineDataModel>> result) {
                        // The loader is hidden on each result before branching, so a fail code
                        // also clears it.
                        hideLoading();
                        if (result.getCode() == 200) {
                            // The second argument is true only for the exact case-sensitive
                            // strings 1DAY and 1WEEK; for example, klineType 1WEEK gives (data,
                            // true, isFirst), and any other type gives false.
                            if (klineType.equals("1DAY") || klineType.equals("1WEEK")) {
                                mView.getPairsKLineSuccess(result.getData(), true, isFirst);
                            } else {
                                mView.getPairsKLineSuccess(result.getData(), false, isFirst);
                            }
                        } else {
                            mView.getPairsKLineFail(result.getCode(), result.getMessage(), isFirst);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport errors go to getPairsKLineError rather than the shared
                        // mView.onError, so isFirst still reaches the view.
                        mView.getPairsKLineError(isFirst);
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
