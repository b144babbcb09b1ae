package com.dalmelor.exchanges.ui.exchangeV2.model;

import java.util.List;

/**
 * One page of cross-exchange price-gap rows (recommended, collected or filtered), with the total
 * count over all pages.
 */
public class ExchangeRecommendBean {

    private int totalSize;
    private List<ExchangeRecommendItemBean> list;

    public int getTotalSize() {
        return totalSize;
    }

    public List<ExchangeRecommendItemBean> getList() {
        return list;
    }
}
