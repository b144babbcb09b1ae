package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * One page of friends the user invited.
 */
public class FaceInviteFriendBean {

    private List<FriendBean> list;

    public List<FriendBean> getList() {
        return list;
    }

    /**
     * One invited friend. status: -1 invalid, 0 not registered, 1 not verified, 2 verified.
     */
    public static class FriendBean {

        private String phone;
        private String nickname;
        private String headUrl;
        private int status;

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public int getStatus() {
            return status;
        }
    }
}
