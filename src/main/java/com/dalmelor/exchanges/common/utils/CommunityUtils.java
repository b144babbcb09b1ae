/*
 * Turns post text into styled, clickable spans for mentions. Mention markers of the form
 * "#nickname=...;id=...#" are first collected into HtmlAtBean objects, then stripped from the
 * text. Every literal "@nickname" left in the text for a collected bean then gets a colored,
 * non-underlined ClickableSpan that passes that bean to the listener. The abstract variants cut
 * the text to maxLength, append the full_text string resource and color its last two characters.
 * The forward variant also prefixes "@source :" and makes that prefix clickable.
 */
package com.dalmelor.exchanges.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.HtmlAtBean;
import com.dalmelor.exchanges.common.interfaces.AtTextClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommunityUtils {

    public static Spanned highlight(String text, final int color, AtTextClickListener atTextClickListener) {
        // Markers must be collected before filterTopicContent runs, because filtering removes
        // them. A marker whose "@nickname" does not appear in the text gets no span.
        List<HtmlAtBean> atBeanList = getAtBeanList(text);
        text = filterTopicContent(text);
        SpannableString sp = new SpannableString(text);
        for (HtmlAtBean atBean : atBeanList) {
            // Pattern.quote makes characters such as "." or "(" in a nickname match literally. A
            // nickname listed twice spans the same ranges twice.
            Matcher matcher = Pattern.compile(Pattern.quote("@" + atBean.getNickName())).matcher(sp);
            while (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                sp.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        atTextClickListener.onAtTextClick(atBean);
                    }
                }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sp;
    }

    public static Spanned abstractHighlight(String text, final int color, AtTextClickListener atTextClickListener, int maxLength) {
        List<HtmlAtBean> atBeanList = getAtBeanList(text);
        text = filterTopicContent(text);
        boolean isAbstract = false;
        // With maxLength 10 and a 25-character text, the result is the first 10 characters plus
        // the full_text string. A mention cut by the truncation no longer matches and gets no
        // span.
        if (text.length() > maxLength) {
            isAbstract = true;
            text = text.substring(0, maxLength) + MyApplication.getInstance().getResources().getString(R.string.full_text);
        }
        SpannableString sp = new SpannableString(text);
        for (HtmlAtBean atBean : atBeanList) {
            Matcher matcher = Pattern.compile(Pattern.quote("@" + atBean.getNickName())).matcher(sp);
            while (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                sp.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        atTextClickListener.onAtTextClick(atBean);
                    }
                }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (isAbstract) {
            // Only the final two characters are colored, so if the full_text string is longer than
            // two characters, the rest of it keeps the default color.
            sp.setSpan(new ForegroundColorSpan(color), sp.length() - 2, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    public static Spanned abstractForwardHighlight(final HtmlAtBean sourceUser, String text, final int color, AtTextClickListener atTextClickListener, int maxLength) {
        List<HtmlAtBean> atBeanList = getAtBeanList(text);
        // The "@nickname :" prefix counts toward maxLength, so a long source nickname leaves less
        // room for the body.
        text = "@" + sourceUser.getNickName() + " :" + filterTopicContent(text);
        boolean isAbstract = false;
        if (text.length() > maxLength) {
            isAbstract = true;
            text = text.substring(0, maxLength) + MyApplication.getInstance().getResources().getString(R.string.full_text);
        }
        SpannableString sp = new SpannableString(text);
        for (HtmlAtBean atBean : atBeanList) {
            Matcher matcher = Pattern.compile(Pattern.quote("@" + atBean.getNickName())).matcher(sp);
            while (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                sp.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        atTextClickListener.onAtTextClick(atBean);
                    }
                }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (isAbstract) {
            sp.setSpan(new ForegroundColorSpan(color), sp.length() - 2, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The range covers "@" plus the nickname. For the nickname "abc" it is 0 to 4, excluding
        // the " :" separator.
        sp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                atTextClickListener.onAtTextClick(sourceUser);
            }
        }, 0, sourceUser.getNickName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public static String filterTopicContent(String text) {
        // The non-greedy groups remove each marker on its own. "hi #nickname=a;id=1# there"
        // becomes "hi  there", with two spaces.
        return text.replaceAll("#nickname=.*?;id=.*?#", "");
    }

    public static List<HtmlAtBean> getAtBeanList(String text) {
        List<HtmlAtBean> atBeanList = new ArrayList<>();
        // Each match adds one bean in text order, so a person mentioned twice yields two beans.
        Matcher matcher = Pattern.compile("#nickname=(.*?);id=(.*?)#").matcher(text);
        while (matcher.find()) {
            HtmlAtBean atBean;
            if (matcher.group(1) != null && matcher.group(2) != null) {
                atBean = new HtmlAtBean();
                atBean.setNickName(matcher.group(1));
                atBean.setId(matcher.group(2));
                atBeanList.add(atBean);
            }
        }
        return atBeanList;
    }
}
