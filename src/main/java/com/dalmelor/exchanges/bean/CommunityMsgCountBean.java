/*
 * Four message counters for the community, kept as primitive ints that default to 0 when a value
 * is absent. In the sample, countNotice is 0 while comments, calls and supports are 11, 10 and 15.
 */
package com.dalmelor.exchanges.bean;

/**
 * 社区消息列表
 */

public class CommunityMsgCountBean {


    /**
     * countNotice : 0
     * countComment : 11
     * countCall : 10
     * countSupport : 15
     */

    private int countNotice;
    private int countComment;
    private int countCall;
    private int countSupport;

    public int getCountNotice() {
        return countNotice;
    }

    public void setCountNotice(int countNotice) {
        this.countNotice = countNotice;
    }

    public int getCountComment() {
        return countComment;
    }

    public void setCountComment(int countComment) {
        this.countComment = countComment;
    }

    public int getCountCall() {
        return countCall;
    }

    public void setCountCall(int countCall) {
        this.countCall = countCall;
    }

    public int getCountSupport() {
        return countSupport;
    }

    public void setCountSupport(int countSupport) {
        this.countSupport = countSupport;
    }

}
