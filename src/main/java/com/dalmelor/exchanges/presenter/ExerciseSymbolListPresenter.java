/*
 * Loads the symbols available for a pair of exchanges and hands them to ExerciseSymbolListView.
 * getSymbolList puts both exchange names into a parameter map and sends it through the Apis
 * Retrofit service, composed with RxSchedulers on the base context. The BaseResult is then
 * dispatched: code 200 gives the string list to getSymbolListSuccess, and any other code goes to
 * getSymbolListFail. Transport errors reach onError, and no loading view is shown or hidden.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.ExerciseSymbolListView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class ExerciseSymbolListPresenter extends BasePresenter<ExerciseSymbolListView>{
    public ExerciseSymbolListPresenter(ExerciseSymbolListView mView) {
        super(mView);
    }

    /**
     * Both names are put into the map exactly as passed, with no null or empty check. Because
     * HashMap accepts null values, a null argument is stored as a null entry rather than left out.
     */
    public void getSymbolList(String fromExchange,String toExchange) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("fromExchange",fromExchange);
        map.put("toExchange",toExchange);
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getExerciseSymbolList(map).compose(RxSchedulers.<BaseResult<ArrayList<String>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<String>> stringBaseResult) {
                        // A code-200 result passes getData() to the view unchanged, so the view
                        // receives whatever list the reply carried. onComplete stays empty because
                        // no loading state was set.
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
}
