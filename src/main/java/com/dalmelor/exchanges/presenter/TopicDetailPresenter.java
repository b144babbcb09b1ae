/*
 * Wraps the topic-detail screen's server calls: loading a topic and its comment pages, following
 * users, reporting, blocking, commenting, liking, deleting and forwarding. Every public method
 * builds a request from the Apis service made by RetrofitFactory, applies
 * RxSchedulers.compose(context), and subscribes an anonymous Observer. That Observer registers its
 * Disposable with the base presenter, then routes the BaseResult to mView. A code of 200 goes to
 * the matching success callback, any other code goes to the fail callback with the code and
 * message, and a thrown error goes to the error callback. Every method except getCommentList shows
 * the loading indicator before the call and hides it on both the result and the error path.
 */
package com.dalmelor.exchanges.presenter;

import android.text.TextUtils;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.CommentBean;
import com.dalmelor.exchanges.bean.TopicListBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.TopicDetailView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * mView, context, showLoading, hideLoading and regiestDisposable are inherited from BasePresenter,
 * so the view passed to the constructor is the single receiver of every callback below.
 */
public class TopicDetailPresenter extends BasePresenter<TopicDetailView> {

    public TopicDetailPresenter(TopicDetailView view) {
        super(view);
    }

    /**
     * Loads one topic by id and hands the TopicListBean from the response data to the view; a
     * non-200 code or a thrown error reaches the view through a separate callback instead.
     */
    public void getTopicDetail(String id) {
        showLoading();
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getTopicDetail(id)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<TopicListBean>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The Disposable is the RxJava handle that can cancel this in-flight
                        // request; handing it to the base class is the only place this presenter
                        // keeps it.
                        regiestDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResult<TopicListBean> bean) {
                        hideLoading();
                        // Only the exact code 200 counts as success; any other value, such as 401
                        // or 500, takes the fail branch with the server's code and message.
                        if (bean.getCode() == 200) {
                            mView.getTopicDetailSuccess(bean.getData());
                        } else {
                            mView.getTopicDetailFail(bean.getCode(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hiding the loading indicator here as well as in onNext makes sure it is
                        // cleared whichever way the request ends.
                        hideLoading();
                        mView.getTopicDetailError();
                    }

                    // Left empty on purpose: the view is told the outcome only from onNext or
                    // onError, so completion needs no further action.
                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Fetches one page of comments for a topic, with pageNum and pageSize passed through
     * unchanged. Unlike the other requests, it never calls showLoading or hideLoading, so paging
     * does not touch the loading indicator.
     */
    public void getCommentList(String topicId, int pageNum, int pageSize) {
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .getCommentList(topicId, pageNum, pageSize)
                .compose(RxSchedulers.compose(context))
                .subscribe(new Observer<BaseResult<ArrayList<CommentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        regiestDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResult<ArrayList<CommentBean>> bean) {
                        // On success the view receives the response's ArrayList of CommentBean as
                        // it is; this presenter keeps no list of its own and does no merging
                        // across pages.
                        if (bean.getCode() == 200) {
                            mView.getCommentListSuccess(bean.getData());
                        } else {
                            mView.getCommentListFail(bean.getCode(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This error path has no hideLoading, which matches the method never
                        // showing the indicator in the first place.
                        mView.getCommentListError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //  关注用户
    public void addFollow(String followId) {
        // Follows the user with followId. The response body is typed Object and is never read; the
        // outcome comes only from the code.
        showLoading();
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .addFollow(followId)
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
                            // The success callback gets back the followId the caller passed in,
                            // not response data, so the view can tell which user's follow state
                            // changed.
                            mView.addFollowSuccess(followId);
                        } else {
                            mView.addFollowFail(bean.getCode(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        mView.addFollowError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Undoes a follow for followId, using the same show/hide loading and callback pattern as
     * addFollow.
     */
    public void removeFollow(String followId) {
        showLoading();
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .removeFollow(followId)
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
                            // Echoes followId back, just as addFollowSuccess does, so the view can
                            // update that user's state.
                            mView.removeFollowSuccess(followId);
                        } else {
                            mView.removeFollowFail(bean.getCode(), bean.getMessage());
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


    //举报
    public void addTipOff(String tipOffId, String type, String describeStr) {
        // Sends a report about tipOffId, passing type and describeStr unchanged to the API. On
        // success the view callback carries no arguments, because nothing from the request or the
        // response is passed back.
        showLoading();
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .addTipOff(tipOffId, type, describeStr)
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
                            mView.addTipOffSuccess();
                        } else {
                            mView.addTipOffFail(bean.getCode(), bean.getMessage());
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


    //屏蔽
    public void addBlack(String blackUserId) {
        // Blocks blackUserId; on success the same id is returned to the view so it can act on that
        // user.
        showLoading();
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .addBlack(blackUserId)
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
                            mView.addBlackSuccess(blackUserId);
                        } else {
                            mView.addBlackFail(bean.getCode(), bean.getMessage());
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


//    取消屏蔽

    public void removeBlack(String blackUserId) {
        // Removes blackUserId from the block list, the reverse of addBlack, and reports back with
        // the same id on success.
        showLoading();
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .removeBlack(blackUserId)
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
                            mView.removeBlackSuccess(blackUserId);
                        } else {
                            mView.removeBlackFail(bean.getCode(), bean.getMessage());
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
     * Posts a comment with content on topicId; replyId is passed through as given, with no check
     * here for null or empty.
     */
    public void createTopicComment( String topicId, String content, String replyId) {
        showLoading();
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .createTopicComment(topicId, content, replyId)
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
                            // Success reports the topicId rather than the new comment, since the
                            // response body is not read.
                            mView.createTopicCommentSuccess(topicId);
                        } else {
                            mView.createTopicCommentFail(bean.getCode(), bean.getMessage());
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

    //    点赞
    public void topicSupport(String topicId) {
        // Likes a topic. The second API argument is always the fixed string "0" for calls made
        // from here.
        showLoading();
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .topicSupport(topicId, "0")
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
                            mView.topicSupportSuccess(topicId);
                        } else {
                            mView.topicSupportFail(bean.getCode(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // This error path calls the view's general onError rather than a
                        // like-specific callback, while a non-200 code still reaches
                        // topicSupportFail.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //    取消点赞
    public void removeTopicSupport(String topicId) {
        // Withdraws a like on topicId, sending the same fixed "0" second argument as topicSupport.
        showLoading();
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .removeTopicSupport(topicId, "0")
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
                            mView.removeTopicSupportSuccess(topicId);
                        } else {
                            mView.removeTopicSupportFail(bean.getCode(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // As in topicSupport, a thrown error reaches the view's general onError
                        // and not a method tied to this request.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //    删除推文
    public void removeTopic(String topicId) {
        // Deletes the topic with topicId and, on success, passes that id back so the view can drop
        // the item.
        showLoading();
        RetrofitFactory.getServiceRetrofit()
                .create(Apis.class)
                .removeTopic(topicId)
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
                            mView.removeTopicSuccess(topicId);
                        } else {
                            mView.removeTopicFail(bean.getCode(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Thrown errors here also go to the general onError callback, the same as
                        // the two like requests.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Forwards a topic together with a comment. All arguments go into one key-value map that
     * becomes the request body. This builds the same map as
     * TopicForwardPresenter.forwardCommentTopic and reports to the view through the same three
     * callbacks.
     */
    public void forwardCommentTopic(String fromId, String originalId,
                                           String originalUserId, String originalNickname, String originalIconUrl,
                                           String forwardingContent, String forwardingImage, String oldContent, String newContent, String tagStr, String callStr) {
        showLoading();
        // Required keys are put even when their value is null, because HashMap accepts null
        // values. Only the three optional fields are left out when empty.
        HashMap<String, Object> sensitiveParam = new HashMap<>();
        sensitiveParam.put("fromId", fromId);
        sensitiveParam.put("originalId", originalId);
        sensitiveParam.put("originalUserId", originalUserId);
        sensitiveParam.put("originalNickname", originalNickname);
        sensitiveParam.put("originalIconUrl", originalIconUrl);
        sensitiveParam.put("forwardingContent", forwardingContent);
        // TextUtils.isEmpty is true for both null and "", so forwardingImage "" or null leaves the
        // key out entirely, while "a.jpg" adds it.
        if (!TextUtils.isEmpty(forwardingImage)) {
            sensitiveParam.put("forwardingImage", forwardingImage);
        }
        // Both the earlier and the edited text are sent, under oldContent and newContent, where
        // forwardTopic sends a single content key.
        sensitiveParam.put("oldContent", oldContent);
        sensitiveParam.put("newContent", newContent);
        if (!TextUtils.isEmpty(tagStr)) {
            sensitiveParam.put("tagStr", tagStr);
        }
        // callStr follows the same rule as tagStr: the key is present only when the string is
        // non-null and non-empty.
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
                            // Unlike most methods here, success passes the response data itself,
                            // typed Object, to the view rather than echoing an input id.
                            mView.forwardCommentTopicSuccess(bean.getData());
                        } else {
                            mView.forwardCommentTopicFail(bean.getCode(), bean.getMessage());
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
