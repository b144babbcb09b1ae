/*
 * Looks up one exchange's pair data and searches its symbol list by a typed key.
 */
package com.dalmelor.exchanges.common.utils;

import com.dalmelor.exchanges.bean.RegularTradeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RegularUtils {
    public RegularUtils() {
    }

    //根据交易所获取交易所币对
    public static RegularTradeBean getRegularTradeBean(List<RegularTradeBean> regularTradeBeans, String exchange) {
        // Returns the first entry whose exchange equals the argument, or null if none does; each
        // entry's exchange must be non-null.
        for (RegularTradeBean regularTradeBean : regularTradeBeans) {
            if (regularTradeBean.getExchange().equals(exchange)) {
                return regularTradeBean;
            }
        }

        return null;
    }

    public static ArrayList<RegularTradeBean.PairsBean.SrListBean> search(List<RegularTradeBean.PairsBean.SrListBean> listSymbolTemp, String key) {
        ArrayList<RegularTradeBean.PairsBean.SrListBean> listSymbolSearch = new ArrayList<>();
        // A key starting with a digit, '/' or '+' is matched anywhere in the symbol after hyphens
        // and spaces are removed. Any other key must equal the symbol's leading characters
        // ignoring case, so "bt" finds "BTC/USDT" and "" finds all.
        if (key.matches("^([0-9]|[/\\+]).*")) {
            String keySearch = key.replaceAll("\\-|\\s", "");
            for (RegularTradeBean.PairsBean.SrListBean listValuesBean : listSymbolTemp) {
                if (listValuesBean.getSymbol() != null && listValuesBean.getSymbol().contains(keySearch)) {
                    if (!listSymbolSearch.contains(listValuesBean)) {
                        listSymbolSearch.add(listValuesBean);
                    }
                }
            }
        } else {
            for (RegularTradeBean.PairsBean.SrListBean listValuesBean : listSymbolTemp) {
                // This branch has no null check, so every symbol must be non-null here.
                if (listValuesBean.getSymbol().length() >= key.length()) {
                    String symbol = listValuesBean.getSymbol().substring(0, key.length());
                    if (key.toLowerCase(Locale.CHINESE).equals(symbol.toLowerCase(Locale.CHINESE))) {//判断是否等于输入的前N个字母
                        if (!listSymbolSearch.contains(listValuesBean)) {
                            listSymbolSearch.add(listValuesBean);
                        }
                    }
                }
            }
        }
        return listSymbolSearch;
    }

    public void getPairs() {

    }
}
