package com.dalmelor.exchanges.bean;

import java.io.Serializable;

/**
 * A community user that can be @-mentioned; handed back from the user search screen as a
 * Serializable extra.
 */
public class SearchNickNameBean implements Serializable {

    private String id;
    private String nickName;
    private String iconUrl;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
