/*
 * Pairs a total count with a list of OpenRecord entries, each holding an opener name, an amount
 * and a head image URL as strings. totalSize and list have separate setters, so nothing ties the
 * count to the list's size.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

public class OpenRecordBean {

    private int totalSize;
    /**
     * Null until setList runs, so check it before iterating.
     */
    private List<OpenRecord> list;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<OpenRecord> getList() {
        return list;
    }

    public void setList(List<OpenRecord> list) {
        this.list = list;
    }

    public static class OpenRecord {

        private String openerName;
        /**
         * Text, not a number; parse it before any sum or comparison.
         */
        private String openAmount;
        private String openerHeadUrl;

        public String getOpenerName() {
            return openerName;
        }

        public void setOpenerName(String openerName) {
            this.openerName = openerName;
        }

        public String getOpenAmount() {
            return openAmount;
        }

        public void setOpenAmount(String openAmount) {
            this.openAmount = openAmount;
        }

        public String getOpenerHeadUrl() {
            return openerHeadUrl;
        }

        public void setOpenerHeadUrl(String openerHeadUrl) {
            this.openerHeadUrl = openerHeadUrl;
        }
    }
}
