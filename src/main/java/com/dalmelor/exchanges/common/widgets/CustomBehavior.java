package com.dalmelor.exchanges.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behaviour of the coin and pair detail screens, whose app bar holds the K-line charts.
 * The charts take their own drags (scrolling, zooming, the highlight line), so a drag on the bar
 * itself never moves it: it moves only with the scrolling content below. A new touch anywhere in
 * the screen also ends the part of a fling of that content that would still move the bar, so the
 * bar does not keep sliding under the finger. The screens set a fresh instance after the K-line
 * panel changes; like any new behaviour it starts with the bar fully shown at the next layout.
 */
public class CustomBehavior extends AppBarLayout.Behavior {

    /**
     * Set on a finger down, cleared when the content starts a new fling. While set, fling (non
     * touch) scrolls of the content leave the bar where it is.
     */
    private boolean mStopFling = false;

    public CustomBehavior() {
        super();
        init();
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mStopFling = true;
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            mStopFling = false;
        }
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH && mStopFling) {
            return;
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        if (type == ViewCompat.TYPE_NON_TOUCH && mStopFling) {
            return;
        }
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }
}
