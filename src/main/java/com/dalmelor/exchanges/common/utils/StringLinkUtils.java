/*
 * Turns each 《...》 pair in a text into a colored, non-underlined clickable span that reports its
 * order number to a listener. The scan walks the text left to right, pairs each 《 with the next 》
 * after it, and resumes after that 》.
 */
package com.dalmelor.exchanges.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dalmelor.exchanges.bean.LinkBean;
import com.dalmelor.exchanges.common.interfaces.LinkClickListener;

/**
 * 协议文本链接工具类
 * <p>
 * 文本中每一段《...》是一个链接，按出现顺序编号 0、1、2...，
 * 例如 "我已阅读并同意《使用条约》和《隐私政策》"：《使用条约》为0，《隐私政策》为1。
 */
public class StringLinkUtils {

    private static final char LINK_START = '《';
    private static final char LINK_END = '》';

    /**
     * 把文本中的《...》设为可点击的链接
     *
     * @param text     文本
     * @param color    链接颜色
     * @param listener 点击回调，参数的 linkIndex 为链接序号
     */
    public static CharSequence getProtocolSpan(String text, final int color, final LinkClickListener listener) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        int index = 0;
        int start = text.indexOf(LINK_START);
        while (start >= 0) {
            // An opening mark with no closing mark after it ends the scan, so that part of the
            // text stays plain.
            int end = text.indexOf(LINK_END, start + 1);
            if (end < 0) {
                break;
            }
            // A fresh bean per link, so each click reports its own index.
            final LinkBean linkBean = new LinkBean();
            linkBean.setLinkIndex(index);
            // The span covers both marks, because the exclusive end bound is end + 1.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onLinkClick(linkBean);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index++;
            start = text.indexOf(LINK_START, end + 1);
        }
        return spannable;
    }
}
