/*
 * Draws a volume-and-close chart for a list of K-line beans, with a grid, axis labels, time labels
 * and a touch crosshair. addData stores a reversed copy and posts a redraw. onDraw paints the grid
 * and then calls drawBar, which takes the volume and close extremes, splits the width into up to
 * allNum slots and draws a bar per slot and a close line through the slot centres. drawBar then
 * adds the left close labels, right volume labels, bottom times and the crosshair. A touch down
 * maps x to a slot using the widht from the last draw, passes that bean to the KLineClick listener
 * and redraws; a release schedules mHandler to clear the index a second later.
 */
package com.dalmelor.exchanges.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.badoo.mobile.util.WeakHandler;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.FisrtKlineListBean;
import com.dalmelor.exchanges.common.interfaces.KLineClick;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.Tools;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 详情的K线
 */
public class AutoFirstDetailKLineView extends View {

    private Paint mLinePaint;
    private Paint mLineBgPaint;
    private Paint mBarPaint;
    private Paint mBarRectPaint;
    private Paint mTextPainRight;
    private Paint mTextPaintLeft;
    private Paint mTimeTextPainRight;
    private Paint mTimeTextPaintLeft;
    private Paint mTimeTextPaintCenter;
    private Paint mEffectPaint;

    private int measureHeight;
    private int measureWidth;
    /**
     * Most bars drawn; a shorter list draws every entry.
     */
    private int allNum = 30;
    /**
     * Gap in px trimmed from the right of each bar slot.
     */
    private int widhtNum = 0;
    /**
     * Inset of the labels from the left and right edges and from the top.
     */
    private int toLeftNum = 0;
    /**
     * Height reserved below the chart for time labels; onMeasure subtracts it from measureHeight.
     */
    private int textHeight = 0;
    /**
     * Baseline offset of the time labels below measureHeight, inside that reserved strip.
     */
    private int textHeightTo = 0;
    /**
     * Appended to the unit label; while it is unset, the label ends in the text null.
     */
    private String reference;
    /**
     * Slot width per bar, set by drawBar and read by drawEffect and actionDown to map between an
     * index and x.
     */
    private int widht = 0;

    private boolean isLineFlag = true;

    private List<FisrtKlineListBean.KLinesBean> mList = new ArrayList<>();
    private KLineClick mKLineClick;
    /**
     * Touched bar index; 10000 exceeds any drawn count (at most allNum), so it means no crosshair.
     */
    private int clickPosition = 10000;

    /**
     * Clears the crosshair when message 1, posted by onTouchEvent on release, arrives, and
     * redraws.
     */
    private WeakHandler mHandler = new WeakHandler(msg -> {
        if (msg.what == 1) {
            clickPosition = 10000;
            invalidate();
        }
        return false;
    });


    public AutoFirstDetailKLineView(Context context) {
        super(context);
        init(null, 0);
    }

    public AutoFirstDetailKLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public AutoFirstDetailKLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        widhtNum = DensityUtil.dip2px(getContext(), 3);
        toLeftNum = DensityUtil.dip2px(getContext(), 16);
        textHeight = DensityUtil.dip2px(getContext(), 20);
        textHeightTo = DensityUtil.dip2px(getContext(), 15);

        mLinePaint = new Paint();
        mLinePaint.setColor(getResources().getColor(R.color.first_k_line));
        mLinePaint.setStyle(Paint.Style.STROKE);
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

        mTextPainRight = new Paint();
        mTextPainRight.setColor(getResources().getColor(R.color.title_no_color));
        mTextPainRight.setAntiAlias(true);
        mTextPainRight.setTextAlign(Paint.Align.RIGHT);
        mTextPainRight.setTextSize(DensityUtil.dip2px(getContext(), 12));

        mTextPaintLeft = new Paint();
        mTextPaintLeft.setColor(getResources().getColor(R.color.title_no_color));
        mTextPaintLeft.setAntiAlias(true);
        mTextPaintLeft.setTextAlign(Paint.Align.LEFT);
        mTextPaintLeft.setTextSize(DensityUtil.dip2px(getContext(), 12));

