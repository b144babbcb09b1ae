package com.dalmelor.exchanges.common.utils.country;

import com.dalmelor.exchanges.common.utils.PinyinUtils;

/**
 * 汉字转拼音，供自选列表按首字母分组。
 * Latin letters come back in lower case, a common Chinese
 * character as the first letter of its pinyin, anything else unchanged (see PinyinUtils).
 */
public class CharacterParserUtil {

    /**
     * @param chs 币种代码或名称
     * @return 拼音；null 返回 ""
     */
    public String getSelling(String chs) {
        return PinyinUtils.getPingYin(chs);
    }
}
