package com.dalmelor.exchanges.common.widgets.looprecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 循环轮播的RecyclerView
 * A horizontal list that shows one card at a time (a swipe snaps to the
 * nearest card) and that its screen turns on card by card with changeViewToNext; after the last
 * card it starts again at the first. It lays out its own items, so a screen only sets the adapter.
 */
public class RExLoopRecyclerView extends RecyclerView {

    private LinearLayoutManager mLayoutManager;

    public RExLoopRecyclerView(Context context) {
        this(context, null);
    }

    public RExLoopRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RExLoopRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    /**
     * 滚动到下一项
     * Slides to the card after the one shown; from the last card it goes back to the
     * first. Does nothing without items.
     */
    public void changeViewToNext() {
        Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int current = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (current == NO_POSITION) {
            current = mLayoutManager.findFirstVisibleItemPosition();
        }
        int next = current + 1;
        if (next >= adapter.getItemCount()) {
            scrollToPosition(0);
        } else {
            smoothScrollToPosition(next);
        }
    }
}
