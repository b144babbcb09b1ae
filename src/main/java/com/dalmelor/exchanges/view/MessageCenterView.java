/*
 * Callbacks for one CommunityMsgCountBean result: success with the bean, fail with an error
 * string, or a bare error.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.CommunityMsgCountBean;

public interface MessageCenterView extends BaseView{

    void getCommunityMsgCountSuccess(CommunityMsgCountBean bean);
    void getCommunityMsgCountFail(String error);
    void getCommunityMsgCountError();
}
