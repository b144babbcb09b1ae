/*
 * Callbacks for a nickname update; success returns the response data together with the name.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

public interface ModifyNicknameView extends BaseView{

    void updateNicknameSuccess(Object data, String name);
    void updateNicknameFail(String error);
    void updateNicknameError();
}
