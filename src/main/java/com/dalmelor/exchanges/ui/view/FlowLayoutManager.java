package com.dalmelor.exchanges.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局
 * The tag rows of a topic: items are placed left to right in their own sizes and wrap to
 * a new row when the next one no longer fits the width; a row is as tall as its tallest item.
 * Every item is laid out. With isFullyLayout the list is as tall as all its rows and does not
 * scroll (tags inside a list row or a page); otherwise it keeps its own height and scrolls
 * vertically through the rows.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private final boolean mIsFullyLayout;
    /**
     * How far the rows are scrolled up, and the height of all rows with the vertical padding.
     */
    private int mVerticalOffset = 0;
    private int mTotalHeight = 0;

    public FlowLayoutManager(Context context, boolean isFullyLayout) {
        this.mIsFullyLayout = isFullyLayout;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * RecyclerView measures itself from the laid-out items, so wrap_content fits all rows.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            mVerticalOffset = 0;
            mTotalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            // An item wider than the free rest of the row starts the next row; the first item of a
            // row stays in it even when it is wider than the list.
            if (x + width > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y - mVerticalOffset, x + width, y + height - mVerticalOffset);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        mTotalHeight = y + rowHeight + getPaddingBottom();
        // After a change of the items the offset may lie past the new end.
        int scrolled = Math.min(mVerticalOffset, getMaxOffset());
        if (scrolled != mVerticalOffset) {
            offsetChildrenVertical(mVerticalOffset - scrolled);
            mVerticalOffset = scrolled;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return !mIsFullyLayout;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The scroll stops at the first and at the last row.
        int target = Math.max(0, Math.min(mVerticalOffset + dy, getMaxOffset()));
        int consumed = target - mVerticalOffset;
        mVerticalOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    private int getMaxOffset() {
        return mIsFullyLayout ? 0 : Math.max(0, mTotalHeight - getHeight());
    }
}
