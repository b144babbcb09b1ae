/*
 * Holds one page of asset-flow records read from the server: the records of this page plus a total
 * count over all pages. Each record is a MultiItemEntity whose view type is its own action code,
 * so a multi-type adapter can pick one layout per record kind. The page class itself is not a list
 * item; only its ListBean entries are shown.
 */
package com.dalmelor.exchanges.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of asset-flow records (spot and practice trading) with the total record count.
 */
public class WaterRecordBean {

    private List<ListBean> list;
    /**
     * Counts every record across all pages. It can therefore be larger than the size of list on
     * any one page.
     */
    private int totalSize;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * One flow record. tradeAction is the record's type code and also its view type: 10-40
     * trades (symbol and reference change), 1000-1020 single-account changes, 1030 a transfer
     * between two exchanges. Amount texts are signed ("-" for outgoing).
     */
    public static class ListBean implements MultiItemEntity {

        private int tradeAction;
        private String tradeActionStr;
        private String createTime;
        private String exchange;
        private String symbol;
        private String reference;
        /**
         * Signed position changes of the two legs of a trade record (codes 10-40): the symbol side
         * and the reference side.
         */
        private String changeSymbolPositionStr;
        private String changeReferencePositionStr;
        /**
         * Amount and fee texts used by single-account records (codes 1000-1020), where only one
         * exchange and one amount change.
         */
        private String changeAmountStr;
        private String feeStr;
        /**
         * From here down are the two sides of a transfer record (code 1030): the source exchange
         * with its outgoing amount, and the target exchange with its incoming amount.
         */
        private String fromExchange;
        private String fromChangeAmountStr;
        private String toExchange;
        private String toChangeAmountStr;

        @Override
        public int getItemType() {
            // Returns the action code unchanged, so the adapter maps each code to a layout. For
            // example, record 1030 is drawn with the layout registered for view type 1030.
            return tradeAction;
        }

        public String getTradeActionStr() {
            return tradeActionStr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExchange() {
            return exchange;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getReference() {
            return reference;
        }

        public String getChangeSymbolPositionStr() {
            return changeSymbolPositionStr;
        }

        public String getChangeReferencePositionStr() {
            return changeReferencePositionStr;
        }

        public String getChangeAmountStr() {
            return changeAmountStr;
        }

        public String getFeeStr() {
            return feeStr;
        }

        public String getFromExchange() {
            return fromExchange;
        }

        public String getFromChangeAmountStr() {
            return fromChangeAmountStr;
        }

        public String getToExchange() {
            return toExchange;
        }

        public String getToChangeAmountStr() {
            return toChangeAmountStr;
        }
    }
}
