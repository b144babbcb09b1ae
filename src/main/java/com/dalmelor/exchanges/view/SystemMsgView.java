/*
 * Callbacks for loading the community notice list and marking one notice read, each with a
 * success, a message-only failure that has no code, and an error callback.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.CommunityNoticeBean;

import java.util.ArrayList;

public interface SystemMsgView extends BaseView {
    public void getCommunityNoticeListSuccess(ArrayList<CommunityNoticeBean> bean);
    public void getCommunityNoticeListFail(String msg);
    public void getCommunityNoticeListError();
    public void setNoticeReadSuccess(Object data, int position);
    public void setNoticeReadFail(String msg);
    public void setNoticeReadError();
}
