/*
 * Loads the three option lists used to filter records: the supported exchanges, the symbols and
 * the supported order types, each through its own request to the Apis service. The methods share
 * nothing but the inherited view and context, so they can be called in any order or together. Each
 * request registers its Disposable and treats code 200 as success, handing the list to the
 * matching success callback. Any other code goes to the fail callback, and transport errors go to
 * onError. None of them shows or hides a loading view.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.EntrustTypeBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.WaterFiltrateSelectView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class WaterFiltrateSelectPresenter extends BasePresenter<WaterFiltrateSelectView> {

    /**
     * Fetches the exchange names as a list of strings.
     */
    public void getSupportExchangeList(){
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getSupportExchangeList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<String>> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.getExchangeListSuccess(baseResult.getData());
                        } else {
                            // Non-200 codes reach getExchangeListFail without the server message.
                            mView.getExchangeListFail(baseResult.getCode());
                        }
                    }

                    // There is no loading view to hide, so the error path only reports the
                    // failure.
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    // Nothing is needed on completion, because the result was already delivered in
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The symbol list comes from getExerciseTradeSymbolList, and its data is passed straight to
     * getSymbolListSuccess.
     */
    public void getSymbolList(){
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getExerciseTradeSymbolList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<String>> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.getSymbolListSuccess(baseResult.getData());
                        } else {
                            mView.getSymbolListFail(baseResult.getCode());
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

    /**
     * Order types come back as EntrustTypeBean objects rather than plain strings and go to
     * getEntrustTypeSuccess.
     */
    public void getSupportOrderTypeList(){
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getSupportOrderTypeList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<EntrustTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<EntrustTypeBean>> baseResult) {
                        if (baseResult.getCode() == 200) {
                            mView.getEntrustTypeSuccess(baseResult.getData());
                        } else {
                            mView.getEntrustTypeFail(baseResult.getCode());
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

    /**
     * Passes the view to BasePresenter, which provides mView and context to the three loaders
     * above.
     */
    public WaterFiltrateSelectPresenter(WaterFiltrateSelectView mView) {
        super(mView);
    }
}
