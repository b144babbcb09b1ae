/*
 * A single feedback callback reports the outcome through an isOk flag and a message, not a success
 * and failure pair.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

public interface FeedbackView extends BaseView {

    void onFeedbackResponse(boolean isOk, String msg);

}
