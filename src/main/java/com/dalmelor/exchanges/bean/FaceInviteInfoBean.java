/*
 * Holds an inviter reward amount and a jump URL, both as unparsed Strings.
 */
package com.dalmelor.exchanges.bean;

public class FaceInviteInfoBean {


    /**
     * inviterRewardAmount : 18
     */

    private String inviterRewardAmount;
    /**
     * Absent from the sample payload, so it reads null unless set.
     */
    private String jumpUrl;

    public String getInviterRewardAmount() {
        return inviterRewardAmount;
    }

    public void setInviterRewardAmount(String inviterRewardAmount) {
        this.inviterRewardAmount = inviterRewardAmount;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
