/*
 * Declares the callbacks a screen implements for its fans list, extending BaseView. Loading the
 * list, following a user and unfollowing a user each report through a Success, a Fail and an Error
 * method.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.FansBean;

import java.util.ArrayList;

public interface MyFansView extends BaseView {

    /**
     * The list failure carries only a message, while the follow failures below also carry a code.
     */
    void getFansListFail(String message);// 获取我的粉丝列表

    void getFansListSuccess(ArrayList<FansBean> list);

    void getFansListError();

    void addFollowFail(int code, String message);// 关注某用户

    /**
     * The position comes back with the result, so the implementer can tell which list row the
     * follow applied to.
     */
    void addFollowSuccess(String obj, int position);

    void addFollowError();

    void removeFollowFail(int code, String message);// 取消关注用户

    void removeFollowSuccess(String obj, int position);

    void removeFollowError();
}
