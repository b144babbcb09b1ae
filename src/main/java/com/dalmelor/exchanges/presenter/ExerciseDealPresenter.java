/*
 * Fetches the list of option trading pairs with one parameterless request and passes it to
 * ExerciseDealView, showing no loading indicator. Code 200 delivers the list, any other code goes
 * to getTradeListFail, and transport errors go to the view's onError.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.TradeListBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.ExerciseDealView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 期权
 */
public class ExerciseDealPresenter extends BasePresenter<ExerciseDealView> {

    public ExerciseDealPresenter(ExerciseDealView mView) {
        super(mView);
    }

    /**
     * 获取期权交易对列表
     */
    public void tradeSymbolList() {
        // The request carries no parameters, and its subscription is handed to regiestDisposable
        // like every other request.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .tradeExerciseSymbolList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<TradeListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<TradeListBean>> result) {
                        // The data list is passed to the view unchanged, with no filtering or
                        // sorting here.
                        if (result.getCode() == 200) {
                            mView.getTradeListSuccess(result.getData());
                        } else {
                            mView.getTradeListFail(result.getCode());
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
