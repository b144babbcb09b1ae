/*
 * Callbacks, extending BaseView, for a followed-topics feed and its actions: loading topics,
 * follow and unfollow, support and unsupport, removing a topic, blacklisting, tip-offs, commenting
 * and forwarding. Every operation has a success and a fail method, and the fail methods take a
 * code and message. Only some have their own error method, and a generic onError covers the rest.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.TopicListWrapperBean;

public interface FollowCommunityView extends BaseView {

    void getTopicListSuccess(TopicListWrapperBean data);

    void getTopicListFail(int code, String msg);

    void getTopicListError();

    void removeFollowSuccess(String msg);

    void removeFollowFail(int code, String msg);

    void removeFollowError();

    /**
     * Topic support, support removal and topic removal have no error method of their own.
     */
    void topicSupportSuccess(String msg);

    void topicSupportFail(int code, String msg);

    void removeTopicSupportSuccess(String msg);

    void removeTopicSupportFail(int code, String msg);

    void removeTopicSuccess(String msg);

    void removeTopicFail(int code, String msg);

    void addFollowSuccess(String msg);

    void addFollowFail(int code, String msg);

    void addFollowError();

    void addBlackSuccess(String msg);

    void addBlackFail(int code, String msg);

    void addBlackError();

    void removeBlackSuccess(String msg);

    void removeBlackFail(int code, String msg);

    void removeBlackError();

    /**
     * The tip-off success takes no argument, unlike the other successes, which get a message or
     * data.
     */
    void addTipOffSuccess();

    void addTipOffFail(int code, String msg);

    void addTipOffError();

    void createTopicCommentSuccess(String msg);

    void createTopicCommentFail(int code, String msg);

    void createTopicCommentError();

    /**
     * The forward success receives a result object together with a string id.
     */
    void forwardCommentTopicSuccess(Object data, String id);

    void forwardCommentTopicFail(int code, String msg);

    void forwardCommentTopicError();

    void onError();

}
