/*
 * Holds one OTC order for its detail screen: the order's basic data, the counterparty's payment
 * methods, and two further blocks for a complaint and an appeal. The int status and process codes
 * on the order tell a reader which of the other blocks apply. No field has a setter, so each bean
 * mirrors the response, and any block the response omits is null.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

/**
 * OTC order detail (/api/legal_order/info): the order, the counterparty's payment methods and,
 * once raised, the complaint and the appeal.
 */
public class OutExchangeOrderBuyDetailBean {

    /**
     * The order itself. Its status and process codes decide how the other blocks are read.
     */
    private OrderLegalBasicVOBean orderLegalBasicVO;
    /**
     * Null or empty when the response carries no payment method, so check it before iterating.
     */
    private List<PayWayListBean> payWayList;
    private ComplaintBasicVOBean complaintBasicVO;
    private AppealBasicVOBean appealBasicVO;

    public OrderLegalBasicVOBean getOrderLegalBasicVO() {
        return orderLegalBasicVO;
    }

    public List<PayWayListBean> getPayWayList() {
        return payWayList;
    }

    public ComplaintBasicVOBean getComplaintBasicVO() {
        return complaintBasicVO;
    }

    public AppealBasicVOBean getAppealBasicVO() {
        return appealBasicVO;
    }

    /**
     * The order. status and process: 0 unpaid, 5 paid, 6 under complaint, 7 under appeal.
     * countdownTime is the time left in milliseconds, as text.
     */
    public static class OrderLegalBasicVOBean {

        private String orderNo;
        /**
         * status and process are int, so a missing value reads as 0. That is the same code as
         * "unpaid", so an absent value cannot be told apart from an unpaid order.
         */
        private int status;
        private String statusStr;
        private int process;
        /**
         * For example, "90000" means 1 minute 30 seconds left. The text must be parsed to a long
         * before any arithmetic.
         */
        private String countdownTime;
        private String createTime;
        private String releaseTime;
        private String symbol;
        private String reference;
        private String price;
        private String amount;
        /**
         * Kept as delivered. This class does not work it out from price and amount.
         */
        private String totalPrice;
        private String realName;
        private String contactWay;

        public String getOrderNo() {
            return orderNo;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public int getProcess() {
            return process;
        }

        public String getCountdownTime() {
            return countdownTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getReference() {
            return reference;
        }

        public String getPrice() {
            return price;
        }

        public String getAmount() {
            return amount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getRealName() {
            return realName;
        }

        public String getContactWay() {
            return contactWay;
        }
    }

    /**
     * One payment method; type is HttpAddress.PAY_WAY_BANK / PAY_WAY_ALIPAY / PAY_WAY_WECHAT.
     */
    public static class PayWayListBean {

        /**
         * type is compared with the PAY_WAY constants, and typeStr is the text shown for the same
         * method.
         */
        private String type;
        private String typeStr;
        private String name;
        private String accountNo;
        private String bankName;
        private String subName; // bank branch
        private String img; // QR code image url (Alipay / WeChat)

        public String getType() {
            return type;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public String getName() {
            return name;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getSubName() {
            return subName;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * The complaint raised on the order.
     */
    public static class ComplaintBasicVOBean {

        /**
         * img1, img2 and img3 are separate fields, not a list, so a screen reads each one and must
         * skip those that are null.
         */
        private String authStr;
        private String title;
        private String reason;
        private String instructions;
        private String img1;
        private String img2;
        private String img3;

        public String getAuthStr() {
            return authStr;
        }

        public String getTitle() {
            return title;
        }

        public String getReason() {
            return reason;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getImg1() {
            return img1;
        }

        public String getImg2() {
            return img2;
        }

        public String getImg3() {
            return img3;
        }
    }

    /**
     * The appeal raised on the order.
     */
    public static class AppealBasicVOBean {

        /**
         * Has the same fields as the complaint, plus typeStr.
         */
        private String authStr;
        private String title;
        private String reason;
        private String typeStr;
        private String instructions;
        private String img1;
        private String img2;
        private String img3;

        public String getAuthStr() {
            return authStr;
        }

        public String getTitle() {
            return title;
        }

        public String getReason() {
            return reason;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getImg1() {
            return img1;
        }

        public String getImg2() {
            return img2;
        }

        public String getImg3() {
            return img3;
        }
    }
}
