/*
 * Carries a single logout flag that starts false and can be serialized.
 */
package com.dalmelor.exchanges.bean;

import java.io.Serializable;

public class LogoutBusBean implements Serializable {
    Boolean isLogout = false;

    public Boolean getLogout() {
        return isLogout;
    }

    public void setLogout(Boolean logout) {
        isLogout = logout;
    }
}
