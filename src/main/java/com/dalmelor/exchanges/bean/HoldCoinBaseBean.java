/*
 * Holds holder-distribution figures for a coin: the number of addresses, the share held by the top
 * 10, 20, 50 and 100 addresses, and a ranked list of leading holders. Totals and shares are
 * Strings as received; only rank in the nested holder entry is numeric.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

public class HoldCoinBaseBean {


    private String addressCount;
    private String top10Rate;
    private String top20Rate;
    private String top50Rate;
    private String top100Rate;
    /**
     * Nothing here limits the list to ten entries or sorts it by rank; it holds whatever was set,
     * or null.
     */
    private List<CashTop10VOSBean> cashTop10VOS;

    public String getAddressCount() {
        return addressCount;
    }

    public void setAddressCount(String addressCount) {
        this.addressCount = addressCount;
    }

    public String getTop10Rate() {
        return top10Rate;
    }

    public void setTop10Rate(String top10Rate) {
        this.top10Rate = top10Rate;
    }

    public String getTop20Rate() {
        return top20Rate;
    }

    public void setTop20Rate(String top20Rate) {
        this.top20Rate = top20Rate;
    }

    public String getTop50Rate() {
        return top50Rate;
    }

    public void setTop50Rate(String top50Rate) {
        this.top50Rate = top50Rate;
    }

    public String getTop100Rate() {
        return top100Rate;
    }

    public void setTop100Rate(String top100Rate) {
        this.top100Rate = top100Rate;
    }

    public List<CashTop10VOSBean> getCashTop10VOS() {
        return cashTop10VOS;
    }

    public void setCashTop10VOS(List<CashTop10VOSBean> cashTop10VOS) {
        this.cashTop10VOS = cashTop10VOS;
    }

    /**
     * One holder row: position, address, amount held and share.
     */
    public static class CashTop10VOSBean {

        /**
         * An int, so a missing rank reads 0 rather than null.
         */
        private int rank;
        private String addr;
        private String amount;
        /**
         * Share of this address as a String; it is independent of the top-N totals above.
         */
        private String rate;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
