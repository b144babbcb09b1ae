/*
 * Uploads topic images and creates topics for PublishTopicView. topicUploadImg sends raw image
 * bytes as a multipart form and returns the server's string result together with the caller's
 * path. createTopic posts the text fields as a map under a loading indicator. Each call registers
 * its subscription through regiestDisposable and sorts the response by code 200. Images are
 * uploaded one call at a time, and the caller gathers the results into the mediaStr value it later
 * passes to createTopic.
 */
package com.dalmelor.exchanges.presenter;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.PublishTopicView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishTopicPresenter extends BasePresenter<PublishTopicView> {


    public PublishTopicPresenter(PublishTopicView mView) {
        super(mView);
    }

    public void topicUploadImg(byte[] data, String pathStr) {
        // A null array returns at once with no view callback, so the caller gets no success, fail
        // or complete signal for it.
        if (data == null) return;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The part body carries "multipart/form-data" as its own media type, not an image type.
        RequestBody img = RequestBody.create(MediaType.parse("multipart/form-data"), data);
        // The part's file name is "topic" followed by the current millisecond count; at 123456 ms
        // that gives "topic123456", so two uploads within the same millisecond share a name.
        builder.addFormDataPart("imgFile", "topic" + System.currentTimeMillis(), img);
        builder.setType(MultipartBody.FORM);

        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .topicUploadImg(builder.build())
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<String> baseResult) {
                        if (baseResult.getCode() == 200) {
                            // pathStr is echoed back unchanged so the view can match the returned
                            // string to the local image it came from.
                            mView.topicUploadImgSuccess(baseResult.getData(), pathStr);
                        } else {
                            // Only the numeric code is passed on here; the server message is
                            // dropped.
                            mView.topicUploadImgListFail(baseResult.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.topicUploadImgError();
                    }

                    @Override
                    public void onComplete() {
                        // topicUploadImgComplete fires only when the stream ends normally. After
                        // onError it does not run, so the view must clear any upload state in the
                        // error callback too.
                        mView.topicUploadImgComplete();
                    }
                });
    }

    /**
     * topicId of -1 means the topic has no source; any other value is sent as "fromId".
     */
    public void createTopic(String content, String tagStr, String callStr, String mediaStr, int topicId) {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("tagStr", tagStr);
        params.put("callStr", callStr);
        params.put("mediaStr", mediaStr);
        // With topicId -1 the "fromId" key is left out of the map entirely rather than being sent
        // as -1.
        if (topicId != -1) {
            params.put("fromId", topicId);
        }
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .createTopic(params)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> baseResult) {
                        hideLoading();
                        if (baseResult.getCode() == 200) {
                            // A 200 response with null data calls no view method at all. The
                            // loading indicator is still hidden, but the view gets no result.
                            if (baseResult.getData() != null) {
                                mView.createTopicSuccess(baseResult.getData());
                            }
                        } else {
                            mView.createTopicFail(baseResult.getCode(), baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.createTopicError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
