/*
 * Wraps a numeric registration flag and exposes it as a boolean.
 */
package com.dalmelor.exchanges.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JudgeUserRegisterBean implements Serializable {
    @SerializedName("isRegister")
    private int isRegister;

    /**
     * True only for 1; 0, other numbers or an absent field give false.
     */
    public boolean getIsRegister() {
        return isRegister == 1;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }
}
