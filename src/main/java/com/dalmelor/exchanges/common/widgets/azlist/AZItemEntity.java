package com.dalmelor.exchanges.common.widgets.azlist;

/**
 * One row of the A-Z list: the wrapped value and the letter it is filed under ("A" to "Z", or
 * "#").
 */
public class AZItemEntity<T> {

    private T value;
    private String sortLetters;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
