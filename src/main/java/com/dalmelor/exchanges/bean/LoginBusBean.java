/*
 * Carries login state and the user's info as one serializable object.
 */
package com.dalmelor.exchanges.bean;

import java.io.Serializable;

public class LoginBusBean implements Serializable {
    UserInfo userInfo;
    /**
     * Starts false, but setLogin(null) stores null and unboxing it then throws.
     */
    Boolean isLogin = false;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public Boolean getLogin() {
        return isLogin;
    }

    public void setLogin(Boolean login) {
        isLogin = login;
    }
}
