/*
 * Sends forward requests for a topic: a plain forward, and a forward that also carries a comment
 * as old and new content. Each method packs its arguments into a HashMap, leaving out empty
 * optional fields, and posts it through the Apis service built by RetrofitFactory with
 * RxSchedulers.compose(context). The Observer registers its Disposable with the base presenter,
 * hides the loading indicator that was shown before the call, and passes the response data on a
 * 200 code. Other codes go to the view's fail callback with the code and message, and thrown
 * errors go to its error callback.
 */
package com.dalmelor.exchanges.presenter;

import android.text.TextUtils;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.TopicForwardView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class TopicForwardPresenter extends BasePresenter<TopicForwardView> {

    public TopicForwardPresenter(TopicForwardView view) {
        super(view);
    }

    /**
     * Forwards the topic originalId by user originalUserId. The original author's nickname and
     * icon URL travel with the request alongside the forwarding text.
     */
    public void forwardTopic(String fromId, String originalId, String originalUserId, String originalNickname,
                             String originalIconUrl,
                             String forwardingContent, String forwardingImage, String content, String tagStr, String callStr) {
        showLoading();
        HashMap<String, Object> param = new HashMap<>();
        param.put("fromId", fromId);
        param.put("originalId", originalId);
        param.put("originalUserId", originalUserId);
        param.put("originalNickname", originalNickname);
        param.put("originalIconUrl", originalIconUrl);
        param.put("forwardingContent", forwardingContent);
        // An empty or null forwardingImage means no image key is sent, for example a text-only
        // forward; a non-empty value is included unchanged.
        if (!TextUtils.isEmpty(forwardingImage)) {
            param.put("forwardingImage", forwardingImage);
        }
        // A plain forward sends one content key, unlike forwardCommentTopic, which sends
        // oldContent and newContent.
        param.put("content", content);
        if (!TextUtils.isEmpty(tagStr)) {
            param.put("tagStr", tagStr);
        }
        if (!TextUtils.isEmpty(callStr)) {
            param.put("callStr", callStr);
        }

        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .forwardTopic(param)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        regiestDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResult<Object> bean) {
                        hideLoading();
                        if (bean.getCode() == 200) {
                            // The view receives bean.getData() as an untyped Object; any casting
                            // of it is left to the view.
                            mView.forwardTopicSuccess(bean.getData());
                        } else {
                            mView.forwardTopicFail(bean.getCode(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.forwardTopicError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same request body and handling as forwardTopic, except the text is split into oldContent and
     * newContent and the result goes to the forwardCommentTopic callbacks.
     */
    public void forwardCommentTopic(String fromId, String originalId,
                                    String originalUserId, String originalNickname, String originalIconUrl,
                                    String forwardingContent, String forwardingImage, String oldContent, String newContent, String tagStr, String callStr) {
        showLoading();
        HashMap<String, Object> sensitiveParam = new HashMap<>();
        sensitiveParam.put("fromId", fromId);
        sensitiveParam.put("originalId", originalId);
        sensitiveParam.put("originalUserId", originalUserId);
        sensitiveParam.put("originalNickname", originalNickname);
        sensitiveParam.put("originalIconUrl", originalIconUrl);
        sensitiveParam.put("forwardingContent", forwardingContent);
        // The three optional keys, forwardingImage, tagStr and callStr, are added only when
        // non-empty, so the server never receives them as "" or null.
        if (!TextUtils.isEmpty(forwardingImage)) {
            sensitiveParam.put("forwardingImage", forwardingImage);
        }
        sensitiveParam.put("oldContent", oldContent);
        sensitiveParam.put("newContent", newContent);
        if (!TextUtils.isEmpty(tagStr)) {
            sensitiveParam.put("tagStr", tagStr);
        }
        if (!TextUtils.isEmpty(callStr)) {
            sensitiveParam.put("callStr", callStr);
        }

        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .forwardCommentTopic(sensitiveParam)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        regiestDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResult<Object> bean) {
                        hideLoading();
                        if (bean.getCode() == 200) {
                            mView.forwardCommentTopicSuccess(bean.getData());
                        } else {
                            mView.forwardCommentTopicFail(bean.getCode(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading indicator shown at the start is cleared here too, so a
                        // network failure does not leave it on screen.
                        hideLoading();
                        mView.forwardCommentTopicError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
