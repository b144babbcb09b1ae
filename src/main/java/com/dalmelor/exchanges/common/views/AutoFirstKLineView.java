/*
 * Draws a compact chart from a list of K-line beans: a volume bar per entry and a close-price line
 * joining the bar centres, over four horizontal grid lines, with no labels or touch handling.
 * addData stores a reversed copy and posts a redraw. onDraw paints the grid and then calls
 * drawBar, which takes the volume and close extremes over the whole list, splits the width into up
 * to allNum slots and draws each bar and segment. The scaling matches AutoFirstDetailKLineView,
 * but this chart fills the whole measured height.
 */
package com.dalmelor.exchanges.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.FisrtKlineListBean;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * K线，不带交互操作
 */
public class AutoFirstKLineView extends View {

    private Paint mLinePaint;
    private Paint mLineBgPaint;
    private Paint mBarPaint;
    private Paint mBarRectPaint;

    private int measureHeight;
    private int measureWidth;
    /**
     * At most 30 bars; a shorter list draws every entry.
     */
    private int allNum = 30;
    /**
     * Gap in px trimmed from the right of each bar slot.
     */
    private int widhtNum = 0;

    private List<FisrtKlineListBean.KLinesBean> mList = new ArrayList<>();

    public AutoFirstKLineView(Context context) {
        super(context);
        init(null, 0);
    }

    public AutoFirstKLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public AutoFirstKLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        widhtNum = DensityUtil.dip2px(getContext(), 3);

        mLinePaint = new Paint();
        mLinePaint.setColor(getResources().getColor(R.color.first_k_line));
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setAntiAlias(false);
        mLinePaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1.0f));

        mLineBgPaint = new Paint();
        mLineBgPaint.setColor(getResources().getColor(R.color.first_k_line_bg));
        mLineBgPaint.setStyle(Paint.Style.FILL);
        mLineBgPaint.setAntiAlias(true);
        mLineBgPaint.setStrokeWidth(2f);

        mBarPaint = new Paint();
        mBarPaint.setColor(getResources().getColor(R.color.first_k_bar));
        mBarPaint.setAntiAlias(true);
        mBarPaint.setStyle(Paint.Style.FILL);
        mBarPaint.setStrokeWidth(1);

        mBarRectPaint = new Paint();
        mBarRectPaint.setColor(getResources().getColor(R.color.first_k_bar));
        mBarRectPaint.setAntiAlias(true);
        mBarRectPaint.setStyle(Paint.Style.FILL);
        mBarRectPaint.setStrokeWidth(1);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No strip is reserved for labels, so the bars use the full height.
        measureHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        measureWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBgLine(canvas);
        drawBar(canvas);
    }

    private void drawBar(Canvas canvas) {

        int viewSize = allNum;
        if (mList != null && mList.size() > 0) {

            if (mList.size() < allNum) {
                viewSize = mList.size();
            }
            // Extremes span the whole list, not only the drawn bars. The volume comparator compares
            // volumes truncated to int, as the bars use them.
            FisrtKlineListBean.KLinesBean maxVolume = Collections.max(mList, (o1, o2) -> (int) o1.getVolume() - (int) o2.getVolume());
            FisrtKlineListBean.KLinesBean maxClose = Collections.max(mList, (o1, o2) -> Double.compare(o1.getClose(), o2.getClose()));
            FisrtKlineListBean.KLinesBean minClose = Collections.min(mList, (o1, o2) -> Double.compare(o1.getClose(), o2.getClose()));
            int maxVoluem = (int) maxVolume.getVolume();
            // Closes are scaled so that their range spans 10000 before the int helper, so closes
            // below one or differing only in decimals still get their own heights. A flat range
            // scales to all zeros.
            double closeScale = maxClose.getClose() > minClose.getClose() ? 10000 / (maxClose.getClose() - minClose.getClose()) : 0;
            // For closes from 0.0010 to 0.0012 the scale is about 5e7, so 0.0011 maps to about
            // 5000 of about 10000.
            int maxCloseInt = (int) ((maxClose.getClose() - minClose.getClose()) * closeScale);
            int minCloseInt = 0;

            // Integer slot width: for example, 1000 px across 30 bars gives 33, leaving 10 px
            // unused at the right.
            int widht = measureWidth / viewSize;
            for (int i = 0; i < viewSize; i++) {
                Rect rect = new Rect(widht * i, measureHeight - Tools.getVolumeHeight(measureHeight, (int) mList.get(i).getVolume(), maxVoluem), widht * (i + 1) - widhtNum, measureHeight);
                canvas.drawRect(rect, mBarRectPaint);
                // The first bar has no previous close to join, so only its bar is drawn.
                if (i == 0) {
                    continue;
                }
//               连线流程
                canvas.drawLine(widht * (i - 1) + (widht / 2), measureHeight - Tools.getCloseHeight(measureHeight, (int) ((mList.get(i - 1).getClose() - minClose.getClose()) * closeScale), maxCloseInt, minCloseInt),
                        widht * (i) + (widht / 2), measureHeight - Tools.getCloseHeight(measureHeight, (int) ((mList.get(i).getClose() - minClose.getClose()) * closeScale), maxCloseInt, minCloseInt), mLinePaint);

            }

        }
    }


    private void drawBgLine(Canvas canvas) {
        /*画横状*/
        canvas.drawLine(0, 1, measureWidth, 1, mLineBgPaint);
        canvas.drawLine(0, measureHeight / 3, measureWidth, measureHeight / 3, mLineBgPaint);
        canvas.drawLine(0, measureHeight * 2 / 3, measureWidth, measureHeight * 2 / 3, mLineBgPaint);
        canvas.drawLine(0, measureHeight - 1, measureWidth, measureHeight - 1, mLineBgPaint);

    }

    /**
     * Reversed so index 0 is the last element of the input. The list is refilled in place while
     * onDraw may read it, so this is called on the UI thread, as every caller does.
     */
    public void addData(List<FisrtKlineListBean.KLinesBean> vList) {
        mList.clear();
        mList.addAll(vList);
        Collections.reverse(mList);

        // The next onDraw recomputes the extremes and the slot width from the new list.
        postInvalidate();

    }


}
