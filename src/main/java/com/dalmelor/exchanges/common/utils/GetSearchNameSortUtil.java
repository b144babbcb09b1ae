/*
 * Filters lists of symbols, codes or names against typed text, with the same two-branch rule in
 * every method. If the input starts with a digit, '/' or '+', hyphens and whitespace are stripped
 * and an item matches when its text contains the rest, case-sensitively. Any other input matches
 * items whose text starts with it, ignoring case. Results keep the input order and skip items
 * already added as judged by equals. No method modifies the list passed in.
 */
package com.dalmelor.exchanges.common.utils;

import com.dalmelor.exchanges.bean.SearchReferenceBean;
import com.dalmelor.exchanges.bean.WalletSymbolBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 将输入的内容与列表中的币种进行比对,输出匹配的项
 */
public class GetSearchNameSortUtil {
    /**
     * The input must not be null, because matches is called on it. Empty input fails the regex,
     * since one character is needed, and goes to the prefix branch, where a zero-length prefix
     * matches every item with a non-null symbol.
     */
    public ArrayList<SearchReferenceBean> searchSymbol(String inputContent, ArrayList<SearchReferenceBean> data) {
        // 创建新的符合条件的记录集合
        ArrayList<SearchReferenceBean> filterDataList = new ArrayList<SearchReferenceBean>();

        // The character class [/+] accepts '/' or '+', so "+1" and "/BT" take this branch, but
        // "BTC/USDT" does not.
        if (inputContent.matches("^([0-9]|[/+]).*")) {
            // Example: "1 2-3" becomes "123", and a symbol must then contain "123" exactly.
            inputContent = inputContent.replaceAll("\\-|\\s", "");
            for (SearchReferenceBean heroModel : data) {
                if (heroModel.getSymbol() != null && heroModel.getSymbol().contains(inputContent)) {
                    // 将符合条件的记录加入到新的集合中
                    if (!filterDataList.contains(heroModel)) {
                        filterDataList.add(heroModel);
                    }
                }
            }
        } else {
            for (SearchReferenceBean heroModel : data) {
                // Symbols shorter than the input are skipped before substring, which keeps
                // substring within bounds.
                if (heroModel.getSymbol() != null && heroModel.getSymbol().length() >= inputContent.length()) {
                    int flag = 0;
                    // 从头开始按输入的字符数比较，忽略大小写
                    String iString = heroModel.getSymbol().substring(0, inputContent.length());


                    // Both sides are lowercased with the same locale, so "bt" matches the symbol
                    // "BTC" through its prefix "BT".
                    if (inputContent.toLowerCase(Locale.CHINESE).equals(iString.toLowerCase(Locale.CHINESE))) {

                        flag = 1;
                    }
                    // contains scans the whole result list for each candidate, so cost grows with
                    // the square of the match count.
                    if (flag == 1 && !filterDataList.contains(heroModel)) {
                        filterDataList.add(heroModel);
                    }
                }
            }
        }
        return filterDataList;
    }

    /**
     * Same as searchSymbol, except that the numeric branch accepts a match on either the stripped
     * or the original input.
     */
    public ArrayList<SearchReferenceBean> searchReference(String inputContent, ArrayList<SearchReferenceBean> data) {
        // 创建新的符合条件的记录集合
        ArrayList<SearchReferenceBean> filterDataList = new ArrayList<SearchReferenceBean>();

        if (inputContent.matches("^([0-9]|[/+]).*")) {
            // The original input is kept unchanged, so "1-2" matches a symbol containing "12" or
            // one containing "1-2".
            String strippedContent = inputContent.replaceAll("\\-|\\s", "");
            for (SearchReferenceBean heroModel : data) {
                if (heroModel.getSymbol() != null &&
                        (heroModel.getSymbol().contains(strippedContent) || heroModel.getSymbol().contains(inputContent))) {
                    // 将符合条件的记录加入到新的集合中
                    if (!filterDataList.contains(heroModel)) {
                        filterDataList.add(heroModel);
                    }
                }
            }
        } else {
            for (SearchReferenceBean heroModel : data) {
                if (heroModel.getSymbol() != null && heroModel.getSymbol().length() >= inputContent.length()) {
                    int flag = 0;
                    String iString = heroModel.getSymbol().substring(0, inputContent.length());


                    if (inputContent.toLowerCase(Locale.CHINESE).equals(iString.toLowerCase(Locale.CHINESE))) {

                        flag = 1;
                    }
                    if (flag == 1 && !filterDataList.contains(heroModel)) {
                        filterDataList.add(heroModel);
                    }
                }
            }
        }
        return filterDataList;
    }


