package com.dalmelor.exchanges.bean;

import java.io.Serializable;

/**
 * One community topic tag. checked is the tag picker's state only. Serializable because the
 * selected tags travel between screens in Intents.
 */
public class CommunityTagBean implements Serializable {

    private int id;
    private String name;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
