/*
 * Shows web content at its full height: measuring swaps the height constraint for a very large
 * AT_MOST bound, so the view grows to fit its content.
 */
package com.dalmelor.exchanges.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class NoScrollWebView extends WebView {


    /**
     *  WebView 禁止滑动
     */


    public NoScrollWebView(Context context) {
        super(context);
    }

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度按内容完全展开，不在自身内部滚动
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits under the two top bits that MeasureSpec keeps for the mode,
        // so the bound cannot corrupt AT_MOST; the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
