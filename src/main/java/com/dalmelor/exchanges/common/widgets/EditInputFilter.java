package com.dalmelor.exchanges.common.widgets;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 数字输入框过滤器
 * Lets an amount or price field hold only a plain decimal number: digits and one
 * point, with at most POINTER_LENGTH digits after it. Other characters are dropped, typed or set
 * with setText alike. The screens cut the decimals further to the pair's own precision in their
 * text watchers.
 */
public class EditInputFilter implements InputFilter {

    /**
     * 小数位数上限
     * The finest coin unit (0.00000001).
     */
    private static final int POINTER_LENGTH = 8;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        StringBuilder out = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            String text = before + out + after;
            int dot = text.indexOf('.');
            // Where this character lands in the new text.
            int pos = before.length() + out.length();
            if (c == '.') {
                // A point is kept only as the first one, and only if it leaves few enough digits
                // behind it.
                if (dot < 0 && text.length() - pos <= POINTER_LENGTH) {
                    out.append(c);
                }
            } else if (c >= '0' && c <= '9') {
                if (dot < 0 || pos <= dot || text.length() - dot - 1 < POINTER_LENGTH) {
                    out.append(c);
                }
            }
        }
        // null keeps the source as it is.
        if (out.length() == end - start) {
            return null;
        }
        return out.toString();
    }
}
