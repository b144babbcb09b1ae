/*
 * Loads two lists for the quotation search screen, the optional list and the hot symbol list, as
 * two independent requests whose results go to the QuotationSearchView. Both methods take the same
 * path: create the Apis service from RetrofitFactory, apply RxSchedulers.compose(context), hand
 * the subscription's Disposable to the base presenter, then send a response with code 200 to the
 * view's success callback and any other code to its fail callback. Transport errors go to the
 * view's shared onError. The two calls share no state and can run in either order.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.HotSymbolBean;
import com.dalmelor.exchanges.bean.OptionalListBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.QuotationSearchView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class QuotationSearchPresenter extends BasePresenter<QuotationSearchView> {
    public QuotationSearchPresenter(QuotationSearchView mView) {
        super(mView);
    }

    /**
     * Takes no parameters. The view gets the data list only when the response code is exactly 200;
     * any other code, including another 2xx value, reaches the view as a bare number through the
     * fail callback.
     */
    public void getQuotationOptionalList(){
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getQuotationOptionalList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<OptionalListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request in these presenters passes its Disposable to
                        // regiestDisposable as soon as it subscribes, before onNext can run; the
                        // observer keeps no reference of its own.
                        regiestDisposable(d);
                    }
                    @Override
                    public void onNext(BaseResult<ArrayList<OptionalListBean>> result) {
                        if (result.getCode()==200){
                            mView.getQuotationOptionalListSuccess(result.getData());
                        }else{
                            mView.getQuotationOptionalListFail(result.getCode());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }
                    // Nothing happens on completion, because these requests never show a loading
                    // view that would need hiding.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the same flow as the optional list but reports through getHotSymbolListSuccess or
     * getHotSymbolListFail. It does not wait for the other request and does not depend on it.
     */
    public void getHotSymbolList(){
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getHotSymbolList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<HotSymbolBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }
                    @Override
                    public void onNext(BaseResult<ArrayList<HotSymbolBean>> result) {
                        if (result.getCode()==200){
                            mView.getHotSymbolListSuccess(result.getData());
                        }else{
                            mView.getHotSymbolListFail(result.getCode());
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
