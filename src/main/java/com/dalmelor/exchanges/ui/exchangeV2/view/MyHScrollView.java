/*
 * Runs a horizontal scroll view that tells scrolls it drives itself apart from other scroll
 * changes, using the isScrollBySelf flag. Touch events and scrollToXWithCallback set the flag. A
 * runnable clears it 100 ms after the last scroll change, and scrollToXWithoutCallback and
 * stopScroll clear it at once. The main listener hears scroll changes only while the flag is set,
 * while the always listener hears every change plus horizontal edge clamps. An initial scrollX
 * given through setInitScrollX is reapplied after each layout pass.
 */
package com.dalmelor.exchanges.ui.exchangeV2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class MyHScrollView extends HorizontalScrollView {
    private Context mContext;
    /**
     * 滑动停止后重置 isScrollBySelf
     */
    private Runnable mScrollBySelfReset = new Runnable() {
        @Override
        public void run() {
            isScrollBySelf = false;
        }
    };
    private OnScrollChangedListener mScrollChangeListener;//滑动事件
    private OnScrollChangedListener mScrollChangeAlwaysListener;//总是会响应的滑动事件

    /**
     * When true, onScrollChanged forwards changes to mScrollChangeListener and re-arms the delayed
     * reset.
     */
    private boolean isScrollBySelf;
    /**
     * 初始默认的 scrollX
     */
    private int mScrollXInit;

    public MyHScrollView(Context context) {
        super(context);
        mContext = context;
        init();

    }

    public MyHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MyHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Turns off overscroll, including the edge glow effect.
        this.setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // ACTION_UP and ACTION_CANCEL do not clear the flag, so changes from a fling after the
        // finger lifts still reach the main listener as long as each comes within 100 ms of the
        // one before.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_SCROLL:
            case MotionEvent.ACTION_HOVER_EXIT:
                isScrollBySelf = true;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (isScrollBySelf) {
            // Removing before posting keeps at most one reset pending, so the flag clears 100 ms
            // after the final change rather than after the first.
            removeCallbacks(mScrollBySelfReset);
            postDelayed(mScrollBySelfReset, 100);
            if (mScrollChangeListener != null) {
                mScrollChangeListener.onScrollChanged(this, l, t, oldl, oldt);
            }
        }

        if (mScrollChangeAlwaysListener != null) {
            // Only the new x is passed; t, oldl and oldt arrive as 0 regardless of the real
            // values.
            mScrollChangeAlwaysListener.onScrollChanged(this, l, 0, 0, 0);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        //横向被边界截住时也通知总是响应的监听
        if (clampedX && mScrollChangeAlwaysListener != null) {
            mScrollChangeAlwaysListener.onScrollChanged(this, scrollX, 0, 0, 0);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /**
     * 执行滚动动画
     *
     * @param value 目标x值
     */
    public void scrollToXWithCallback(int value) {
        // The flag is set before smoothScrollTo so that each animated step reaches the main
        // listener and keeps re-arming the reset.
        isScrollBySelf = true;
        smoothScrollTo(value, 0);
    }

    /**
     * 初始化滚动位置
     * 不回调
     */
    public void scrollToXWithoutCallback(int value) {
        // With the flag cleared first, the jump reaches only the always listener.
        isScrollBySelf = false;
        scrollTo(value, 0);
    }

    /**
     * isScrollBySelf置false
     */
    public void stopScroll() {
        // Any later scroll changes stop reaching the main listener until a touch or
        // scrollToXWithCallback sets the flag again.
        isScrollBySelf = false;
        scrollBy(0, 0);
    }

    /**
     * Reports the current x to the main listener without checking the flag, and re-arms the same
     * 100 ms reset.
     */
    private void notifyScrollChange() {
        removeCallbacks(mScrollBySelfReset);
        postDelayed(mScrollBySelfReset, 100);
        if (mScrollChangeListener != null) {
            mScrollChangeListener.onScrollChanged(this, getScrollX(), 0, 0, 0);
        }
    }

    /**
     * Takes effect on the next layout pass rather than immediately.
     */
    public void setInitScrollX(int mScrollXInit) {
        this.mScrollXInit = mScrollXInit;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // This runs on every layout, so while the value is positive, each layout moves the view
        // back to that x even after the user has scrolled. The main listener hears the move only
        // if the flag happens to be set.
        if (mScrollXInit > 0) {
            scrollTo(mScrollXInit, 0);
        }
    }

    /**
     * Passing null stops the gated callbacks.
     */
    public void setScrollChangeListener(OnScrollChangedListener scrollChangeListener) {
        mScrollChangeListener = scrollChangeListener;
    }

    /**
     * 总是会响应的 ScrollChange
     */
    public void setScrollChangeAlwaysListener(OnScrollChangedListener scrollChangeListener) {
        mScrollChangeAlwaysListener = scrollChangeListener;
    }

    public OnScrollChangedListener getScrollChangeListener() {
        return mScrollChangeListener;
    }

    /**
     * The always listener receives 0 for t, oldl and oldt, so implementations should rely on l
     * alone when serving both listeners.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(View view, int l, int t, int oldl, int oldt);
    }
}
