/*
 * Loads one page of the rising market list for a MarketRiseView. The caller's isAllFlag comes back
 * unchanged beside the data. Only code 200 delivers the list; any other code goes to
 * getRiseListFail as a bare number, and stream failures call onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.MarketItemBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.MarketRiseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class MarketRisePresenter extends BasePresenter<MarketRiseView> {
    public MarketRisePresenter(MarketRiseView view) {
        super(view);
    }
    /**
     * page and size are the only query values sent. isAllFlag is final so the anonymous observer
     * can return it with the result.
     */
    public void getRiseList(int page,int size,final boolean isAllFlag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("size", size);
        params.put("page", page);
        RetrofitFactory
                .getServiceRetrofit()
                .create(Apis.class)
                .getRiseList(params)
                .compose(RxSchedulers.<BaseResult<ArrayList<MarketItemBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<MarketItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<MarketItemBean>> marketRiseResponse) {
                        // Success needs code 200 exactly. A code such as 401 reaches
                        // getRiseListFail(401) with the server message dropped.
                        if (marketRiseResponse.getCode() == 200) {
                            mView.getRiseListSuccess(marketRiseResponse.getData(),isAllFlag);
                        } else {
                            mView.getRiseListFail(marketRiseResponse.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every stream failure, timeout or not, ends in the same parameterless
                        // onError.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
