/*
 * Loads the three option lists for the order filter screen: supported exchanges, supported symbols
 * and supported order types. Each method is a request with no parameters that reports to its own
 * success and fail pair on the view. Nothing is shared between them, so they can be called in any
 * order and their results arrive independently. No loading indicator is shown, which is why every
 * onComplete is empty.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.EntrustTypeBean;
import com.dalmelor.exchanges.bean.SymbolListBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.EntrustFiltrateSelectView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class EntrustFiltrateSelectPresenter extends BasePresenter<EntrustFiltrateSelectView> {
    public EntrustFiltrateSelectPresenter( EntrustFiltrateSelectView filtrateSelectView) {
        super(filtrateSelectView);
    }

    /**
     * 获取支持的交易所列表
     */
    public void getSupportExchangeList(){
        // The exchange list comes back as plain strings, which go to the view unchanged.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getSupportExchangeList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<String>> respone) {
                        if (respone.getCode() == 200) {
                            mView.getExchangeListSuccess(respone.getData());
                        } else{
                            // For each list, a non-200 reply passes only the code to the view and
                            // drops the server message.
                            mView.getExchangeListFail(respone.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error calls the view's general onError, not the
                        // list-specific fail callback, so the view handles the two kinds of
                        // failure separately.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取支持的币种列表
     */
    public void getSupportSymbolList(){
        // Symbols come back as SymbolListBean objects, not plain strings.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getSupportSymbolList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<SymbolListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<SymbolListBean>> respone) {
                        if (respone.getCode() == 200) {
                            mView.getSymbolListSuccess(respone.getData());
                        } else{
                            mView.getSymbolListFail(respone.getCode());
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
     * 获取支持的委托类型
     */
    public void getSupportOrderTypeList(){
        // This calls getEntrustSupportOrderTypeList on the service, which is a different name from
        // this method.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getEntrustSupportOrderTypeList()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<EntrustTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<EntrustTypeBean>> respone) {
                        if (respone.getCode() == 200) {
                            mView.getEntrustTypeSuccess(respone.getData());
                        } else {
                            mView.getEntrustTypeFail(respone.getCode());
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
