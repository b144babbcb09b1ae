/*
 * Wraps a single boolean flag that starts false and changes only through its setter.
 */
package com.dalmelor.exchanges.bean;

public class WithdrawSucessBean {
    private boolean withdrawSucessFlag;

    public WithdrawSucessBean() {
        // Sets the same value a boolean field would get by default.
        withdrawSucessFlag = false;
    }

    public boolean isWithdrawSucessFlag() {
        return withdrawSucessFlag;
    }

    public void setWithdrawSucessFlag(boolean withdrawSucessFlag) {
        this.withdrawSucessFlag = withdrawSucessFlag;
    }
}
