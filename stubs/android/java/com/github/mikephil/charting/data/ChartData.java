/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. The data sets a chart shows and their joint range.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {

    protected List<T> mDataSets;
    protected float mXMin, mXMax;
    protected float mLeftYMin, mLeftYMax, mRightYMin, mRightYMax;

    public ChartData() {
        this(new ArrayList<T>());
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets != null ? dataSets : new ArrayList<T>();
        calcMinMax();
    }

    /** Recomputes the ranges after entries were added or removed. */
    public void notifyDataChanged() {
        calcMinMax();
    }

    protected void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mLeftYMin = Float.MAX_VALUE;
        mLeftYMax = -Float.MAX_VALUE;
        mRightYMin = Float.MAX_VALUE;
        mRightYMax = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) {
                continue;
            }
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                mLeftYMin = Math.min(mLeftYMin, set.getYMin());
                mLeftYMax = Math.max(mLeftYMax, set.getYMax());
            } else {
                mRightYMin = Math.min(mRightYMin, set.getYMin());
                mRightYMax = Math.max(mRightYMax, set.getYMax());
            }
        }
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    /** Lowest y of the sets on the axis; the other axis's when none is on it. */
    public float getYMin(YAxis.AxisDependency axis) {
        boolean left = axis == YAxis.AxisDependency.LEFT;
        if (left ? mLeftYMin > mLeftYMax : mRightYMin > mRightYMax) {
            left = !left;
        }
        return left ? mLeftYMin : mRightYMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        boolean left = axis == YAxis.AxisDependency.LEFT;
        if (left ? mLeftYMin > mLeftYMax : mRightYMin > mRightYMax) {
            left = !left;
        }
        return left ? mLeftYMax : mRightYMax;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /** The set at the index, or null when the index is out of range. */
    public T getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    public void addDataSet(T set) {
        if (set == null) {
            return;
        }
        mDataSets.add(set);
        calcMinMax();
    }

    /** Removes all data sets. */
    public void clearValues() {
        mDataSets.clear();
        calcMinMax();
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** The entry a highlight points at: the entry nearest its x in its data set, or null. */
    public Entry getEntryForHighlight(Highlight h) {
        T set = getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(h.getX());
    }

    /** True when every set may be highlighted (also when there is none). */
    public boolean isHighlightEnabled() {
        for (T set : mDataSets) {
            if (!set.isHighlightEnabled()) {
                return false;
            }
        }
        return true;
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets) {
            set.setHighlightEnabled(enabled);
        }
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    public void setValueTextSize(float sizeDp) {
        for (T set : mDataSets) {
            set.setValueTextSize(sizeDp);
        }
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (T set : mDataSets) {
            set.setValueFormatter(formatter);
        }
    }
}
