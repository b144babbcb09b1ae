package com.dalmelor.exchanges.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of platform messages.
 */
public class MessgeHelperBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One platform message. type is the list's item type: 1 with a picture (image), 2 and 3 with a
     * source line. createTime is a timestamp string.
     */
    public static class ListBean implements MultiItemEntity {

        private String id;
        private int type;
        private String title;
        private String summary;
        private String image;
        private String source;
        private String createTime;
        private boolean isRead;

        @Override
        public int getItemType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getImage() {
            return image;
        }

        public String getSource() {
            return source;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isIsRead() {
            return isRead;
        }

        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }
    }
}
