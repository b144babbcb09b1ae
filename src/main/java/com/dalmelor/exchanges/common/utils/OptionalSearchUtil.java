/*
 * Builds a sectioned search result from OptionalListBean entries: each matched entry becomes a
 * header section, followed by one item section for each child SearchReferenceBean. Along the way
 * it sets the local selected flag on the beans passed in. A flag is set when the symbol, or the
 * child's "exchange:symbol:reference" string, appears in the pair array.
 */
package com.dalmelor.exchanges.common.utils;

import com.dalmelor.exchanges.bean.OptionSearchSection;
import com.dalmelor.exchanges.bean.OptionalListBean;
import com.dalmelor.exchanges.bean.SearchReferenceBean;

import java.util.ArrayList;
import java.util.Locale;

public class OptionalSearchUtil {

    /**
     * 通过关键字  匹配货币对
     */
    public ArrayList<OptionSearchSection> searchSymbol(String mes, ArrayList<OptionalListBean> optional, String[] pair) {
        ArrayList<OptionSearchSection> results = new ArrayList<>();
        // Queries that start with a digit, "/" or "+" lose their hyphens and whitespace and can
        // match anywhere in the symbol, case-sensitively; "1-2 3" searches for "123".
        if(mes.matches("^([0-9]|[/+]).*")){
            mes=mes.replaceAll("\\-|\\s","");
            for (OptionalListBean bean:optional) {
                if(bean.getSymbol()!=null&& bean.getSymbol().contains(mes)) {
                    if (!results.contains(bean)) {
                        // The flag is reset first so that a selection from an earlier search does
                        // not carry over.
                        bean.setLocalSelected(false);
                        for (int q = 0; q < pair.length; q++) {
                            if (bean.getSymbol().equals(pair[q])) {
                                bean.setLocalSelected(true);
                                break;
                            }
                        }
                        results.add(new OptionSearchSection(true, bean));
                        // Each child row is reset, then flagged if its getPairsStr key is in the
                        // pair array.
                        if (bean.getList().size() != 0) {
                            for (int w = 0; w < bean.getList().size(); w++) {
                                bean.getList().get(w).setLocalSelected(false);
                                for (int q = 0; q < pair.length; q++) {
                                    if (getPairsStr(bean.getList().get(w)).equals(pair[q])) {
                                        bean.getList().get(w).setLocalSelected(true);
                                    }
                                }
                                results.add(new OptionSearchSection(bean.getList().get(w)));
                            }
                        }

                    }
                }
            }
            return results;
        }
        // Other queries match as a case-insensitive prefix under Locale.CHINESE, and symbols
        // shorter than the query are skipped, so "eth" matches "ETH" and "ETHBTC" but not "ET".
        for (OptionalListBean bean:optional) {
            if(bean.getSymbol()==null|| bean.getSymbol().length()<mes.length()){
                continue;
            }
            String symbolStr=bean.getSymbol().substring(0,mes.length());
            if(mes.toLowerCase(Locale.CHINESE).equals(symbolStr.toLowerCase(Locale.CHINESE))){
                if(!results.contains(bean)){
                    bean.setLocalSelected(false);
                    for(int q=0;q<pair.length;q++){
                        if(bean.getSymbol().equals(pair[q])){
                            bean.setLocalSelected(true);
                            break;
                        }
                    }
                    results.add(new OptionSearchSection(true ,bean));
                    if(bean.getList().size()!=0){
                        for(int w=0;w<bean.getList().size();w++){
                            bean.getList().get(w).setLocalSelected(false);
                            for(int q=0;q<pair.length;q++){
                                if(getPairsStr(bean.getList().get(w)).equals(pair[q])){
                                    bean.getList().get(w).setLocalSelected(true);
                                }
                            }
                            results.add(new OptionSearchSection(bean.getList().get(w)));
                        }
                    }

                }
            }
        }
        return results;
    }

    /**
     * 传入过的对子 拼成字符串用于id判断
     */
    private String getPairsStr(SearchReferenceBean bean) {
        // Example: exchange "X", symbol "ETH" and reference "USDT" give "X:ETH:USDT"; a null part
        // appears as "null".
        String pairs = "";
        pairs += bean.getExchange() + ":";
        pairs += bean.getSymbol()+ ":";
        pairs += bean.getReference();

        return pairs;
    }
}
