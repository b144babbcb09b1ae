package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * One large on-chain transfer of a coin: hash, amount, time in seconds, and the sending and
 * receiving addresses. localFromAll and localToAll are screen state only (whether the full address
 * lists are unfolded); the server does not send them.
 */
public class ChainTransferBean {

    private String txid;
    private String amount;
    private String time;
    private boolean wholesaleFlag;
    private List<String> from;
    private List<String> to;
    private boolean localFromAll;
    private boolean localToAll;

    public String getTxid() {
        return txid;
    }

    public String getAmount() {
        return amount;
    }

    public String getTime() {
        return time;
    }

    public boolean isWholesaleFlag() {
        return wholesaleFlag;
    }

    public List<String> getFrom() {
        return from;
    }

    public List<String> getTo() {
        return to;
    }

    public boolean isLocalFromAll() {
        return localFromAll;
    }

    public void setLocalFromAll(boolean localFromAll) {
        this.localFromAll = localFromAll;
    }

    public boolean isLocalToAll() {
        return localToAll;
    }

    public void setLocalToAll(boolean localToAll) {
        this.localToAll = localToAll;
    }
}
