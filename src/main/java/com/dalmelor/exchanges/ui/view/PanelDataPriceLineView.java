/*
 * Draws a horizontally scrollable price line chart, with one point per exchange entry from an
 * OptimalSpreadBean list, and handles the drag and fling gestures that scroll it. setPriceList
 * stores the list and triggers onDraw. drawZomm then lays points out from the shared scroll offset
 * startOriganalX, the measured size, and edge margins taken from the text widths of the first and
 * last labels. dispatchTouchEvent decides when the parent may take over a gesture. onTouchEvent
 * updates startOriganalX on drags, starts a HorizontalScrollRunnable fling on quick releases, and
 * posts stop and start scroll strings on the RxBus default bus when a touch begins and ends.
 * getMoveLength gives the scroll limit, and it relies on the spacing and margins computed by the
 * most recent draw.
 */
package com.dalmelor.exchanges.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.OptimalSpreadBean;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类面板上部最优价差 图
 */
public class PanelDataPriceLineView extends View {

    /**
     * 最大 显示的柱体个数 大于 7 个 开始 滑动
     */
    private int maxCircleNum = 7;


    /**
     * 画板
     */
    private Paint mLinePaint;

    /**
     * 画板
     */
    private Paint mCirclePaint;
    /**
     * Dark gray fill for the outer ring, drawn only under the first point at radius lowRadius.
     */
    private Paint mCircleLowPaint;
    /**
     * Theme white fill for the small centre dots, and also for the mask path that hides the
     * gradient above the price line.
     */
    private Paint mCircleWhitePaint;

    /**
     * 画板
     */
    private Paint mPricePaint;
    /**
     * The first price label uses the fall color and the last uses the rise color, while labels in
     * between use mPricePaint's gray.
     */
    private Paint mLowPricePaint;
    private Paint mHighPricePaint;
    private Paint mTextWhitePaint;

    /**
     * 画板 平台名称
     */
    private Paint mPlatformPaint;

    /**
     * 数据集合
     */
    private List<OptimalSpreadBean.SymbolCurrentPriceVOSBean> mPriceList = new ArrayList<>();

    /**
     * 测量control的宽高
     */
    private int measureWidth, measureHeight;
    /**
     * textSizeHeight is the text size of every label and also the unit for most vertical offsets,
     * and textSpaceHeight is the gap between the chart and the exchange names at the bottom.
     */
    private int textSizeHeight, textSpaceHeight;
    /**
     * 每个柱体 之间间距
     */
    private int zoomWidht;

    /**
     * 第一个柱体与坐标轴间距
     */
    private int textFirstWidht;

    /**
     * 最后一个柱体与坐标轴间距
     */
    private int textLastWidht;

    /**
     * 侧视图实际的高度
     */
    private int zoomHeight;

    /**
     * Paint for the filled band under the line; drawZomm builds a new vertical shader for it on
     * each draw, fading from the rise color at the top to line_00_color at lineHeight.
     */
    private Paint mLinearGradientPaint;
    private LinearGradient linearGradient;

    /**
     * 画布 柱体开始位置
     */
    private float dispatchTouchX = 0, dispatchTouchY = 0, startOriganalX = 0;

    /* 是否正在惯性滑动 */
    private boolean isFling = false;
    /**
     * Coordinates of the previous touch event, so each move adds only its own delta to
     * startOriganalX.
     */
    private float lastX = 0f;
    private float lastY = 0f;
    /* 是否到达边界 */
    private boolean isBoundary = false;
    /* 手指是否移动 */
    private boolean isMove = false;
    /* 移动长度 */
    private float tempLength = 0f;

    /* 线的高度 */
    private int lineHeight;
    /* 底部圆最大半径 */
    private int lowRadius;
    /**
     * The three point radii (7, 4 and 2 dp) are drawn largest first, so each smaller circle lands
     * on top of the one before.
     */
    private int low1Radius;
    private int low2radius;

