package com.dalmelor.exchanges.common.utils.country;

import android.text.TextUtils;

import com.dalmelor.exchanges.bean.MineAddOptionalBean;
import com.dalmelor.exchanges.common.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 自选列表的分组字母与模糊查询。
 */
public class GetCountryNameSort {

    /**
     * 根据拼音取分组字母
     * The first character in upper case when it is A-Z, otherwise "#". Example:
     * "btc" gives "B", "1st" and "" give "#".
     */
    public String getSortLetterBySortKey(String sortKey) {
        if (TextUtils.isEmpty(sortKey)) {
            return "#";
        }
        String key = sortKey.substring(0, 1).toUpperCase(Locale.ENGLISH);
        if (key.matches("[A-Z]")) {
            return key;
        }
        return "#";
    }

    /**
     * 将输入的内容与列表中的币种进行比对，输出匹配的项
     * An item matches when its code, English or
     * Chinese name contains the input (case ignored), or the pinyin of its Chinese name starts
     * with it. The items keep their order; the input list is not changed.
     */
    public List<MineAddOptionalBean> searchOptional(String inputContent, List<MineAddOptionalBean> data) {
        // 创建新的符合条件的记录集合
        List<MineAddOptionalBean> filterDataList = new ArrayList<>();
        String key = inputContent.trim().toLowerCase(Locale.ENGLISH);
        for (MineAddOptionalBean bean : data) {
            if (contains(bean.getSymbolCode(), key) || contains(bean.getSymbolEnName(), key)
                    || contains(bean.getSymbolCnName(), key)
                    || (!TextUtils.isEmpty(bean.getSymbolCnName()) && PinyinUtils.getPingYin(bean.getSymbolCnName()).startsWith(key))) {
                filterDataList.add(bean);
            }
        }
        return filterDataList;
    }

    private boolean contains(String value, String key) {
        return value != null && value.toLowerCase(Locale.ENGLISH).contains(key);
    }
}
