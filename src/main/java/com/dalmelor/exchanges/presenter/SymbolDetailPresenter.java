/*
 * Loads detail data for one symbol and submits a follows change. getSymbolInfo and followsChange
 * both show the base loading indicator and hide it in onError or onComplete. When the server
 * answers 200, the follow call also writes the submitted param to shared preferences under
 * KEY_OPTIONAL_LIST before notifying the view.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.SymbolInfoBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.view.SymbolDetailView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SymbolDetailPresenter extends BasePresenter<SymbolDetailView> {
    public SymbolDetailPresenter(SymbolDetailView view) {
        super(view);
    }

    public void getSymbolInfo(String symbol) {
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getSymbolInfo(symbol)
                .compose(RxSchedulers.<BaseResult<SymbolInfoBean>>compose(context))
                .subscribe(new Observer<BaseResult<SymbolInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<SymbolInfoBean> tBaseResult) {
                        if (tBaseResult.getCode() == 200) {
                            mView.getSymbolInfoSuccess(tBaseResult.getData());
                        } else {
                            mView.getSymbolInfoFail(tBaseResult.getCode(), tBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // A transport error goes to getSymbolInfoError, which is separate from
                        // getSymbolInfoFail; the fail callback carries the server's code and
                        // message.
                        mView.getSymbolInfoError();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * param is sent as-is and, on success, stored verbatim, so the stored value is whatever string
     * the caller built. isSave is not part of the request and only passes through to the view.
     */
    public void followsChange(String param, boolean isSave) {
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).followsChange(param)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> tBaseResult) {
                        if (tBaseResult.getCode() == 200) {
                            // Persist the updated watch list locally
                            ShareprefUtils.saveString(context, "KEY_OPTIONAL_LIST", param);
                            // The whole BaseResult is handed to the view, not just its data,
                            // together with the caller's isSave flag.
                            mView.followsChangeSuccess(tBaseResult, isSave);
                        } else {
                            mView.followsChangeFail(tBaseResult.getCode(), tBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport error, the only effect is hiding the indicator; the
                        // stored preference is left as it was.
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });


    }
}