    /**
     * Down position, summed move distances and start time, which ACTION_UP uses to tell a tap from
     * a drag and to estimate fling speed.
     */
    private float downX = 0f;
    private float downY = 0f;
    private float moveX = 0f;
    private float moveY = 0f;
    private long startTime = 0;

    /* 模拟滑动runnable */
    private HorizontalScrollRunnable horizontalScrollRunnable;

    /**
     * Every constructor only calls init, and no XML attributes are read.
     */
    public PanelDataPriceLineView(Context context) {
        super(context);
        init();
    }

    public PanelDataPriceLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PanelDataPriceLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // Pixel sizes are converted from dp with the application instance, so they follow the
        // app's display density.
        textSizeHeight = DensityUtil.dip2px(MyApplication.getInstance(), 12);
        textSpaceHeight = DensityUtil.dip2px(MyApplication.getInstance(), 8);
        zoomWidht = DensityUtil.dip2px(MyApplication.getInstance(), 52);
        lowRadius = DensityUtil.dip2px(MyApplication.getInstance(), 7);
        low1Radius = DensityUtil.dip2px(MyApplication.getInstance(), 4);
        low2radius = DensityUtil.dip2px(MyApplication.getInstance(), 2);

        /**绘制折线**/
        mLinePaint = new Paint();
        mLinePaint.setColor(getResources().getColor(R.color.text_color_rise));
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.FILL);
        // The 2 dp stroke width is the thickness of the segments drawn with drawLine between
        // points.
        mLinePaint.setStrokeWidth(DensityUtil.dip2px(MyApplication.getInstance(), 2));

        /**绘制圆边 大圆**/
        mCirclePaint = new Paint();
        mCirclePaint.setColor(getResources().getColor(R.color.text_color_rise));
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.FILL);

        /**绘制圆边 深灰圆**/
        mCircleLowPaint = new Paint();
        mCircleLowPaint.setColor(getResources().getColor(R.color.line_3f_color));
        mCircleLowPaint.setAntiAlias(true);
        mCircleLowPaint.setStyle(Paint.Style.FILL);

        /**绘制圆边 小圆**/
        mCircleWhitePaint = new Paint();
        mCircleWhitePaint.setColor(getResources().getColor(R.color.theme_white));
        mCircleWhitePaint.setAntiAlias(true);
        mCircleWhitePaint.setStyle(Paint.Style.FILL);

        /**绘制水平折线 字体**/
        mLowPricePaint = new Paint();
        mLowPricePaint.setColor(getResources().getColor(R.color.text_color_fall));
        mLowPricePaint.setAntiAlias(true);
        mLowPricePaint.setStyle(Paint.Style.FILL);
        mLowPricePaint.setStrokeWidth(1);
        mLowPricePaint.setTextSize(textSizeHeight);
        mLowPricePaint.setTextAlign(Paint.Align.CENTER);

        /**绘制水平折线 字体 高**/
        mHighPricePaint = new Paint();
        mHighPricePaint.setColor(getResources().getColor(R.color.text_color_rise));
        mHighPricePaint.setAntiAlias(true);
        mHighPricePaint.setStyle(Paint.Style.FILL);
        mHighPricePaint.setStrokeWidth(1);
        mHighPricePaint.setTextSize(textSizeHeight);
        mHighPricePaint.setTextAlign(Paint.Align.CENTER);

        /**绘制水平折线 字体 中**/
        mPricePaint = new Paint();
        mPricePaint.setColor(getResources().getColor(R.color.text_color_666));
        mPricePaint.setAntiAlias(true);
        mPricePaint.setStyle(Paint.Style.FILL);
        mPricePaint.setStrokeWidth(1);
        mPricePaint.setTextSize(textSizeHeight);
        mPricePaint.setTextAlign(Paint.Align.CENTER);

        /**绘制水平刻度 字体**/
        mPlatformPaint = new Paint();
        mPlatformPaint.setColor(getResources().getColor(R.color.bg_cccccc));
        mPlatformPaint.setAntiAlias(true);
        mPlatformPaint.setStyle(Paint.Style.FILL);
        mPlatformPaint.setStrokeWidth(1);
        mPlatformPaint.setTextSize(textSizeHeight);
        mPlatformPaint.setTextAlign(Paint.Align.CENTER);

        /**水平线下文字 Paint**/
        mTextWhitePaint = new Paint();
        mTextWhitePaint.setColor(getResources().getColor(R.color.theme_white));
        mTextWhitePaint.setAntiAlias(true);
        mTextWhitePaint.setStyle(Paint.Style.FILL);
        mTextWhitePaint.setStrokeWidth(1);
        mTextWhitePaint.setTextSize(textSizeHeight);
        mTextWhitePaint.setTextAlign(Paint.Align.CENTER);

        /**水平线之间颜色过渡 Paint**/
        mLinearGradientPaint = new Paint();
        mLinearGradientPaint.setColor(getResources().getColor(R.color.line_3f_color));
        mLinearGradientPaint.setAntiAlias(true);
        mLinearGradientPaint.setStrokeWidth(3f);
        mLinearGradientPaint.setStyle(Paint.Style.FILL);
        // A single Path is reused and reset on every draw that has a non-zero price range.
        mPath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;
        // With an exact spec the given width is kept, and measureWidth stores it for the layout
        // math in drawZomm and getMoveLength.
        if (widthSpecMode == MeasureSpec.EXACTLY) {//match_parent , accurate
            measureWidth = widthSpecSize;
            width = widthSpecSize;
        } else {
            // Without an exact width, the view takes the window width minus 56 dp.
            width = DensityUtil.getWindowWidth(getContext()) - DensityUtil.dip2px(MyApplication.getInstance(), 56);
            measureWidth = width;
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {//match_parent , accurate
            measureHeight = heightSpecSize;
            height = heightSpecSize;
        } else {
            // Without an exact height, the view reports the height stored by the last exact
            // measure, which stays 0 until one has happened.
            height = measureHeight;
        }
        setMeasuredDimension(width, height);
    }

    private Path mPath;

    @Override
    protected void onDraw(Canvas canvas) {
        drawZomm(canvas);
    }

    /**
     * 主内容
     *
     * @param canvas
     */
    private void drawZomm(Canvas canvas) {
        // A null or empty list draws nothing, so the view stays blank until data arrives.
        if (mPriceList != null && mPriceList.size() > 0) {
            //计算第一个柱子与左侧坐标轴间距与最后一个柱子与右侧坐标轴间距
            textFirstWidht = getMaxTextWidth(mLowPricePaint, setFrom(mPriceList.get(0).getExchange()), mPriceList.get(0).getPrice() + "") / 2;
            // Each margin is half of the larger of two widths: the shortened exchange name, or the
            // price text plus one text size. This keeps the centred labels of the end points
            // inside the view, and both margins also feed getMoveLength.
            textLastWidht = getMaxTextWidth(mHighPricePaint, setFrom(mPriceList.get(mPriceList.size() - 1).getExchange()), mPriceList.get(mPriceList.size() - 1).getPrice() + "") / 2;

            // With 2 to 6 points they are spread evenly over the width between the margins. A
            // single point, or 7 or more, uses a fixed 52 dp spacing, which can be wider than the
            // view and so needs scrolling.
            if (mPriceList.size() > 1 && mPriceList.size() < maxCircleNum) {
                //每个柱体的间距均等分配
                zoomWidht = (measureWidth - textFirstWidht - textLastWidht) / (mPriceList.size() - 1);
            } else {
                zoomWidht = DensityUtil.dip2px(MyApplication.getInstance(), 52);
            }

            // lineHeight is the bottom of the chart band, just above the exchange names.
            // zoomHeight is the band height, for example 200 - 8 - 24 - 3 = 165 with a 200 px
            // view, an 8 px gap and 12 px text.
            lineHeight = measureHeight - textSpaceHeight - textSizeHeight;
            zoomHeight = measureHeight - textSpaceHeight - textSizeHeight * 2 - textSizeHeight * 1 / 4;
            // The last price minus the first is used as the plotted range, so the first point sits
            // lowest and the last highest, and a price outside that range is drawn outside the
            // band.
            float perPriceMaxHeight = mPriceList.get(mPriceList.size() - 1).getPrice() - mPriceList.get(0).getPrice();
            //所有的柱体根据最左侧的第一个柱体平移
            int startX = (int) startOriganalX + textFirstWidht;
            // startX, set just above, is the x of the first point: the scroll offset (0 or
            // negative) plus the left margin, with each following point zoomWidht further right.
            LogUtils.i("ylg", "PanelDataPriceZoomView柱状图：startOriganalX = " + startOriganalX);
            // When the first and last prices are equal, every point is drawn on one flat row at
            // three fifths of the band height above lineHeight, which avoids dividing by a zero
            // range.
            if (perPriceMaxHeight == 0) {
                for (int i = 0; i < mPriceList.size(); i++) {

                    if (i == 0) {
                        // The gradient rectangle runs from the flat row down to lineHeight, across
                        // the full span from the first to the last point.
                        linearGradient = new LinearGradient(0, lineHeight - zoomHeight * 3 / 5, 0, lineHeight, new int[]{getResources().getColor(R.color.text_color_rise), getResources().getColor(R.color.line_00_color)}, null, Shader.TileMode.REPEAT);
                        mLinearGradientPaint.setShader(linearGradient);
                        /**画棍子**/
                        canvas.drawRect(startX, lineHeight - zoomHeight * 3 / 5, (mPriceList.size() - 1) * zoomWidht + startX, lineHeight, mLinearGradientPaint);
                        /**画圆 分三层实现**/
                        canvas.drawCircle(startX, lineHeight - zoomHeight * 3 / 5, lowRadius, mCircleLowPaint);
                        // Only the first point gets the three-layer marker, and the others get
                        // just the rise-colored and white circles.
                        canvas.drawCircle(startX, lineHeight - zoomHeight * 3 / 5, low1Radius, mCirclePaint);
                        canvas.drawCircle(startX, lineHeight - zoomHeight * 3 / 5, low2radius, mCircleWhitePaint);
                        /**修改为缩略名**/
                        canvas.drawText(setFrom(mPriceList.get(i).getExchange()), startX, measureHeight - (textSizeHeight / 3), mPlatformPaint);
                        /*第0个*/
                        canvas.drawText(mPriceList.get(i).getPrice() + "", startX, lineHeight - zoomHeight * 3 / 5 - textSizeHeight * 1 / 4 - lowRadius - textSpaceHeight, mLowPricePaint);
                    } else {
                        /**画圆 分三层实现**/
                        canvas.drawCircle(zoomWidht * i + startX, lineHeight - zoomHeight * 3 / 5, low1Radius, mCirclePaint);
                        /**画线**/
                        canvas.drawLine((i - 1) * zoomWidht + startX + low2radius, lineHeight - zoomHeight * 3 / 5, zoomWidht * i + startX - low2radius, lineHeight - zoomHeight * 3 / 5, mLinePaint);
                        /**画圆 分三层实现**/
                        canvas.drawCircle(zoomWidht * i + startX, lineHeight - zoomHeight * 3 / 5, low2radius, mCircleWhitePaint);
                        /**修改为缩略名**/
                        canvas.drawText(setFrom(mPriceList.get(i).getExchange()), zoomWidht * i + startX, measureHeight - (textSizeHeight / 3), mPlatformPaint);
                        // The last point's price uses the high paint and the middle points use the
                        // gray paint, both lifted by a quarter text size plus the middle radius.
                        if (i == mPriceList.size() - 1) {
                            canvas.drawText(mPriceList.get(i).getPrice() + "", zoomWidht * i + startX, lineHeight - zoomHeight * 3 / 5 - textSizeHeight * 1 / 4 - low1Radius, mHighPricePaint);
                        } else {
                            canvas.drawText(mPriceList.get(i).getPrice() + "", zoomWidht * i + startX, lineHeight - zoomHeight * 3 / 5 - textSizeHeight * 1 / 4 - low1Radius, mPricePaint);
                        }

                    }
                }
            } else {
                // The first pass builds the outline above the line. It starts at the top right,
                // runs to the top left, drops to the first point, then follows each point with x
                // inset by low2radius.
                for (int i = 0; i < mPriceList.size(); i++) {

                    if (i == 0) {
                        linearGradient = new LinearGradient(0, lineHeight - zoomHeight, 0, lineHeight, new int[]{getResources().getColor(R.color.text_color_rise), getResources().getColor(R.color.line_00_color)}, null, Shader.TileMode.REPEAT);
                        mLinearGradientPaint.setShader(linearGradient);
                        /**画棍子**/
                        canvas.drawRect(startX, lineHeight - zoomHeight, (mPriceList.size() - 1) * zoomWidht + startX, lineHeight, mLinearGradientPaint);

                        mPath.reset();
                        mPath.moveTo((mPriceList.size() - 1) * zoomWidht + startX, lineHeight - zoomHeight);
                        mPath.lineTo(startX, lineHeight - zoomHeight);
                        mPath.lineTo(startX, lineHeight - zoomHeight / 5);
                    } else {
                        // y = lineHeight - zoomHeight/5 - (price - first) * 4 * zoomHeight / (5 *
                        // range). For example, with lineHeight 200, zoomHeight 100 and prices 10,
                        // 15, 20 this gives 180, 140 and 100, so the last point touches the band
                        // top.
                        mPath.lineTo(zoomWidht * i + startX - low2radius, lineHeight - (zoomHeight / 5) - (((mPriceList.get(i).getPrice() - mPriceList.get(0).getPrice()) * (zoomHeight * 4)) / (perPriceMaxHeight * 5)));
                    }
                }
                // Filling this closed path in white masks the part of the gradient rectangle above
                // the polyline, so the gradient only shows beneath the line.
                canvas.drawPath(mPath, mCircleWhitePaint);

                // Circles and segments are drawn after the mask, so the mask never covers them,
                // and each white centre dot is drawn after its segment so it sits on top of the
                // line end.
                for (int i = 0; i < mPriceList.size(); i++) {

                    if (i == 0) {
                        /**画圆 分三层实现**/
                        canvas.drawCircle(startX, lineHeight - zoomHeight / 5, lowRadius, mCircleLowPaint);
                        canvas.drawCircle(startX, lineHeight - zoomHeight / 5, low1Radius, mCirclePaint);
                        canvas.drawCircle(startX, lineHeight - zoomHeight / 5, low2radius, mCircleWhitePaint);
                    } else {
                        /**画圆 分三层实现**/
                        canvas.drawCircle(zoomWidht * i + startX, lineHeight - (zoomHeight / 5) - ((mPriceList.get(i).getPrice() - mPriceList.get(0).getPrice()) * (zoomHeight * 4)) / (perPriceMaxHeight * 5), low1Radius, mCirclePaint);
                        /**画线**/
                        if (1 == i) {
                            // Each segment joins the previous point to this one, with both ends
                            // inset by the white dot radius.
                            canvas.drawLine((i - 1) * zoomWidht + startX +
                                            low2radius,
                                    lineHeight - (zoomHeight / 5) - ((mPriceList.get(i - 1).getPrice() - mPriceList.get(0).getPrice()) * (zoomHeight * 4)) / (perPriceMaxHeight * 5),
                                    zoomWidht * i + startX - low2radius,
                                    lineHeight - (zoomHeight / 5) - ((mPriceList.get(i).getPrice() - mPriceList.get(0).getPrice()) * (zoomHeight * 4)) / (perPriceMaxHeight * 5),
                                    mLinePaint);
                        } else {
                            canvas.drawLine((i - 1) * zoomWidht + startX +
                                            low2radius,
                                    lineHeight - (zoomHeight / 5) - ((mPriceList.get(i - 1).getPrice() - mPriceList.get(0).getPrice()) * (zoomHeight * 4)) / (perPriceMaxHeight * 5),
                                    zoomWidht * i + startX - low2radius,
                                    lineHeight - (zoomHeight / 5) - ((mPriceList.get(i).getPrice() - mPriceList.get(0).getPrice()) * (zoomHeight * 4)) / (perPriceMaxHeight * 5),
                                    mLinePaint);
                        }
                        /**画圆 分三层实现**/
                        canvas.drawCircle(zoomWidht * i + startX, lineHeight - (zoomHeight / 5) - ((mPriceList.get(i).getPrice() - mPriceList.get(0).getPrice()) * (zoomHeight * 4)) / (perPriceMaxHeight * 5), low2radius, mCircleWhitePaint);
                    }
                }

                // Labels are drawn last so that neither the mask nor the lines cover them.
                // Exchange names sit on a fixed bottom row, and prices sit just above their
                // points.
                for (int i = 0; i < mPriceList.size(); i++) {
                    if (i == 0) {
                        /*第0个*/
                        canvas.drawText(setFrom(mPriceList.get(i).getExchange()), startX, measureHeight - (textSizeHeight / 3), mPlatformPaint);
                        // The first price is lifted 2 px more than the centre-radius offset, while
                        // the other prices are lowered 2 px from it.
                        canvas.drawText(mPriceList.get(i).getPrice() + "", startX, lineHeight - (zoomHeight / 5)
                                - textSizeHeight * 1 / 4 - ((mPriceList.get(i).getPrice() - mPriceList.get(0).getPrice()) * (zoomHeight * 4)) / (perPriceMaxHeight * 5)
                                - low1Radius - 2, mLowPricePaint);
                    } else {
                        /**修改为缩略名**/
                        canvas.drawText(setFrom(mPriceList.get(i).getExchange()), zoomWidht * i + startX, measureHeight - (textSizeHeight / 3), mPlatformPaint);
                        /*大于第0个*/
                        if (i == mPriceList.size() - 1) {
                            canvas.drawText(mPriceList.get(i).getPrice() + "", zoomWidht * i + startX, lineHeight - (zoomHeight / 5)
                                    - textSizeHeight * 1 / 4 - ((mPriceList.get(i).getPrice() - mPriceList.get(0).getPrice()) * (zoomHeight * 4)) / (perPriceMaxHeight * 5)
                                    - low1Radius + 2, mHighPricePaint);
                        } else {
                            canvas.drawText(mPriceList.get(i).getPrice() + "", zoomWidht * i + startX, lineHeight - (zoomHeight / 5)
                                    - textSizeHeight * 1 / 4 - ((mPriceList.get(i).getPrice() - mPriceList.get(0).getPrice()) * (zoomHeight * 4)) / (perPriceMaxHeight * 5)
                                    - low1Radius + 2, mPricePaint);
                        }
                    }
                }
            }
        }
    }

    /**
     * 提供外部数据集合的传入
     *
     * @param list
     */
    public void setPriceList(List<OptimalSpreadBean.SymbolCurrentPriceVOSBean> list) {
        // The list reference is kept as given and the scroll offset is not reset, so a shorter new
        // list can start from an old offset until the next drag clamps it.
        this.mPriceList = list;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs before onTouchEvent and only decides whether the parent may intercept; the event is
        // always passed on to the view's normal dispatch.
        LogUtils.i("ylg", "PanelDataPriceZoomView柱状图：dispatchTouchEvent = ");

        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 通知其父控件，现在进行的是本控件的操作，不允许拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                dispatchTouchX = getX();
                dispatchTouchY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //容错性  表示  y轴上的移动距离> x轴上的移动距离
                float deltaX = x - dispatchTouchX;
                // A positive value means the move since the previous event was more vertical than
                // horizontal, so the parent is allowed to take the gesture.
                float value = Math.abs(y - dispatchTouchY) - Math.abs(deltaX);
                if (value > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                //当店在触摸控件边界并且还有继续右滑的动作时，通知控件不许拦截
                if ((x - dispatchTouchX) > 0 && startOriganalX == 0) {
                    // An offset of 0 means the chart is already at its left limit, so a rightward
                    // drag is handed to the parent.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    //当店在触摸控件内部并且还有继续左滑的动作时，通知控件不许拦截
                    //startOriganalX  此处的值包含负号
                } else if ((x - dispatchTouchX) < 0 && startOriganalX == -getMoveLength()) {
                    // Exact float equality works here because every clamp assigns exactly
                    // -getMoveLength(), so a leftward drag at the right limit is released to the
                    // parent.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
            default:
                break;
        }
        // The tracked point is set to this event's coordinates after the switch, so each move is
        // compared with the previous event rather than the down point.
        dispatchTouchX = x;
        dispatchTouchY = y;
        //在处理完此事件后，继续下传给子View，也就是后面ontouch的执行
        return super.dispatchTouchEvent(event);
    }

    /**
     * 处理手势滑动
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both flags are reset on every event. isBoundary is set by the move clamps but not read
        // elsewhere in this class.
        isBoundary = false;
        isMove = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down resets the tap statistics and the per-move tracking, so each gesture starts
                // from zero.
                downX = event.getX();
                downY = event.getY();
                moveX = 0f;
                moveY = 0f;
                lastX = event.getX();
                lastY = event.getY();
                tempLength = 0f;

                //计时开始 用于判断单击事件
                startTime = System.currentTimeMillis();
                //表示手指又操作  停止滑动
                if (isFling) {
                    // Touching during a fling removes the pending runnable, so the chart stops
                    // where the finger lands.
                    removeCallbacks(horizontalScrollRunnable);
                    isFling = false;
                }
                // The bus receives a stop string at touch start and a start string on up or
                // cancel.
                RxBus.getDefault().post("PANEL_OPTIMAL_SPREAD_STOP_SCROLL");
                break;
            case MotionEvent.ACTION_MOVE:
                // moveX sums each move's distance from the down point, not from the previous move;
                // three moves 5 px from the down point give 15, which still counts as a tap below
                // 20.
                moveX += Math.abs(event.getX() - downX);
                moveY += Math.abs((event.getY() - downY));
                float x = event.getX();
                float y = event.getY();
                // The offset grows when dragging right and shrinks when dragging left, and the
                // clamps below keep it between -getMoveLength() and 0.
                startOriganalX += (x - lastX);
                LogUtils.i("ylg", "PanelDataPriceZoomView柱状图：onTouchEvent； startOriganalX = " + startOriganalX);

                if ((x - lastX) > 0) {
                    LogUtils.e("TAG", "向右滑动");
                    // A rightward drag cannot move the first point past its left margin.
                    if (startOriganalX > 0) {
                        startOriganalX = 0;
                        isBoundary = true;
                    }
                } else {
                    LogUtils.e("TAG", "向左滑动");
                    // A leftward drag stops once the last point reaches its right margin, and the
                    // rest of the gesture is released to the parent.
                    if (-startOriganalX > getMoveLength()) {
                        startOriganalX = -getMoveLength();
                        isBoundary = true;
                        //停止向左滑动就继续忽略左滑动事件交给viewPager处理
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                //获取移动的长度
                tempLength = x - lastX;
                //是否到底边
                if (getMoveLength() > 0)
                    invalidate();
                else
                    startOriganalX = 0;
                // Only the last move's delta stays in tempLength, and that value is what ACTION_UP
                // turns into a fling speed.
                lastX = x;
                lastY = y;
                break;

            // Cancel posts the resume string without any fling or click handling.
            case MotionEvent.ACTION_CANCEL:
                isMove = false;
                RxBus.getDefault().post("PANEL_OPTIMAL_SPREAD_START_SCROLL");
                break;
            case MotionEvent.ACTION_UP:

                long endTime = System.currentTimeMillis();
                // The speed divides the last move's delta by the whole gesture time, in px per
                // second; for example, 30 px over 150 ms gives 200, which is above the fling
                // threshold.
                float speed = (tempLength) / (endTime - startTime) * 1000;
                // A fling needs a speed above 100, no fling already running, and content wider
                // than the view at the current spacing.
                if (Math.abs(speed) > 100 && !isFling && measureWidth < mPriceList.size() * zoomWidht) {
                    horizontalScrollRunnable = new HorizontalScrollRunnable(speed);
                    post(horizontalScrollRunnable);
                }
                isMove = false;
                RxBus.getDefault().post("PANEL_OPTIMAL_SPREAD_START_SCROLL");
                // A gesture under 200 ms whose summed moves stay under 20 px on each axis counts
                // as a click.
                if ((endTime - startTime) < 200 && moveX < 20 && moveY < 20) {
                    performClick();
                }
                break;
        }
        // Every event is consumed, so this view keeps receiving the whole gesture unless the
        // parent intercepts.
        return true;
    }


    /**
     * Each run moves the offset by speed/15 and divides the speed by 1.15, then posts itself again
     * after 20 ms. Starting at 200, it moves 14 times, about 88 px in total, and stops when the
     * speed drops below 30.
     */
    private class HorizontalScrollRunnable implements Runnable {

        private float speed = 0f;

        public HorizontalScrollRunnable(float speed) {
            this.speed = speed;
        }


        @Override
        public void run() {
            // The stop check comes before the move, so the last call clears isFling without
            // shifting the chart.
            if (Math.abs(speed) < 30) {
                isFling = false;
                return;
            }
            isFling = true;

            startOriganalX = startOriganalX + speed / 15;
            speed = speed / 1.15f;

            // The decayed speed keeps its sign, so only the limit in the fling's direction is
            // checked. Hitting a limit holds the offset there but does not end the fling early.
            if (speed > 0) {
                LogUtils.e("TAG", "向右滑动");
                if (startOriganalX > 0) {
                    startOriganalX = 0;

                }
            } else {
                LogUtils.e("TAG", "向左滑动");
                if (-startOriganalX > getMoveLength()) {
                    startOriganalX = -getMoveLength();
                }
            }
            // The run is posted again before invalidate, and the chain ends only on low speed or
            // removal in ACTION_DOWN.
            postDelayed(this, 20);
            invalidate();
        }
    }

    /**
     * 移动的长度
     *
     * @return
     */
    private int getMoveLength() {
        // Both branches give the content width minus the view width: the gaps between points plus
        // both margins. For example, 10 points 156 px apart with 60 px margins in a 1000 px view
        // give 1404 + 120 - 1000 = 524.
        int length = 0;
        if (mPriceList.size() > maxCircleNum) {

            // For 2 to 6 points the even spacing makes this 0 or slightly negative, because of
            // integer division, so those lists never scroll.
            length = zoomWidht * (mPriceList.size() - 1) - measureWidth + textLastWidht + textFirstWidht;

        } else {
            length = zoomWidht * (mPriceList.size() - 1) - measureWidth + textLastWidht + textFirstWidht;
        }

        return length;
    }

    /**
     * Strings that Tools.isContainChinese flags are cut to two characters plus "..." once longer
     * than three. Others are cut to nine plus "..." once longer than nine, so "ABCDEFGHIJK"
     * becomes "ABCDEFGHI...", and null or empty gives "".
     */
    private String setFrom(String from) {
        if (TextUtils.isEmpty(from))
            return "";
        if (Tools.isContainChinese(from)) {
            if (from.length() > 3) {
                from = from.substring(0, 2) + "...";
            }
        } else {
            if (from.length() > 9) {
                from = from.substring(0, 9) + "...";
            }
        }
        return from;
    }

    public int getMaxTextWidth(Paint pFont, String str1, String str2) {
        int ilen1 = this.getTextWidth(pFont, str1);
        int ilen2 = this.getTextWidth(pFont, str2);
        // The price width is padded by one text size before the comparison. For example, a 60 px
        // name and a 40 px price at 36 px text give 76.
        return ilen1 > (ilen2 + textSizeHeight) ? ilen1 : ilen2 + textSizeHeight;
    }

    /**
     * Null or empty text measures 0.
     */
    public int getTextWidth(Paint pFont, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            pFont.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                // Each character width is rounded up separately before summing, so the total can
                // be slightly wider than the string's measured width.
                iRet += (int) Math.ceil(widths[j]);
            }
        }

        return iRet;
    }


}
