/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. The slices of a pie, with the gap between them,
 * how far a selected slice moves out, and where the values are written.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition {
        INSIDE_SLICE, OUTSIDE_SLICE
    }

    private float mSliceSpace = 0f;
    private float mSelectionShift = 12f;
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;
    private float mValueLinePart1Length = 0.3f;
    private int mValueLineColor = Color.BLACK;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** Gap between slices in dp. */
    public void setSliceSpace(float spaceDp) {
        mSliceSpace = Math.max(0f, spaceDp);
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    /** How far a highlighted slice moves out, in dp. */
    public void setSelectionShift(float shiftDp) {
        mSelectionShift = shiftDp;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }

    public void setYValuePosition(ValuePosition position) {
        mYValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return mYValuePosition;
    }

    /** Length of the line from the slice to an outside value, as a part of the radius. */
    public void setValueLinePart1Length(float part) {
        mValueLinePart1Length = part;
    }

    public float getValueLinePart1Length() {
        return mValueLinePart1Length;
    }

    public void setValueLineColor(int color) {
        mValueLineColor = color;
    }

    public int getValueLineColor() {
        return mValueLineColor;
    }
}
