/*
 * Event carrying a topic id and a delete flag; the constructor takes the id first, then the flag,
 * which is the reverse of the field order.
 */
package com.dalmelor.exchanges.bean;

public class RxbusDeleteTopicBean {
    private   boolean  isDelete;
    private   String  topicId;

    public RxbusDeleteTopicBean(String topicId, boolean isDelete) {
        this.isDelete = isDelete;
        this.topicId = topicId;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
