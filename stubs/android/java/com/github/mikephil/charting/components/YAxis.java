/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. A vertical axis of a bar/line chart. Each data set
 * is scaled against the left or the right one (its AxisDependency).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpaceTop = 10f;
    private float mSpaceBottom = 10f;
    private boolean mDrawTopBottomGridLine = true;
    private boolean mValueLineInside = false;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    /** Space above the highest value, in percent of the value range (default 10). */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public float getSpaceTop() {
        return mSpaceTop;
    }

    public float getSpaceBottom() {
        return mSpaceBottom;
    }

    /** Whether the grid lines at the lowest and the highest label are drawn (default true). */
    public void setDrawTopBottomGridLine(boolean enabled) {
        mDrawTopBottomGridLine = enabled;
    }

    public boolean isDrawTopBottomGridLineEnabled() {
        return mDrawTopBottomGridLine;
    }

    /**
     * True puts each label just above its grid line (the top one just below it) instead of
     * centring it on the line, so no label crosses the content's edge.
     */
    public void setValueLineInside(boolean inside) {
        mValueLineInside = inside;
    }

    public boolean isValueLineInside() {
        return mValueLineInside;
    }

    /** Sets the range in use from the data's range, keeping the fixed bounds and the spaces. */
    public void calculate(float dataMin, float dataMax) {
        if (Float.isNaN(dataMin) || Float.isNaN(dataMax) || dataMin > dataMax) {
            dataMin = 0f;
            dataMax = 1f;
        }
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            if (!mCustomAxisMax) {
                max = max + 1f;
            }
            if (!mCustomAxisMin) {
                min = min - 1f;
            }
            range = Math.max(Math.abs(max - min), 1f);
        }
        if (!mCustomAxisMin) {
            min = min - range / 100f * mSpaceBottom;
        }
        if (!mCustomAxisMax) {
            max = max + range / 100f * mSpaceTop;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }
}
