/*
 * Callbacks for a topic list page, covering loading the list as a TopicListWrapperBean and
 * per-topic actions such as support, follow, black, removal, tip-off, commenting and forwarding.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.TopicListWrapperBean;

public interface TopicView extends BaseView {
    public void getTopicListSuccess(TopicListWrapperBean bean);
    public void getTopicListFail(int code, String msg);
    public void getTopicListError();

    /**
     * Support removal, support and topic removal report only success or a coded failure, with no
     * dedicated error callback.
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
     * Black actions follow the same success, fail and error shape as the follow group.
     */
    public void removeBlackSuccess(String data);
    public void removeBlackFail(int code, String msg);
    public void removeBlackError();
    public void addBlackSuccess(String data);
    public void addBlackFail(int code, String msg);
    public void addBlackError();

    public void removeTopicSuccess(String data);
    public void removeTopicFail(int code, String msg);

    /**
     * Tip-off success takes no data, unlike the other successes here, which return a String or an
     * Object.
     */
    public void addTipOffSuccess();
    public void addTipOffFail(int code, String msg);
    public void addTipOffError();

    public void createTopicCommentSuccess(String content);
    public void createTopicCommentFail(int code, String msg);
    public void createTopicCommentError();

    public void topicSupportSuccess(String data);
    public void topicSupportFail(int code, String msg);

    /**
     * Besides the untyped result, this success also carries the forwardContent string.
     */
    public void forwardCommentTopicSuccess(Object data, String forwardContent);
    public void forwardCommentTopicFail(int code, String msg);
    public void forwardCommentTopicError();

    public void onError();


}
