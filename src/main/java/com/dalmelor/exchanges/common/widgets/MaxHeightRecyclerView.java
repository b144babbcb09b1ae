package com.dalmelor.exchanges.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that wraps its rows but grows no taller than a maximum height, then scrolls. The
 * maximum is android:maxHeight when the layout sets it, else 0.6 of the screen height (as
 * MaxHeightView).
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * 默认最大高度为屏幕高度的 0.6
     */
    private static final float DEFAULT_MAX_RATIO = 0.6f;

    private int mMaxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        mMaxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
        if (mMaxHeight <= 0) {
            mMaxHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * DEFAULT_MAX_RATIO);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The cap is passed down as AT_MOST, so a short list still takes only the height it needs.
        int height = MeasureSpec.getSize(heightSpec);
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || height > mMaxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
