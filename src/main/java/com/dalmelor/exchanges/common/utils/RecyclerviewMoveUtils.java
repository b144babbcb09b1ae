/*
 * Scrolls a vertical RecyclerView so a chosen adapter position reaches the top, either instantly
 * or animated, and estimates how far the list has scrolled.
 */
package com.dalmelor.exchanges.common.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerviewMoveUtils {
    public RecyclerviewMoveUtils() {
    }

    /**
     * Jumps n to the top with zero offset. setStackFromEnd(true) stays set on the manager, so
     * later layouts also fill from the bottom.
     */
    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }

    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // A target at or above the first visible row, or below the last, is brought into view by
        // scrollToPosition. A target already on screen is pulled up by its child's top offset.
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // Child indices count from the first visible item, so with first 10 and n 13 this
            // reads child 3 and scrolls by its top.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }

    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param mRecyclerView 当前的RecyclerView
     * @param n             要跳转的位置
     */
    public static void smoothMoveToPosition(RecyclerView mRecyclerView, final int n) {

        // Positions are read from the first and last attached children through RecyclerView rather
        // than through a LinearLayoutManager.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        if (n < firstItem) {
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            int movePosition = n - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }

        } else {
            mRecyclerView.smoothScrollToPosition(n);
        }
    }

    /**
     * 获取RecyclerView纵向滚动距离
     */
    public static int getScollYDistance(RecyclerView rv) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv
                .getLayoutManager();
        View firstVisiableChildView = rv.getChildAt(0);
        int itemHeight = firstVisiableChildView.getHeight();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int all = layoutManager.getItemCount();
        int itemBottom = layoutManager
                .getDecoratedBottom(firstVisiableChildView);

        int height = rv.getHeight();

        // Assumes every row is as tall as the first attached child. With first visible 5, height
        // 100 and that child's bottom at 40, the offset is 600 - 40 = 560 px. Needs a
        // LinearLayoutManager and at least one attached child.
        return (firstItem + 1) * itemHeight - itemBottom;
    }
}
