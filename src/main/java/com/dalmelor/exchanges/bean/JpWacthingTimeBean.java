package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * One day of received price-alert messages, as JpWatchUtils.getTimeWacthList groups them: time is
 * the day string (Tools.timeToYMD of the messages' pushTime), list the messages of that day.
 */
public class JpWacthingTimeBean {

    private String time;
    private List<JpWacthingBean> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<JpWacthingBean> getList() {
        return list;
    }

    public void setList(List<JpWacthingBean> list) {
        this.list = list;
    }
}
