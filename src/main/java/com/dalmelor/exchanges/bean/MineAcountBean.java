package com.dalmelor.exchanges.bean;

/**
 * One of the user's accounts on the Mine page. type: 1 coin, 2 exchange, 3 fiat, 5 regular
 * investment plan (planId set). totalBTC and the totals per pricing currency are decimal strings.
 */
public class MineAcountBean {

    private int type;
    private String accountName;
    private String planId;
    private String totalBTC;
    private String totalCny;
    private String totalUsd;
    private String totalJpy;
    private String totalKrw;
    private String totalSgd;

    public int getType() {
        return type;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getPlanId() {
        return planId;
    }

    public String getTotalBTC() {
        return totalBTC;
    }

    public String getTotalCny() {
        return totalCny;
    }

    public String getTotalUsd() {
        return totalUsd;
    }

    public String getTotalJpy() {
        return totalJpy;
    }

    public String getTotalKrw() {
        return totalKrw;
    }

    public String getTotalSgd() {
        return totalSgd;
    }
}
