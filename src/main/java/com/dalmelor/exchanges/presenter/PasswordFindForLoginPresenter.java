/*
 * Drives a password-reset flow started from the login screen by posting multipart form requests
 * and relaying each outcome to a PasswordFindForLoginView. The four requests fetch an image
 * captcha, request an SMS code, check whether a user name is registered, and submit the new
 * password. Form fields link the steps: getCode sends the caller's image-captcha text as
 * imgCaptcha, and resetPassword sends an SMS code as smsCaptcha. Each call creates a Retrofit
 * service, applies RxSchedulers.compose(context), and subscribes an observer. In that observer a
 * response code of exactly 200 means success, any other code forwards the server message, and a
 * transport error forwards one fixed localized string. Every view call is guarded by a check that
 * mView is not null.
 */
package com.dalmelor.exchanges.presenter;

import android.text.TextUtils;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.JudgeUserRegisterBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.api.PersonalInfoApi;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.PasswordFindForLoginView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

/**
 * Holds no state of its own; every method builds a fresh request body and service proxy, so calls
 * are independent of one another.
 */
public class PasswordFindForLoginPresenter extends BasePresenter<PasswordFindForLoginView> {

    public PasswordFindForLoginPresenter(PasswordFindForLoginView view) {
        super(view);
    }

    public void getCode(String countryCode, String phone, String code) {
        // A null or empty country code falls back to "86"; otherwise every "+" is stripped, so
        // "+44" becomes "44" and "+1" becomes "1".
        String codeBefore = TextUtils.isEmpty(countryCode) ? "86" : countryCode.replace("+", "");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The type value "2" is sent as a fixed literal; getImgCaptcha sends "1" under the same
        // field name.
        builder.addFormDataPart("type", "2");
        builder.addFormDataPart("phone", phone);
        builder.addFormDataPart("countryCode", codeBefore);
        builder.addFormDataPart("imgCaptcha", code);
        builder.setType(MultipartBody.FORM);
        // This request goes through the Apis service, while the other three methods use
        // PersonalInfoApi.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getLoginCaptcha(builder.build())
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base presenter through
                        // regiestDisposable; every observer in this class does the same in
                        // onSubscribe.
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> data) {
                        // Only an exact 200 counts as success, and on success the message argument
                        // is null rather than the server text.
                        if (data.getCode() == 200) {
                            if (mView != null) {
                                mView.onGetSmsCodeResponse(true, data.getCode(), null);
                            }
                        } else {
                            if (mView != null) {
                                mView.onGetSmsCodeResponse(false, data.getCode(), data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // A code of -1 marks a transport failure, keeping it separate from
                            // codes the server returned.
                            mView.onGetSmsCodeResponse(false, -1, getServerErrorMsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The image captcha is keyed by the phone number, and the size parts are optional.
     */
    public void getImgCaptcha(String phone, int width, int height) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("key", phone);
        builder.addFormDataPart("type", "1");
        // A width or height of zero or less is left out of the form entirely. For example, width
        // 120 and height 0 send only "weight"="120".
        if (width > 0) {
            builder.addFormDataPart("weight", width + "");
        }
        if (height > 0) {
            builder.addFormDataPart("height", height + "");
        }
        builder.setType(MultipartBody.FORM);
        RetrofitFactory.getServiceRetrofit().create(PersonalInfoApi.class)
                .getImgCaptcha(builder.build())
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> data) {
                        if (data.getCode() == 200) {
                            if (mView != null) {
                                // On success the String parameter carries the response payload,
                                // and on failure it carries a message. The view must therefore
                                // rely on the boolean to tell the two apart.
                                mView.onGetImageCodeResponse(true, data.getData());
                            }
                        } else {
                            if (mView != null) {
                                mView.onGetImageCodeResponse(false, data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onGetImageCodeResponse(false, getServerErrorMsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Despite its name, the parameter is a plain string and is sent as the userName form field.
     */
    public void isUserRegister(final String hashMap) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("userName", hashMap);
        builder.setType(MultipartBody.FORM);
        // The loading view is shown before the request and hidden in onError and onComplete. It is
        // not hidden in onNext, because onComplete follows a normal response.
        if (mView != null) {
            mView.showLoadingView();
        }
        RetrofitFactory.getServiceRetrofit().create(PersonalInfoApi.class)
                .isUserRegister(builder.build())
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<JudgeUserRegisterBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<JudgeUserRegisterBean> data) {
                        // The try block guards the 200 branch: if getData() is null, the resulting
                        // exception is caught and the view gets a generic failure instead of a
                        // crash.
                        try {
                            if (data.getCode() == 200) {
                                if (mView != null) {
                                    mView.onIsUserRegisterResponse(data.getData().getIsRegister(), null);
                                }
                            } else {
                                if (mView != null) {
                                    mView.onIsUserRegisterResponse(false, data.getMessage());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mView != null) {
                                // This is the same localized string that getServerErrorMsg
                                // returns.
                                mView.onIsUserRegisterResponse(false, MyApplication.getInstance().getString(R.string.personal_update_error_txt));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is reported first and the loading view is hidden afterwards.
                        // Both calls are guarded separately, so either one is skipped if the view
                        // is gone.
                        if (mView != null) {
                            mView.onIsUserRegisterResponse(false, getServerErrorMsg());
                        }
                        if (mView != null) {
                            mView.hintLoadingView();
                        }
                    }
                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.hintLoadingView();
                        }
                    }

                });

    }

    /**
     * Unlike getCode, this form carries no country code, only the phone number, the new password
     * and the SMS captcha.
     */
    public void resetPassword(String phone, String password, String code) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("phone", phone);
        builder.addFormDataPart("newPassword", password);
        builder.addFormDataPart("smsCaptcha", code);
        builder.setType(MultipartBody.FORM);
        RetrofitFactory.getServiceRetrofit().create(PersonalInfoApi.class)
                .findPassword(builder.build())
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> data) {
                        if (data.getCode() == 200) {
                            if (mView != null) {
                                // The message is null on success, matching the convention used in
                                // getCode.
                                mView.onResetPasswordResponse(true, null);
                            }
                        } else {
                            if (mView != null) {
                                mView.onResetPasswordResponse(false, data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onResetPasswordResponse(false, getServerErrorMsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Supplies the message used whenever a request fails at the transport level.
     */
    private String getServerErrorMsg() {
        return MyApplication.getInstance().getString(R.string.personal_update_error_txt);
    }

}
