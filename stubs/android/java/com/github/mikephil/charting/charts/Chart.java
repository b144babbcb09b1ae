/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. Base of all charts: a View that holds the data it
 * is given and draws it; the highlighted values with an optional marker; a text for no data; and
 * custom description texts.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected String mNoDataText = "No chart data available.";
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected boolean mTouchEnabled = true;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;

    /** The highlighted values, or null when nothing is highlighted. */
    protected Highlight[] mIndicesToHighlight;
    /** The last value a touch selected, or null. */
    protected Highlight mLastHighlighted;
    protected OnChartValueSelectedListener mSelectionListener;
    protected IMarker mMarker;

    private int[] mDescriptionColors;
    private String[] mDescriptionTexts;

    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12f));
        mDescPaint.setTextSize(dp(10f));
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Shows the data (null = none); earlier highlights are dropped. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        mLastHighlighted = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Takes in changes to the data (entries added or removed) and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    /** Removes every data set from the data. */
    public void clearValues() {
        if (mData != null) {
            mData.clearValues();
        }
        mIndicesToHighlight = null;
        mLastHighlighted = null;
        invalidate();
    }

    /** Text shown while the chart has no entries. */
    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    /** One description text in one colour, drawn at the top left of the chart. */
    public void setDescriptionCustom(int color, String text) {
        setDescriptionCustom(new int[]{color}, new String[]{text});
    }

    /** Description texts drawn one after another at the top left, each in its colour. */
    public void setDescriptionCustom(int[] colors, String[] texts) {
        mDescriptionColors = colors;
        mDescriptionTexts = texts;
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Space in dp added around the content, on top of what the chart keeps itself. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = dp(left);
        mExtraTopOffset = dp(top);
        mExtraRightOffset = dp(right);
        mExtraBottomOffset = dp(bottom);
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
        if (marker instanceof MarkerView) {
            ((MarkerView) marker).setChartView(this);
        }
    }

    /** Highlights the values without telling the listener; null or empty clears. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        if (mIndicesToHighlight == null) {
            mLastHighlighted = null;
        }
        invalidate();
    }

    /**
     * Highlights one value (null clears) and, if asked, tells the listener: onValueSelected with
     * the entry, or onNothingSelected when nothing or no entry is highlighted.
     */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = null;
        if (h != null && mData != null) {
            e = mData.getEntryForHighlight(h);
        }
        if (e == null) {
            mIndicesToHighlight = null;
            mLastHighlighted = null;
        } else {
            h.setY(e.getY());
            mIndicesToHighlight = new Highlight[]{h};
            mLastHighlighted = h;
        }
        invalidate();
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, h);
            }
        }
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0;
    }

    /** True when there is nothing to draw; then the no-data text has been drawn. */
    protected boolean drawNoData(Canvas canvas) {
        if (mData != null && mData.getEntryCount() > 0) {
            return false;
        }
        if (mNoDataText != null && mNoDataText.length() > 0) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        }
        return true;
    }

    /** Draws the custom description texts at the top left of the content. */
    protected void drawDescription(Canvas canvas) {
        if (mDescriptionTexts == null || mDescriptionColors == null) {
            return;
        }
        Paint.FontMetrics fm = mDescPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float top = mViewPortHandler.contentTop();
        float baseline = top >= textHeight ? top - fm.descent - dp(1f) : top - fm.ascent + dp(2f);
        float x = mViewPortHandler.contentLeft() + dp(4f);
        for (int i = 0; i < mDescriptionTexts.length; i++) {
            String text = mDescriptionTexts[i];
            if (text == null || text.length() == 0) {
                continue;
            }
            mDescPaint.setColor(mDescriptionColors[Math.min(i, mDescriptionColors.length - 1)]);
            canvas.drawText(text, x, baseline, mDescPaint);
            x += mDescPaint.measureText(text) + dp(8f);
        }
    }

    /**
     * Draws the marker at each highlighted value that was drawn (see Highlight.getDrawX/Y).
     * Subclasses with several markers override this.
     */
    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !valuesToHighlight() || mData == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            if (e == null || Float.isNaN(h.getDrawX())) {
                continue;
            }
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, h.getDrawX(), h.getDrawY());
        }
    }
}
