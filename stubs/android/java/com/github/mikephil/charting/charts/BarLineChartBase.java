/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. Base of the charts with x and y axes (line, bar,
 * combined). It shows a window of the x range: the zoom (ViewPortHandler scale, 2 = half the
 * range) and the lowest visible x. Drag moves the window, pinch and double tap zoom it, a tap
 * highlights the nearest value (when the data allows highlighting), and a drag that starts on a
 * highlighted chart with highlighting allowed moves the highlight instead of the window.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.renderer.DataRenderer;

import java.util.List;

/**
 * Keeps the window as a lowest visible x and a span worked out from the ViewPortHandler's x scale,
 * and prepare() recomputes the x and y ranges, the window and the content area on each draw, zoom
 * and drag and in the visible and full range getters, whereas the library holds the window in the
 * ViewPortHandler's touch matrix, maps values through a Transformer and recomputes ranges only in
 * notifyDataSetChanged. Touch is handled in the view itself, without the library's separate chart
 * touch listener.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected DataRenderer mRenderer;

    private boolean mAutoScaleMinMax = false;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDoubleTapToZoom = true;
    private boolean mDragDeceleration = true;
    private float mDecelerationFriction = 0.9f;
    private boolean mDrawBorders = false;
    private float mBorderWidth = 1f;
    private int mBorderColor = Color.BLACK;
    private boolean mDrawGridBackground = false;
    private boolean mCustomViewPort = false;
    private float mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom;
    private OnChartGestureListener mGestureListener;

    /** Lowest visible x (NaN = the start of the range) and the visible x span. */
    private float mLowX = Float.NaN;
    private float mVisibleRange = 1f;

    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint();
    private final Paint mGridBackgroundPaint = new Paint();
    private final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private float mDownX, mDownY, mLastX;
    private boolean mScrolling, mHighlightDragging, mScaling;
    private MotionEvent mCurrentEvent;
    private float mDecelerationVelocity;
    private long mDecelerationLastTime;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mAxisTextPaint.setTextSize(dp(10f));
        mGridPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        // A fixed 0.7 dp stroke for every highlight line; the library takes each data set's own
        // highlight line width and optional dash.
        mHighlightPaint.setStrokeWidth(dp(0.7f));
        // Only onChartScale, onChartTranslate and onChartGestureEnd reach the gesture listener
        // here; the library's listener also hears gesture start, single and double taps, long
        // presses and flings.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Runs on every tap, with no per-tap switch such as the library's
                // setHighlightPerTapEnabled; only the data's highlight flag stops it.
                performTapHighlight(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mDoubleTapToZoom && mScaleXEnabled && mData != null) {
                    // Zooms along x only; the library's double tap also multiplies the y scale by
                    // 1.4 when y scaling is on.
                    zoom(1.4f, 1f, e.getX(), e.getY());
                    if (mGestureListener != null) {
                        mGestureListener.onChartScale(e, 1.4f, 1f);
                    }
                }
                return true;
            }
        });
        mGestureDetector.setIsLongpressEnabled(false);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!mScaleXEnabled || mData == null) {
                    return false;
                }
                float factor = detector.getScaleFactor();
                zoom(factor, 1f, detector.getFocusX(), detector.getFocusY());
                if (mGestureListener != null) {
                    mGestureListener.onChartScale(mCurrentEvent, factor, 1f);
                }
                return true;
            }
        });
    }

    /* ------------------------------------------------ settings ------------------------------------------------ */

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    /** True fits the y range to the values in the visible x window on each draw. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMax = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** Zooming by pinch and double tap (the chart zooms along x only). */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    /** Kept for the callers: the chart never zooms along y. */
    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /** Kept for the callers: the chart zooms along x only either way. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    /** Whether the window keeps sliding after a fling. */
    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDeceleration = enabled;
    }

    /** How much of the sliding speed is kept from frame to frame (0 to 0.999). */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDecelerationFriction = Math.max(0f, Math.min(0.999f, coef));
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Border width in dp. */
    public void setBorderWidth(float width) {
        mBorderWidth = width;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Fixed offsets in pixels between the view's edges and the content, instead of computed ones. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPort = true;
        mOffsetLeft = left;
        mOffsetTop = top;
        mOffsetRight = right;
        mOffsetBottom = bottom;
        invalidate();
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    /** The line data shown, or null (see the subclasses). */
    public LineData getLineData() {
        return null;
    }

    /** The bar data shown, or null (see the subclasses). */
    public BarData getBarData() {
        return null;
    }

    /** The candle data shown, or null (see the subclasses). */
    public CandleData getCandleData() {
        return null;
    }

    /** Pixels kept free inside the content at its left and right end (0 here). */
    protected float getXInset() {
        return 0f;
    }

    /* ------------------------------------------------ window ------------------------------------------------ */

    /**
     * Multiplies the zoom by scaleX (kept within the ViewPortHandler's limits), keeping the x at
     * pixel x in place. The chart does not zoom along y.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        prepare();
        float oldRange = mVisibleRange;
        float fraction = contentFraction(x);
        float xValue = mLowX + fraction * oldRange;
        mViewPortHandler.setScaleX(mViewPortHandler.getScaleX() * scaleX);
        prepare();
        mLowX = xValue - fraction * mVisibleRange;
        prepare();
        invalidate();
    }

    /** zoom around the centre of the content. */
    public void zoomToCenter(float scaleX, float scaleY) {
        zoom(scaleX, scaleY, mViewPortHandler.getContentRect().centerX(), mViewPortHandler.getContentRect().centerY());
    }

    /** Moves the window so that it starts at the x (as far as the range allows). */
    public void moveViewToX(float xValue) {
        mLowX = xValue;
        invalidate();
    }

    /** Shows the x window from lowX to highX (used to keep coupled charts together). */
    public void setVisibleXWindow(float lowX, float highX) {
        prepare();
        float full = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        if (highX > lowX && full > 0) {
            mViewPortHandler.setScaleX(full / (highX - lowX));
        }
        mLowX = lowX;
        prepare();
        invalidate();
    }

    public float getLowestVisibleX() {
        prepare();
        return mLowX;
    }

    public float getHighestVisibleX() {
        prepare();
        return mLowX + mVisibleRange;
    }

    /** Lowest and highest x of the whole range (data or fixed axis bounds). */
    public float getXChartMin() {
        prepare();
        return mXAxis.mAxisMinimum;
    }

    public float getXChartMax() {
        prepare();
        return mXAxis.mAxisMaximum;
    }

    /* ------------------------------------------------ transforms ------------------------------------------------ */

    private float contentFraction(float pixelX) {
        float inset = getXInset();
        float width = mViewPortHandler.contentWidth() - 2 * inset;
        if (width <= 0) {
            return 0f;
        }
        return (pixelX - mViewPortHandler.contentLeft() - inset) / width;
    }

    public float getPixelForX(float x) {
        float inset = getXInset();
        float width = mViewPortHandler.contentWidth() - 2 * inset;
        return mViewPortHandler.contentLeft() + inset + (x - mLowX) / mVisibleRange * width;
    }

    public float getXForPixel(float pixelX) {
        return mLowX + contentFraction(pixelX) * mVisibleRange;
    }

    public float getPixelForY(float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        if (range == 0f) {
            range = 1f;
        }
        return mViewPortHandler.contentBottom() - (y - axis.mAxisMinimum) / range * mViewPortHandler.contentHeight();
    }

    /* ------------------------------------------------ ranges and offsets ------------------------------------------------ */

    /** Computes the x range, the window, the y ranges and the content area for the present data. */
    protected void prepare() {
        float min = 0f;
        float max = 0f;
        if (mData != null && mData.getEntryCount() > 0) {
            min = mData.getXMin();
            max = mData.getXMax();
            if (hasBarsOrCandles()) {
                // Always widens by 0.5 at each end whatever the bar width; in the library a
                // BarChart widens by half its bar width only after setFitBars(true).
                min -= 0.5f;
                max += 0.5f;
            }
        }
        if (mXAxis.isAxisMinCustom()) {
            min = mXAxis.getAxisMinimum();
        }
        if (mXAxis.isAxisMaxCustom()) {
            max = mXAxis.getAxisMaximum();
        }
        if (max <= min) {
            max = min + 1f;
        }
        mXAxis.mAxisMinimum = min;
        mXAxis.mAxisMaximum = max;

        mVisibleRange = (max - min) / mViewPortHandler.getScaleX();
        if (Float.isNaN(mLowX)) {
            mLowX = min;
        }
        mLowX = Math.max(min, Math.min(mLowX, Math.max(min, max - mVisibleRange)));

        float[] left = yRange(YAxis.AxisDependency.LEFT);
        float[] right = yRange(YAxis.AxisDependency.RIGHT);
        if (left == null) {
            left = right;
        }
        if (right == null) {
            right = left;
        }
        mAxisLeft.calculate(left == null ? Float.NaN : left[0], left == null ? Float.NaN : left[1]);
        mAxisRight.calculate(right == null ? Float.NaN : right[0], right == null ? Float.NaN : right[1]);

        calculateOffsets();
    }

    private boolean hasBarsOrCandles() {
        BarData bars = getBarData();
        CandleData candles = getCandleData();
        return bars != null && bars.getEntryCount() > 0 || candles != null && candles.getEntryCount() > 0;
    }

    /** The lowest and highest y of the sets on an axis (in the window when auto-scaling), or null. */
    private float[] yRange(YAxis.AxisDependency dependency) {
        if (mData == null) {
            return null;
        }
        float from = mLowX;
        float to = mLowX + mVisibleRange;
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        boolean any = false;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getAxisDependency() != dependency || set.getEntryCount() == 0) {
                continue;
            }
            any = true;
            if (!mAutoScaleMinMax) {
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
                continue;
            }
            for (Entry e : set.getValues()) {
                if (e.getX() < from - 0.5f || e.getX() > to + 0.5f
                        || Float.isNaN(e.getLowValue()) || Float.isNaN(e.getHighValue())) {
                    continue;
                }
                min = Math.min(min, e.getLowValue());
                max = Math.max(max, e.getHighValue());
            }
        }
        if (!any) {
            return null;
        }
        return min <= max ? new float[]{min, max} : new float[]{Float.NaN, Float.NaN};
    }

    private void calculateOffsets() {
        float left, top, right, bottom;
        if (mCustomViewPort) {
            left = mOffsetLeft;
            top = mOffsetTop;
            right = mOffsetRight;
            bottom = mOffsetBottom;
        } else {
            float pad = dp(4f);
            left = mExtraLeftOffset + outsideLabelWidth(mAxisLeft, pad);
            right = mExtraRightOffset + outsideLabelWidth(mAxisRight, pad);
            float xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? textHeight() + 2 * pad : 0f;
            boolean bottomLabels = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            top = mExtraTopOffset + (bottomLabels ? pad : xLabels);
            bottom = mExtraBottomOffset + (bottomLabels ? xLabels : pad);
        }
        mViewPortHandler.setContentRect(left, top, getWidth() - right, getHeight() - bottom);
    }

    private float outsideLabelWidth(YAxis axis, float pad) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()
                || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            return pad;
        }
        float width = 0f;
        for (float v : axis.getLabelPositions(axis.mAxisMinimum, axis.mAxisMaximum)) {
            width = Math.max(width, mAxisTextPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width + 2 * pad;
    }

    private float textHeight() {
        Paint.FontMetrics fm = mAxisTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /* ------------------------------------------------ drawing ------------------------------------------------ */

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas)) {
            return;
        }
        prepare();
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            canvas.drawRect(content, mGridBackgroundPaint);
        }
        drawGridLines(canvas);
        int saved = canvas.save();
        canvas.clipRect(content);
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            mRenderer.drawValues(canvas);
        }
        drawHighlights(canvas);
        canvas.restoreToCount(saved);
        if (mDrawBorders) {
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setStrokeWidth(dp(mBorderWidth));
            canvas.drawRect(content, mBorderPaint);
        }
        drawAxisLines(canvas);
        drawAxisLabels(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private void drawGridLines(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            setGridPaint(mXAxis.getGridColor(), mXAxis.getGridLineWidth());
            for (float x : mXAxis.getLabelPositions(mLowX, mLowX + mVisibleRange)) {
                float px = getPixelForX(x);
                canvas.drawLine(px, c.top, px, c.bottom, mGridPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
                continue;
            }
            setGridPaint(axis.getGridColor(), axis.getGridLineWidth());
            float[] positions = axis.getLabelPositions(axis.mAxisMinimum, axis.mAxisMaximum);
            for (int i = 0; i < positions.length; i++) {
                if (!axis.isDrawTopBottomGridLineEnabled() && (i == 0 || i == positions.length - 1)) {
                    continue;
                }
                float py = getPixelForY(positions[i], axis.getAxisDependency());
                canvas.drawLine(c.left, py, c.right, py, mGridPaint);
            }
        }
    }

    private void setGridPaint(int color, float widthDp) {
        mGridPaint.setColor(color);
        mGridPaint.setStrokeWidth(dp(widthDp));
    }

    private void drawAxisLines(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            setGridPaint(mXAxis.getGridColor(), mXAxis.getGridLineWidth());
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? c.bottom : c.top;
            canvas.drawLine(c.left, y, c.right, y, mGridPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            setGridPaint(mAxisLeft.getGridColor(), mAxisLeft.getGridLineWidth());
            canvas.drawLine(c.left, c.top, c.left, c.bottom, mGridPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            setGridPaint(mAxisRight.getGridColor(), mAxisRight.getGridLineWidth());
            canvas.drawLine(c.right, c.top, c.right, c.bottom, mGridPaint);
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        Paint.FontMetrics fm = mAxisTextPaint.getFontMetrics();
        float pad = dp(3f);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mAxisTextPaint.setColor(mXAxis.getTextColor());
            mAxisTextPaint.setTextAlign(Paint.Align.LEFT);
            float baseline = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? c.bottom + pad - fm.ascent : c.top - pad - fm.descent;
            float[] positions = mXAxis.getLabelPositions(mLowX, mLowX + mVisibleRange);
            for (int i = 0; i < positions.length; i++) {
                String label = mXAxis.getFormattedLabel(positions[i]);
                if (label == null || label.length() == 0) {
                    continue;
                }
                float width = mAxisTextPaint.measureText(label);
                float x = getPixelForX(positions[i]) - width / 2f;
                if (mXAxis.isAvoidFirstLastClippingEnabled() && (i == 0 || i == positions.length - 1)) {
                    x = Math.max(c.left, Math.min(x, c.right - width));
                }
                x = Math.max(0f, Math.min(x, getWidth() - width));
                canvas.drawText(label, x, baseline, mAxisTextPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
                continue;
            }
            boolean leftAxis = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
            float x;
            if (leftAxis) {
                mAxisTextPaint.setTextAlign(inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
                x = inside ? c.left + pad : c.left - pad;
            } else {
                mAxisTextPaint.setTextAlign(inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
                x = inside ? c.right - pad : c.right + pad;
            }
            mAxisTextPaint.setColor(axis.getTextColor());
            for (float v : axis.getLabelPositions(axis.mAxisMinimum, axis.mAxisMaximum)) {
                float py = getPixelForY(v, axis.getAxisDependency());
                float baseline;
                if (axis.isValueLineInside()) {
                    baseline = py - pad - fm.descent;
                    if (baseline + fm.ascent < c.top) {
                        baseline = py + pad - fm.ascent;
                    }
                } else {
                    baseline = py - (fm.ascent + fm.descent) / 2f;
                }
                canvas.drawText(axis.getFormattedLabel(v), x, baseline, mAxisTextPaint);
            }
        }
        mAxisTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Draws a vertical line through each highlighted value of a set that allows highlighting
     * (and a horizontal one for sets that want it), and records where it was drawn.
     */
    private void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        for (Highlight h : mIndicesToHighlight) {
            h.setDraw(Float.NaN, Float.NaN);
            IDataSet<? extends Entry> set = getDataSetForHighlight(h);
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(h.getX());
            if (e == null) {
                continue;
            }
            h.setY(e.getY());
            float px = getPixelForX(e.getX());
            float py = Float.isNaN(e.getY()) ? c.centerY() : getPixelForY(e.getY(), set.getAxisDependency());
            h.setDraw(px, py);
            mHighlightPaint.setColor(set.getHighLightColor());
            // Bars get a line too, where the library fills the highlighted bar with the set's
            // highlight colour at its highlight alpha.
            canvas.drawLine(px, c.top, px, c.bottom, mHighlightPaint);
            if (set.isHorizontalHighlightIndicatorEnabled() && !Float.isNaN(e.getY())) {
                canvas.drawLine(c.left, py, c.right, py, mHighlightPaint);
            }
        }
    }

    /** The data set a highlight points at, or null. */
    public IDataSet<? extends Entry> getDataSetForHighlight(Highlight h) {
        return mData == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
    }

    /* ------------------------------------------------ touch ------------------------------------------------ */

    /**
     * The value nearest to a touch point: the entry of a highlightable set whose x is nearest to
     * the touched x (the nearest in y among equals), or null.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        prepare();
        // No distance limit applies here, unlike the library's setMaxHighlightDistance, so a touch
        // far from every value still picks the nearest one.
        float xValue = getXForPixel(x);
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<? extends ChartData<? extends IDataSet<? extends Entry>>> parts = getDataParts();
        for (int dataIndex = 0; dataIndex < parts.size(); dataIndex++) {
            ChartData<? extends IDataSet<? extends Entry>> data = parts.get(dataIndex);
            for (int setIndex = 0; setIndex < data.getDataSetCount(); setIndex++) {
                IDataSet<? extends Entry> set = data.getDataSetByIndex(setIndex);
                if (!set.isHighlightEnabled()) {
                    continue;
                }
                Entry e = set.getEntryForXValue(xValue);
                if (e == null) {
                    continue;
                }
                float dx = Math.abs(e.getX() - xValue);
                float dy = Float.isNaN(e.getY()) ? Float.MAX_VALUE / 2
                        : Math.abs(getPixelForY(e.getY(), set.getAxisDependency()) - y);
                if (dx < bestDx || dx == bestDx && dy < bestDy) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), setIndex, dataIndex);
                }
            }
        }
        return best;
    }

    /** The data objects a highlight's data index counts (only the data itself here). */
    protected List<? extends ChartData<? extends IDataSet<? extends Entry>>> getDataParts() {
        return java.util.Collections.singletonList(mData);
    }

    private void performTapHighlight(float x, float y) {
        if (mData == null) {
            return;
        }
        if (!mData.isHighlightEnabled()) {
            highlightValue(null, true);
            return;
        }
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h == null || h.equalTo(mLastHighlighted)) {
            highlightValue(null, true);
        } else {
            highlightValue(h, true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        mCurrentEvent = event;
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        mGestureDetector.onTouchEvent(event);
        if (mScaleXEnabled) {
            mScaleDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(mDecelerationRunnable);
                mDownX = event.getX();
                mDownY = event.getY();
                mLastX = mDownX;
                mScrolling = false;
                mHighlightDragging = false;
                mScaling = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mScaling = true;
                disallowParentIntercept();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mScaling || event.getPointerCount() > 1) {
                    break;
                }
                float x = event.getX();
                if (!mScrolling && !mHighlightDragging) {
                    float dx = Math.abs(x - mDownX);
                    float dy = Math.abs(event.getY() - mDownY);
                    if (mData.isHighlightEnabled() && valuesToHighlight() && (dx > mTouchSlop || dy > mTouchSlop)) {
                        mHighlightDragging = true;
                        disallowParentIntercept();
                    } else if (mDragEnabled && dx > mTouchSlop && dx > dy) {
                        mScrolling = true;
                        mLastX = x;
                        disallowParentIntercept();
                    }
                }
                if (mHighlightDragging) {
                    Highlight h = getHighlightByTouchPoint(x, event.getY());
                    if (h != null && !h.equalTo(mLastHighlighted)) {
                        highlightValue(h, true);
                    }
                } else if (mScrolling) {
                    float dx = x - mLastX;
                    mLastX = x;
                    translate(dx);
                    if (mGestureListener != null) {
                        mGestureListener.onChartTranslate(event, dx, 0f);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mScrolling && mDragDeceleration && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    mDecelerationVelocity = mVelocityTracker.getXVelocity();
                    mDecelerationLastTime = AnimationUtils.currentAnimationTimeMillis();
                    postOnAnimation(mDecelerationRunnable);
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mScrolling = false;
                mHighlightDragging = false;
                mScaling = false;
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event);
                }
                break;
            default:
                break;
        }
        mCurrentEvent = null;
        return true;
    }

    private void disallowParentIntercept() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /** Moves the window by dx pixels (positive = towards lower x). */
    private void translate(float dx) {
        prepare();
        float width = mViewPortHandler.contentWidth() - 2 * getXInset();
        if (width <= 0) {
            return;
        }
        mLowX -= dx / width * mVisibleRange;
        prepare();
        invalidate();
    }

    private final Runnable mDecelerationRunnable = new Runnable() {
        @Override
        public void run() {
            long now = AnimationUtils.currentAnimationTimeMillis();
            mDecelerationVelocity *= mDecelerationFriction;
            float dx = mDecelerationVelocity * ((now - mDecelerationLastTime) / 1000f);
            mDecelerationLastTime = now;
            translate(dx);
            if (mGestureListener != null) {
                mGestureListener.onChartTranslate(null, dx, 0f);
            }
            if (Math.abs(mDecelerationVelocity) >= 1f) {
                postOnAnimation(this);
            } else if (mGestureListener != null) {
                mGestureListener.onChartGestureEnd(null);
            }
        }
    };
}
