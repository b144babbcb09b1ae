/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. Formats a value with the given pattern and a
 * trailing percent sign: 12.5 with "0.00" gives "12.50%".
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

public class PercentFormatter implements IValueFormatter {

    private final DecimalFormat mFormat;

    public PercentFormatter(DecimalFormat format) {
        mFormat = format;
    }

    @Override
    public String getFormattedValue(float value, Entry entry) {
        return mFormat.format(value) + "%";
    }
}
