package com.dalmelor.exchanges.bean.rxbus;

/**
 * RxBus event posted after the app language was switched; param "kill" asks the screens to
 * close so that they are rebuilt in the new language.
 */
public class SwitchLanguageBean {

    private String param;

    public void setParam(String param) {
        this.param = param;
    }
}
