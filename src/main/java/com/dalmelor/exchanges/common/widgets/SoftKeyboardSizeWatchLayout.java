package com.dalmelor.exchanges.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout (rl_top_layout) of the login and register screens. The screens only bind it; none
 * of them registers for soft keyboard changes, so it lays out as a plain RelativeLayout.
 */
public class SoftKeyboardSizeWatchLayout extends RelativeLayout {

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
