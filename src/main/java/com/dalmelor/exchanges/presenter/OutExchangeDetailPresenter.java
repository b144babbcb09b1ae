/*
 * Loads one out-exchange ad's detail by orderNo and creates a legal order against it. Both calls
 * put their parameters in a map, show a loading indicator and hide it in onError or onComplete.
 * Code 200 passes the result to a Success callback and other codes go to a Fail callback. Errors
 * call the view's onError before the indicator is hidden.
 */
package com.dalmelor.exchanges.presenter;

import android.text.TextUtils;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.OutExchangeAdDetailBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.view.OutExchangeDetailView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class OutExchangeDetailPresenter extends BasePresenter<OutExchangeDetailView> {

    public OutExchangeDetailPresenter(OutExchangeDetailView mView) {
        super(mView);
    }

    /**
     * Loading stays up through onNext and clears on completion. A non-200 code calls
     * getOutExchangeAdInfoFail with only the code and also shows the server message as a short
     * toast.
     */
    public void getOrderNoDetail(String orderNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        showLoading();
        Apis service = RetrofitFactory.getServiceRetrofit().create(Apis.class);
        service.getOutAdInfo(map).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<OutExchangeAdDetailBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<OutExchangeAdDetailBean> baseResult) {
                int code = baseResult.getCode();
                if (code == 200) {
                    mView.getOutExchangeAdInfoSuccess(baseResult.getData());
                } else {
                    mView.getOutExchangeAdInfoFail(code);
                    ToastUtil.shortToast(baseResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onError();
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }


    /**
     * orderNo, amount and action are sent as given. The "assetPassword" key is added only when
     * password is neither null nor "", so passing either of those sends no password.
     */
    public void createLegalOrder(final String orderNo, String amount,String action, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("amount", amount);
        map.put("action", action);
        if(!TextUtils.isEmpty(password)){
            map.put("assetPassword",password);
        }
        showLoading();
        Apis service = RetrofitFactory.getServiceRetrofit().create(Apis.class);
        service.createLegalOrder(map).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                regiestDisposable(disposable);
            }

            @Override
            public void onNext(BaseResult<Object> baseResult) {
                int code = baseResult.getCode();
                if (code == 200) {
                    // The success data reaches the view in its toString() form, whatever type the
                    // response body was parsed into.
                    mView.createLegalOrderSuccess(baseResult.getData().toString());
                } else {
                    mView.createLegalOrderFail(code, baseResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The view is told first and the indicator hidden after, the same order as in
                // getOrderNoDetail.
                mView.onError();
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

}
