/*
 * Fetches one page of trading pairs for a single exchange and passes the ExchangePairBeanV3 list
 * to the view. No refresh flag or page number is echoed back, so the view has to track which page
 * it asked for.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.ExchangePairBeanV3;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.ExchangeChildView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class ExchangeChildPresenter extends BasePresenter<ExchangeChildView> {
    public ExchangeChildPresenter( ExchangeChildView exchangeChildView) {
        super(exchangeChildView);
    }


    /**
     * 获取交易对列表
     * @param page 页码
     * @param size 条数
     * @param exchange 交易所
     */
    public void getExchangePairList(int page,int size,String exchange){
        // The map holds exchange, size and page. The parameters arrive as page, size, exchange,
        // and the map is keyed by name, so the order they are inserted in does not matter.
        HashMap<String, Object> params = new HashMap<>();
        params.put("exchange",exchange);
        params.put("size",size);
        params.put("page",page);
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getExchangePairList(params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<ExchangePairBeanV3>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<ExchangePairBeanV3>> respone) {
                        if (respone.getCode() == 200) {
                            // On a 200 reply the data list is passed as it is, with no check for
                            // an empty list.
                            mView.getExchangePairListSuccess(respone.getData());
                        } else {
                            // Any other code goes to the fail callback without the server message,
                            // and transport errors go to the view's onError.
                            mView.getExchangePairListFail(respone.getCode());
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
}
