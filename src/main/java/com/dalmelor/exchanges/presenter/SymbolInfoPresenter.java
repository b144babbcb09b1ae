/*
 * Fetches the info list for one symbol and reports the outcome to the attached SymbolInfoView.
 * getSymbolInfoList shows the loading indicator and sends the request through the service Retrofit
 * instance with the shared scheduler transform. On code 200 it forwards the result's data, and on
 * any other code it forwards that code; the indicator is hidden when the stream completes or
 * errors.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.SymbolInfoListBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.SymbolInfoView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SymbolInfoPresenter extends BasePresenter<SymbolInfoView> {
    public SymbolInfoPresenter(SymbolInfoView SymbolInfoView) {
        super(SymbolInfoView);
    }

    /**
     * symbolId goes straight into the API call; a network failure only hides the loading indicator
     * and sends nothing to the view.
     */
    public void getSymbolInfoList(String symbolId) {
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getSymbolInfoList(symbolId)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<SymbolInfoListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        regiestDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<SymbolInfoListBean>> baseResult) {
                        // Only a code of exactly 200 counts as success; any other code, for
                        // example 500, goes to the fail callback with that code and no message.
                        if (baseResult.getCode() == 200) {
                            mView.getSymbolInfoListSuccess(baseResult.getData());
                        } else {
                            mView.getSymbolInfoListFail(baseResult.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

}
