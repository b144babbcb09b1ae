/*
 * Declares callbacks for a user search screen, extending BaseView. It loads a default user list
 * and runs a nickname search, each with Success, Fail and Error methods.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;
import com.dalmelor.exchanges.bean.SearchNickNameBean;

import java.util.ArrayList;

public interface SearchUsersView extends BaseView {

    /**
     * The default list fails with only a message; the search below also carries a code.
     */
    void getDefaultUserListFail(String message);// 获取默认用户列表

    void getDefaultUserListSuccess(ArrayList<SearchNickNameBean> list);

    void getDefaultUserListError();

    void searchNickNameFail(int code, String message);// 根据用户昵称模糊搜索用户信息

    void searchNickNameSuccess(ArrayList<SearchNickNameBean> list);

    void searchNickNameError();
}
