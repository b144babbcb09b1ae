/*
 * Reports rise and fall statistics for two ranked groups of symbols, each as a TopData with rising
 * and falling counts and a list of labelled ranges with counts. Every nested type implements
 * Serializable, which Java serialization needs because the outer object holds TopData and TopData
 * holds ValuePairs.
 */
package com.dalmelor.exchanges.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MarketRiseFallBean implements Serializable {

    private TopData topOneHundred; //前100的涨跌幅范围统计

    private TopData topThreeHundred;//前300的涨跌幅范围统计

    public TopData getTopOneHundred() {
        return topOneHundred;
    }

    public void setTopOneHundred(TopData topOneHundred) {
        this.topOneHundred = topOneHundred;
    }

    public TopData getTopThreeHundred() {
        return topThreeHundred;
    }

    public void setTopThreeHundred(TopData topThreeHundred) {
        this.topThreeHundred = topThreeHundred;
    }


    /**
     * A label and an integer count; the label is free text and is not parsed here.
     */
    public static class ValuePairs implements Serializable {
        private String key;
        private int value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

    }


    public static class TopData implements Serializable {
        private int increaseCount;
        private int dropCount;
        /**
         * Range buckets in the order received; nothing checks that their counts sum to
         * increaseCount plus dropCount.
         */
        private ArrayList<ValuePairs> rangeList;


        public int getIncreaseCount() {
            return increaseCount;
        }

        public void setIncreaseCount(int increaseCount) {
            this.increaseCount = increaseCount;
        }

        public int getDropCount() {
            return dropCount;
        }

        public void setDropCount(int dropCount) {
            this.dropCount = dropCount;
        }

        public ArrayList<ValuePairs> getRangeList() {
            return rangeList;
        }

        public void setRangeList(ArrayList<ValuePairs> rangeList) {
            this.rangeList = rangeList;
        }
    }
    
}
