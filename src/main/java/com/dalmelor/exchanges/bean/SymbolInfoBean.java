/*
 * Holds the data shown for one traded symbol as a mutable bean of String values: identity (symbol,
 * logo, name, dataSourcePair), current price, market value and high/low price in five currency
 * variants (cny, usd, krw, jpy, sgd), the change rate, rank, klines and a nested ProjectInfo.
 * ProjectInfo carries project-level figures and owns a list of Link entries, one CrowdfundingInfo
 * record and a list of HistoricalEvent entries, so the object graph runs SymbolInfoBean to
 * ProjectInfo to those three. No method computes, converts or validates anything. Every accessor
 * reads or writes exactly one field, so each value comes back as the caller set it and is null
 * until set.
 */
package com.dalmelor.exchanges.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Only the four nested types implement Serializable; this outer class does not, so
 * ObjectOutputStream rejects a SymbolInfoBean with NotSerializableException, while its ProjectInfo
 * can still be written on its own.
 */
public class SymbolInfoBean {
    private String symbol;
    private String logo;
    private String name;
    /**
     * dataSourcePair is kept verbatim; nothing here splits it or checks its format.
     */
    private String dataSourcePair;
    /**
     * 现价
     */
    private String cnyPrice;
    /**
     * Each currency variant of the current price is an independent String, and no rate links
     * usdPrice to cnyPrice, so a caller that updates one variant must set the others itself to
     * keep them consistent.
     */
    private String usdPrice;
    private String krwPrice;
    private String jpyPrice;
    private String sgdPrice;
    /**
     * 涨跌幅
     */
    private String increase;
    /**
     * 市值
     */
    private String cnyMarketValue;
    /**
     * Like the prices, the five market-value fields are separate and may disagree or be partly
     * null. ProjectInfo has its own five market-value fields, and no value is ever copied between
     * the two sets.
     */
    private String usdMarketValue;
    private String jpyMarketValue;
    private String krwMarketValue;
    private String sgdMarketValue;
    /**
     * 最高价、最低价
     */
    private String maxCnyPrice;
    /**
     * Max and min are plain Strings with no check that max is at least min, and comparing them as
     * text misorders numbers: "9.5".compareTo("10.2") is positive because '9' sorts after '1', so
     * callers must parse before comparing.
     */
    private String minCnyPrice;
    private String maxUsdPrice;
    private String minUsdPrice;
    private String maxJpyPrice;
    private String minJpyPrice;
    private String maxKrwPrice;
    private String minKrwPrice;
    private String maxSgdPrice;
    private String minSgdPrice;
    /**
     * 市值排名
     */
    private String rank;
    /**
     * klines is held as a single String, not a list; any structure inside it is left to the code
     * that writes and reads it.
     */
    private String klines;
    /**
     * Null until setProjectInfo is called; getProjectInfo hands back this same instance, so edits
     * made through the returned object show up here.
     */
    private ProjectInfo projectInfo;

    /**
     * The sgd accessors sit ahead of the others, but declaration order has no effect; JavaBean
     * introspection still derives the property names sgdPrice, sgdMarketValue, maxSgdPrice and
     * minSgdPrice from these method names.
     */
    public String getSgdPrice() {
        return sgdPrice;
    }

    public void setSgdPrice(String sgdPrice) {
        this.sgdPrice = sgdPrice;
    }

    public String getSgdMarketValue() {
        return sgdMarketValue;
    }

    public void setSgdMarketValue(String sgdMarketValue) {
        this.sgdMarketValue = sgdMarketValue;
    }

    public String getMaxSgdPrice() {
        return maxSgdPrice;
    }

    public void setMaxSgdPrice(String maxSgdPrice) {
        this.maxSgdPrice = maxSgdPrice;
    }

    public String getMinSgdPrice() {
        return minSgdPrice;
    }

    public void setMinSgdPrice(String minSgdPrice) {
        this.minSgdPrice = minSgdPrice;
    }

    public String getDataSourcePair() {
        return dataSourcePair;
    }

