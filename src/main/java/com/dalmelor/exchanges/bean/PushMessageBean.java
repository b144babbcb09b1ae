package com.dalmelor.exchanges.bean;

/**
 * The count of unread platform messages (/api/platform_message/push and the MQTT topic
 * user/<token>/platform_message).
 */
public class PushMessageBean {

    private Integer notReadCount;

    public Integer getNotReadCount() {
        return notReadCount;
    }
}
