/*
 * AutofitTextView subclass that adds nothing but its three constructors, so it behaves exactly as
 * AutofitTextView.
 */
package com.dalmelor.exchanges.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import me.grantland.widget.AutofitTextView;

public class MyTextView extends AutofitTextView {
    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context) {
        super(context);
    }
}
