/*
 * Fetches paged exchange recommendation data over Retrofit and reports each outcome to the view
 * through one callback. getExchangeMarkect sends its filters as a parameter map, while
 * getExchangeRecommend and getExchangeCollect send the same multipart form to two different
 * endpoints. All three pass the request through RxSchedulers with the presenter's context and hand
 * the subscription to the base presenter. A 200 code maps to data with a null message, any other
 * code to null data with the server message, and a transport error to null data with a local error
 * string. isAllFlag is returned unchanged so the view can tell which kind of request answered.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.text.TextUtils;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class ExchangeRecommendFragmentPresenter extends BasePresenter<ExchangeRecommendFragmentView> {
    public ExchangeRecommendFragmentPresenter(ExchangeRecommendFragmentView view) {
        super(view);
    }

    /**
     * Each of the four string filters goes into the map only when it is non-empty and not the
     * literal text "null"; page and size are always sent. Example: exchangeStr "null",
     * symbolReferenceStr "", pdEnumName "A" and pdrEnumName null yield a map holding only
     * pdEnumName, page and size.
     */
    public void getExchangeMarkect(int page, int size, String exchangeStr, String symbolReferenceStr, String pdEnumName, String pdrEnumName,
                                   final boolean isAllFlag) {
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(exchangeStr) && !exchangeStr.equals("null")) {
            params.put("exchangeStr", exchangeStr);
        }
        if (!TextUtils.isEmpty(symbolReferenceStr) && !symbolReferenceStr.equals("null")) {
            params.put("symbolReferenceStr", symbolReferenceStr);
        }
        if (!TextUtils.isEmpty(pdEnumName) && !pdEnumName.equals("null")) {
            params.put("pdEnumName", pdEnumName);
        }
        if (!TextUtils.isEmpty(pdrEnumName) && !pdrEnumName.equals("null")) {
            params.put("pdrEnumName", pdrEnumName);
        }
        params.put("page", page);
        params.put("size", size);

        // A service proxy is created on every call from the Retrofit instance returned by
        // RetrofitFactory.
        Apis apis = RetrofitFactory.getServiceRetrofit().create(Apis.class);
        apis.getExchangeFilterResult(params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeRecommendBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposables are handed to the base presenter rather than kept in this
                        // class.
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeRecommendBean> result) {
                        // A non-200 code is reported like a failure, with the server's message in
                        // place of data.
                        if (result.getCode() == 200) {
                            mView.onGetExchangeRecommendResult(result.getData(), null, isAllFlag);
                        } else {
                            mView.onGetExchangeRecommendResult(null, result.getMessage(), isAllFlag);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable's details are dropped; the view receives only the fixed
                        // resource text from getServerErrorMsg.
                        mView.onGetExchangeRecommendResult(null, getServerErrorMsg(), isAllFlag);
                    }

                    // Left empty because onNext and onError already deliver every outcome to the
                    // view.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取推荐列表
    public void getExchangeRecommend(int page, int size, String paraStr, final boolean isAllFlag) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // An empty or null paraStr is sent as the literal text "null", so the form always carries
        // the collectedESR, page and size fields.
        builder.addFormDataPart("collectedESR", TextUtils.isEmpty(paraStr) ? "null" : paraStr);
        builder.addFormDataPart("page", page + "");
        builder.addFormDataPart("size", size + "");
        // FORM makes the body multipart/form-data.
        builder.setType(MultipartBody.FORM);
        Apis apis = RetrofitFactory.getServiceRetrofit().create(Apis.class);
        apis.getExchangeRecommend(builder.build())
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeRecommendBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeRecommendBean> result) {
                        if (result.getCode() == 200) {
                            mView.onGetExchangeRecommendResult(result.getData(), null, isAllFlag);
                        } else {
                            mView.onGetExchangeRecommendResult(null, result.getMessage(), isAllFlag);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetExchangeRecommendResult(null, getServerErrorMsg(), isAllFlag);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取收藏列表
    public void getExchangeCollect(int page, int size, String paraStr, final boolean isAllFlag) {
        // Builds the same form as getExchangeRecommend; only the endpoint called differs.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("collectedESR", TextUtils.isEmpty(paraStr) ? "null" : paraStr);
        builder.addFormDataPart("page", page + "");
        builder.addFormDataPart("size", size + "");
        builder.setType(MultipartBody.FORM);
        Apis apis = RetrofitFactory.getServiceRetrofit().create(Apis.class);
        apis.getExchangeCollect(builder.build())
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeRecommendBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<com.dalmelor.exchanges.ui.exchangeV2.model.ExchangeRecommendBean> result) {
                        if (result.getCode() == 200) {
                            mView.onGetExchangeRecommendResult(result.getData(), null, isAllFlag);
                        } else {
                            mView.onGetExchangeRecommendResult(null, result.getMessage(), isAllFlag);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetExchangeRecommendResult(null, getServerErrorMsg(), isAllFlag);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The text is resolved through the MyApplication singleton rather than through the view.
     */
    private String getServerErrorMsg() {
        return MyApplication.getInstance().getString(R.string.personal_update_error_txt);
    }

    private String getServerUnCatchErrorMsg() {
        return MyApplication.getInstance().getString(R.string.server_unknown_error);
    }
}
