/*
 * Callbacks for a topic list screen: loading topics as a TopicListWrapperBean, adding and removing
 * a follow, and loading community data.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.CommunityDataBean;
import com.dalmelor.exchanges.bean.TopicListWrapperBean;

public interface ThirdDynamicsView extends BaseView {
    public void getTopicListSuccess(TopicListWrapperBean bean);
    public void getTopicListFail(int code, String msg);
    public void getTopicListError();

    public void addFollowSuccess(String data);
    public void addFollowFail(int code, String msg);
    public void addFollowError();

    public void removeFollowSuccess(String data);
    public void removeFollowFail(int code, String msg);
    public void removeFollowError();

    /**
     * Community data reports failure with only a code and, unlike the topic and follow calls, has
     * no error callback of its own.
     */
    public void getCommunityDataSuccess(CommunityDataBean bean);
    public void getCommunityDataFail(int code);

    public void onError();
}
