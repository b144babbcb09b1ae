package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * One hot symbol of the home panel (/api/index/hot_symbol_info_list and MQTT mqtt:hot:symbol),
 * with a short price line.
 */
public class PanelHotSymbolBean {

    private String symbol;
    private String symbolName;
    private String price;
    private int increase; // in hundredths of a percent: 125 = +1.25%
    private String info;
    private int eventType; // 0 none, 1 topic, 2 H5 page
    private String eventTarget; // topic id or page id
    private List<KlineDTOSBean> klineDTOS;

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public String getPrice() {
        return price;
    }

    public int getIncrease() {
        return increase;
    }

    public String getInfo() {
        return info;
    }

    public int getEventType() {
        return eventType;
    }

    public String getEventTarget() {
        return eventTarget;
    }

    public List<KlineDTOSBean> getKlineDTOS() {
        return klineDTOS;
    }

    /**
     * One point of the price line.
     */
    public static class KlineDTOSBean {

        private float close;

        public float getClose() {
            return close;
        }
    }
}
