/*
 * GridView whose measured height covers all its rows rather than a scrollable window of them,
 * because the height spec it passes on has a huge AT_MOST limit.
 */
package com.dalmelor.exchanges.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class BGridView extends GridView {

    public BGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGridView(Context context) {
        super(context);
    }

    public BGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 使用自定义的高度
        int customHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The value is shifted right by two because a MeasureSpec stores the mode in its top two
        // bits, so the size has to fit in the remaining 30; the incoming height spec is ignored.
        super.onMeasure(widthMeasureSpec, customHeightSpec);
    }
}
