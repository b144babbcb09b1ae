/*
 * Describes one trading pair: a symbol, a reference, an exchange and a selection flag. Two items
 * are equal when their symbol and reference match, so the same pair listed on different exchanges,
 * or with a different selection state, counts as one item. hashCode uses those same two fields,
 * which keeps hash-based collections consistent with equals.
 */
package com.dalmelor.exchanges.ui.exchangeV2.model;

public class ExchangePairItemBean {
    private String symbol;
    /**
     * Starts as true, so a new item counts as selected until setSelect(false) is called.
     */
    private boolean isSelect = true;//推荐项是否选中
    private String reference;
    private String exchange;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    @Override
    public boolean equals(Object obj) {
        return defineEquals(obj);
    }

    @Override
    public int hashCode() {
        // Adds the two hashes and treats a null field as 0; for example, symbol "BTC" with a null
        // reference hashes to "BTC".hashCode().
        return (symbol == null ? 0 : symbol.hashCode()) + (reference == null ? 0 : reference.hashCode());
    }

    /**
     * Returns false for null or for any other type, because instanceof fails on both. Otherwise it
     * compares symbol and reference only, and a null field matches only a null field.
     */
    private boolean defineEquals(Object obj) {
        boolean ret = false;
        if (obj instanceof ExchangePairItemBean) {
            ExchangePairItemBean item = (ExchangePairItemBean) obj;
            if (symbol != null && reference != null) {
                ret = symbol.equals(item.getSymbol())
                        && reference.equals(item.getReference());
            } else if (symbol != null) {
                ret = symbol.equals(item.getSymbol())
                        && reference == item.getReference();
            } else if (reference != null) {
                ret = reference.equals(item.getReference())
                        && symbol == item.getSymbol();
            } else {
                // Both fields are null here, so the other item must also have both fields null for
                // the result to be true.
                if (symbol == item.getSymbol()
                        && reference == item.getReference()) {
                    ret = true;
                }

            }
        }

        return ret;
    }
}
