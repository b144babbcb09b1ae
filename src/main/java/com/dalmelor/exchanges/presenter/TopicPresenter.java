/*
 * Sends topic-feed and social actions for a TopicView to the backend API and reports each outcome
 * back to that view. Every public method builds a call through RetrofitFactory and Apis, applies
 * RxSchedulers.compose with the presenter's context, and subscribes an anonymous Observer that
 * hands its Disposable to the base presenter's regiestDisposable. Each Observer sorts the reply
 * three ways: code 200 goes to a success callback, any other code goes to a fail callback with the
 * code and message, and a thrown error goes to an error callback or the view's onError. Apart from
 * getTopicList, each action shows the shared loading indicator before the request and hides it in
 * both onNext and onError.
 */
package com.dalmelor.exchanges.presenter;

import android.text.TextUtils;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.TopicListWrapperBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.TopicView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class TopicPresenter extends BasePresenter<TopicView> {

    public TopicPresenter(TopicView view) {
        super(view);
    }

    /**
     * 获取主题列表
     * @param type     主题类型
     * @param keyword  关键字
     * @param last_id  上一页最后一条id
     * @param next_id  下一页首条id
     */
    public void getTopicList(String type, String keyword, int last_id, int next_id) {
        // Paging uses two cursors, last_id and next_id, which are passed to the API unchanged
        // along with type and keyword. Unlike every other method in this class, this one neither
        // shows nor hides the loading indicator.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getTopicList(type, keyword, last_id, next_id)
                .compose(RxSchedulers.<BaseResult<TopicListWrapperBean>>compose(context))
                .subscribe(new Observer<BaseResult<TopicListWrapperBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is handed to the base presenter here; the Observer keeps
                        // no reference of its own, so this call is the only place the subscription
                        // is recorded.
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<TopicListWrapperBean> result) {
                        // Only code 200 counts as success. Every other server code, including
                        // other 2xx values, goes to getTopicListFail together with the server's
                        // message.
                        if (result.getCode() == 200) {
                            // A 200 reply with null data produces no view callback at all, so the
                            // view hears neither success nor failure for that page.
                            if (result.getData() != null) {
                                mView.getTopicListSuccess(result.getData());
                            }
                        } else {
                            mView.getTopicListFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures arrive here instead of onNext, and the view
                        // is given no code or message.
                        mView.getTopicListError();
                    }

                    // Nothing to do here, because the outcome has already been reported in onNext
                    // or onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 关注好友
     * @param followId  要关注的用户id
     */
    public void addFollow(String followId) {
        // The indicator is shown before the request is built. Both onNext and onError hide it
        // before notifying the view, so the view gets its callback after the indicator is gone.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).addFollow(followId)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        hideLoading();
                        if (result.getCode() == 200) {
                            // The reply's data is not read. Instead the followId argument,
                            // captured by the anonymous Observer, is echoed back so the view knows
                            // which user's follow state changed.
                            mView.addFollowSuccess(followId);
                        } else {
                            mView.addFollowFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // A transport failure reaches addFollowError with no arguments, so the
                        // view cannot tell which followId failed.
                        mView.addFollowError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取消关注好友
     * @param followId  要取消关注的关注人id
     */
    public void removeFollow(String followId) {
        // Mirrors addFollow against the removeFollow endpoint, with the same pairing of
        // showLoading and hideLoading.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).removeFollow(followId)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        hideLoading();
                        if (result.getCode() == 200) {
                            // As in addFollow, the argument is echoed back rather than anything
                            // read from the response.
                            mView.removeFollowSuccess(followId);
                        } else {
                            mView.removeFollowFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.removeFollowError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 添加举报
     * @param topicId        主题或评论id
     * @param tipOffType     举报类型
     * @param tipOffContent  举报内容
     */
    public void addTipOff(String topicId, String tipOffType, String tipOffContent) {
        // Shows the indicator first, then forwards all three report fields to the API as given.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).addTipOff(topicId, tipOffType, tipOffContent)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        hideLoading();
                        if (result.getCode() == 200) {
                            // addTipOffSuccess takes no arguments, unlike the follow and block
                            // callbacks, so the reported topicId is not passed back to the view.
                            mView.addTipOffSuccess();
                        } else {
                            mView.addTipOffFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                       hideLoading();
                       mView.addTipOffError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 添加黑名单
     * @param blackUserId  黑名单用户id
     */
    public void addBlack(String blackUserId) {
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).addBlack(blackUserId)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        hideLoading();
                        if (result.getCode() == 200) {
                            // The blocked user's id is echoed from the argument, as in the follow
                            // callbacks.
                            mView.addBlackSuccess(blackUserId);
                        } else {
                            mView.addBlackFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.addBlackError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取消黑名单
     * @param blackUserId  要取消黑名单的用户id
     */
    public void removeBlack(String blackUserId) {
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).removeBlack(blackUserId)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        hideLoading();
                        if (result.getCode() == 200) {
                            // Same flow as addBlack, against the removeBlack endpoint.
                            mView.removeBlackSuccess(blackUserId);
                        } else {
                            mView.removeBlackFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.removeBlackError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 主题下评论
     * @param contentId  主题id
     */
    public void createTopicComment(String contentId, String content, String contentTempId) {
        showLoading();
        // contentTempId is forwarded untouched. Only contentId comes back to the view on success.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).createTopicComment(contentId, content, contentTempId)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        hideLoading();
                        if (result.getCode() == 200) {
                            mView.createTopicCommentSuccess(contentId);
                        } else {
                            mView.createTopicCommentFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.createTopicCommentError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 主题点赞
     * @param id  主题id
     */
    public void topicSupport(String id) {
        showLoading();
        // The second argument is the fixed string "0", both here and in removeTopicSupport.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).topicSupport(id, "0")
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        hideLoading();
                        if (result.getCode() == 200) {
                            mView.topicSupportSuccess(id);
                        } else {
                            mView.topicSupportFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Errors go to the view's generic onError rather than a dedicated
                        // callback; removeTopicSupport and removeTopic do the same.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取消主题点赞
     * @param id  主题id
     */
    public void removeTopicSupport(String id) {
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).removeTopicSupport(id, "0")
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                       hideLoading();
                       if (result.getCode() == 200) {
                          // Echoes the topic id so the view can update that one item.
                          mView.removeTopicSupportSuccess(id);
                       } else {
                          mView.removeTopicSupportFail(result.getCode(), result.getMessage());
                       }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 删除主题
     * @param id  主题id
     */
    public void removeTopic(String id) {
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class).removeTopic(id)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        hideLoading();
                        if (result.getCode() == 200) {
                            // Only the id passed in is returned; the response data is not read.
                            mView.removeTopicSuccess(id);
                        } else {
                            mView.removeTopicFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 转发评论话题
     * @param fromId             主题id
     * @param originalId         源主题id
     * @param originalUserId     源主题发布用户id
     * @param originalNickname   源主题发布用户昵称
     * @param originalIconUrl    源主题发布用户头像
     * @param forwardingContent  转发留言内容
     * @param forwardingImage    转发留言图片地址
     * @param oldContent         源主题内容
     */
    public void forwardCommentTopic(final String fromId, String originalId, String originalUserId, String originalNickname,
                                    String originalIconUrl, String forwardingContent, String forwardingImage,
                                    String oldContent,String newContent,String tagStr, String callStr) {
        showLoading();

        // Parameters travel as a map so that optional keys can be left out entirely instead of
        // being sent empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("fromId", fromId);
        params.put("originalId", originalId);
        params.put("originalUserId", originalUserId);
        params.put("originalNickname", originalNickname);
        params.put("originalIconUrl", originalIconUrl);
        params.put("forwardingContent", forwardingContent);
        // TextUtils.isEmpty is true for both null and "", so forwardingImage, tagStr and callStr
        // are omitted in either case. The other values are put as given, even when null, which a
        // HashMap accepts.
        if (!TextUtils.isEmpty(forwardingImage)) {
            params.put("forwardingImage", forwardingImage);
        }
        params.put("oldContent", oldContent);
        params.put("newContent", newContent);
        if (!TextUtils.isEmpty(tagStr)) {
            params.put("tagStr", tagStr);
        }
        if (!TextUtils.isEmpty(callStr)) {
            params.put("callStr", callStr);
        }

        RetrofitFactory.getServiceRetrofit().create(Apis.class).forwardCommentTopic(params)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> result) {
                        hideLoading();
                        if (result.getCode() == 200) {
                            // Unlike the other actions, this success callback receives the
                            // response data, typed as Object, together with fromId. fromId is
                            // captured by the anonymous Observer and is declared final.
                            mView.forwardCommentTopicSuccess(result.getData(), fromId);
                        } else {
                            mView.forwardCommentTopicFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.forwardCommentTopicError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
