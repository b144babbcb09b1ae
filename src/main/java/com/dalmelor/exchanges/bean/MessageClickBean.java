package com.dalmelor.exchanges.bean;

/**
 * RxBus event asking the main screen to switch its bottom tab: num is the tab's index (2 the
 * trade tab, posted with a pair to trade; 4 the mine tab).
 */
public class MessageClickBean {

    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
