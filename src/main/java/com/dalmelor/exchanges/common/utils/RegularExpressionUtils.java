package com.dalmelor.exchanges.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则工具
 */
public class RegularExpressionUtils {

    /**
     * A leading number (optional sign, digits, optional decimals) followed by the rest of the text.
     */
    private static final Pattern VALUE_UNIT = Pattern.compile("^([+-]?\\d+(?:\\.\\d+)?)(.*)$", Pattern.DOTALL);

    /**
     * 拆分数值和单位
     * Splits an amount such as "18USDT" or "18.5 BTC" into {value, unit}: {"18", "USDT"},
     * {"18.5", " BTC"}; "18" gives {"18", ""}. Returns null for null text or text that does not
     * start with a number.
     */
    public static String[] splitValueUnit(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = VALUE_UNIT.matcher(text);
        if (!matcher.matches()) {
            return null;
        }
        return new String[]{matcher.group(1), matcher.group(2)};
    }
}
