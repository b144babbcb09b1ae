package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * The default symbols and pairs offered on the watch-list add screen.
 */
public class OptionalSearchDefaultBean {

    private List<Symbol> symbols;
    private List<Pairs> pairs;

    public List<Symbol> getSymbols() {
        return symbols;
    }

    public List<Pairs> getPairs() {
        return pairs;
    }

    /**
     * A symbol; localSelected (device only) tells whether it is already followed.
     */
    public static class Symbol {

        private String symbol;
        private String logo;
        private boolean localSelected;

        public String getSymbol() {
            return symbol;
        }

        public String getLogo() {
            return logo;
        }

        public boolean isLocalSelected() {
            return localSelected;
        }

        public void setLocalSelected(boolean localSelected) {
            this.localSelected = localSelected;
        }
    }

    /**
     * A trade pair "exchange:symbol:reference"; localSelected (device only) tells whether it is
     * already followed.
     */
    public static class Pairs {

        private String exchange;
        private String symbol;
        private String reference;
        private boolean localSelected;

        public String getExchange() {
            return exchange;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getReference() {
            return reference;
        }

        public boolean isLocalSelected() {
            return localSelected;
        }

        public void setLocalSelected(boolean localSelected) {
            this.localSelected = localSelected;
        }
    }
}
