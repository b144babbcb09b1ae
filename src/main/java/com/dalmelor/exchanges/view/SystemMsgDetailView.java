/*
 * Callbacks for loading one community notice as a CommunityNoticeBean, with a failure carrying
 * code and message and a separate error callback.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.CommunityNoticeBean;

public interface SystemMsgDetailView extends BaseView {
    public void getCommunityNoticeDetailSuccess(CommunityNoticeBean bean);
    public void getCommunityNoticeDetailFail(int code, String msg);
    public void getCommunityNoticeDetailError();
}
