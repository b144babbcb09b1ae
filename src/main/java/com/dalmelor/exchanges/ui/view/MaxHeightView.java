/*
 * FrameLayout that limits its measured height to a cap derived from the screen height. The cap is
 * screen height times a ratio, or a fixed height from attributes when that is smaller;
 * constructors read attributes before init computes the cap, and onMeasure clamps the incoming
 * height spec to it.
 */
package com.dalmelor.exchanges.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmelor.exchanges.R;

public class MaxHeightView extends FrameLayout {

    /**
     * 默认最大尺寸 0.6
     */
    private static final float DEFAULT_MAX_RATIO = 0.6f;
    /**
     * 默认0 dp
     */
    private static final float DEFAULT_MAX_HEIGHT = 0f;
    /**
     * 屏幕高度比例
     */
    private float mMaxRatio = DEFAULT_MAX_RATIO;

    /**
     * 最大高度
     */
    private float mMaxHeight = DEFAULT_MAX_HEIGHT;

    public MaxHeightView(@NonNull Context context) {
        // Without attributes the defaults apply, giving a cap of 0.6 times the screen height.
        super(context);
        init();
    }

    public MaxHeightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }

    public MaxHeightView(@NonNull Context context, @Nullable AttributeSet
            attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }
    /**
     * 初始化属性
     *
     * @param context
     * @param attrs
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // Only attributes set in XML are visited, so an absent one keeps its field default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int item = a.getIndex(i);
            if (item == R.styleable.MaxHeightView_vhv_ratio) {
                mMaxRatio = a.getFloat(item, DEFAULT_MAX_RATIO);

            } else if (item == R.styleable.MaxHeightView_vhv_height) {
                mMaxHeight = a.getDimension(item, DEFAULT_MAX_HEIGHT);
            }
        }
        a.recycle();
    }
    private void init() {
        // Example with a 2000 px screen and ratio 0.6: no height given yields a cap of 1200; a
        // vhv_height of 800 px stays 800; 1500 px becomes 1200.
        if (mMaxHeight <= DEFAULT_MAX_HEIGHT) {
            this.mMaxHeight = getScreenHeight(getContext()) * mMaxRatio;
        } else {
            this.mMaxHeight = Math.min(mMaxHeight, getScreenHeight(getContext()) * mMaxRatio);
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // In each mode a size above the cap is cut to it and smaller sizes pass through; e.g.
        // EXACTLY 1500 with cap 1200 becomes EXACTLY 1200.
        if (mode == MeasureSpec.EXACTLY) {
            height = height > mMaxHeight ? (int) mMaxHeight : height;
        }

        if (mode == MeasureSpec.UNSPECIFIED) {
            height = height > mMaxHeight ? (int) mMaxHeight : height;
        }

        if (mode == MeasureSpec.AT_MOST) {
            height = height > mMaxHeight ? (int) mMaxHeight : height;
        }

        // The mode is kept, so the kind of constraint passed on is unchanged and only the size is
        // limited.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, mode);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 此处使用的为设备的高度，并没有进行状态栏和虚拟功能键的兼容
     *
     * @param context
     * @return
     */
    private int getScreenHeight(Context context) {

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = manager.getDefaultDisplay();

        return display.getHeight();

    }
}
