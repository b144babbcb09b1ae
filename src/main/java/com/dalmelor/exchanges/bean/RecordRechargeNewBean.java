package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * One month of deposit records, as RecordRechargeFragment groups them: date is the year-month
 * (Tools.timeToYM of the records' updateTime), list the records of that month.
 */
public class RecordRechargeNewBean {

    private String date;
    private List<RecordRechargeItemBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<RecordRechargeItemBean> getList() {
        return list;
    }

    public void setList(List<RecordRechargeItemBean> list) {
        this.list = list;
    }
}
