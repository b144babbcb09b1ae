/*
 * Loads one page of the continuously rising market list and passes it to a
 * MarketContinuousRiseView. The caller's isAllFlag is handed back unchanged together with the
 * data. Code 200 delivers the list. Any other code reaches the fail callback with only the code,
 * and stream errors reach onError with no details.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.MarketItemBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.MarketContinuousRiseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class MarketContinuousRisePresenter extends BasePresenter<MarketContinuousRiseView> {
    public MarketContinuousRisePresenter(MarketContinuousRiseView view) {
        super(view);
    }

    /**
     * Only page and size go to the server, stored as boxed Integers in the query map. isAllFlag is
     * final so the anonymous observer can capture it and return it to the view with the result.
     */
    public void getContinuousRiseList(int page,int size,final boolean isAllFlag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("size", size);
        params.put("page", page);
        RetrofitFactory
                .getServiceRetrofit()
                .create(Apis.class)
                .getContinuousRiseList(params)
                .compose(RxSchedulers.<BaseResult<ArrayList<MarketItemBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<MarketItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<MarketItemBean>> marketContinuousRiseResponse) {
                        // Success needs code 200. With any other code, such as 404, the view
                        // receives only the number and no server message.
                        if (marketContinuousRiseResponse.getCode() == 200) {
                            mView.getContinuousRiseListSuccess(marketContinuousRiseResponse.getData(),isAllFlag);
                        } else {
                            mView.getContinuousRiseListFail(marketContinuousRiseResponse.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts and other failures are not told apart here, unlike the market
                        // overview requests.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
