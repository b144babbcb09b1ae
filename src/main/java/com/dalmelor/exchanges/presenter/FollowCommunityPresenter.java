/*
 * Drives the community screen's network actions: loading the followed-topic list, following and
 * unfollowing users, reporting, blacklisting and unblacklisting, commenting, liking and unliking
 * topics, deleting a topic and forwarding a comment. Every action creates an Apis service, passes
 * the call through RxSchedulers.compose(context) and registers the Disposable through
 * regiestDisposable. Each one treats result code 200 as success and any other code as failure
 * carrying code and message. Every action except the topic list shows loading first and hides it
 * in both onNext and onError, while onComplete is empty throughout. Success callbacks mostly echo
 * the input id so the view can update the matching item.
 */
package com.dalmelor.exchanges.presenter;

import android.text.TextUtils;

import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.TopicListWrapperBean;
import com.dalmelor.exchanges.beans.BaseResult;
import com.dalmelor.exchanges.common.api.Apis;
import com.dalmelor.exchanges.common.http.RetrofitFactory;
import com.dalmelor.exchanges.common.http.RxSchedulers;
import com.dalmelor.exchanges.view.FollowCommunityView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class FollowCommunityPresenter extends BasePresenter<FollowCommunityView> {
    public FollowCommunityPresenter(FollowCommunityView view) {
        super(view);
    }

    public void getFollowTopicList(int pageNum, int pageSize){
        // Unlike the other actions, the list request neither shows nor hides a loading view.
        // pageNum and pageSize go to the API unchanged.
        RetrofitFactory.getServiceRetrofit().create(Apis.class).getFollowTopicList(pageNum, pageSize)
                .compose(RxSchedulers.<BaseResult<TopicListWrapperBean>>compose(context))
                .subscribe(new Observer<BaseResult<TopicListWrapperBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription's Disposable is handed to regiestDisposable in the base
                        // presenter, the same step every request in this class takes.
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<TopicListWrapperBean> result) {
                        if(result.getCode() == 200){
                            // A 200 result with null data triggers no callback at all, so in that
                            // case the view gets neither success nor failure.
                            if (result.getData() != null) {
                                mView.getTopicListSuccess(result.getData());
                            }
                        }else{
                            // Non-200 results pass both the numeric code and the server message to
                            // the view.
                            mView.getTopicListFail(result.getCode(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, and the view gets the error callback with no
                        // details.
                        mView.getTopicListError();
                    }

                    // Empty, because the list request has no loading view to clear.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void addFollow(String followBeFollowedUserId){
        // Loading is hidden at the start of onNext and in onError. onComplete does nothing, so
        // those two are the only places it is cleared.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .addFollow(followBeFollowedUserId)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> objectBaseResult) {
                        hideLoading();
                        if (objectBaseResult.getCode() == 200) {
                            // The followed user id is captured from the method argument, not the
                            // response, so the view can mark that user as followed.
                            mView.addFollowSuccess(followBeFollowedUserId);
                        } else {
                            // A non-200 result reports code and message; hideLoading has already
                            // run above.
                            mView.addFollowFail(objectBaseResult.getCode(), objectBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Transport failure reaches the view without code or message.
                        mView.addFollowError();
                    }

                    // Nothing to do on completion, because loading was already hidden in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void removeFollow(String followBeFollowedUserId){
        // Same flow as addFollow, against Apis.removeFollow.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .removeFollow(followBeFollowedUserId)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> objectBaseResult) {
                        hideLoading();
                        if (objectBaseResult.getCode() == 200) {
                            // Passes back the same id that was sent, so the view can drop the
                            // follow state of that user.
                            mView.removeFollowSuccess(followBeFollowedUserId);
                        } else {
                            mView.removeFollowFail(objectBaseResult.getCode(), objectBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Transport failure has its own callback, separate from removeFollowFail.
                        mView.removeFollowError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void addTipOff(String tipOffedId,String tipOffType,String tipOffReason){
        // tipOffedId, tipOffType and tipOffReason are forwarded to Apis.addTipOff as given, with
        // no checks here.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .addTipOff(tipOffedId,tipOffType,tipOffReason)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> objectBaseResult) {
                        hideLoading();
                        if (objectBaseResult.getCode() == 200) {
                            // Unlike the follow and blacklist actions, success reports nothing
                            // back, so the view must itself track which report it sent.
                            mView.addTipOffSuccess();
                        } else {
                            mView.addTipOffFail(objectBaseResult.getCode(), objectBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Errors here use the action-specific addTipOffError, not the view's
                        // generic onError.
                        mView.addTipOffError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void addBlack(String blackPullUserId){
        // Same show, call, then hide-in-onNext-or-onError flow as addFollow, against
        // Apis.addBlack.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .addBlack(blackPullUserId)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> objectBaseResult) {
                        hideLoading();
                        if (objectBaseResult.getCode() == 200) {
                            // Success echoes the blacklisted user id from the argument.
                            mView.addBlackSuccess(blackPullUserId);
                        } else {
                            mView.addBlackFail(objectBaseResult.getCode(), objectBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Transport failure is reported without code or message.
                        mView.addBlackError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void removeBlack(String blackPullUserId){
        // Mirrors addBlack against Apis.removeBlack, with its own success, fail and error
        // callbacks.
        showLoading();
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .removeBlack(blackPullUserId)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> objectBaseResult) {
                        hideLoading();
                        if (objectBaseResult.getCode() == 200) {
                            // Echoes the id removed from the blacklist so the view can update that
                            // user.
                            mView.removeBlackSuccess(blackPullUserId);
                        } else {
                            mView.removeBlackFail(objectBaseResult.getCode(), objectBaseResult.getMessage());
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

    public void createTopicComment(String commentPullTopicId,String commentContent,String commentPullUserId){
        showLoading();
        // The topic id, comment text and user id are passed to the API in that order, and only the
        // topic id is echoed back on success.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .createTopicComment(commentPullTopicId,commentContent,commentPullUserId)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> objectBaseResult) {
                        hideLoading();
                        if (objectBaseResult.getCode() == 200) {
                            mView.createTopicCommentSuccess(commentPullTopicId);
                        } else {
                            mView.createTopicCommentFail(objectBaseResult.getCode(), objectBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Transport failure uses createTopicCommentError, with no code or message.
                        mView.createTopicCommentError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     *  点赞话题
     * @param topicPullId  话题id
     */
    public void topicSupport(String topicPullId) {
        // A like request shows loading like the other actions, and the view must accept a later
        // hide from onNext or onError.
        showLoading();
        // The second argument is a fixed "0" for every like request.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .topicSupport(topicPullId, "0")
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> objectBaseResult) {
                        hideLoading();
                        if (objectBaseResult.getCode() == 200) {
                            mView.topicSupportSuccess(topicPullId);
                        } else {
                            // Non-200 results give the view the code and message, as the other
                            // actions do.
                            mView.topicSupportFail(objectBaseResult.getCode(), objectBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Errors here use the view's generic onError rather than an
                        // action-specific callback, as do removeTopicSupport and removeTopic.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     *  取消点赞
     * @param topicPullId  话题id
     */
    public void removeTopicSupport(String topicPullId) {
        showLoading();
        // The same fixed "0" second argument as topicSupport is sent, so the two requests differ
        // only in endpoint.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .removeTopicSupport(topicPullId, "0")
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> objectBaseResult) {
                        hideLoading();
                        if (objectBaseResult.getCode() == 200) {
                            // The topic id from the argument is returned so the view can clear the
                            // like on that topic.
                            mView.removeTopicSupportSuccess(topicPullId);
                        } else {
                            mView.removeTopicSupportFail(objectBaseResult.getCode(), objectBaseResult.getMessage());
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
     *  删除当前用户的话题
     * @param topicPulName  话题id
     */
    public void removeTopic(String topicPulName) {
        showLoading();
        // topicPulName is sent as the single argument to Apis.removeTopic and echoed to
        // removeTopicSuccess.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .removeTopic(topicPulName)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> objectBaseResult) {
                        hideLoading();
                        if (objectBaseResult.getCode() == 200) {
                            mView.removeTopicSuccess(topicPulName);
                        } else {
                            mView.removeTopicFail(objectBaseResult.getCode(), objectBaseResult.getMessage());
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
     * @param fromId  原来id
     * @param originalId  转发评论原id
     * @param originalUserId  转发评论原用户id
     * @param originalNickname  转发评论原昵称
     * @param originalIconUrl  转发评论原头像
     * @param forwardingContent  转发评论
     * @param forwardingImage  转发评论图片
     * @param oldContent  原文内容
     * @param newContent  原文现在内容
     * @param tagStr  原文话题标签
     * @param callStr  原文@用户
     */
    public void forwardCommentTopic(String fromId,String originalId,String originalUserId,
                                    String originalNickname,String originalIconUrl,String forwardingContent,String forwardingImage,
                                    String oldContent,String newContent,String tagStr,String callStr) {
        showLoading();
        // The fields travel as a map. A HashMap accepts null values, so the eight required keys
        // are always put even when their value is null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("fromId", fromId);
        map.put("originalId", originalId);
        map.put("originalUserId", originalUserId);
        map.put("originalNickname", originalNickname);
        map.put("originalIconUrl", originalIconUrl);
        map.put("forwardingContent", forwardingContent);
        // TextUtils.isEmpty is true for null or zero-length text, so forwardingImage, tagStr and
        // callStr are left out of the map rather than sent empty. For example, a forward with no
        // image, no tags and no mentions sends eight keys.
        if (!TextUtils.isEmpty(forwardingImage)){
            map.put("forwardingImage", forwardingImage);
        }
        map.put("oldContent", oldContent);
        map.put("newContent", newContent);
        if (!TextUtils.isEmpty(tagStr)){
            map.put("tagStr", tagStr);
        }
        if (!TextUtils.isEmpty(callStr)){
            map.put("callStr", callStr);
        }
        // The whole map goes to Apis.forwardCommentTopic in one call.
        RetrofitFactory.getServiceRetrofit().create(Apis.class)
                .forwardCommentTopic(map)
                .compose(RxSchedulers.<BaseResult<Object>>compose(context))
                .subscribe(new Observer<BaseResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regiestDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResult<Object> objectBaseResult) {
                        hideLoading();
                        if (objectBaseResult.getCode() == 200) {
                            // Success hands over whatever data the server returned, together with
                            // the fromId argument.
                            mView.forwardCommentTopicSuccess(objectBaseResult.getData(), fromId);
                        } else {
                            mView.forwardCommentTopicFail(objectBaseResult.getCode(), objectBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Transport failure reaches the view without code or message.
                        mView.forwardCommentTopicError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }




}
