package com.dalmelor.exchanges.common.utils;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * 汉字转拼音，用于地区列表按首字母分组、排序。
 * Latin letters are kept (lower case). A common Chinese character (GB2312 level 1, whose code order
 * follows pinyin) gives the first letter of its pinyin, e.g. "中国" -> "zg", which is all the A-Z
 * list needs. Digits, symbols and rarer characters are kept as they are, so the list files them
 * under "#".
 */
public class PinyinUtils {

    /**
     * GB2312 code where the characters of each pinyin first letter start, in the order of LETTERS;
     * the last value is where level 1 ends.
     */
    private static final int[] GB_BOUNDS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    // No pinyin starts with i, u or v.
    private static final char[] LETTERS = "abcdefghjklmnopqrstwxyz".toCharArray();

    private static Charset sGb2312;

    /**
     * @param inputString 中文或英文名称
     * @return 拼音（汉字取首字母）；null 返回 ""
     */
    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        StringBuilder output = new StringBuilder();
        for (char c : inputString.trim().toCharArray()) {
            if (c >= '\u4e00' && c <= '\u9fa5') {
                char letter = getFirstLetter(c);
                output.append(letter != 0 ? letter : c);
            } else {
                output.append(Character.toString(c).toLowerCase(Locale.ENGLISH));
            }
        }
        return output.toString();
    }

    /**
     * 汉字拼音首字母，不在 GB2312 一级字库中的返回 0
     */
    private static char getFirstLetter(char c) {
        try {
            if (sGb2312 == null) {
                sGb2312 = Charset.forName("GB2312");
            }
            byte[] bytes = String.valueOf(c).getBytes(sGb2312);
            if (bytes.length != 2) {
                return 0;
            }
            int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
            for (int i = 0; i < LETTERS.length; i++) {
                if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                    return LETTERS[i];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
