/*
 * Wraps rows for a sectioned list adapter from the BaseRecyclerViewAdapterHelper library: a header
 * row is built from an OptionalListBean and a child row from a SearchReferenceBean. The adapter
 * calls isHeader() to pick the row kind, and the fields the chosen constructor does not fill stay
 * null or false.
 */
package com.dalmelor.exchanges.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

import java.util.ArrayList;

public class OptionSearchSection extends JSectionEntity {

    /**
     * Written only by the first constructor, since no setter touches it, so a row's kind is fixed
     * once built.
     */
    private boolean isHeader;
    private String symbol;
    private String logo;
    private boolean isLocalSelected;
    private ArrayList<SearchReferenceBean> list;
    private SearchReferenceBean mSearchReferenceBean;

    /**
     * Reads logo, symbol, selection state and list from bean once, so later setter calls on bean
     * do not reach this row; a null bean throws NullPointerException.
     */
    public OptionSearchSection(boolean isHeader, OptionalListBean bean) {
        this.isHeader = isHeader;
        this.logo = bean.getLogo();
        this.symbol = bean.getSymbol();
        this.isLocalSelected = bean.isLocalSelected();
        this.list = bean.getList();
    }

    /**
     * Child rows keep only the reference bean; symbol, logo and list stay null and isLocalSelected
     * stays false.
     */
    public OptionSearchSection(SearchReferenceBean bean) {
        this.mSearchReferenceBean = bean;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isLocalSelected() {
        return isLocalSelected;
    }

    public void setLocalSelected(boolean localSelected) {
        isLocalSelected = localSelected;
    }

    public ArrayList<SearchReferenceBean> getList() {
        return list;
    }

    public void setList(ArrayList<SearchReferenceBean> list) {
        this.list = list;
    }

    public SearchReferenceBean getSearchReferenceBean() {
        return mSearchReferenceBean;
    }

    public void setSearchReferenceBean(SearchReferenceBean bean) {
        this.mSearchReferenceBean = bean;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
