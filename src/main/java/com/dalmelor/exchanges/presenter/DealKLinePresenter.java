/*
 * Requests candlestick data for a chart and hands it to a DealKLineView as a list of the charting
 * library's KLineDataModel. The market comes from a DealSellSymbolBean: its exchange, symbol and
 * reference fields become request parameters alongside the interval type and the candle count.
 */
package com.dalmelor.exchanges.presenter;

import com.github.mikephil.charting.stockChart.model.KLineDataModel;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.DealKLineView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class DealKLinePresenter extends BasePresenter<DealKLineView> {


    public DealKLinePresenter(DealKLineView view) {
        super(view);
    }

    /**
     * k线图的数据
     */
    public void getDealKLine(DealSellSymbolBean bean,String type,int count) {
        // bean must be non-null, because its getters are called before any request is made.
        HashMap<String, Object> map = new HashMap<>();
        map.put("exchangeCode",bean.getExchange());
        map.put("symbolCode",bean.getSymbol());
        map.put("reference",bean.getReference());
        // The device's current time in milliseconds is sent as time on every call, so each request
        // carries a fresh value.
        map.put("time",System.currentTimeMillis());
        map.put("type",type);
        map.put("count",count);
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getDealKLine(map)
                .compose(RxSchedulers.<BaseResult<ArrayList<KLineDataModel>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<KLineDataModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<KLineDataModel>> bean) {
                        if (bean.getCode() == 200) {
                            mView.getDealKLineSuccess(bean.getData());
                        } else {
                            mView.getDealKLineFail(bean.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both end paths check mView for null before using it, so a reply that
                        // arrives with no view attached does nothing. The loading view is hidden
                        // on error and on completion, but this method never shows it.
                        if (mView != null){
                            mView.onError();
                        }
                        if (mView != null){
                            mView.hintLoadingView();
                        }

                    }

                    @Override
                    public void onComplete() {
                        if (mView != null){
                            mView.hintLoadingView();
                        }
                    }
                });
    }

}
