package com.dalmelor.exchanges.common.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Html.fromHtml的自定义标签
 * A font-like tag of the given name, e.g.
 * {@code <myfont size='0sp' color='#157EFB'>text</myfont>}. Its text gets the size (a number with
 * sp, dp or px; a bare number is px) and the colour (anything Color.parseColor reads) of its
 * attributes; a missing attribute leaves that property as it is. Size 0 hides the text while it
 * stays in the string (the mention tokens of the topic editors). Other unknown tags are ignored.
 * <p>
 * Html hands a TagHandler no attributes, so they are read from the element the parser
 * (TagSoup, which Html uses) is opening at the time.
 */
public class HtmlTagHandler implements Html.TagHandler {

    private final String mTagName;

    public HtmlTagHandler(String tagName) {
        this.mTagName = tagName;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!tag.equalsIgnoreCase(mTagName)) {
            return;
        }
        if (opening) {
            Attributes attributes = getAttributes(xmlReader);
            Mark mark = new Mark(attributes == null ? null : attributes.getValue("size"),
                    attributes == null ? null : attributes.getValue("color"));
            // A zero-length mark where the tag opens; the closing tag turns it into the spans.
            output.setSpan(mark, output.length(), output.length(), Spanned.SPAN_MARK_MARK);
        } else {
            Mark[] marks = output.getSpans(0, output.length(), Mark.class);
            if (marks.length == 0) {
                return;
            }
            // The innermost open tag is the last mark set.
            Mark mark = marks[marks.length - 1];
            int start = output.getSpanStart(mark);
            int end = output.length();
            output.removeSpan(mark);
            if (start == end) {
                return;
            }
            if (!TextUtils.isEmpty(mark.size)) {
                output.setSpan(new AbsoluteSizeSpan(toPx(mark.size)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(mark.color)) {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(mark.color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * "14sp", "14dp", "14px" or "14" as whole pixels of this device.
     */
    private static int toPx(String size) {
        String value = size.trim().toLowerCase();
        int unit = TypedValue.COMPLEX_UNIT_PX;
        if (value.endsWith("sp")) {
            unit = TypedValue.COMPLEX_UNIT_SP;
        } else if (value.endsWith("dp") || value.endsWith("dip")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
        }
        float number = Float.parseFloat(value.replaceAll("[a-z]", ""));
        return Math.round(TypedValue.applyDimension(unit, number, Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * The attributes of the element being opened: TagSoup's parser keeps it in theNewElement
     * while it reports the start of that element.
     */
    private static Attributes getAttributes(XMLReader xmlReader) {
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            if (element == null) {
                return null;
            }
            Method atts = element.getClass().getDeclaredMethod("atts");
            atts.setAccessible(true);
            return (Attributes) atts.invoke(element);
        } catch (Exception e) {
            LogUtils.e("HtmlTagHandler", "no attributes for tag: " + e);
            return null;
        }
    }

    /**
     * Marks where an open tag started, with its attributes.
     */
    private static class Mark {
        final String size;
        final String color;

        Mark(String size, String color) {
            this.size = size;
            this.color = color;
        }
    }
}
