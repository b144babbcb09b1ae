/*
 * A ViewPager that decides, from each move event's direction, whether its parent may intercept the
 * touch, so horizontal drags stay with the pager and vertical drags go to the parent.
 */
package com.dalmelor.exchanges.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HorizontalViewPager extends ViewPager {
    /**
     * Raw screen coordinates of the previous move, used to measure the next step.
     */
    int lastX = -1;
    int lastY = -1;

    public HorizontalViewPager(Context context) {
        super(context);
    }

    public HorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        int dealtX = 0;
        int dealtY = 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 保证子View能够接收到Action_move事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a move of 12 px across and 5 px down gives dealtX 12 ≥ dealtY 5, so the
                // pager keeps the event; 3 across and 9 down lets the parent take over.
                dealtX += Math.abs(x - lastX);
                dealtY += Math.abs(y - lastY);
                lastX = x;
                lastY = y;
                if (dealtX >= dealtY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // 允许父布局拦截此次事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // Returning false without calling super means this pager does not handle the
                    // vertical move.
                    return false;
                }
        }
        return super.dispatchTouchEvent(ev);
    }
}
