/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. Draws a chart's data and, for the sets that want
 * them, the values as text.
 */
package com.github.mikephil.charting.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.NumberUtils;

import java.text.DecimalFormat;

public abstract class DataRenderer {

    protected final Context mContext;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mDefaultFormat = new DecimalFormat("#.##");

    protected DataRenderer(Context context) {
        mContext = context;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public abstract void drawData(Canvas canvas);

    public abstract void drawValues(Canvas canvas);

    protected float dp(float value) {
        return value * mContext.getResources().getDisplayMetrics().density;
    }

    /** Sets the value paint for a set: its text size and colour. */
    protected void applyValueStyle(IDataSet<? extends Entry> set) {
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setColor(set.getValueTextColor());
    }

    /** The text of a value: the set's formatter, the set's precision, or up to two decimals. */
    protected String formatValue(IDataSet<? extends Entry> set, Entry e, float value) {
        if (set.getValueFormatter() != null) {
            return set.getValueFormatter().getFormattedValue(value, e);
        }
        if (set.getPrecision() >= 0) {
            return NumberUtils.keepPrecision(value, set.getPrecision());
        }
        return mDefaultFormat.format(value);
    }
}
