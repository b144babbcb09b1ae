package com.dalmelor.exchanges.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * Image urls travel as one comma-separated string (e.g. TopicListBean.forwardingImage).
     */
    private static final String SEPARATOR = ",";

    /**
     * Splits a comma-separated string into its parts: "a,b" gives [a, b]. Null or empty gives an
     * empty list, never null; empty parts are skipped.
     */
    public static List<String> splitString(String str) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        for (String item : str.split(SEPARATOR)) {
            if (!TextUtils.isEmpty(item)) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Joins the parts with commas, the reverse of splitString: [a, b] gives "a,b". Null or an
     * empty list gives "".
     */
    public static String stitchString(List<String> list) {
        if (list == null) {
            return "";
        }
        return TextUtils.join(SEPARATOR, list);
    }

    /**
     * The text drawn into a user's default avatar (ImageUtils.textToAvatarBitmap): the first
     * character of the nickname, upper-cased, e.g. "tom" gives "T". Null or blank gives "".
     */
    public static String getShortNickname(String nickname) {
        String name = nickname == null ? "" : nickname.trim();
        if (name.isEmpty()) {
            return "";
        }
        return name.substring(0, name.offsetByCodePoints(0, 1)).toUpperCase(Locale.ROOT);
    }

    /**
     * A value for display: null or empty becomes "--".
     */
    public static String replaceEmptyStr(String str) {
        return TextUtils.isEmpty(str) ? "--" : str;
    }

    /**
     * The text with every occurrence of key drawn in color (a resolved ARGB value). An empty key,
     * or one not in the text, leaves the text plain.
     */
    public static CharSequence highlight(String text, String key, int color) {
        SpannableString sp = new SpannableString(text);
        if (TextUtils.isEmpty(key)) {
            return sp;
        }
        int index = text.indexOf(key);
        while (index >= 0) {
            sp.setSpan(new ForegroundColorSpan(color), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(key, index + key.length());
        }
        return sp;
    }
}
