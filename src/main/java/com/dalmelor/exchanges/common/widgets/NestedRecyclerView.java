package com.dalmelor.exchanges.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView placed inside a row of another list (the address lists of a chain transfer): it
 * is as tall as all its items, so every item shows, and it leaves scrolling to the outer list.
 */
public class NestedRecyclerView extends RecyclerView {

    /**
     * The constructor layout inflation calls (item_chain_transfer).
     */
    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Any height limit from the parent is lifted, so the children are measured in full.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