    public void setDataSourcePair(String dataSourcePair) {
        this.dataSourcePair = dataSourcePair;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCnyPrice() {
        return cnyPrice;
    }

    public void setCnyPrice(String cnyPrice) {
        this.cnyPrice = cnyPrice;
    }

    public String getUsdPrice() {
        return usdPrice;
    }

    public void setUsdPrice(String usdPrice) {
        this.usdPrice = usdPrice;
    }

    public String getKrwPrice() {
        return krwPrice;
    }

    public void setKrwPrice(String krwPrice) {
        this.krwPrice = krwPrice;
    }

    public String getJpyPrice() {
        return jpyPrice;
    }

    public void setJpyPrice(String jpyPrice) {
        this.jpyPrice = jpyPrice;
    }

    public String getCnyMarketValue() {
        return cnyMarketValue;
    }

    public void setCnyMarketValue(String cnyMarketValue) {
        this.cnyMarketValue = cnyMarketValue;
    }

    public String getUsdMarketValue() {
        return usdMarketValue;
    }

    public void setUsdMarketValue(String usdMarketValue) {
        this.usdMarketValue = usdMarketValue;
    }

    public String getJpyMarketValue() {
        return jpyMarketValue;
    }

    public void setJpyMarketValue(String jpyMarketValue) {
        this.jpyMarketValue = jpyMarketValue;
    }

    public String getKrwMarketValue() {
        return krwMarketValue;
    }

    public void setKrwMarketValue(String krwMarketValue) {
        this.krwMarketValue = krwMarketValue;
    }

    public String getMaxCnyPrice() {
        return maxCnyPrice;
    }

    public void setMaxCnyPrice(String maxCnyPrice) {
        this.maxCnyPrice = maxCnyPrice;
    }

    public String getMinCnyPrice() {
        return minCnyPrice;
    }

    public void setMinCnyPrice(String minCnyPrice) {
        this.minCnyPrice = minCnyPrice;
    }

    public String getMaxUsdPrice() {
        return maxUsdPrice;
    }

    public void setMaxUsdPrice(String maxUsdPrice) {
        this.maxUsdPrice = maxUsdPrice;
    }

    public String getMinUsdPrice() {
        return minUsdPrice;
    }

    public void setMinUsdPrice(String minUsdPrice) {
        this.minUsdPrice = minUsdPrice;
    }

    public String getMaxJpyPrice() {
        return maxJpyPrice;
    }

    public void setMaxJpyPrice(String maxJpyPrice) {
        this.maxJpyPrice = maxJpyPrice;
    }

    public String getMinJpyPrice() {
        return minJpyPrice;
    }

    public void setMinJpyPrice(String minJpyPrice) {
        this.minJpyPrice = minJpyPrice;
    }

    public String getMaxKrwPrice() {
        return maxKrwPrice;
    }

    public void setMaxKrwPrice(String maxKrwPrice) {
        this.maxKrwPrice = maxKrwPrice;
    }

    public String getMinKrwPrice() {
        return minKrwPrice;
    }

    public void setMinKrwPrice(String minKrwPrice) {
        this.minKrwPrice = minKrwPrice;
    }

    /**
     * rank is a String, so sorting beans by it with String ordering puts "10" before "9"; parse it
     * to a number to get ranking order.
     */
    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * Returned exactly as set; no sign, percent mark or scale is added here, so formatting belongs
     * to the caller.
     */
    public String getIncrease() {
        return increase;
    }

    public void setIncrease(String increase) {
        this.increase = increase;
    }

    public String getKlines() {
        return klines;
    }

    public void setKlines(String klines) {
        this.klines = klines;
    }

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    /**
     * Replaces the reference to any earlier ProjectInfo; null is accepted, and later
     * getProjectInfo calls then return null.
     */
    public void setProjectInfo(ProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
    }

    /**
     * The market-value and rank fields here share names with fields of the outer class but are
     * separate storage, so the two sets can hold different values.
     */
    public static class ProjectInfo implements Serializable {
        private String cnyMarketValue;
        private String usdMarketValue;
        private String krwMarketValue;
        private String jpyMarketValue;
        private String sgdMarketValue;


        /**
         * 排名
         */
        private String rank;
        /**
         * The two name variants are stored side by side; neither falls back to the other when it
         * is null.
         */
        private String symbolEnName;
        private String symbolCnName;
        /**
         * History 历程
         *
         * @see HistoricalEvent
         */
        private ArrayList<HistoricalEvent> historicalEventVOS;

        public String getSgdMarketValue() {
            return sgdMarketValue;
        }

        public void setSgdMarketValue(String sgdMarketValue) {
            this.sgdMarketValue = sgdMarketValue;
        }

        public String getHistoryHighSgd() {
            return historyHighSgd;
        }

        public void setHistoryHighSgd(String historyHighSgd) {
            this.historyHighSgd = historyHighSgd;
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

        /**
         * Free text returned as set, with no length limit or escaping applied.
         */
        private String cnDescription;
        private String turnVolume;
        private String totalVolume;
        /**
         * Stored as text with no scale fixed here; whether it holds a fraction or a percentage is
         * decided by whoever fills it.
         */
        private String wholeMarketValueRate;
        /**
         * The historical-high fields come in five currency variants, like the outer prices, and
         * are independent of maxCnyPrice and the other outer high/low fields, which this class
         * never reads.
         */
        private String historyHighUsd;
        private String historyHighCny;

        /**
         * Declared below the accessors that use it near the top of the class; Java lets methods
         * refer to fields declared later in the body, so moving this line changes nothing.
         */
        private String historyHighSgd;

        private String historyHighJpy;
        private String historyHighKrw;
        /**
         * A count kept as a String; arithmetic on it needs Integer.parseInt or similar, which
         * throws NumberFormatException on empty or non-numeric text.
         */
        private String countExchange;
        private String maxDeclineRate;
        /**
         * Exposed as the bean property rurnRate through getRurnRate and setRurnRate. Renaming only
         * the field keeps that property name; renaming the accessors changes it.
         */
        private String rurnRate;
        /**
         * Null until set; getLinkList returns the list itself, so adding or removing entries
         * through it changes this object's list.
         */
        private ArrayList<Link> linkList;
        /**
         * Holds at most one crowdfunding record per project and is null when none has been set.
         */
        private CrowdfundingInfo crowdfundingInfoVO;

        public String getCnDescription() {
            return cnDescription;
        }

        public void setCnDescription(String cnDescription) {
            this.cnDescription = cnDescription;
        }

        public String getTurnVolume() {
            return turnVolume;
        }

        public void setTurnVolume(String turnVolume) {
            this.turnVolume = turnVolume;
        }

        public String getTotalVolume() {
            return totalVolume;
        }

        public void setTotalVolume(String totalVolume) {
            this.totalVolume = totalVolume;
        }

        public String getCnyMarketValue() {
            return cnyMarketValue;
        }

        public void setCnyMarketValue(String cnyMarketValue) {
            this.cnyMarketValue = cnyMarketValue;
        }

        public String getUsdMarketValue() {
            return usdMarketValue;
        }

        public void setUsdMarketValue(String usdMarketValue) {
            this.usdMarketValue = usdMarketValue;
        }

        public String getKrwMarketValue() {
            return krwMarketValue;
        }

        public void setKrwMarketValue(String krwMarketValue) {
            this.krwMarketValue = krwMarketValue;
        }

        public String getJpyMarketValue() {
            return jpyMarketValue;
        }

        public void setJpyMarketValue(String jpyMarketValue) {
            this.jpyMarketValue = jpyMarketValue;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getWholeMarketValueRate() {
            return wholeMarketValueRate;
        }

        public void setWholeMarketValueRate(String wholeMarketValueRate) {
            this.wholeMarketValueRate = wholeMarketValueRate;
        }

        public String getHistoryHighUsd() {
            return historyHighUsd;
        }

        public void setHistoryHighUsd(String historyHighUsd) {
            this.historyHighUsd = historyHighUsd;
        }

        public String getHistoryHighCny() {
            return historyHighCny;
        }

        public void setHistoryHighCny(String historyHighCny) {
            this.historyHighCny = historyHighCny;
        }

        public String getHistoryHighJpy() {
            return historyHighJpy;
        }

        public void setHistoryHighJpy(String historyHighJpy) {
            this.historyHighJpy = historyHighJpy;
        }

        public String getHistoryHighKrw() {
            return historyHighKrw;
        }

        public void setHistoryHighKrw(String historyHighKrw) {
            this.historyHighKrw = historyHighKrw;
        }

        public String getCountExchange() {
            return countExchange;
        }

        public void setCountExchange(String countExchange) {
            this.countExchange = countExchange;
        }

        public String getMaxDeclineRate() {
            return maxDeclineRate;
        }

        public void setMaxDeclineRate(String maxDeclineRate) {
            this.maxDeclineRate = maxDeclineRate;
        }

        public String getRurnRate() {
            return rurnRate;
        }

        public void setRurnRate(String rurnRate) {
            this.rurnRate = rurnRate;
        }

        public ArrayList<Link> getLinkList() {
            return linkList;
        }

        public void setLinkList(ArrayList<Link> linkList) {
            this.linkList = linkList;
        }

        public CrowdfundingInfo getCrowdfundingInfoVO() {
            return crowdfundingInfoVO;
        }

        public void setCrowdfundingInfoVO(CrowdfundingInfo crowdfundingInfoVO) {
            this.crowdfundingInfoVO = crowdfundingInfoVO;
        }

        public ArrayList<HistoricalEvent> getHistoricalEventVOS() {
            return historicalEventVOS;
        }

        /**
         * Stores the caller's list reference, not a copy, so later changes the caller makes to
         * that list appear here too.
         */
        public void setHistoricalEventVOS(ArrayList<HistoricalEvent> historicalEventVOS) {
            this.historicalEventVOS = historicalEventVOS;
        }
    }

    /**
     * type is a primitive int whose values this class does not define, so a Link whose type was
     * never set reports 0 rather than null; url is a plain String with no format check.
     */
    public static class Link implements Serializable {
        private int type;
        private String url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * All crowdfunding values are Strings, so checking that start comes before end, or comparing
     * amounts, needs parsing by the caller. Price and amount each come as an unsuffixed value plus
     * usd, cny, jpy, krw and sgd variants, all stored independently.
     */
    public static class CrowdfundingInfo implements Serializable {
        private String symbolCode;
        /**
         * Start and end times are text; nothing checks that start precedes end or that either one
         * parses as a date.
         */
        private String crowdfundStartTime;
        private String crowdfundEndTime;
        private String crowdfundStatus;
        private String crowdfundWay;
        /**
         * The unsuffixed price carries no currency in this class, and its relation to the suffixed
         * variants below is not enforced.
         */
        private String crowdfundPrice;

        private String crowdfundPriceUsd;
        private String crowdfundPriceCny;
        private String crowdfundPriceJpy;
        private String crowdfundPriceKrw;

        private String crowdfundAmount;
        private String crowdfundAmountUsd;
        private String crowdfundAmountCny;
        private String crowdfundAmountJpy;
        private String crowdfundAmountKrw;
        /**
         * Stored as text, with no scale or sign applied here.
         */
        private String crowdfundRateOfReturn;

        /**
         * These accessors come before crowdfundAmountSgd and crowdfundPriceSgd, which are declared
         * further down; this is legal Java because fields are visible throughout the class body.
         */
        public String getCrowdfundAmountSgd() {
            return crowdfundAmountSgd;
        }

        public void setCrowdfundAmountSgd(String crowdfundAmountSgd) {
            this.crowdfundAmountSgd = crowdfundAmountSgd;
        }

        public String getCrowdfundPriceSgd() {
            return crowdfundPriceSgd;
        }

        public void setCrowdfundPriceSgd(String crowdfundPriceSgd) {
            this.crowdfundPriceSgd = crowdfundPriceSgd;
        }

        private String crowdfundAmountSgd;
        private String crowdfundPriceSgd;

        public String getSymbolCode() {
            return symbolCode;
        }

        public void setSymbolCode(String symbolCode) {
            this.symbolCode = symbolCode;
        }

        public String getCrowdfundStartTime() {
            return crowdfundStartTime;
        }

        public void setCrowdfundStartTime(String crowdfundStartTime) {
            this.crowdfundStartTime = crowdfundStartTime;
        }

        public String getCrowdfundEndTime() {
            return crowdfundEndTime;
        }

        public void setCrowdfundEndTime(String crowdfundEndTime) {
            this.crowdfundEndTime = crowdfundEndTime;
        }

        public String getCrowdfundStatus() {
            return crowdfundStatus;
        }

        public void setCrowdfundStatus(String crowdfundStatus) {
            this.crowdfundStatus = crowdfundStatus;
        }

        public String getCrowdfundWay() {
            return crowdfundWay;
        }

        public void setCrowdfundWay(String crowdfundWay) {
            this.crowdfundWay = crowdfundWay;
        }

        public String getCrowdfundPrice() {
            return crowdfundPrice;
        }

        public void setCrowdfundPrice(String crowdfundPrice) {
            this.crowdfundPrice = crowdfundPrice;
        }

        public String getCrowdfundPriceUsd() {
            return crowdfundPriceUsd;
        }

        public void setCrowdfundPriceUsd(String crowdfundPriceUsd) {
            this.crowdfundPriceUsd = crowdfundPriceUsd;
        }

        public String getCrowdfundPriceCny() {
            return crowdfundPriceCny;
        }

        public void setCrowdfundPriceCny(String crowdfundPriceCny) {
            this.crowdfundPriceCny = crowdfundPriceCny;
        }

        public String getCrowdfundPriceJpy() {
            return crowdfundPriceJpy;
        }

        public void setCrowdfundPriceJpy(String crowdfundPriceJpy) {
            this.crowdfundPriceJpy = crowdfundPriceJpy;
        }

        public String getCrowdfundPriceKrw() {
            return crowdfundPriceKrw;
        }

        public void setCrowdfundPriceKrw(String crowdfundPriceKrw) {
            this.crowdfundPriceKrw = crowdfundPriceKrw;
        }

        public String getCrowdfundAmount() {
            return crowdfundAmount;
        }

        public void setCrowdfundAmount(String crowdfundAmount) {
            this.crowdfundAmount = crowdfundAmount;
        }

        public String getCrowdfundAmountUsd() {
            return crowdfundAmountUsd;
        }

        public void setCrowdfundAmountUsd(String crowdfundAmountUsd) {
            this.crowdfundAmountUsd = crowdfundAmountUsd;
        }

        public String getCrowdfundAmountCny() {
            return crowdfundAmountCny;
        }

        public void setCrowdfundAmountCny(String crowdfundAmountCny) {
            this.crowdfundAmountCny = crowdfundAmountCny;
        }

        public String getCrowdfundAmountJpy() {
            return crowdfundAmountJpy;
        }

        public void setCrowdfundAmountJpy(String crowdfundAmountJpy) {
            this.crowdfundAmountJpy = crowdfundAmountJpy;
        }

        public String getCrowdfundAmountKrw() {
            return crowdfundAmountKrw;
        }

        public void setCrowdfundAmountKrw(String crowdfundAmountKrw) {
            this.crowdfundAmountKrw = crowdfundAmountKrw;
        }

        public String getCrowdfundRateOfReturn() {
            return crowdfundRateOfReturn;
        }

        public void setCrowdfundRateOfReturn(String crowdfundRateOfReturn) {
            this.crowdfundRateOfReturn = crowdfundRateOfReturn;
        }
    }

    /**
     * Defines no ordering (it does not implement Comparable), so a list of these stays in
     * insertion order unless a caller sorts it.
     */
    public static class HistoricalEvent implements Serializable {
        /**
         * This symbolCode, like the one in CrowdfundingInfo, is independent of the outer symbol
         * field; nothing checks that they match.
         */
        private String symbolCode;
        /**
         * Held as a String, so sorting by it matches date order only when every value uses the
         * same zero-padded layout with the largest unit first.
         */
        private String historyDate;
        private String historyText;

        public String getSymbolCode() {
            return symbolCode;
        }

        public void setSymbolCode(String symbolCode) {
            this.symbolCode = symbolCode;
        }

        public String getHistoryDate() {
            return historyDate;
        }

        public void setHistoryDate(String historyDate) {
            this.historyDate = historyDate;
        }

        public String getHistoryText() {
            return historyText;
        }

        public void setHistoryText(String historyText) {
            this.historyText = historyText;
        }
    }
}
