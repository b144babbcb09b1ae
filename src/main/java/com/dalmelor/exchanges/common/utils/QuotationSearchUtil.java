/*
 * Filters a list of pair entries against a typed key and returns the matches in list order, each
 * added at most once as judged by the bean's equals; the input list is only read.
 */
package com.dalmelor.exchanges.common.utils;

import com.dalmelor.exchanges.bean.OptionalListBean;

import java.util.ArrayList;
import java.util.Locale;

public class QuotationSearchUtil {
    public QuotationSearchUtil() {
    }

    //搜索币对逻辑处理
    public ArrayList<OptionalListBean> searchSymbol(String key, ArrayList<OptionalListBean> listSymbolTemp) {
        ArrayList<OptionalListBean> listSymbolSearch = new ArrayList<>();
        // A key starting with a digit, '/' or '+' matches anywhere in the symbol,
        // case-sensitively, after hyphens and spaces are stripped. Any other key must equal the
        // symbol's first key.length() characters ignoring case, so "eth" matches "ETH/USDT" and an
        // empty key matches every non-null symbol. A null key throws.
        if (key.matches("^([0-9]|[/\\+]).*")) {
            String keySearch = key.replaceAll("\\-|\\s", "");
            for (OptionalListBean listValuesBean : listSymbolTemp) {
                if (listValuesBean.getSymbol() != null && listValuesBean.getSymbol().contains(keySearch)) {
                    if (!listSymbolSearch.contains(listValuesBean)) {
                        listSymbolSearch.add(listValuesBean);
                    }
                }
            }
        } else {
            for (OptionalListBean listValuesBean : listSymbolTemp) {
                if (listValuesBean.getSymbol() != null && listValuesBean.getSymbol().length() >= key.length()) {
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
}
