package com.dalmelor.exchanges.bean;

/**
 * The link the user tapped inside a protocol text: linkIndex is its position among the links of
 * that text (0 the first).
 */
public class LinkBean {

    private int linkIndex;

    public int getLinkIndex() {
        return linkIndex;
    }

    public void setLinkIndex(int linkIndex) {
        this.linkIndex = linkIndex;
    }
}
