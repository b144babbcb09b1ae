/*
 * Loads one page of the super-rise market list for a MarketSuperRiseView. The caller's isAllFlag
 * is returned with the data so the view receives it back. Code 200 delivers the list. Any other
 * code reaches getSuperRiseListFail as a bare number, and a stream error calls onError with no
 * details.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.MarketItemBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.MarketSuperRiseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class MarketSuperRisePresenter extends BasePresenter<MarketSuperRiseView> {
    public MarketSuperRisePresenter(MarketSuperRiseView view) {
        super(view);
    }
    /**
     * Only page and size are sent as query values. isAllFlag stays local; the inner observer
     * captures it because it is final.
     */
    public void getSuperRiseList(int page,int size,final boolean isAllFlag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("size", size);
        params.put("page", page);
        RetrofitFactory
                .getServiceRetrofit()
                .create(Apis.class)
                .getSuperRiseList(params)
                .compose(RxSchedulers.<BaseResult<ArrayList<MarketItemBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<MarketItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<MarketItemBean>> marketSuperRiseResponse) {
                        // Only 200 counts as success; for example code 500 gives
                        // getSuperRiseListFail(500) and no message.
                        if (marketSuperRiseResponse.getCode() == 200) {
                            mView.getSuperRiseListSuccess(marketSuperRiseResponse.getData(),isAllFlag);
                        } else {
                            mView.getSuperRiseListFail(marketSuperRiseResponse.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts are not separated from other failures in this presenter.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
