/*
 * Declares callbacks for publishing a topic, extending BaseView: image uploads first, then topic
 * creation.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

public interface PublishTopicView extends BaseView {

    void topicUploadImgListFail(int code);// 社区发布主题 上传图片

    /**
     * Success is reported per image, with the returned url.
     */
    void topicUploadImgSuccess(String obj, String url);

    /**
     * A separate callback signals that the uploads have finished.
     */
    void topicUploadImgComplete();

    void topicUploadImgError();

    void createTopicFail(int code, String message);// 社区发布主题 创建主题

    void createTopicSuccess(Object object);

    void createTopicError();

}
