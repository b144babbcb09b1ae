/*
 * Callbacks for forwarding a topic and for forwarding with a comment, each with an untyped success
 * result, a code-and-message failure, and an error callback.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

public interface TopicForwardView extends BaseView {
    public void forwardTopicSuccess(Object data);
    public void forwardTopicFail(int code, String msg);
    public void forwardTopicError();

    public void forwardCommentTopicSuccess(Object data);
    public void forwardCommentTopicFail(int code, String msg);
    public void forwardCommentTopicError();

}
