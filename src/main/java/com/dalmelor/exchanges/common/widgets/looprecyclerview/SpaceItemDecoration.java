/*
 * Adds even spacing around the items of a RecyclerView that uses a LinearLayoutManager. Each item
 * gets a leading gap and side gaps, and only the last item also gets a trailing gap. The space
 * between two neighbours is therefore one spacing value, not two.
 */
package com.dalmelor.exchanges.common.widgets.looprecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 列表之间的间隔
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // The layout manager must be a LinearLayoutManager or a subclass of it, or this cast
        // throws ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
        // Orientation 1 is LinearLayoutManager.VERTICAL. With topBottom 10 and three items, each
        // item gets 10 above it and the last also gets 10 below, so the list has 40 px of vertical
        // spacing in total.
        if (layoutManager.getOrientation() == 1) {//垂直滑动
            if (parent.getChildAdapterPosition(view) == (layoutManager.getItemCount() - 1)) {
                outRect.bottom = topBottom;
            }
            outRect.left = leftRight;
            outRect.top = topBottom;
            outRect.right = leftRight;
        } else {
            if (parent.getChildAdapterPosition(view) == (layoutManager.getItemCount() - 1)) {
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;
        }
    }
}
