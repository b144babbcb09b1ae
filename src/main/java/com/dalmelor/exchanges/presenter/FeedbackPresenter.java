/*
 * Sends a user's feedback text and contact detail to the server as a multipart form and reports
 * the outcome to a FeedbackView. feedback classifies the contact string, builds the form, shows
 * loading, then subscribes to the Apis.feedback call. The observer maps a result code of 200 to
 * success and any other code to failure with the server's message. Transport errors yield a fixed
 * localized message from getServerErrorMsg, and the loading view is cleared through hintLoading on
 * error or completion.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.utils.ValidatorUtil;
import com.dalmelor.exchanges.view.FeedbackView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

/**
 * Describe:意见反馈presenter
 */
public class FeedbackPresenter extends BasePresenter<FeedbackView> {
    public FeedbackPresenter(FeedbackView view) {
        super(view);
    }

    public void feedback(String content, String conWay) {
        // Contact type defaults to 1 and becomes 2 for a mobile number or 3 for an email. Mobile
        // is tested first, so a string passing both checks gets 2.
        int contactType = 1;
        if(ValidatorUtil.isMobile(conWay)){
            contactType = 2;
        }else if(ValidatorUtil.isEmail(conWay)){
            contactType = 3;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Every request carries a device identifier from Tools.getMyUUID, read through the
        // application instance.
        builder.addFormDataPart("deviceNumber", Tools.getMyUUID(MyApplication.getInstance()));
        builder.addFormDataPart("content", content);
        builder.addFormDataPart("contactWay", conWay);
        // The int type is sent as text, so 3 becomes "3".
        builder.addFormDataPart("contactType", contactType+"");
        builder.setType(MultipartBody.FORM);
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).feedback(builder.build())
                .compose(RxSchedulers.<BaseResult<String>>compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        // Loading is not cleared in this method; onComplete clears it after the
                        // result has been delivered.
                        if(result.getCode() == 200){
                            if(null != mView){
                                mView.onFeedbackResponse(true, null);
                            }
                        }else{
                            if(null != mView){
                                mView.onFeedbackResponse(false, result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(null != mView){
                            // The Throwable is not shown to the user; the view receives the
                            // resource string from getServerErrorMsg instead.
                            mView.onFeedbackResponse(false, getServerErrorMsg());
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
     * Clears the loading view through hintLoadingView, and does nothing when the view reference is
     * null.
     */
    private void hintLoading() {
        if (null != mView) {
            mView.hintLoadingView();
        }
    }

    private String getServerErrorMsg(){
        return MyApplication.getInstance().getString(R.string.personal_update_error_txt);
    }
}
