/*
 * An image view whose height is measured under the same constraint as its width.
 */
package com.dalmelor.exchanges.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CustomSquareImageView extends AppCompatImageView {
    public CustomSquareImageView(Context context) {
        super(context);
    }

    public CustomSquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 重写这个方法，设置宽高一样
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reusing the width spec for the height gives a square when the width is exact: an exact
        // width of 300 pixels yields 300 by 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
