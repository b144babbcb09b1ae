package com.dalmelor.exchanges.ui.exchangeV2.model;

import java.util.List;

/**
 * One page of hot pairs for the pair filter, with the total count over all pages.
 */
public class ExchangePairBean {

    private int totalSize;
    private List<ExchangePairItemBean> list;

    public int getTotalSize() {
        return totalSize;
    }

    public List<ExchangePairItemBean> getList() {
        return list;
    }
}
