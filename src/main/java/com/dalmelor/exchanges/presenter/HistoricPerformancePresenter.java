/*
 * Fetches two kinds of data for a HistoricPerformanceView: a performance summary for a dimension
 * string, and a list of k-line records requested with a Type of "1DAY" for a symbol. Both requests
 * show loading, subscribe through RxSchedulers.compose(context), treat code 200 as success and
 * hide loading in onNext, onError and onComplete. The k-line request goes through the gzip
 * Retrofit instance. It echoes dimenStr and isFirst to each of its callbacks, so the view can
 * match replies to requests.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.HistoricalKLineBean;
import com.dalmelor.exchanges.bean.HistoricalPerformanceBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.HistoricPerformanceView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Describe:近期表现数据获取
 */
public class HistoricPerformancePresenter extends BasePresenter<HistoricPerformanceView> {
    public HistoricPerformancePresenter(HistoricPerformanceView view) {
        super(view);
    }

    public void getHistoricalPerformance(String dimenStr){
        showLoading();
        // dimenStr is the only request parameter. Unlike in getHistoricalKLine, it is not echoed
        // back to the view here.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getHistoricalPerformance(dimenStr)
                .compose(RxSchedulers.<BaseResult<HistoricalPerformanceBean>>compose(context))
                .subscribe(new Observer<BaseResult<HistoricalPerformanceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<HistoricalPerformanceBean> result) {
                        hideLoading();
                        if (result.getCode() == 200) {//success
                            mView.getHistoricalPerformanceSuccess(result.getData());
                        } else {
                            // Non-200 results pass only the server message, without the code.
                            mView.getHistoricalPerformanceFail(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.getHistoricalPerformanceError();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    public void getHistoricalKLine(String symbol,long time,int dimens, String dimenStr, boolean isFirst){
        // Request fields go into a map: symbol and time as given, Type fixed to "1DAY", and count
        // taken from dimens. A call with dimens 30 therefore asks for count 30.
        HashMap<String, Object> map = new HashMap<>();
        map.put("symbol", symbol);
        map.put("Type", "1DAY");
        map.put("count", dimens);
        map.put("time", time);
        showLoading();
        // This call uses getServiceGzipRetrofit instead of getServiceRetrofit. dimenStr and
        // isFirst are not sent and exist only to be passed back.
        RetrofitFactory.getServiceGzipRetrofit().create(Apis.class).getHistoricalKLine(map)
                .compose(RxSchedulers.<BaseResult<ArrayList<HistoricalKLineBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<HistoricalKLineBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<HistoricalKLineBean>> result) {
                        hideLoading();
                        if (result.getCode() == 200) {//success
                            // All three outcomes pass dimenStr and isFirst, so a view issuing
                            // several requests can tell which one answered and whether it was the
                            // first load.
                            mView.getHistoricalKLineSuccess(result.getData(), dimenStr, isFirst);
                        } else {
                            mView.getHistoricalKLineFail(result.getMessage(), dimenStr, isFirst);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.getHistoricalKLineError(dimenStr, isFirst);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
