package com.dalmelor.exchanges.bean;

/**
 * One exchange chip of the quotes tab's exchange strip: its name and whether it is the chosen one.
 * selected is an object, so it stays null until setSelected is called; FragmentExchange sets it on
 * every item before the list is bound.
 */
public class ExchangeListBean {

    private String name;
    private Boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