        mTimeTextPainRight = new Paint();
        mTimeTextPainRight.setColor(getResources().getColor(R.color.theme_title));
        mTimeTextPainRight.setAntiAlias(true);
        mTimeTextPainRight.setTextAlign(Paint.Align.RIGHT);
        mTimeTextPainRight.setTextSize(DensityUtil.dip2px(getContext(), 10));

        mTimeTextPaintLeft = new Paint();
        mTimeTextPaintLeft.setColor(getResources().getColor(R.color.theme_title));
        mTimeTextPaintLeft.setAntiAlias(true);
        mTimeTextPaintLeft.setTextAlign(Paint.Align.LEFT);
        mTimeTextPaintLeft.setTextSize(DensityUtil.dip2px(getContext(), 10));

        mTimeTextPaintCenter = new Paint();
        mTimeTextPaintCenter.setColor(getResources().getColor(R.color.theme_title));
        mTimeTextPaintCenter.setAntiAlias(true);
        mTimeTextPaintCenter.setTextAlign(Paint.Align.CENTER);
        mTimeTextPaintCenter.setTextSize(DensityUtil.dip2px(getContext(), 10));

        mEffectPaint = new Paint();
        mEffectPaint.setStyle(Paint.Style.STROKE);
        mEffectPaint.setStrokeWidth(1);
        mEffectPaint.setColor(getResources().getColor(R.color.theme_title));
        mEffectPaint.setAntiAlias(true);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The chart area excludes the time-label strip, so the bars, grid and crosshair use this
        // reduced height and the times sit below it.
        measureHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec) - textHeight;
        measureWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The grid comes first, so the bars and close line paint over it.
        drawBgLine(canvas);
        drawBar(canvas);
    }

    /**
     * 画点击位置的竖线和横线
     */
    private void drawEffect(Canvas canvas, int barCount, int maxVLume) {
        // Checking against the drawn count makes the sentinel 10000 and negative indices draw
        // nothing.
        if (clickPosition >= 0 && barCount > clickPosition) {
            canvas.drawLine(clickPosition * widht + widht / 2,
                    0,
                    clickPosition * widht + widht / 2,
                    measureHeight,
                    mEffectPaint);
            // Uses the same height call as the bar rectangle, so the horizontal line runs along
            // the top of the touched bar.
            canvas.drawLine(0,
                    measureHeight - Tools.getVolumeHeight(measureHeight, (int) mList.get(clickPosition).getVolume(), maxVLume),
                    measureWidth,
                    measureHeight - Tools.getVolumeHeight(measureHeight, (int) mList.get(clickPosition).getVolume(), maxVLume),
                    mEffectPaint);
        }
    }

    private void drawBar(Canvas canvas) {

        int viewSize = allNum;
        if (mList != null && mList.size() > 0) {
            if (mList.size() < allNum) {
                viewSize = mList.size();
            }
            // Extremes are taken over the whole list, not only the drawn bars. The volume
            // comparator compares volumes truncated to int, as the bars and labels use them.
            FisrtKlineListBean.KLinesBean maxVolume = Collections.max(mList, (o1, o2) -> (int) o1.getVolume() - (int) o2.getVolume());
            FisrtKlineListBean.KLinesBean maxClose = Collections.max(mList, (o1, o2) -> Double.compare(o1.getClose(), o2.getClose()));
            FisrtKlineListBean.KLinesBean minClose = Collections.min(mList, (o1, o2) -> Double.compare(o1.getClose(), o2.getClose()));

            int maxVoluemInt = (int) maxVolume.getVolume();
            // Closes are scaled so that their range spans 10000 before the int helper, so closes
            // below one or differing only in decimals still get their own heights. A flat range
            // scales to all zeros.
            double closeScale = maxClose.getClose() > minClose.getClose() ? 10000 / (maxClose.getClose() - minClose.getClose()) : 0;
            // For closes from 100 to 130 the scale is about 333.3, so maxCloseInt is about 10000
            // and a close of 115 maps to about 5000.
            int maxCloseInt = (int) ((maxClose.getClose() - minClose.getClose()) * closeScale);
            int minCloseInt = 0;


            // Example: 1080 px across 30 bars gives slots of 36, so bar 2 spans 72 to 108 minus
            // widhtNum and its close point sits at x 90.
            widht = (measureWidth) / viewSize;
            for (int i = 0; i < viewSize; i++) {
                Rect rect = new Rect(widht * i, measureHeight - Tools.getVolumeHeight(measureHeight, (int) mList.get(i).getVolume(), maxVoluemInt),
                        widht * (i + 1) - widhtNum,
                        measureHeight);
                canvas.drawRect(rect, mBarRectPaint);
                // Each segment joins the previous close point to this one, so the first bar only
                // starts the line.
                if (i > 0) {
//               连线流程

                    canvas.drawLine(widht * (i - 1) + (widht / 2), measureHeight - Tools.getCloseHeight(measureHeight, (int) ((mList.get(i - 1).getClose() - minClose.getClose()) * closeScale), maxCloseInt, minCloseInt),
                            widht * (i) + (widht / 2), measureHeight - Tools.getCloseHeight(measureHeight, (int) ((mList.get(i).getClose() - minClose.getClose()) * closeScale), maxCloseInt, minCloseInt), mLinePaint);
                }
            }
            // Labels and the crosshair come last so they sit above the bars.
            drawLeftText(canvas, maxClose.getClose(), minClose.getClose());
            drawRightText(canvas, maxVoluemInt);
            drawBottomText(canvas, viewSize);
            drawEffect(canvas, viewSize, maxVoluemInt);
        }
    }

    /**
     * 左边文本，收盘价的刻度
     */
    private void drawLeftText(Canvas canvas, double maxClose, double minClose) {
        String mUnit = getContext().getString(R.string.unit_with_colon) + reference;
        canvas.drawText(mUnit, toLeftNum, toLeftNum, mTimeTextPaintLeft);

        String mTopString = closeText(maxClose);
        // Baselines sit at 1/6, 7/18, 11/18 and 5/6 of the chart height, moved down by toLeftNum;
        // a height of 540 gives 90, 210, 330 and 450 before that shift. The grid lines sit at
        // thirds, so the top and bottom labels fall in the middles of the outer bands.
        canvas.drawText(mTopString, toLeftNum, measureHeight / 6 + toLeftNum, mTextPaintLeft);

        // Steps of a third of the range, falling down the rows. For example, max 130 and min 100
        // give 120 and 110.
        double minShowDight = maxClose - minClose;

        String topPreString = closeText(minShowDight * 2 / 3 + minClose);
        canvas.drawText(topPreString, toLeftNum, measureHeight * 7 / 18 + toLeftNum, mTextPaintLeft);

        String mPreBottomString = closeText(minShowDight / 3 + minClose);
        canvas.drawText(mPreBottomString, toLeftNum, measureHeight * 11 / 18 + toLeftNum, mTextPaintLeft);

        String bottomString = closeText(minClose);
        canvas.drawText(bottomString, toLeftNum, measureHeight * 5 / 6 + toLeftNum, mTextPaintLeft);
    }

    /**
     * A close as a label: at most eight significant digits, with no exponent.
     */
    private static String closeText(double close) {
        // Example: 123.456789012 gives 123.45679, and 100.0 gives 100, because toPlainString
        // writes the stripped 1E+2 without an exponent.
        return BigDecimal.valueOf(close).round(new MathContext(8)).stripTrailingZeros().toPlainString();
    }

    /**
     * 右边文本
     */
    private void drawRightText(Canvas canvas, int maxVoluemInt) {

        String mTopString = maxVoluemInt + "";
        canvas.drawText(mTopString, measureWidth - toLeftNum, measureHeight / 6 + toLeftNum, mTextPainRight);

        // Integer quarters of the top volume fall down the rows; a top volume of 1000 gives 1000,
        // 750, 500 and 250.
        String topPreString = (maxVoluemInt * 3 / 4) + "";
        canvas.drawText(topPreString, measureWidth - toLeftNum, measureHeight * 7 / 18 + toLeftNum, mTextPainRight);

        String mPreBottomString = (maxVoluemInt * 2 / 4) + "";
        canvas.drawText(mPreBottomString, measureWidth - toLeftNum, measureHeight * 11 / 18 + toLeftNum, mTextPainRight);

        String bottomString = (maxVoluemInt * 1 / 4) + "";
        canvas.drawText(bottomString, measureWidth - toLeftNum, measureHeight * 5 / 6 + toLeftNum, mTextPainRight);
    }


    /**
     * 画底下时间
     */
    private void drawBottomText(Canvas canvas, int viewSize) {
        // drawBar passes a viewSize no larger than the list, so this holds whenever drawBar draws.
        if (mList != null && mList.size() >= viewSize) {
            /*画底部文字*/
            canvas.drawText(Tools.getHourOrminus(mList.get(0).getTime()) + "", toLeftNum, measureHeight + textHeightTo, mTimeTextPaintLeft);
            canvas.drawText(Tools.getHourOrminus(mList.get(0).getTime()) + "", toLeftNum, measureHeight + textHeightTo, mTimeTextPaintLeft);

            // For 30 bars the labelled indices are 0, 7, 15, 22 and 29, placed at the left inset,
            // the quarter widths and the right inset.
            canvas.drawText(Tools.getHourOrminus(mList.get(viewSize / 4).getTime()) + "", measureWidth / 4, measureHeight + textHeightTo, mTimeTextPaintCenter);
            canvas.drawText(Tools.getHourOrminus(mList.get(viewSize * 2 / 4).getTime()) + "", measureWidth * 2 / 4, measureHeight + textHeightTo, mTimeTextPaintCenter);
            canvas.drawText(Tools.getHourOrminus(mList.get(viewSize * 3 / 4).getTime()) + "", measureWidth * 3 / 4, measureHeight + textHeightTo, mTimeTextPaintCenter);

            canvas.drawText(Tools.getHourOrminus(mList.get(viewSize - 1).getTime()) + "", measureWidth - toLeftNum, measureHeight + textHeightTo, mTimeTextPainRight);

        }
    }


    private void drawBgLine(Canvas canvas) {
        /*画横状*/
        canvas.drawLine(0, 1, measureWidth, 1, mLineBgPaint);
        canvas.drawLine(0, (float) (measureHeight / 3), measureWidth, (float) (measureHeight / 3), mLineBgPaint);
        canvas.drawLine(0, (float) (measureHeight * 2 / 3), measureWidth, (float) (measureHeight * 2 / 3), mLineBgPaint);
        canvas.drawLine(0, measureHeight - 1, measureWidth, measureHeight - 1, mLineBgPaint);

        /*画竖状*/
        canvas.drawLine(measureWidth / 5, 0, measureWidth / 5, measureHeight, mLineBgPaint);
        canvas.drawLine(measureWidth * 2 / 5, 0, measureWidth * 2 / 5, measureHeight, mLineBgPaint);
        canvas.drawLine(measureWidth * 3 / 5, 0, measureWidth * 3 / 5, measureHeight, mLineBgPaint);
    }

    /**
     * The copy is reversed, so index 0 is the last element of the input. The list is refilled in
     * place while onDraw and touches read it, so this is called on the UI thread, as every caller
     * does.
     */
    public void addData(List<FisrtKlineListBean.KLinesBean> vList) {
        mList.clear();
        mList.addAll(vList);
        Collections.reverse(mList);
        // The next onDraw recomputes the extremes and the slot width from the new list.
        postInvalidate();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                actionDown(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                // mHandler handles message 1 and clears the crosshair one second later.
                mHandler.sendEmptyMessageDelayed(1, 1 * 1000);
                break;
        }
        // Consuming every event keeps the gesture in this view, so the ACTION_UP after a down
        // arrives here.
        return true;
    }

    private void actionDown(float x) {
        // Maps x to the slot under it: with slots of 36, x 50 gives ceil(1.39) - 1 = 1, and x 36
        // gives 0. Before any draw with data, widht is 0, so the division yields Infinity or NaN,
        // and the resulting index fails the checks below and in drawEffect.
        clickPosition = (int) Math.ceil(x / (double) widht) - 1;
        if (mKLineClick != null) {
            if (mList != null && clickPosition >= 0 && mList.size() > clickPosition) {
                // The listener gets the bean that the touched bar was drawn from.
                mKLineClick.kLineClick(mList.get(clickPosition));
            }
        }
        invalidate();
    }

    public void setReference(String referNumber) {
        reference = referNumber;
    }

    public void setKLineClick(KLineClick vKLineClick) {
        mKLineClick = vKLineClick;
    }
}
