/*
 * Holds one symbol entry in six fields: a code, two name strings, a logo string, a sort string and
 * a follow flag. Each accessor reads or writes only its own field, so values may be set in any
 * order and unset strings stay null.
 */
package com.dalmelor.exchanges.bean;

public class MineAddOptionalBean {

    private String symbolCode;
    private String symbolEnName;
    private String symbolCnName;
    /**
     * A primitive boolean, so an entry never given a value reports false; MineOptionalBean keeps
     * its field of this name as Object instead.
     */
    private boolean follow;
    private String sortLetters;
    private String symbolLogo;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getSymbolLogo() {
        return symbolLogo;
    }

    public void setSymbolLogo(String symbolLogo) {
        this.symbolLogo = symbolLogo;
    }

    public String getSymbolCode() {
        return symbolCode;
    }

    public void setSymbolCode(String symbolCode) {
        this.symbolCode = symbolCode;
    }

    public String getSymbolEnName() {
        return symbolEnName;
    }

    public void setSymbolEnName(String symbolEnName) {
        this.symbolEnName = symbolEnName;
    }

    public String getSymbolCnName() {
        return symbolCnName;
    }

    public void setSymbolCnName(String symbolCnName) {
        this.symbolCnName = symbolCnName;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
