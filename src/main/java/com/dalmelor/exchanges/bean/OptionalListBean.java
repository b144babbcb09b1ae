package com.dalmelor.exchanges.bean;

import java.util.ArrayList;

/**
 * One symbol the user can follow, with the pairs traded for it (/api/user/follow symbol list).
 * localSelected is set on the device only: whether the symbol is already in the local watch
 * list.
 */
public class OptionalListBean {

    private String symbol;
    private String logo;
    private ArrayList<SearchReferenceBean> list;
    private boolean localSelected;

    public String getSymbol() {
        return symbol;
    }

    public String getLogo() {
        return logo;
    }

    public ArrayList<SearchReferenceBean> getList() {
        return list;
    }

    public boolean isLocalSelected() {
        return localSelected;
    }

    public void setLocalSelected(boolean localSelected) {
        this.localSelected = localSelected;
    }
}
