/*
 * Backs a transfer screen through three independent requests to the Apis Retrofit service.
 * getMostAmount asks for the maximum transferable amount of a symbol on the source exchange.
 * assetPosition submits a symbol, two exchanges and an amount. getSymbolList fetches the symbols
 * for an exchange pair. Each request is composed with RxSchedulers on the base context, passes its
 * Disposable to regiestDisposable, and routes code 200 to a success callback and other codes to a
 * fail callback. Only the first two show the loading view before sending and hide it on either
 * terminal event.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.RealTransferMostAmountBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.ExerciseTransferView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class ExerciseTransferPresenter extends BasePresenter<ExerciseTransferView>{
    public ExerciseTransferPresenter(ExerciseTransferView mView) {
        super(mView);
    }

    /**
     * The loading view is shown unconditionally before the request. It is hidden again in
     * onComplete or onError, whichever of the two terminal events ends the stream.
     */
    public void getMostAmount(String symbol, String fromExchange) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("symbol",symbol);
        map.put("fromExchange",fromExchange);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getExerciseMostAmount(map).compose(RxSchedulers.<BaseResult<RealTransferMostAmountBean>>compose(context))
                .subscribe(new Observer<BaseResult<RealTransferMostAmountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<RealTransferMostAmountBean> stringBaseResult) {
                        // On success the RealTransferMostAmountBean goes to the view as returned.
                        // On failure only the code is forwarded, not the server message.
                        if (stringBaseResult.getCode() == 200)
                            mView.getMostAmountSuccess(stringBaseResult.getData());
                        else
                            mView.getMostAmountFail(stringBaseResult.getCode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        mView.hintLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }

    /**
     * The amount string is put into the map as passed, with no parsing, trimming or range check in
     * this method.
     */
    public void assetPosition(String symbol, String fromExchange, String toExchange, String amount) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("symbol",symbol);
        map.put("fromExchange",fromExchange);
        map.put("toExchange",toExchange);
        map.put("amount",amount);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).assetExercisePosition(map).compose(RxSchedulers.<BaseResult<String>>compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> stringBaseResult) {
                        // Both outcomes pass the same tag value 3 to the view alongside the
                        // result. The failure path also forwards the server's message, which
                        // getMostAmount's failure path does not.
                        if (stringBaseResult.getCode() == 200)
                            mView.getSuccess(3);
                        else
                            mView.getFail(stringBaseResult.getCode(),stringBaseResult.getMessage(),3);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets onError first and then hintLoadingView, so the loading
                        // view is hidden after the error is reported.
                        mView.onError();
                        mView.hintLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }

    /**
     * Performs the same request and dispatch as ExerciseSymbolListPresenter.getSymbolList, but the
     * result goes to ExerciseTransferView. No loading view is shown or hidden.
     */
    public void getSymbolList(String fromExchange, String toExchange) {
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
