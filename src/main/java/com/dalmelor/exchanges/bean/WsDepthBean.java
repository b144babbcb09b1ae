/*
 * Pairs a channel string with separate buy-side and sell-side depth lists, each typed by a bean
 * nested in DealSellData. The two lists are set independently, nothing ties their lengths or order
 * together, and each stays null until set.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

public class WsDepthBean {

    private String channel;
    private List<DealSellData.BuyDepthBean> buyDepth;
    private List<DealSellData.SellDepthBean> sellDepth;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public List<DealSellData.BuyDepthBean> getBuyDepth() {
        return buyDepth;
    }

    public void setBuyDepth(List<DealSellData.BuyDepthBean> buyDepth) {
        this.buyDepth = buyDepth;
    }

    public List<DealSellData.SellDepthBean> getSellDepth() {
        return sellDepth;
    }

    public void setSellDepth(List<DealSellData.SellDepthBean> sellDepth) {
        this.sellDepth = sellDepth;
    }

}
