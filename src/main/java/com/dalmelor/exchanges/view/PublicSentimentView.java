/*
 * Declares the Success, Fail and Error callbacks for loading one PublicSentimentBean, extending
 * BaseView.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.PublicSentimentBean;

public interface PublicSentimentView extends BaseView {

    /**
     * Failure carries only a message.
     */
    void getPublicSentimentFail(String message);// 社区热门 获取舆论详细

    void getPublicSentimentSuccess(PublicSentimentBean data);

    void getPublicSentimentError();

}
