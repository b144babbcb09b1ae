/*
 * Draws a bar chart of up to ten integer values, each with a title under its bar and the number
 * above it. setData copies titles and values into the view's own lists and requests a redraw, and
 * onMeasure records the size. drawBar scales every bar against the largest value through
 * getBarHeight, giving the first five bars the rise colours and the rest the fall colours.
 */
package com.dalmelor.exchanges.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 柱状图
 */
public class HistogramView extends View {
    private Paint mTitlePaint;// 记录标题区域的画笔
    private Paint mGreenValuePaint;// 记录值区域的画笔
    private Paint mRedValuePaint;// 记录值区域的画笔
    private Paint mGreenBarRectPaint;// 记录柱状图画笔
    private Paint mRedBarRectPaint;// 记录柱状图画笔
    /**
     * Height of one text band; bars get the measured height minus two bands, one below for titles
     * and one above for value labels.
     */
    private int mTextHeight;// 字体高度
    private int mTextSize;// 字体大小

    private int measureWidth;// 测量的宽度
    private int measureHeight;// 测量的高度
    /**
     * Caps how many bars are drawn and also divides the width, so fewer values leave empty slots
     * on the right.
     */
    private int allNum = 10;// 总共的坐标数量
    /**
     * Bar width as a fraction of one slot's width.
     */
    private double scale = 1d / 3d;// 柱状图占字体宽度的比例

    private ArrayList<String> mTitles = new ArrayList<>();// 标题值
    /**
     * Parallel to mTitles: the title at index i labels the value at index i.
     */
    private ArrayList<Integer> mValues = new ArrayList<>();// 对应的数据值，与标题一一对应

    public HistogramView(Context context) {
        super(context);
        init(null, 0);
    }

    public HistogramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public HistogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        mTextSize = DensityUtil.sp2px(getContext(), 10);
        mTextHeight = DensityUtil.dip2px(getContext(), 12);

        //底层
        mTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTitlePaint.setColor(getResources().getColor(R.color.text_color_666));
        mTitlePaint.setTextSize(mTextSize);
        mTitlePaint.setTextAlign(Paint.Align.CENTER);

        //底层
        mGreenValuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mGreenValuePaint.setColor(getResources().getColor(R.color.text_color_rise));
        mGreenValuePaint.setTextSize(mTextSize);
        mGreenValuePaint.setTextAlign(Paint.Align.CENTER);

        //底层
        mRedValuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mRedValuePaint.setColor(getResources().getColor(R.color.text_color_fall));
        mRedValuePaint.setTextSize(mTextSize);
        mRedValuePaint.setTextAlign(Paint.Align.CENTER);

        mGreenBarRectPaint = new Paint();
        mGreenBarRectPaint.setColor(getResources().getColor(R.color.text_color_rise));
        mGreenBarRectPaint.setAntiAlias(true);
        mGreenBarRectPaint.setStyle(Paint.Style.FILL);
        mGreenBarRectPaint.setStrokeWidth(1);

        mRedBarRectPaint = new Paint();
        mRedBarRectPaint.setColor(getResources().getColor(R.color.text_color_fall));
        mRedBarRectPaint.setAntiAlias(true);
        mRedBarRectPaint.setStyle(Paint.Style.FILL);
        mRedBarRectPaint.setStrokeWidth(1);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取宽-测量规则的模式和大小
        measureHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, so with wrap_content the
        // view fills the space offered.
        measureWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        //设置宽高
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBar(canvas);
    }

    private void drawBar(Canvas canvas) {
        // Also protects Collections.max, which throws NoSuchElementException on an empty list.
        if (mValues == null || mValues.size() <= 0) return;
        // 表示有多少个数据，仅计算小于等于allNum的数值
        int num = mValues.size() < allNum ? mValues.size() : allNum;
        // 找出最大值
        int maxValue = Collections.max(mValues, (integer, t1) -> integer.intValue() - t1.intValue());

        // Integer slot width: 1000 px gives 100 px per slot, even when fewer than ten values
        // exist.
        int width = measureWidth / allNum;// 每个柱子所占的宽度
        for (int i = 0; i < num; i++) {// 遍历找出数据

            // 柱子左边的指数
            double leftExponent = (width) * (1 - scale);
            // 柱子右边的指数
            double rightExponent = (width) * (1 + scale);
            // 获取柱子此时的top高度，需要用总数高度，减去值显示区域高度，再减去值高度，即可获取当前值的top高度
            int barTop = measureHeight
                    - mTextHeight
                    - getBarHeight(measureHeight - mTextHeight * 2, mValues.get(i), maxValue);
            // The bar is centred in its slot with one third of the slot's width. Example: slot
            // width 100 and i=0 give left 33 and right 66; i=1 gives 133 to 166.
            canvas.drawRect(new Rect((int) ((width * i) + (leftExponent / 2)), barTop,
                    (int) ((width * i) + (rightExponent / 2)), measureHeight - mTextHeight),
                    i < 5 ? mGreenBarRectPaint : mRedBarRectPaint);
            // 绘制坐标值
            canvas.drawText(mTitles.get(i), (int) (width * (i + 0.5)), measureHeight, mTitlePaint);

            // 绘制数值
            canvas.drawText("" + String.valueOf(mValues.get(i)),
                    (width * i + (int) (width * 0.5)),
                    measureHeight
                            - mTextHeight
                            - getBarHeight(measureHeight - mTextHeight * 2, mValues.get(i), maxValue) - 5,
                    i < 5 ? mGreenValuePaint : mRedValuePaint);
        }
    }

    /**
     * Copies into the view's own lists, so later caller changes need another setData; a null
     * argument throws NullPointerException from addAll.
     */
    public void setData(ArrayList<String> titles, ArrayList<Integer> values) {
        mTitles.clear();
        mValues.clear();
        mTitles.addAll(titles);
        mValues.addAll(values);
        postInvalidate();
    }

    /**
     * 获取高度值
     *
     * @param height
     * @param value
     * @param maxValue 最大值
     * @return
     */
    public static int getBarHeight(int height, int value, int maxValue) {
        // An all-zero data set gives 0 here, so no division by zero occurs.
        if (maxValue == 0) return 0;
        // Scales linearly against the maximum: height 200, value 30, maximum 120 give 50.
        int num = value * height / maxValue;
        // 高度不超过可用高度
        int regulate = num > height ? height : num;
        // 设置最小高度
        return regulate == 0 ? 2 : regulate;
    }
}
