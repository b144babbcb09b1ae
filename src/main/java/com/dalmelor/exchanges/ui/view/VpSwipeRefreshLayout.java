/*
 * SwipeRefreshLayout that stops intercepting a gesture once it turns mainly horizontal, so
 * horizontally scrolling children receive it instead of the refresh pull. Each gesture starts a
 * new decision at ACTION_DOWN, and the decision holds until up or cancel.
 */
package com.dalmelor.exchanges.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Smallest movement in pixels that counts as a drag, scaled for the screen density.
     */
    private final int mTouchSlop;
    private float startX;
    private float startY;
    /**
     * True once the current gesture has been judged horizontal; later moves then skip the distance
     * check.
     */
    private boolean mIsVpDragger;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        final ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop(); //判定为滑动的最小距离
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;
            // Example with a slop of 8: a move of dx 20, dy 5 passes both tests and stops
            // interception; dx 20, dy 30 falls through to super, so a vertical pull can refresh.
            case MotionEvent.ACTION_MOVE:
                if (mIsVpDragger) {
                    return false;
                }
                final float endY = ev.getY();
                final float endX = ev.getX();
                float disY = Math.abs(endY - startY);
                float disX = Math.abs(endX - startX);

                // 横向滑动时不拦截,交给子View处理
                if (disX > mTouchSlop && disX > disY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
        }
        // Down events and vertical or small moves go to the parent logic, which keeps the refresh
        // gesture working.
        return super.onInterceptTouchEvent(ev);
    }
}
