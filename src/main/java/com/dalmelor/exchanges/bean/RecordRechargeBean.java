package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * One page of deposit records (/api/wallet_account/order/recharge/list).
 */
public class RecordRechargeBean {

    private List<RecordRechargeItemBean> list;

    public List<RecordRechargeItemBean> getList() {
        return list;
    }
}
