package com.dalmelor.exchanges.common.widgets;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 右滑关闭Activity
 * The activity hands every touch to processEvent. A swipe to the right that
 * starts at the left edge moves the window content with the finger; released past a third of the
 * width, or flung to the right, it slides out and the activity finishes, otherwise it slides
 * back.
 */
public class SwipeBackController {
    /**
     * Width of the left edge, in dp, where a swipe has to start.
     */
    private static final int EDGE_SIZE_DP = 24;
    private static final long ANIMATION_DURATION = 200;

    private Activity mActivity;
    private int mEdgeSize;
    private int mTouchSlop;
    private int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;

    private float mDownX;
    private float mDownY;
    /**
     * The current touch began at the edge and has not yet turned into a vertical move.
     */
    private boolean mEdgeTouched = false;
    /**
     * The current touch is a swipe-back: it moves the content and is kept from the views.
     */
    private boolean mSwiping = false;

    public SwipeBackController(Activity activity) {
        mActivity = activity;
        ViewConfiguration configuration = ViewConfiguration.get(activity);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        mEdgeSize = (int) (EDGE_SIZE_DP * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @return true when the event belongs to a swipe-back and must not reach the views
     */
    public boolean processEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mEdgeTouched = mDownX <= mEdgeSize;
                mSwiping = false;
                if (mEdgeTouched) {
                    if (mVelocityTracker == null) {
                        mVelocityTracker = VelocityTracker.obtain();
                    }
                    mVelocityTracker.clear();
                    mVelocityTracker.addMovement(event);
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mEdgeTouched) return false;
                mVelocityTracker.addMovement(event);
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                if (!mSwiping) {
                    if (dx > mTouchSlop && dx > Math.abs(dy)) {
                        mSwiping = true;
                        cancelViewsTouch(event);
                    } else if (Math.abs(dy) > mTouchSlop) {
                        // A vertical move belongs to the views (lists scroll) for the rest of it.
                        mEdgeTouched = false;
                        return false;
                    }
                }
                if (mSwiping) {
                    View content = getContentView();
                    if (content != null) {
                        content.setTranslationX(Math.max(0, dx));
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasSwiping = mSwiping;
                mEdgeTouched = false;
                mSwiping = false;
                if (!wasSwiping) return false;
                mVelocityTracker.addMovement(event);
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocityX = mVelocityTracker.getXVelocity();
                View content = getContentView();
                if (content == null) return true;
                int width = content.getWidth();
                boolean close = event.getActionMasked() == MotionEvent.ACTION_UP
                        && (content.getTranslationX() > width / 3f || velocityX > mMinFlingVelocity);
                if (close) {
                    content.animate().translationX(width).setDuration(ANIMATION_DURATION)
                            .withEndAction(() -> {
                                mActivity.finish();
                                mActivity.overridePendingTransition(0, 0);
                            }).start();
                } else {
                    content.animate().translationX(0).setDuration(ANIMATION_DURATION).start();
                }
                return true;
        }
        return false;
    }

    /**
     * The views got the down event of this touch: they are told it was cancelled, so that no
     * press or click is left pending.
     */
    private void cancelViewsTouch(MotionEvent event) {
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        mActivity.getWindow().superDispatchTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * 窗口内容：DecorView的第一个子View
     */
    private View getContentView() {
        View decor = mActivity.getWindow().getDecorView();
        if (decor instanceof ViewGroup && ((ViewGroup) decor).getChildCount() > 0) {
            return ((ViewGroup) decor).getChildAt(0);
        }
        return null;
    }
}
