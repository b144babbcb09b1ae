package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * One page of notices (chain news / exchange notices).
 */
public class NoticeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One notice.
     */
    public static class ListBean {

        private String id;
        private String title;
        private String source;
        private String createTime; // a time stamp as text, formatted by Tools.getData

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
