/*
 * Requests candlestick data for a symbol over the gzip Retrofit instance and tells the
 * SymbolKLineView whether the rows are day/week candles or intraday data. The isRefresh flag is
 * passed unchanged into every success, fail and error callback, so the view can tell a refresh
 * from a further load. Loading is started with the base presenter's showLoading but cleared
 * through the view's hintLoadingView on completion or error.
 */
package com.dalmelor.exchanges.presenter;

import com.github.mikephil.charting.stockChart.model.KLineDataModel;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.SymbolKLineView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class SymbolKLinePresenter extends BasePresenter<SymbolKLineView> {
    public SymbolKLinePresenter(SymbolKLineView view) {
        super(view);
    }

    public void getSymbolKLine(String symbolId, String kLineType, long startTime, int requestNumber, boolean isRefresh) {
        // These map keys, including the capitalised "Type", become the request parameters;
        // startTime goes in as a long and requestNumber as an int.
        HashMap<String, Object> params = new HashMap<>();
        params.put("symbol", symbolId);
        params.put("Type", kLineType);
        params.put("count", requestNumber);
        params.put("time", startTime);
        showLoading();
        RetrofitFactory.getServiceGzipRetrofit().create(Apis.class).getSymbolKLine(params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<KLineDataModel>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        regiestDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<KLineDataModel>> baseResult) {
                        if (baseResult.getCode() == 200) {
                            // Only the exact strings "1DAY" and "1WEEK" reach the branch that
                            // passes true; any other type, including a lower-case "1day", is
                            // treated as intraday and passes false.
                            if (!kLineType.equals("1DAY") && !kLineType.equals("1WEEK")) {//分时
                                mView.getSymbolKLineSuccess(baseResult.getData(), false, isRefresh);
                            } else {//日K周K
                                mView.getSymbolKLineSuccess(baseResult.getData(), true, isRefresh);
                            }
                        } else {
                            // The failure path passes the server message along with the code and
                            // the refresh flag.
                            mView.getSymbolKLineFail(baseResult.getCode(), baseResult.getMessage(), isRefresh);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.getSymbolKLineError(isRefresh);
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
}
