/*
 * Drives a complaint form: it loads the reasons a user can pick, uploads evidence images one at a
 * time, and submits the finished complaint, reporting each outcome to a ComplaintView.
 * complaintUploadImg hands the view a returned string together with the image's local path and
 * slot type, and complaintSubmit accepts up to three attachment strings. Every request goes
 * through an Apis service from RetrofitFactory and is composed with RxSchedulers using the
 * presenter's context. A body code of 200 counts as success, and a stream error calls the view's
 * generic onError.
 */
package com.dalmelor.exchanges.presenter;

import android.text.TextUtils;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.ComplaintView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ComplaintPresenter extends BasePresenter<ComplaintView> {


    public ComplaintPresenter(ComplaintView view) {
        super(view);
    }

    /**
     * 获取投诉原因列表
     */
    public void getComplaintReasonList(int type) {
        // The reason list is filtered only by the type argument, which is sent under the key
        // "type".
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The loading indicator shown here is hidden in onError on failure and in onComplete
        // otherwise. A reply with a non-200 code still ends in onComplete, so the indicator is
        // hidden then too.
        showLoading();
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getComplaintReasonList(map)
                .compose(RxSchedulers.<BaseResult<ArrayList<String>>>compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<String>> bean) {
                        if (bean.getCode() == 200) {
                            mView.getComplaintReasonListSuccess(bean.getData());
                        } else {
                            // Only the numeric code reaches the view on failure; the server
                            // message is dropped for this request.
                            mView.getComplaintReasonListFail(bean.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * 投诉上传图片
     */
    public void complaintUploadImg(byte[] bytes, String path, int type) {
        // A null byte array returns at once: no request is sent and the view receives no callback.
        if (bytes == null) return;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The raw image bytes become a single form part named imageFile. Its file name is "avatar"
        // followed by the current millisecond clock value, so the name differs between uploads
        // unless two happen within the same millisecond.
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
        builder.addFormDataPart("imageFile", "avatar" + System.currentTimeMillis(), photo); //imageFile 后台接收图片流的参数名
        builder.setType(MultipartBody.FORM);
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .complaintUploadImg(builder.build())
                .compose(RxSchedulers.<BaseResult<String>>compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> bean) {
                        if (bean.getCode() == 200) {
                            // path and type are never sent to the server. They are passed back
                            // with the returned string so the view can tie the server's answer to
                            // the local image and its slot.
                            mView.getComplaintUploadImgSuccess(bean.getData(), path, type);
                        } else {
                            mView.getComplaintUploadImgListFail(bean.getCode(), type);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * 提交投诉
     */
    public void complaintSubmit(String orderNo, String title, String reason, String remark, String attachment1, String attachment2, String attachment3, String email,int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("title", title);
        // The remark argument is sent under the key instructions, and the email is sent under
        // contactWay.
        map.put("instructions", remark);
        map.put("reason", reason);
        map.put("type", type);
        // Required fields are always put into the map, even when null. Each image and the contact
        // field are added only when TextUtils.isEmpty reports false, so an empty attachment2
        // leaves no img2 key at all rather than sending an empty string.
        if (!TextUtils.isEmpty(attachment1)) {
            map.put("img1", attachment1);
        }
        if (!TextUtils.isEmpty(attachment2)) {
            map.put("img2", attachment2);
        }
        if (!TextUtils.isEmpty(attachment3)) {
            map.put("img3", attachment3);
        }
        if (!TextUtils.isEmpty(email)) {
            map.put("contactWay", email);
        }
        showLoading();
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .complaintSubmit(map)
                .compose(RxSchedulers.<BaseResult<String>>compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> bean) {
                        if (bean.getCode() == 200) {
                            mView.complaintSubmitSuccess();
                        } else {
                            mView.complaintSubmitListFail(bean.getCode(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
