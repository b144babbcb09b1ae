/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. The data of a combined chart: line, bar and candle
 * data at once. Its data sets are those of the parts, in that order; highlights name the part by
 * its index among the parts present (see getAllData).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {

    private LineData mLineData;
    private BarData mBarData;
    private CandleData mCandleData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public void setData(CandleData data) {
        mCandleData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return mLineData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    public CandleData getCandleData() {
        return mCandleData;
    }

    /** The parts present: line, bar, candle data, in that order. */
    public List<ChartData<? extends IDataSet<? extends Entry>>> getAllData() {
        List<ChartData<? extends IDataSet<? extends Entry>>> all = new ArrayList<>();
        if (mLineData != null) {
            all.add(mLineData);
        }
        if (mBarData != null) {
            all.add(mBarData);
        }
        if (mCandleData != null) {
            all.add(mCandleData);
        }
        return all;
    }

    /** The part at the index among those present, or null. */
    public ChartData<? extends IDataSet<? extends Entry>> getDataByIndex(int index) {
        List<ChartData<? extends IDataSet<? extends Entry>>> all = getAllData();
        return index >= 0 && index < all.size() ? all.get(index) : null;
    }

    @Override
    public void notifyDataChanged() {
        mDataSets.clear();
        for (ChartData<? extends IDataSet<? extends Entry>> data : getAllData()) {
            data.notifyDataChanged();
            mDataSets.addAll(data.getDataSets());
        }
        calcMinMax();
    }

    /** Empties every part. */
    @Override
    public void clearValues() {
        for (ChartData<? extends IDataSet<? extends Entry>> data : getAllData()) {
            data.clearValues();
        }
        notifyDataChanged();
    }

    /**
     * The entry of a highlight: looked up in the part it names; with no part named (-1), in the
     * first part that has its data set.
     */
    @Override
    public Entry getEntryForHighlight(Highlight h) {
        if (h.getDataIndex() >= 0) {
            ChartData<? extends IDataSet<? extends Entry>> data = getDataByIndex(h.getDataIndex());
            return data == null ? null : data.getEntryForHighlight(h);
        }
        for (ChartData<? extends IDataSet<? extends Entry>> data : getAllData()) {
            Entry e = data.getEntryForHighlight(h);
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /** The data set a highlight points at, found as in getEntryForHighlight. */
    public IDataSet<? extends Entry> getDataSetForHighlight(Highlight h) {
        if (h.getDataIndex() >= 0) {
            ChartData<? extends IDataSet<? extends Entry>> data = getDataByIndex(h.getDataIndex());
            return data == null ? null : data.getDataSetByIndex(h.getDataSetIndex());
        }
        for (ChartData<? extends IDataSet<? extends Entry>> data : getAllData()) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set != null) {
                return set;
            }
        }
        return null;
    }
}
