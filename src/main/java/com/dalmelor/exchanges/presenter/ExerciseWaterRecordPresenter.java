/*
 * Loads one page of records for ExerciseWaterRecordView, filtered by exchange, symbol and order
 * flow type. getWaterRecord builds a parameter map, leaving out any filter set to its "all" value,
 * and sends it through the Apis Retrofit service composed with RxSchedulers on the base context. A
 * code-200 reply is split into its list and total size for the success callback. Any other code is
 * forwarded with the server message, and transport errors reach onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.WaterRecordBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.ExerciseWaterRecordView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ExerciseWaterRecordPresenter extends BasePresenter<ExerciseWaterRecordView>{
    public ExerciseWaterRecordPresenter(ExerciseWaterRecordView mView) {
        super(mView);
    }

    /**
     * A filter equal to the localized R.string.all text, or a type of "0", is left out of the map
     * rather than sent. For example, page 1, pageSize 20, exchange equal to that text, symbol
     * "BTC" and type "0" yield a map holding only size, page and symbolStr. A null exchange,
     * symbol or type is not equal to the compared text, so it is put into the map as a null value.
     */
    public void getWaterRecord(int page, int pageSize, String exchange, String symbol, String type) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("size",pageSize);  //	每页数量
        map.put("page",page);  //	页数
        if (!context.getResources().getString(R.string.all).equals(exchange))
            map.put("exchangeStr",exchange);  //	交易所类型
        if (!context.getResources().getString(R.string.all).equals(symbol))
            map.put("symbolStr",symbol);  //	币种类型
        if (!"0".equals(type))
            map.put("orderFlowTypeStr",type);  //	订单流向类型
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getExerciseWaterRecord(map).compose(RxSchedulers.<BaseResult<WaterRecordBean>>compose(context))
                .subscribe(new Observer<BaseResult<WaterRecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<WaterRecordBean> stringBaseResult) {
                        // A 200 result must carry data here, since getList and getTotalSize are
                        // read from it directly. The total size lets the view know how many
                        // records exist across all pages.
                        if (stringBaseResult.getCode() == 200)
                            mView.getWaterRecordSuccess(stringBaseResult.getData().getList(),stringBaseResult.getData().getTotalSize());
                        else
                            mView.getWaterRecordFail(stringBaseResult.getCode(),stringBaseResult.getMessage());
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
}
