package com.dalmelor.exchanges.bean;

/**
 * One @-mentioned user of a topic text. In the stored text a mention is "@nickname" followed by
 * the hidden token "#nickname=...;id=...#" (see CommunityUtils.getAtBeanList). htmlStr is the
 * exact text the editor inserted for the mention ("@name#nickname=name;id=id#"), by which the
 * publish screens find and delete it as one unit; it is "" where the bean only names a user.
 */
public class HtmlAtBean {

    private String id;
    private String nickName;
    private String htmlStr;

    public HtmlAtBean() {
    }

    public HtmlAtBean(String id, String nickName, String htmlStr) {
        this.id = id;
        this.nickName = nickName;
        this.htmlStr = htmlStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHtmlStr() {
        return htmlStr;
    }

    public void setHtmlStr(String htmlStr) {
        this.htmlStr = htmlStr;
    }
}
