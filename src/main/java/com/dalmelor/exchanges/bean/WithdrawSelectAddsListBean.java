package com.dalmelor.exchanges.bean;

import java.util.ArrayList;

/**
 * One page of the user's saved withdrawal addresses.
 */
public class WithdrawSelectAddsListBean {

    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    /**
     * One saved address; selectFlag marks it on the device while editing the list.
     */
    public static class ListBean {

        private int id;
        private String addr;
        private String remark;
        private boolean selectFlag;

        public int getId() {
            return id;
        }

        public String getAddr() {
            return addr;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isSelectFlag() {
            return selectFlag;
        }

        public void setSelectFlag(boolean selectFlag) {
            this.selectFlag = selectFlag;
        }
    }
}
