package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * One page of news/course/article items (news, bit coin news, courses, top news lists).
 */
public class NewsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One article.
     */
    public static class ListBean {

        private String id;
        private String infoTitle;
        private String infoSummary;
        private String infoTime; // a time stamp as text, formatted by Tools.formatTime / Tools.getData
        private String infoImg;
        private String infoAuthor;
        private String infoUrl; // the page a course item opens
        private int viewCount;

        public String getId() {
            return id;
        }

        public String getInfoTitle() {
            return infoTitle;
        }

        public String getInfoSummary() {
            return infoSummary;
        }

        public String getInfoTime() {
            return infoTime;
        }

        public String getInfoImg() {
            return infoImg;
        }

        public String getInfoAuthor() {
            return infoAuthor;
        }

        public String getInfoUrl() {
            return infoUrl;
        }

        public int getViewCount() {
            return viewCount;
        }
    }
}
