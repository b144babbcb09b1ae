/*
 * Handles phone registration: requesting a verification code, submitting the registration and
 * checking whether a user name is already registered. The code and register calls send the app
 * version and the stored token, which is empty when no user info exists. Both map code 200 to a
 * success callback and other codes to a fail callback with the server message. isUserRegister
 * instead posts a multipart form and reports every outcome, success or not, through the single
 * onIsUserRegisterResponse(boolean, String) callback. Only register toggles the view's loading
 * overlay.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.JudgeUserRegisterBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.api.PersonalInfoApi;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.view.RegisterView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public RegisterPresenter(RegisterView mView) {
        super(mView);
    }

    /**
     * @Description: 获取验证码
     */
    public void getCode(String countCode, String phone, boolean canReceiveVoice) {
        String appVersion = AppUtils.getVersionName(context);
        String token = "";
        if (GlobalVariable.getUserInfo() != null) {
            token = GlobalVariable.getUserInfo().getToken();
        }
        HashMap<String, Object> param = new HashMap<>();
        // type is always the string 99 for this request.
        param.put("type", "99");
        param.put("countryCode", countCode);
        param.put("phone", phone);
        // Apis.getLoginCaptcha takes appVersion before token; PersonalInfoApi.register below takes
        // them in the reverse order.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getLoginCaptcha(appVersion, token,param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        if (result.getCode() == 200) {
                            mView.sendCodeSuccess();
                        } else {
                            mView.sendCodeFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors go to the generic onError; getCode never shows a
                        // loading view, so there is none to hide.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * @Description: 注册
     */
    public void register(String countCode, String phone, String code, String pwd) {
        String appVersion = AppUtils.getVersionName(context);
        String token = "";
        if (GlobalVariable.getUserInfo() != null) {
            token = GlobalVariable.getUserInfo().getToken();
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("countryCode", countCode);
        param.put("phone", phone);
        param.put("captcha", code);
        param.put("password", pwd);
        // platform is fixed to android, and equipmentId comes from Tools.getMyUUID for this
        // context.
        param.put("platform", "android");
        param.put("equipmentId", Tools.getMyUUID(context));
        // The overlay is shown before the request is sent and hidden in onError or onComplete;
        // onComplete does not follow onError under the RxJava contract. onNext leaves it up, so
        // registerSuccess or registerFail runs while the overlay is still visible.
        mView.showLoadingView();
        // Token comes before appVersion here, the reverse of the Apis.getLoginCaptcha call above.
        RetrofitFactory.getServiceRetrofit().create(PersonalInfoApi.class).register(token, appVersion,param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        if (result.getCode() == 200) {
                            mView.registerSuccess(result.getData());
                        } else {
                            mView.registerFail(result.getCode(),result.getMessage());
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
     * 查询用户是否已注册
     *
     * @param email 电话或邮箱地址
     */
    public void isUserRegister(final String email) {

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        // The user name is sent as a single form field named userName, and setType(FORM) makes the
        // body multipart/form-data.
        bodyBuilder.addFormDataPart("userName", email);
        bodyBuilder.setType(MultipartBody.FORM);

        RetrofitFactory.getServiceRetrofit().create(PersonalInfoApi.class)
                .isUserRegister(bodyBuilder.build())
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<JudgeUserRegisterBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<JudgeUserRegisterBean> result) {
                        // Any exception thrown while reading the result is turned into a negative
                        // response with the generic error string instead of propagating; one
                        // example is a 200 reply whose data is null.
                        try {
                            if (result.getCode() == 200) {
                                // mView is null-checked on every path of this observer, unlike the
                                // other callbacks in this class.
                                if (mView != null) {
                                    mView.onIsUserRegisterResponse(result.getData().getIsRegister(), null);
                                }
                            } else {
                                if (mView != null) {
                                    // On a non-200 code the flag is false and the server message
                                    // is the second argument. On success the message is null, so a
                                    // null message marks a real answer.
                                    mView.onIsUserRegisterResponse(false, result.getMessage());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mView != null) {
                                mView.onIsUserRegisterResponse(false, MyApplication.getInstance().getString(R.string.personal_update_error_txt));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // A transport error produces the same false flag and generic text as
                            // the exception path, so the view cannot tell the two apart.
                            mView.onIsUserRegisterResponse(false, MyApplication.getInstance().getString(R.string.personal_update_error_txt));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
