/*
 * A small replacement for the chart library (com.github.mikephil.charting), written for this
 * project: only the members the app calls. A view drawn at a highlighted value.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface IMarker {

    /** Called before each draw with the highlighted entry, to update the shown content. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for a highlighted value at the given pixel position. */
    void draw(Canvas canvas, float posX, float posY);
}
