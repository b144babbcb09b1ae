/*
 * Carries the same code, names and logo as MineAddOptionalBean, but has no sort string and keeps
 * follow untyped. Each accessor touches only its own field.
 */
package com.dalmelor.exchanges.bean;

public class MineOptionalBean {

    private String symbolCode;
    private String symbolEnName;
    private String symbolCnName;
    /**
     * Typed as Object, so it may hold null or any value; a caller must check its runtime type
     * before using it as a boolean, or a cast will throw ClassCastException.
     */
    private Object follow;
   private String symbolLogo;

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

    public Object getFollow() {
        return follow;
    }

    public void setFollow(Object follow) {
        this.follow = follow;
    }
}
