/*
 * Holds an unread message count as a boxed Integer.
 */
package com.dalmelor.exchanges.bean;

public class MessageBackBean {

    /**
     * unReadMessageNum : 0
     */

    private Integer unReadMessageNum;

    /**
     * Returns null when the count was never set; unboxing it then throws.
     */
    public Integer getUnReadMessageNum() {
        return unReadMessageNum;
    }

    public void setUnReadMessageNum(Integer unReadMessageNum) {
        this.unReadMessageNum = unReadMessageNum;
    }
}
