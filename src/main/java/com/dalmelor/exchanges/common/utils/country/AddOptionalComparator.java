/*
 * Sorts watch-list items for a letter-indexed list. A null group letter is read as "#" and a null
 * symbol code as "", so neither throws during sorting.
 */
package com.dalmelor.exchanges.common.utils.country;

import com.dalmelor.exchanges.bean.MineAddOptionalBean;

import java.util.Comparator;
import java.util.Locale;

/**
 * 自选列表排序
 * By sort letter, "#" (or none) after "Z", and within a letter by symbol code,
 * case ignored.
 */
public class AddOptionalComparator implements Comparator<MineAddOptionalBean> {

    @Override
    public int compare(MineAddOptionalBean o1, MineAddOptionalBean o2) {
        String letter1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String letter2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        if (!letter1.equals(letter2)) {
            if ("#".equals(letter1)) {
                return 1;
            }
            if ("#".equals(letter2)) {
                return -1;
            }
            return letter1.compareTo(letter2);
        }
        // With equal letters, "bch" against "BTC" compares "BCH" to "BTC", so bch comes first.
        return getCode(o1).compareTo(getCode(o2));
    }

    private String getCode(MineAddOptionalBean bean) {
        // Locale.ENGLISH keeps upper-casing the same whatever the device locale.
        return bean.getSymbolCode() == null ? "" : bean.getSymbolCode().toUpperCase(Locale.ENGLISH);
    }
}
