/*
 * Declares the callbacks a screen implements for the list of users it follows, extending BaseView.
 * Loading the list, following and unfollowing each report through Success, Fail and Error methods.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.FollowBean;

import java.util.ArrayList;

public interface MyFollowView extends BaseView {

    /**
     * The list failure carries only a message; the follow and unfollow failures also carry a code.
     */
    void getFollowListFail(String message);// 获取我的关注列表

    void getFollowListSuccess(ArrayList<FollowBean> list);

    void getFollowListError();

    void addFollowFail(int code, String message);// 关注某用户

    void addFollowSuccess(String obj, int position);

    void addFollowError();

    void removeFollowFail(int code, String message);// 取消关注用户

    /**
     * The position is returned with the result, so the implementer can tell which row to update.
     */
    void removeFollowSuccess(String obj, int position);

    void removeFollowError();
}
