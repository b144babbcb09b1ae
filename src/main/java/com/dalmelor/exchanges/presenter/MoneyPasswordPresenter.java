/*
 * Sets the fund password, changes it, and requests the SMS code needed for a change, each by one
 * request on the Apis service. Both setting and changing report code 200 as moneyPasswordSuccess,
 * and any other code, with the server message, as moneyPasswordFail, so the callback alone does
 * not tell the two apart. updateMoneyPassword and getCode show the view's loading view and hide it
 * from onComplete or onError. setMoneyPassword shows none.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.MoneyPasswordView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class MoneyPasswordPresenter extends BasePresenter<MoneyPasswordView> {

    public MoneyPasswordPresenter(MoneyPasswordView view) {
        super(view);
    }

    /**
     *  设置资金密码
     */
    public void setMoneyPassword(String pwd,String cpwd){
        // The server reads the keys "password" and "confirmPassword". Both values are sent as
        // given, with no check here that they match.
        HashMap<String, Object> params = new HashMap<>();
        params.put("password",pwd);
        params.put("confirmPassword",cpwd);
        RetrofitFactory.getServiceRetrofit().create(Apis.class).setMoneyPassword(params).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<String> t) {
                if (t.getCode() == 200){
                    mView.moneyPasswordSuccess();
                }else {
                    mView.moneyPasswordFail(t.getCode(),t.getMessage());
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

    /***
     *  修改资金密码
     */
    public void updateMoneyPassword(String pwd,String cpwd,String opwd,String code){
        // Changing the password also needs the original password and the SMS code from getCode,
        // sent under "originalPassword" and "smsAuthCode".
        HashMap<String, Object> params = new HashMap<>();
        params.put("password",pwd);
        params.put("confirmPassword",cpwd);
        params.put("originalPassword",opwd);
        params.put("smsAuthCode",code);
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).updateMoneyPassword(params).compose(RxSchedulers.compose(context)).subscribe(new Observer<BaseResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                regiestDisposable(d);
            }

            @Override
            public void onNext(BaseResult<String> t) {
                // The loading view is not hidden in onNext. onComplete hides it after a reply, and
                // onError hides it when no reply arrives, because RxJava never calls onComplete
                // after onError.
                if (t.getCode() == 200){
                    mView.moneyPasswordSuccess();
                }else {
                    mView.moneyPasswordFail(t.getCode(),t.getMessage());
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
     *  获取资金密码验证码
     */
    public void getCode(){
        mView.showLoadingView();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getMoneyPwdCode().compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> t) {
                        // Success reports true with no message, and a non-200 reply reports false
                        // with the server's message. Both calls are made only when mView is not
                        // null.
                        if (t.getCode() == 200){
                            if(null != mView){
                                mView.onGetSmsCodeResponse(true,null);
                            }
                        }else {
                            if(null != mView){
                                mView.onGetSmsCodeResponse(false,t.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(null != mView){
                            // A transport error becomes the same false callback, with a localized
                            // resource text in place of a server message.
                            mView.onGetSmsCodeResponse(false,getServerErrorMsg());
                            mView.hintLoadingView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.hintLoadingView();
                    }
                });
    }


    /**
     * Reads the personal_update_error_txt string through the application instance rather than the
     * presenter's context.
     */
    private String getServerErrorMsg(){
        return MyApplication.getInstance().getString(R.string.personal_update_error_txt);
    }
}
