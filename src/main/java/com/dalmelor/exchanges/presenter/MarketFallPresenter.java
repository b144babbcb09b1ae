/*
 * Loads one page of the falling market list for a MarketFallView. Code 200 passes the list to the
 * view along with the caller's isAllFlag. Any other code goes to getFallListFail with only the
 * code, and a stream error calls onError without details.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.MarketItemBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.MarketFallView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class MarketFallPresenter extends BasePresenter<MarketFallView> {
    public MarketFallPresenter(MarketFallView view) {
        super(view);
    }
    /**
     * page and size become the only query entries. isAllFlag never reaches the server; the
     * observer captures it and hands it back with the data.
     */
    public void getFallList(int page,int size,final boolean isAllFlag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("size", size);
        params.put("page", page);
        RetrofitFactory
                .getServiceRetrofit()
                .create(Apis.class)
                .getFallList(params)
                .compose(RxSchedulers.<BaseResult<ArrayList<MarketItemBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<MarketItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<MarketItemBean>> getFallMarketListResponse) {
                        // Only code 200 delivers data. Any other code, for example 500, becomes
                        // getFallListFail(500) with no message.
                        if (getFallMarketListResponse.getCode() == 200) {
                            mView.getFallListSuccess(getFallMarketListResponse.getData(),isAllFlag);
                        } else {
                            mView.getFallListFail(getFallMarketListResponse.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error's cause is not passed on, so the view cannot tell a timeout
                        // from any other failure.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
