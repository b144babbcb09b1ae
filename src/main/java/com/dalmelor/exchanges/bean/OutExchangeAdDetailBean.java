/*
 * Holds the OTC advertisement detail as three separate parts: the advertisement's terms, the
 * merchant's profile and the current user's trade ceiling. Every field has only a getter, so
 * values come only from the parsed response. A part the response leaves out stays null, so callers
 * read advertisementInfo, merchantBasic and userMaxTrade separately and check each one before use.
 */
package com.dalmelor.exchanges.bean;

/**
 * OTC advertisement detail (/api/advertisement/buy_sell_data): the advertisement, its merchant
 * and how much the current user may trade against it.
 */
public class OutExchangeAdDetailBean {

    /**
     * The price, limits and precision units of the advertisement.
     */
    private AdvertisementInfoBean advertisementInfo;
    private MerchantBasicBean merchantBasic;
    private UserMaxTradeBean userMaxTrade;

    public AdvertisementInfoBean getAdvertisementInfo() {
        return advertisementInfo;
    }

    public MerchantBasicBean getMerchantBasic() {
        return merchantBasic;
    }

    public UserMaxTradeBean getUserMaxTrade() {
        return userMaxTrade;
    }

    /**
     * The advertisement; amounts and units are decimal strings (units such as "0.01" give the
     * precision).
     */
    public static class AdvertisementInfoBean {

        private String symbol;
        /**
         * The price per unit of symbol, as a decimal string.
         */
        private String price;
        /**
         * minLimitAmount and maxLimitAmount bound a single trade. Both are text, so they must be
         * compared as numbers and not as strings, because "9" sorts after "10".
         */
        private String minLimitAmount;
        private String maxLimitAmount;
        /**
         * A unit of "0.01" allows two decimal places, so a value with three decimals does not fit
         * that unit.
         */
        private String minReferencePriceUnit;
        private String minSymbolAmountUnit;

        public String getSymbol() {
            return symbol;
        }

        public String getPrice() {
            return price;
        }

        public String getMinLimitAmount() {
            return minLimitAmount;
        }

        public String getMaxLimitAmount() {
            return maxLimitAmount;
        }

        public String getMinReferencePriceUnit() {
            return minReferencePriceUnit;
        }

        public String getMinSymbolAmountUnit() {
            return minSymbolAmountUnit;
        }
    }

    /**
     * The merchant behind the advertisement. Pay flags: 1 supported, 0 not.
     */
    public static class MerchantBasicBean {

        private String headUrl;
        private String realName;
        private String dealAmount;
        private String dealRate;
        private String registerTime;
        private String authLevel;
        private String deliveryTime; // milliseconds, as text
        /**
         * The pay flags are Integer, not int, so each one is null when the response leaves it out.
         * Unboxing a null flag to compare it with 1 throws NullPointerException.
         */
        private Integer weiChatPayFlag;
        private Integer aliPayFlag;
        private Integer bankPayFlag;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getRealName() {
            return realName;
        }

        public String getDealAmount() {
            return dealAmount;
        }

        public String getDealRate() {
            return dealRate;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public String getAuthLevel() {
            return authLevel;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public Integer getWeiChatPayFlag() {
            return weiChatPayFlag;
        }

        public Integer getAliPayFlag() {
            return aliPayFlag;
        }

        public Integer getBankPayFlag() {
            return bankPayFlag;
        }
    }

    /**
     * The most the current user may buy or sell against this advertisement.
     */
    public static class UserMaxTradeBean {

        /**
         * amount is the ceiling, and symbol names the coin that amount is counted in.
         */
        private String amount;
        private String symbol;

        public String getAmount() {
            return amount;
        }

        public String getSymbol() {
            return symbol;
        }
    }
}
