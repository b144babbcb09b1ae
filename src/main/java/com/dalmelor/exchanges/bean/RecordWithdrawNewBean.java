package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * One month of withdrawal records, as RecordWithdrawFragment groups them: date is the year-month
 * (Tools.timeToYM of the records' createTime), list the records of that month.
 */
public class RecordWithdrawNewBean {

    private String date;
    private List<RecordWithdrawItemBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<RecordWithdrawItemBean> getList() {
        return list;
    }

    public void setList(List<RecordWithdrawItemBean> list) {
        this.list = list;
    }
}
