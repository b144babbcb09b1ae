/*
 * Sorts country entries for the A–Z list; a null letter is read as "#", so those entries join the
 * "#" group at the end.
 */
package com.dalmelor.exchanges.common.widgets.azlist;

import com.dalmelor.exchanges.bean.GlobalCountryBean;
import com.dalmelor.exchanges.common.utils.PinyinUtils;

import java.util.Comparator;

/**
 * Orders countries by their letter, "#" after "Z", and within a letter by the pinyin of the name.
 */
public class CountryComparator implements Comparator<AZItemEntity<GlobalCountryBean>> {

    @Override
    public int compare(AZItemEntity<GlobalCountryBean> o1, AZItemEntity<GlobalCountryBean> o2) {
        String letter1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String letter2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        if (!letter1.equals(letter2)) {
            if ("#".equals(letter1)) {
                return 1;
            }
            if ("#".equals(letter2)) {
                return -1;
            }
            // Plain String order puts "B" before "C"; with "B" against "#", the branch above has
            // already returned -1.
            return letter1.compareTo(letter2);
        }
        return getName(o1).compareTo(getName(o2));
    }

    private String getName(AZItemEntity<GlobalCountryBean> entity) {
        // An entry without a value compares as "", which sorts before any non-empty pinyin within
        // its letter.
        if (entity.getValue() == null) {
            return "";
        }
        return PinyinUtils.getPingYin(entity.getValue().getName());
    }
}
