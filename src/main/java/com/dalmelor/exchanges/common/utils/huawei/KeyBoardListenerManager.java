/*
 * Resizes the activity's content view to the visible window height after each global layout pass
 * that changes that height. When a soft keyboard is judged open, it also reports the covered
 * height to an optional callback. init() must run after the activity's content view is set, since
 * it reads the first child of the content FrameLayout, registers the layout listener on it and
 * keeps its layout params for possiblyResizeChildOfContent to change.
 */
package com.dalmelor.exchanges.common.utils.huawei;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 监听软键盘的状态
 */

public class KeyBoardListenerManager {


    private View mChildOfContent;
    /**
     * Visible bottom from the last pass that resized; it starts at 0, so the first layout pass
     * always resizes.
     */
    private int usableHeightPrevious;

    private FrameLayout.LayoutParams frameLayoutParams;
    private KeyCallBack callBack;
    private Activity activity;

    /**
     * Each call makes a new manager, held by the caller alone. The returned manager does nothing
     * until init() is called.
     */
    public static KeyBoardListenerManager newInstance(Activity activity) {
        return new KeyBoardListenerManager(activity, null);
    }

    public static KeyBoardListenerManager newInstance(Activity activity, KeyCallBack callBack) {
        return new KeyBoardListenerManager(activity, callBack);
    }

    public KeyBoardListenerManager(Activity activity, KeyCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    public void init() {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap over a quarter of the root height counts as a keyboard. For a 2000 px root and
            // a visible bottom of 1200, the gap 800 exceeds 500, the height becomes 1200 and the
            // callback gets 800; a bottom of 1900 leaves a gap of 100 and only sets the height to
            // 1900.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                if (callBack != null) {
                    callBack.onHeightChange(heightDifference);
                }
            } else {
                frameLayoutParams.height = usableHeightNow;
            }
            mChildOfContent.requestLayout();
            // Recording the new bottom makes the layout pass caused by requestLayout a no-op while
            // the visible frame is unchanged.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

    public interface KeyCallBack {
        void onHeightChange(int heightDifference);
    }
}
