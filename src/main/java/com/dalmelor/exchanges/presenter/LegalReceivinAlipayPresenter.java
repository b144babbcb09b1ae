/*
 * Creates, reads, updates and unbinds the user's Alipay receiving account, and requests the
 * verification code these operations need. Each public method shows the view's loading state and
 * sends one request through the Apis service from RetrofitFactory. It then routes the BaseResult
 * three ways: code 200 to a success callback, other codes to a fail callback with both code and
 * message, and thrown errors to an error callback. Loading is driven directly through
 * mView.showLoadingView and hintLoadingView, and only onError and onComplete hide it. Write
 * operations all report through mView.success with an int: 0 after adding, 1 after updating, 2
 * after unbinding.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.RecervinAlipayBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.LegalReceivinAlipayView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 法币交易收款支付宝逻辑处理
 */
public class LegalReceivinAlipayPresenter extends BasePresenter<LegalReceivinAlipayView> {

    public LegalReceivinAlipayPresenter(LegalReceivinAlipayView mView) {
        super(mView);
    }

    /**
     * 创建支付宝收款方式
     */
    public void addAlipayPayment(String realName, String alipayNum, byte[] byteArray, String code) {
        // The text fields go in a map passed to Apis beside the multipart body. The verification
        // code is sent under the key captcha.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("name", realName);
        paramsMap.put("accountNo", alipayNum);
        paramsMap.put("captcha", code);

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        MediaType mediaType = MediaType.parse("multipart/form-data");
        // The whole byte array becomes one part named imgFile. Its file name is "avatar" plus the
        // current time in milliseconds.
        RequestBody body = RequestBody.create(mediaType, byteArray);
        multipartBuilder.addFormDataPart("imgFile", "avatar" + System.currentTimeMillis(), body);
        multipartBuilder.setType(MultipartBody.FORM);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).addAlipayPayment(paramsMap, multipartBuilder.build())
                .compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<Object> response) {
                // onNext does not hide the loading view; that waits for onComplete, or for onError
                // if the request fails.
                if (response.getCode() == 200) {
                    // 0 tells the view an add finished. updateAliPayment reports 1 and
                    // untieAliPayment 2 through this same method, so the view tells the operations
                    // apart by this number.
                    mView.success(0);
                } else {
                    mView.fail(response.getCode(), response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Hidden here as well because RxJava never calls onComplete after onError. Without
                // it a failed request would leave the loading view on screen.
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
     * chId names the existing record and is sent under id. A null byteArray selects the Apis
     * overload that takes only the map, so no image part is built. Otherwise the image is sent the
     * same way as in addAlipayPayment. Both branches report success with 1, so the view cannot
     * tell whether an image was included.
     */
    public void updateAliPayment(String chId, String realName, String alipayNum, byte[] byteArray, String code) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", chId);
        paramsMap.put("name", realName);
        paramsMap.put("accountNo", alipayNum);
        paramsMap.put("captcha", code);
        if (null != byteArray) {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            MediaType mediaType = MediaType.parse("multipart/form-data");
            RequestBody body = RequestBody.create(mediaType, byteArray);
            multipartBuilder.addFormDataPart("imgFile", "avatar" + System.currentTimeMillis(), body);
            multipartBuilder.setType(MultipartBody.FORM);
            mView.showLoadingView();
            RetrofitFactory.getServiceRetrofit().create(Apis.class).updateAliPayment(paramsMap, multipartBuilder.build())
                    .compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    regiestDisposable(d);
                }

                @Override
                public void onNext(BaseResult<Object> response) {
                    if (response.getCode() == 200) {
                        mView.success(1);
                    } else {
                        mView.fail(response.getCode(), response.getMessage());
                    }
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
        } else {
            mView.showLoadingView();
            // Text-only update with the same callbacks as the branch above.
            RetrofitFactory.getServiceRetrofit().create(Apis.class).updateAliPayment(paramsMap)
                    .compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    regiestDisposable(d);
                }

                @Override
                public void onNext(BaseResult<Object> response) {
                    if (response.getCode() == 200) {
                        mView.success(1);
                    } else {
                        mView.fail(response.getCode(), response.getMessage());
                    }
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
    }

    /**
     * Reads the current Alipay record. On code 200 the bean goes to getBankBeanSuccess. Any other
     * code goes with its message to getBankBeanStatusFail, not to the shared fail callback.
     */
    public void getAliPayment() {
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getAliPayment()
                .compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<RecervinAlipayBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<RecervinAlipayBean> response) {
                if (response.getCode() == 200) {
                    mView.getBankBeanSuccess(response.getData());
                } else {
                    mView.getBankBeanStatusFail(response.getCode(), response.getMessage());
                }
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
     * Unbinding sends nothing but the record id, and a 200 reply reports success with 2.
     */
    public void untieAliPayment(String chId) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", chId);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).untieAliPayment(paramsMap)
                .compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<Object> response) {
                if (response.getCode() == 200) {
                    mView.success(2);
                } else {
                    mView.fail(response.getCode(), response.getMessage());
                }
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
     * Requests a verification code with no parameters. Its result uses separate callbacks,
     * sendCodeSuccess and sendCodeFail, so it never triggers the success(int) path.
     */
    public void getAlipayCode() {
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getAlipayCode()
                .compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<Object> response) {
                if (response.getCode() == 200) {
                    mView.sendCodeSuccess();
                } else {
                    mView.sendCodeFail(response.getCode(), response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures here go to onCodeError instead of onError, so the view can
                // handle a failed code request apart from failed account operations.
                mView.onCodeError();
                mView.hintLoadingView();
            }

            @Override
            public void onComplete() {
                mView.hintLoadingView();
            }
        });
    }
}
