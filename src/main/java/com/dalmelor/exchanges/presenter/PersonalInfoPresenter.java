/*
 * Backs a personal-information screen: it uploads an avatar, fetches personal-center data and a
 * face-ID result, loads address and professional info, and gets the URLs for two
 * identity-verification levels. Results are passed to a PersonalInfoView. Most methods call
 * showLoading first, and the loading view is closed in one of two ways. hintLoading posts a
 * message that a Handler handles about 100 ms later by calling mView.hintLoadingView, while
 * getLiveAddress and getProfessionalInfo call the base class's hideLoading directly. A
 * PersonalInfoApi proxy created once in the constructor serves three of the requests, and the rest
 * create an Apis proxy per call. uploadHeadImage also writes the returned avatar URL into the
 * global user info and saves it.
 */
package com.dalmelor.exchanges.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.LiveAddressBean;
import com.dalmelor.exchanges.bean.PersonalCenterResBean;
import com.dalmelor.exchanges.bean.ProfessionalInfoBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.api.PersonalInfoApi;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.view.PersonalInfoView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Shares the handler and the personalInfoApi proxy across all its requests.
 */
public class PersonalInfoPresenter extends BasePresenter<PersonalInfoView> {

    /**
     * Created once in the constructor and reused by uploadHeadImage, getPersonalCenterInfo and
     * getFaceIdResult.
     */
    private PersonalInfoApi personalInfoApi;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * presenter. Every message it receives hides the loading view, whatever its what value.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mView != null) {
                mView.hintLoadingView();
            }
        }
    };

    public PersonalInfoPresenter(PersonalInfoView view) {
        super(view);
        personalInfoApi = RetrofitFactory.getServiceRetrofit().create(PersonalInfoApi.class);
    }

    public void uploadHeadImage(byte[] bytes) {
        // A null array returns without any view callback, while an empty array is still uploaded.
        if (bytes == null) return;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The avatar bytes become a single file part whose name is "avatar" followed by the
        // current time in epoch milliseconds.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
        builder.addFormDataPart("imageFile", "avatar" + System.currentTimeMillis(), fileBody);
        builder.setType(MultipartBody.FORM);
        // The app version name and the current user's token are passed to the upload call
        // alongside the form body.
        String versionName = AppUtils.getVersionName(context);
        personalInfoApi.uploadHeadImage(GlobalVariable.getUserInfo().getToken(), versionName, builder.build())
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Map<String, String>> data) {
                        try {
                            if (data.getCode() == 200) {
                                if (data.getData() != null) {
                                    // The new avatar URL is read from the "headUrl" key of the
                                    // response map, stored on the in-memory user info, and written
                                    // back through GlobalVariable.saveUserInfo before the view is
                                    // told.
                                    GlobalVariable.getUserInfo().getInfo().setIconUrl(data.getData().get("headUrl"));
                                    GlobalVariable.saveUserInfo(context, GlobalVariable.getUserInfo());
                                    mView.updateSuccess();
                                } else {
                                    mView.errorMsg(getServerUnCatchErrorMsg());
                                }
                            } else if (!TextUtils.isEmpty(data.getMessage())) {
                                mView.errorMsg(data.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.errorMsg(getServerUnCatchErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.errorMsg(getServerErrorMsg());
                        // This method never calls showLoading, yet it still posts the delayed hide
                        // message on both error and completion.
                        if (handler != null) {
                            handler.sendMessageDelayed(handler.obtainMessage(0x10), 100);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (handler != null) {
                            handler.sendMessageDelayed(handler.obtainMessage(0x10), 100);
                        }
                    }
                });
    }

    public void getPersonalCenterInfo() {
        // The loading view shown here is closed through hintLoading in onNext, onError and
        // onComplete.
        showLoading();
        personalInfoApi.personalCenterInfo()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<PersonalCenterResBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<PersonalCenterResBean> data) {
                        // Because hintLoading also runs in onComplete, a normal response posts two
                        // delayed messages, and hintLoadingView may run twice.
                        hintLoading();
                        try {
                            if (data.getCode() == 200) {
                                // A 200 response with no data is treated as an unknown server
                                // error, and null is passed as the bean.
                                if (data.getData() != null) {
                                    if (mView != null) {
                                        mView.onPersonalCenterResponse(data.getData(), null);
                                    }
                                } else {
                                    if (mView != null) {
                                        mView.onPersonalCenterResponse(null, getServerUnCatchErrorMsg());
                                    }
                                }
                            } else {
                                if (mView != null) {
                                    mView.onPersonalCenterResponse(null, data.getMessage());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mView != null) {
                                mView.onPersonalCenterResponse(null, getServerUnCatchErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onPersonalCenterResponse(null, getServerErrorMsg());
                        }
                        hintLoading();
                    }

                    @Override
                    public void onComplete() {
                        hintLoading();
                    }
                });
    }

    public void getFaceIdResult() {
        showLoading();
        personalInfoApi.getFaceIdResult()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    // Unlike getPersonalCenterInfo, onNext does not hide loading here; that is
                    // left to onError or onComplete.
                    @Override
                    public void onNext(BaseResult<String> data) {
                        try {
                            if (data.getCode() == 200) {
                                if (mView != null) {
                                    mView.onGetFaceIdResultResponse(true, null);
                                }
                            } else {
                                if (mView != null) {
                                    mView.onGetFaceIdResultResponse(false, data.getMessage());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mView != null) {
                                mView.onGetFaceIdResultResponse(false, getServerUnCatchErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onGetFaceIdResultResponse(false, getServerErrorMsg());
                        }
                        hintLoading();
                    }

                    @Override
                    public void onComplete() {
                        hintLoading();
                    }
                });
    }

    /**
     * Posts message 0x10 with a 100 ms delay, so the view result callback runs first and the
     * loading view is hidden shortly after. Its handling depends on the handler field only.
     */
    private void hintLoading() {
        if (handler != null) {
            handler.sendMessageDelayed(handler.obtainMessage(0x10), 100);
        }
    }

    /**
     * Used for transport errors reported through onError.
     */
    private String getServerErrorMsg() {
        return MyApplication.getInstance().getString(R.string.personal_update_error_txt);
    }

    /**
     * Used when the server answered but the payload was missing or could not be processed.
     */
    private String getServerUnCatchErrorMsg() {
        return MyApplication.getInstance().getString(R.string.server_unknown_error);
    }

    /**
     * The loading view is closed with the base class's hideLoading, called directly rather than
     * through the delayed handler.
     */
    public void getLiveAddress() {
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getLiveAddress()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<LiveAddressBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<LiveAddressBean> listBaseResult) {
                        hideLoading();
                        if (listBaseResult.getCode() == 200) {
                            // Success passes the bean as returned, without a null check; failure
                            // passes both the response code and the message.
                            mView.getLiveAddressSuccess(listBaseResult.getData());
                        } else {
                            mView.getLiveAddressFail(listBaseResult.getCode(), listBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // The view gets a bare onError with no message or code.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Follows the same flow as getLiveAddress, with a different endpoint and view callbacks.
     */
    public void getProfessionalInfo() {
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getProfessionalInfo()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ProfessionalInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ProfessionalInfoBean> listBaseResult) {
                        hideLoading();
                        if (listBaseResult.getCode() == 200) {
                            mView.getProfessionalInfoSuccess(listBaseResult.getData());
                        } else {
                            mView.getProfessionalInfoFail(listBaseResult.getCode(), listBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * 初级身份验证关联url
     */
    public void getIdAuthUrl() {
        // The loading view closes through hintLoading only in onError and onComplete, not in
        // onNext.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getIdAuthUrl()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> data) {
                        try {
                            if (data.getCode() == 200) {
                                if (mView != null) {
                                    // On success the String parameter carries the URL from data;
                                    // on failure it carries a message, so the boolean decides how
                                    // the view reads it.
                                    mView.onGetIdAuthUrlResponse(true, data.getData());
                                }
                            } else {
                                if (mView != null) {
                                    mView.onGetIdAuthUrlResponse(false, data.getMessage());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mView != null) {
                                mView.onGetIdAuthUrlResponse(false, getServerUnCatchErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onGetIdAuthUrlResponse(false, getServerErrorMsg());
                        }
                        hintLoading();
                    }

                    @Override
                    public void onComplete() {
                        hintLoading();
                    }
                });

    }

    /**
     * 高级身份验证关联url
     */
    public void getAdvancedAuthUrl() {
        // Mirrors getIdAuthUrl in every branch; only the endpoint and the view callback differ.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .getAdvancedAuthUrl()
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> data) {
                        try {
                            if (data.getCode() == 200) {
                                if (mView != null) {
                                    mView.onGetAdvancedAuthUrlResponse(true, data.getData());
                                }
                            } else {
                                if (mView != null) {
                                    mView.onGetAdvancedAuthUrlResponse(false, data.getMessage());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mView != null) {
                                // An exception while reporting the result ends in the
                                // unknown-error message, so the view still gets a failure
                                // callback.
                                mView.onGetAdvancedAuthUrlResponse(false, getServerUnCatchErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onGetAdvancedAuthUrlResponse(false, getServerErrorMsg());
                        }
                        hintLoading();
                    }

                    @Override
                    public void onComplete() {
                        hintLoading();
                    }
                });
    }
}
