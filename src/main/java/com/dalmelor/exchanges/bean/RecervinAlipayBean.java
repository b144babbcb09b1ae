package com.dalmelor.exchanges.bean;

/**
 * The user's Alipay or WeChat receiving account (get_alipay_payment_setting /
 * get_wechat_payment_setting): name, account and QR-code image.
 */
public class RecervinAlipayBean {

    private String id;
    private String name;
    private String accountNo;
    private String img; // QR code image url

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getImg() {
        return img;
    }
}
