package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * One page of withdrawal records (/api/wallet_account/order/withdraw/list).
 */
public class RecordWithdrawBean {

    private List<RecordWithdrawItemBean> list;

    public List<RecordWithdrawItemBean> getList() {
        return list;
    }
}
