/*
 * Fetches exponent data for ExponentView through three requests to the Apis Retrofit service. They
 * return the exponent list, the component list of one exponent, and the symbol information of one
 * exponent. Each is composed with RxSchedulers on the base context, registers its Disposable, and
 * sends code-200 data to a success callback and other codes to a fail callback. Only
 * getComponentList shows and hides the loading view. Transport errors call no view method in
 * getExponentList or getExponentSymbolInfoList, and in getComponentList they only hide the loading
 * view.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.ComponentListBean;
import com.dalmelor.exchanges.bean.ExponentListBean;
import com.dalmelor.exchanges.bean.ExponentSymbolInfoBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.ExponentView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class ExponentPresenter extends BasePresenter<ExponentView>{
    public ExponentPresenter(ExponentView mView) {
        super(mView);
    }

    /**
     * Only a server reply reaches the view here, through getExponentListSuccess or
     * getExponentListFail. A transport error leaves the view without any callback.
     */
    public void getExponentList() {
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getExponentList().compose(RxSchedulers.<BaseResult<ArrayList<ExponentListBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<ExponentListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<ExponentListBean>> stringBaseResult) {
                        if (stringBaseResult.getCode() == 200)
                            mView.getExponentListSuccess(stringBaseResult.getData());
                        else
                            mView.getExponentListFail(stringBaseResult.getCode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.getMessage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The exchange key is always present in the map, set to an empty string, next to the symbol.
     * The loading view is shown first and hidden on onComplete or onError, whichever ends the
     * stream.
     */
    public void getComponentList(String exponentName) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("symbol",exponentName);
        map.put("exchange","");
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getComponentList(map).compose(RxSchedulers.<BaseResult<ArrayList<ComponentListBean>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<ComponentListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<ComponentListBean>> stringBaseResult) {
                        if (stringBaseResult.getCode() == 200)
                            mView.getComponentListSuccess(stringBaseResult.getData());
                        else
                            mView.getComponentListFail(stringBaseResult.getCode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hiding the loading view here is the only view call on a transport error.
                        // It matches the hide in onComplete, so the view is cleared on both
                        // endings.
                        e.getMessage();
                        mView.hintLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }

    /**
     * Unlike getComponentList, this sends only the symbol key with no exchange entry and shows no
     * loading view. A non-200 code is reported through getExponentListFail, the same fail callback
     * getExponentList uses, so both failures arrive on one view method.
     */
    public void getExponentSymbolInfoList(String exponentName) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("symbol",exponentName);
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getExponentSymbolInfoList(map).compose(RxSchedulers.<BaseResult<ExponentSymbolInfoBean>>compose(context))
                .subscribe(new Observer<BaseResult<ExponentSymbolInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ExponentSymbolInfoBean> stringBaseResult) {
                        if (stringBaseResult.getCode() == 200)
                            mView.getExponentSymbolInfoSuccess(stringBaseResult.getData());
                        else
                            mView.getExponentListFail(stringBaseResult.getCode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.getMessage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
