package com.dalmelor.exchanges.bean;

import java.io.Serializable;

/**
 * One tab of the quotes screen on the sort screen: its title and the index that names its page
 * (1 market, 2 market value, 3 optional, 4 exchange). Serializable because the list goes to the
 * sort screen and back in intent extras.
 */
public class QuotationDragBean implements Serializable {

    private String title;
    private int index;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
