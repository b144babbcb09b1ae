/*
 * Supplies the option lists for a filter selection screen: supported exchanges, tradable symbols
 * and supported order types. Each of the three methods sends a request without parameters through
 * the Apis Retrofit service, composed with RxSchedulers on the base context, and registers its
 * Disposable. On code 200 it forwards the data to the view's matching success callback; otherwise
 * it forwards only the code to the matching fail callback. The requests share no state and do not
 * depend on each other, so they can be issued in any order, and none of them touches the loading
 * view.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.EntrustTypeBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.ExerciseWaterFiltrateSelectView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ExerciseWaterFiltrateSelectPresenter extends BasePresenter<ExerciseWaterFiltrateSelectView>{
    public ExerciseWaterFiltrateSelectPresenter(ExerciseWaterFiltrateSelectView mView) {
        super(mView);
    }

    /**
     * Calls getExerciseSupportExchangeList and delivers the list of exchange names through
     * getExchangeListSuccess or getExchangeListFail.
     */
    public void getSupportExchangeList() {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getExerciseSupportExchangeList().compose(RxSchedulers.<BaseResult<ArrayList<String>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<String>> stringBaseResult) {
                        if (stringBaseResult.getCode() == 200)
                            mView.getExchangeListSuccess(stringBaseResult.getData());
                        else
                            mView.getExchangeListFail(stringBaseResult.getCode());
                    }

                    // A transport error only calls onError. Since no loading view was shown,
                    // nothing else needs undoing, which is why onComplete is left empty.
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Calls getExerciseTradeSymbolList, a separate endpoint from the pair-specific
     * getExerciseSymbolList, and takes no exchange arguments.
     */
    public void getSymbolList() {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getExerciseTradeSymbolList().compose(RxSchedulers.<BaseResult<ArrayList<String>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<String>> stringBaseResult) {
                        if (stringBaseResult.getCode() == 200)
                            mView.getSymbolListSuccess(stringBaseResult.getData());
                        else
                            mView.getSymbolListFail(stringBaseResult.getCode());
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

    /**
     * The list holds EntrustTypeBean objects rather than plain strings and reaches the view
     * through getEntrustTypeSuccess or getEntrustTypeFail.
     */
    public void getSupportOrderTypeList() {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getExerciseSupportOrderTypeList().compose(RxSchedulers.<BaseResult<ArrayList<EntrustTypeBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<EntrustTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<EntrustTypeBean>> stringBaseResult) {
                        if (stringBaseResult.getCode() == 200)
                            mView.getEntrustTypeSuccess(stringBaseResult.getData());
                        else
                            mView.getEntrustTypeFail(stringBaseResult.getCode());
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