    /**
     * Same rule and result as searchSymbol.
     */
    public ArrayList<SearchReferenceBean> search(String inputContent, ArrayList<SearchReferenceBean> data) {
        // 创建新的符合条件的记录集合
        ArrayList<SearchReferenceBean> filterDataList = new ArrayList<SearchReferenceBean>();

        if (inputContent.matches("^([0-9]|[/+]).*")) {
            inputContent = inputContent.replaceAll("\\-|\\s", "");
            for (SearchReferenceBean heroModel : data) {
                if (heroModel.getSymbol() != null && heroModel.getSymbol().contains(inputContent)) {
                    // 将符合条件的记录加入到新的集合中
                    if (!filterDataList.contains(heroModel)) {
                        filterDataList.add(heroModel);
                    }
                }
            }
        } else {
            for (SearchReferenceBean heroModel : data) {
                if (heroModel.getSymbol() != null && heroModel.getSymbol().length() >= inputContent.length()) {
                    int flag = 0;

                    String iString = heroModel.getSymbol().substring(0, inputContent.length());


                    if (inputContent.toLowerCase(Locale.CHINESE).equals(iString.toLowerCase(Locale.CHINESE))) {

                        flag = 1;
                    }
                    if (flag == 1 && !filterDataList.contains(heroModel)) {
                        filterDataList.add(heroModel);
                    }
                }
            }
        }
        return filterDataList;
    }

    /**
     * 将输入的内容与币种名称列表进行比对,输出匹配的币种
     *
     * @param data 传入所有币种名称的集合
     */
    public ArrayList<String> searchwalletSymbol(String inputContent, ArrayList<String> data) {
        // 创建新的符合条件的记录集合
        ArrayList<String> filterDataList = new ArrayList<String>();

        // Works on plain name strings, so a null entry is skipped and equal strings in the input
        // are kept once.
        if (inputContent.matches("^([0-9]|[/+]).*")) {
            inputContent = inputContent.replaceAll("\\-|\\s", "");
            for (String heroModel : data) {
                if (heroModel != null && heroModel.contains(inputContent)) {
                    // 将符合条件的记录加入到新的集合中
                    if (!filterDataList.contains(heroModel)) {
                        filterDataList.add(heroModel);
                    }
                }
            }
        } else {
            for (String heroModel : data) {
                if (heroModel != null && heroModel.length() >= inputContent.length()) {
                    int flag = 0;

                    String iString = heroModel.substring(0, inputContent.length());


                    if (inputContent.toLowerCase(Locale.CHINESE).equals(iString.toLowerCase(Locale.CHINESE))) {

                        flag = 1;
                    }
                    if (flag == 1 && !filterDataList.contains(heroModel)) {
                        filterDataList.add(heroModel);
                    }
                }
            }
        }
        return filterDataList;
    }

    /**
     * Matches on getCode instead of getSymbol, and accepts any List while returning a new
     * ArrayList.
     */
    public ArrayList<WalletSymbolBean> searchWalletSymbol(String inputContent, List<WalletSymbolBean> data) {
        // 创建新的符合条件的记录集合
        ArrayList<WalletSymbolBean> filterDataList = new ArrayList<>();

        if (inputContent.matches("^([0-9]|[/+]).*")) {
            inputContent = inputContent.replaceAll("\\-|\\s", "");
            for (WalletSymbolBean heroModel : data) {
                if (heroModel.getCode() != null && heroModel.getCode().contains(inputContent)) {
                    // 将符合条件的记录加入到新的集合中
                    if (!filterDataList.contains(heroModel)) {
                        filterDataList.add(heroModel);
                    }
                }
            }
        } else {
            for (WalletSymbolBean heroModel : data) {
                // Codes shorter than the input are skipped, so input "ABCD" never matches code
                // "ABC".
                if (heroModel.getCode() != null && heroModel.getCode().length() >= inputContent.length()) {
                    String iString = heroModel.getCode().substring(0, inputContent.length());


                    if (inputContent.toLowerCase(Locale.CHINESE).equals(iString.toLowerCase(Locale.CHINESE))) {

                        if (!filterDataList.contains(heroModel)) {
                            filterDataList.add(heroModel);
                        }
                    }
                }
            }
        }
        return filterDataList;
    }
}
