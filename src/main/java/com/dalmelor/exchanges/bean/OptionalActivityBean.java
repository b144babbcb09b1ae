/*
 * Carries one closeActivityTag flag, which the no-argument constructor leaves false and the
 * boolean constructor sets from its argument.
 */
package com.dalmelor.exchanges.bean;

public class OptionalActivityBean {

    public OptionalActivityBean(){

    }

    public OptionalActivityBean(boolean closeActivityTag){
        this.closeActivityTag = closeActivityTag;
    }
    private boolean closeActivityTag;

    public boolean isCloseActivityTag() {
        return closeActivityTag;
    }

    public void setCloseActivityTag(boolean closeActivityTag) {
        this.closeActivityTag = closeActivityTag;
    }
}
