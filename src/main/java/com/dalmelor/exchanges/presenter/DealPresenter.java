/*
 * Loads the list of tradable symbols for a DealView and wraps the request in the presenter's
 * loading indicator. It builds an Apis service from RetrofitFactory, composes the call with
 * RxSchedulers and the presenter's context, and treats a body code of 200 as success.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.TradeListBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.DealView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class DealPresenter extends BasePresenter<DealView> {

    public DealPresenter(DealView view) {
        super(view);
    }

    /**
     * 获取交易币种列表
     */
    public void tradeSymbolList() {
        showLoading();
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .tradeSymbolList()
                .compose(RxSchedulers.<BaseResult<ArrayList<TradeListBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<TradeListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<TradeListBean>> bean) {
                        // hideLoading runs first in onNext, before either branch, so the indicator
                        // is gone before the view handles the result. It is also called on
                        // completion and on error.
                        hideLoading();
                        if (bean.getCode() == 200) {
                            mView.getTradeListSuccess(bean.getData());
                        } else {
                            // On failure, both the body code and the server message are passed to
                            // getTradeListFail.
                            mView.getTradeListFail(bean.getCode(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
