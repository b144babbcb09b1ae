/*
 * Callbacks, extending BaseView, for a community screen: fetching the message-count bean and
 * fetching the default user list each have success, fail and error methods.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.CommunityMsgCountBean;
import com.dalmelor.exchanges.bean.SearchNickNameBean;

import java.util.ArrayList;

public interface CommunityView extends BaseView {

    void getCommunityMsgCountSuccess(CommunityMsgCountBean data);

    void getCommunityMsgCountFail(String msg);

    void getCommunityMsgCountError();

    /**
     * The default users arrive as SearchNickNameBean entries.
     */
    void getDefaultUserListSuccess(ArrayList<SearchNickNameBean> data);

    void getDefaultUserListFail(String msg);

    void getDefaultUserListError();
}
