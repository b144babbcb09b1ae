/*
 * Handles the login screen's network work: it requests a login verification code and signs in with
 * a password, then turns each server reply into callbacks on a LoginView. Both requests build a
 * Retrofit service from RetrofitFactory and apply RxSchedulers.compose(context). Each one hands
 * its subscription to regiestDisposable. Only a reply with code 200 counts as success. After a
 * successful login the view is told first, and then a second request starts through a
 * PersonalInfoPresenter whose view is an anonymous stub. Only that stub's personal-center callback
 * does any work: it writes the result to shared preferences and to IdAuthUtils.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.LiveAddressBean;
import com.dalmelor.exchanges.bean.PersonalCenterResBean;
import com.dalmelor.exchanges.bean.ProfessionalInfoBean;
import com.dalmelor.exchanges.bean.UserInfo;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.api.PersonalInfoApi;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.IdAuthUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.view.LoginView;
import com.dalmelor.exchanges.view.PersonalInfoView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * Requests a login verification code for the given country code and phone number, with the
     * request type fixed to "1". The app version name and the current token go as separate
     * arguments beside the parameter map.
     */
    public void getCode(String countryCode, String phone, final boolean isAllFlag) {
        String appVersionName = AppUtils.getVersionName(context);
        // Before login GlobalVariable may hold no user info, so an empty token is sent instead of
        // calling getToken on null.
        String token  = GlobalVariable.getUserInfo() != null ? GlobalVariable.getUserInfo().getToken() : "";
        HashMap<String, Object>  params = new HashMap<>();
        params.put("type", "1");
        params.put("countryCode", countryCode);
        params.put("phone", phone);
        RetrofitFactory
                .getServiceRetrofit()
                .create(Apis.class)
                .getLoginCaptcha(appVersionName, token, params)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> getLoginCaptchaResponse) {
                        // Code 200 means the code was sent. Any other code goes to sendCodeFail
                        // together with the server's own message, for example sendCodeFail(500,
                        // message).
                        if (getLoginCaptchaResponse.getCode() == 200) {
                            mView.sendCodeSuccess();
                        } else {
                            mView.sendCodeFail(getLoginCaptchaResponse.getCode(), getLoginCaptchaResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures arrive here instead of onNext and reach the
                        // view with no code or message.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Signs in with user name, password and country code sent as a multipart form. A loading view
     * stays visible from before the request until the stream ends.
     */
    public void loginV2(String userName, String pwd, String countryCode) {
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        requestBody.addFormDataPart("userName", userName);
        requestBody.addFormDataPart("password", pwd);
        requestBody.addFormDataPart("countryCode", countryCode);
        // Without FORM, OkHttp builds the body as multipart/mixed, so this line is what makes it
        // multipart/form-data.
        requestBody.setType(MultipartBody.FORM);

        // Shown before subscribing. It is hidden by onComplete on a normal end or by onError on
        // failure, and exactly one of the two ends the stream.
        mView.showLoadingView();

        RetrofitFactory
                .getServiceRetrofit()
                .create(PersonalInfoApi.class)
                .login(requestBody.build())
                .compose(RxSchedulers.<BaseResult<UserInfo>>compose(context))
                .subscribe(new Observer<BaseResult<UserInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);

                    }

                    @Override
                    public void onNext(BaseResult<UserInfo> loginResponse) {
                        // Three outcomes. Code 200 passes the UserInfo to loginSuccess. Code
                        // 200202 takes its message from the UserInfo inside data instead of from
                        // the result. Any other code uses the result's own message, so code 401
                        // gives loginFail(401, result message).
                        if (loginResponse.getCode() == 200) {
                            // The view hears of the login before the personal-center fetch starts,
                            // so it does not wait on that second request.
                            mView.loginSuccess(loginResponse.getData());
                            //登录成功后，获取个人中心信息并缓存
                            getPersonalCenterInfo();
                        }else if(loginResponse.getCode() == 200202){
                            mView.loginFail(loginResponse.getCode(), loginResponse.getData().getMessage());
                        }
                        else {
                            mView.loginFail(loginResponse.getCode(), loginResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        // RxJava never calls onComplete after onError, so the loading view must be
                        // hidden here as well.
                        mView.hintLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }


    /**
     * Fetches the personal-center data after login and caches it. It uses a separate
     * PersonalInfoPresenter whose view ignores every callback except onPersonalCenterResponse, so
     * nothing from this request reaches the LoginView.
     */
    private void getPersonalCenterInfo() {
        PersonalInfoPresenter presenter = new PersonalInfoPresenter(new PersonalInfoView() {
            @Override
            public void showLoadingView() {}

            @Override
            public void hintLoadingView() {
            }

            @Override
            public void errorMsg(String msg) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onPersonalCenterResponse(PersonalCenterResBean response, String errorMsg) {
                // A null response writes nothing, so any values cached earlier stay as they were.
                if(response!= null ){
                    // The whole response is stored as JSON under "personal_center", and its
                    // nationality code under "KEY_LOGIN_COUNTRY_CODE". The certification status
                    // goes to IdAuthUtils.
                    String personData = GsonUtils.createJsonStr(response);
                    ShareprefUtils.saveString(MyApplication.getInstance(), "personal_center",personData);
                    ShareprefUtils.saveString(MyApplication.getInstance(), "KEY_LOGIN_COUNTRY_CODE",response.getNationalityCode());
                    IdAuthUtils.saveAuthStatus(response.getCertificationStatus());

                }

            }

            @Override
            public void updateSuccess() {

            }

            @Override
            public void onGetIdAuthUrlResponse(boolean success, String errorMsg) {

            }

            @Override
            public void onGetFaceIdResultResponse(boolean success, String errorMsg) {

            }

            @Override
            public void onGetAdvancedAuthUrlResponse(boolean success, String errorMsg) {

            }

            @Override
            public void getProfessionalInfoSuccess(ProfessionalInfoBean response) {

            }

            @Override
            public void getProfessionalInfoFail(int code, String errorMsg) {

            }

            @Override
            public void getLiveAddressSuccess(LiveAddressBean response) {

            }

            @Override
            public void getLiveAddressFail(int code, String errorMsg) {

            }

            @Override
            public void toNativeOrWeb(int type, String url, int enableTopUpAndExchange) {

            }
        });
        // Starts the request; its result comes back only through the anonymous view built above.
        presenter.getPersonalCenterInfo();
    }

}
