/*
 * Callbacks for a single topic's detail page, covering loading the topic and its comments and
 * acting on it through support, follow, black, removal, tip-off, commenting and forwarding, mostly
 * as success, coded-failure and error triples.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.CommentBean;
import com.dalmelor.exchanges.bean.TopicListBean;

import java.util.ArrayList;

public interface TopicDetailView extends BaseView {
    public void getTopicDetailSuccess(TopicListBean bean);
    public void getTopicDetailFail(int code, String msg);
    public void getTopicDetailError();

    /**
     * Like the plain support pair and topic removal, support removal has success and fail
     * callbacks but no dedicated error callback.
     */
    public void removeTopicSupportSuccess(String data);
    public void removeTopicSupportFail(int code, String msg);

    public void removeFollowSuccess(String data);
    public void removeFollowFail(int code, String msg);
    public void removeFollowError();
    public void addFollowSuccess(String data);
    public void addFollowFail(int code, String msg);
    public void addFollowError();

    /**
     * The black callbacks mirror the follow group: a String result on success, code and message on
     * failure, and an argument-less error.
     */
    public void removeBlackSuccess(String data);
    public void removeBlackFail(int code, String msg);
    public void removeBlackError();
    public void addBlackSuccess(String data);
    public void addBlackFail(int code, String msg);
    public void addBlackError();

    public void removeTopicSuccess(String data);
    public void removeTopicFail(int code, String msg);

    public void addTipOffSuccess();
    public void addTipOffFail(int code, String msg);
    public void addTipOffError();

    /**
     * Comments arrive as one ArrayList of CommentBean, with no paging flag or page count
     * alongside.
     */
    public void getCommentListSuccess(ArrayList<CommentBean> data);
    public void getCommentListFail(int code, String msg);
    public void getCommentListError();

    public void createTopicCommentSuccess(String content);
    public void createTopicCommentFail(int code, String msg);
    public void createTopicCommentError();

    public void topicSupportSuccess(String data);
    public void topicSupportFail(int code, String msg);

    /**
     * This success takes only the untyped result, whereas the matching callback in TopicView also
     * carries the forwarded content.
     */
    public void forwardCommentTopicSuccess(Object data);
    public void forwardCommentTopicFail(int code, String msg);
    public void forwardCommentTopicError();
    public void onError();
}
