/*
 * Draws a two-sided depth chart: buy entries form a line and a shaded area over the left half of
 * the view, sell entries over the right half. The chart also shows a legend at the top, low, last
 * and high prices along the bottom, and total volumes near the edges. Callers pass both lists and
 * the three price strings to addData, which stores them and schedules a redraw. onMeasure caches
 * the view size and half-width that every draw step reads, and onDraw then runs drawHint,
 * drawLine, drawText and drawNumText in turn on one canvas. The colour setters change the shared
 * Paint objects in place and show only after refreshView.
 */
package com.dalmelor.exchanges.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.DealSellData;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 深度图
 */

public class DepthView extends View {


    private int mSellPaintColor;
    /**
     * Sell line paint, which also fills the sell legend swatch in drawHint; setmSellPaintColor
     * keeps its colour equal to mTextSellPaint's.
     */
    private Paint mSellPaint;
    /**
     * Fills the sell area polygon built in drawLine.
     */
    private Paint mSellRectPaint;
    private int mSellRectPaintColor;

    private int mBuyPaintColor;
    /**
     * Buy line paint, which also fills the buy legend swatch; setmBuyPaintColor keeps it in step
     * with mTextBuyPaint.
     */
    private Paint mBuyPaint;
    private Paint mBuyRectPaint;
    private int mBuyRectPaintColor;

    private Paint mTextBuyPaint;
    private Paint mTextSellPaint;

    /**
     * Centred paint for the three price labels; mTextPaintLeft and mTextPaintRight share its
     * colour and size but anchor the volume numbers to the left and right edges.
     */
    private Paint mTextPaint;
    private int mTextPaintColor;
    private Paint mTextPaintLeft;
    private Paint mTextPaintRight;


    //买单
    List<DealSellData.BuyDepthBean> mBuyList = new ArrayList<>();
    //卖单
    List<DealSellData.SellDepthBean> mSellList = new ArrayList<>();

    /**
     * Cached by onMeasure and read by every draw method; both stay 0 until the first measure pass.
     */
    private int measureHeight;
    private int measureWidth;

    private String buyStr;
    private String sellStr;

    private String lowPrice = "";
    private String lastPrice = "";
    private String hightPrice = "";

    /**
     * Half the measured width, by integer division, so 1081 gives 540. It is the x where the buy
     * side ends and the sell side starts, and both depth lines are spread over this span.
     */
    private int buyWidth;
    private int sellWidth;

    public DepthView(Context context) {
        super(context);
        init(null, 0);
    }

    public DepthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public DepthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {

        // Legend labels drawn by drawHint, resolved once here.
        buyStr = getContext().getString(R.string.depth_buy_name);
        sellStr = getContext().getString(R.string.depth_sell_name);

        mBuyPaintColor = getResources().getColor(R.color.text_color_rise);
        mBuyPaint = new Paint();
        mBuyPaint.setColor(mBuyPaintColor);
        mBuyPaint.setStyle(Paint.Style.FILL);
        mBuyPaint.setAntiAlias(true);
        mBuyPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 2));

        mSellPaintColor = getResources().getColor(R.color.text_color_fall);
        mSellPaint = new Paint();
        mSellPaint.setColor(mSellPaintColor);
        mSellPaint.setAntiAlias(true);
        mSellPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 2));
        mSellPaint.setStyle(Paint.Style.FILL);

        // Fixed light tints for the shaded areas, kept apart from the line colours;
        // setmBuyRectPaintColor and setmSellRectPaintColor replace them.
        mBuyRectPaintColor = Color.rgb(223, 250, 242);
        mBuyRectPaint = new Paint();
        mBuyRectPaint.setColor(mBuyRectPaintColor);
        mBuyRectPaint.setAntiAlias(true);
        mBuyRectPaint.setStyle(Paint.Style.FILL);
        mBuyRectPaint.setStrokeWidth(1);

        mSellRectPaintColor = Color.rgb(255, 234, 233);
        mSellRectPaint = new Paint();
        mSellRectPaint.setColor(mSellRectPaintColor);
        mSellRectPaint.setAntiAlias(true);
        mSellRectPaint.setStyle(Paint.Style.FILL);
        mSellRectPaint.setStrokeWidth(1);

        mTextPaintColor = getResources().getColor(R.color.title_no_color);
        mTextPaint = new Paint();
        mTextPaint.setColor(mTextPaintColor);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(DensityUtil.dip2px(getContext(), 12));

        mTextPaintLeft = new Paint();
        mTextPaintLeft.setColor(mTextPaintColor);
        mTextPaintLeft.setAntiAlias(true);
        mTextPaintLeft.setTextAlign(Paint.Align.LEFT);
        mTextPaintLeft.setTextSize(DensityUtil.dip2px(getContext(), 12));

        mTextPaintRight = new Paint();
        mTextPaintRight.setColor(mTextPaintColor);
        mTextPaintRight.setAntiAlias(true);
        mTextPaintRight.setTextAlign(Paint.Align.RIGHT);
        mTextPaintRight.setTextSize(DensityUtil.dip2px(getContext(), 12));

        mTextBuyPaint = new Paint();
        mTextBuyPaint.setColor(mBuyPaintColor);
        mTextBuyPaint.setAntiAlias(true);
        mTextBuyPaint.setTextAlign(Paint.Align.CENTER);
        mTextBuyPaint.setTextSize(DensityUtil.dip2px(getContext(), 12));

        mTextSellPaint = new Paint();
        mTextSellPaint.setColor(mSellPaintColor);
        mTextSellPaint.setAntiAlias(true);
        mTextSellPaint.setTextAlign(Paint.Align.CENTER);
        mTextSellPaint.setTextSize(DensityUtil.dip2px(getContext(), 12));

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for AT_MOST and EXACTLY specs and the suggested
        // minimum for UNSPECIFIED; the halves are recomputed on each pass, so a resize re-splits
        // the chart.
        measureHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        measureWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        buyWidth = measureWidth / 2;
        sellWidth = measureWidth / 2;
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Later draws paint over earlier ones, so the legend is the bottom layer and the volume
        // numbers end up above the shaded areas.
        drawHint(canvas);
        drawLine(canvas);
        drawText(canvas);
        drawNumText(canvas);
    }

    /**
     * 绘制成交数量
     */
    private void drawNumText(Canvas canvas) {
        // The first entry's total sits 40dp above the bottom and the last entry's 40dp below the
        // top, inset 10dp from the left edge for buys and from the right edge for sells.
        int historyStartLine = measureHeight - DensityUtil.dip2px(getContext(), 40);
        int historyEndLine = DensityUtil.dip2px(getContext(), 40);
        int sizetwo = DensityUtil.dip2px(getContext(), 10);
        // A null or empty list skips its side; a list with one entry prints the same total at both
        // heights.
        if (mBuyList != null && mBuyList.size() > 0) {
            canvas.drawText(mBuyList.get(0).getTotalVolue(), sizetwo, historyStartLine, mTextPaintLeft);
            canvas.drawText(mBuyList.get(mBuyList.size() - 1).getTotalVolue(), sizetwo, historyEndLine, mTextPaintLeft);
        }
        if (mSellList != null && mSellList.size() > 0) {
            canvas.drawText(mSellList.get(0).getTotalVolue(), measureWidth - sizetwo, historyStartLine, mTextPaintRight);
            canvas.drawText(mSellList.get(mSellList.size() - 1).getTotalVolue(), measureWidth - sizetwo, historyEndLine, mTextPaintRight);
        }
    }

    private void drawText(Canvas canvas) {
        // All three prices share a baseline 8dp above the bottom: the last price centred at the
        // midpoint, and the low and high prices centred 40dp in from the left and right edges.
        int historyLine = measureHeight - DensityUtil.dip2px(getContext(), 8);
        // The price strings stay empty until addData sets them.
        canvas.drawText(lastPrice, buyWidth, historyLine, mTextPaint);
        canvas.drawText(lowPrice, DensityUtil.dip2px(getContext(), 40), historyLine, mTextPaint);
        canvas.drawText(hightPrice, measureWidth - DensityUtil.dip2px(getContext(), 40), historyLine, mTextPaint);
    }


    private void drawLine(Canvas canvas) {
        // The plot band runs from 20dp below the top to 25dp above the bottom. A point's y is
        // historyEndLine minus lineHeight times the Tools.subStr result for its percent against
        // the first entry's percent.
        int historyStartLine = DensityUtil.dip2px(getContext(), 20);
        int historyEndLine = measureHeight - DensityUtil.dip2px(getContext(), 25);
        int lineHeight = historyEndLine - historyStartLine;
        if (mBuyList != null && mBuyList.size() > 0) {
            Path bluePath = new Path();
            bluePath.moveTo(0, historyEndLine);
            int sizeSort = mBuyList.size();
            // a single entry has no horizontal step
            int lineWidth = sizeSort > 1 ? buyWidth / (sizeSort - 1) : 0;
            // Entry i goes to x = (size - 1 - i) * lineWidth, so the first entry is nearest the
            // centre and the last is at the left edge. With buyWidth 540 and 4 entries, lineWidth
            // is 180 and x runs 540, 360, 180, 0. With 8 entries, lineWidth is 77 and the first
            // point lands at 539.
            for (int i = 0; i < sizeSort; i++) {
                if (i != 0) {
                    // Each segment joins the previous entry's point to this one, giving size - 1
                    // segments. Integer.valueOf throws NumberFormatException unless the Tools
                    // result is a plain integer string.
                    canvas.drawLine((sizeSort - i) * lineWidth, historyEndLine - Integer.valueOf(Tools.multiplyStr(String.valueOf(lineHeight), Tools.subStr(mBuyList.get(i - 1).getPercent(), mBuyList.get(0).getPercent()))), (sizeSort - i - 1) * lineWidth, historyEndLine - Integer.valueOf(Tools.multiplyStr(String.valueOf(lineHeight), Tools.subStr(mBuyList.get(i).getPercent(), mBuyList.get(0).getPercent()))), mBuyPaint);
                }
                bluePath.lineTo((sizeSort - 1 - i) * lineWidth, historyEndLine - Integer.valueOf(Tools.multiplyStr(String.valueOf(lineHeight), Tools.subStr(mBuyList.get(i).getPercent(), mBuyList.get(0).getPercent()))));
            }
            // From the last point the outline goes up to the top-left corner, and close() returns
            // to the bottom-left start; the polygon is then filled with mBuyRectPaint.
            bluePath.lineTo(0, historyStartLine);
            bluePath.close();
            canvas.drawPath(bluePath, mBuyRectPaint);
        }
        if (mSellList != null && mSellList.size() > 0) {
            Path redPath = new Path();
            redPath.moveTo(measureWidth, historyEndLine);
            int sizeSort = mSellList.size();
            // a single entry has no horizontal step
            int lineWidth = sizeSort > 1 ? buyWidth / (sizeSort - 1) : 0;
            // This mirrors the buy side with x = buyWidth + i * lineWidth, moving right from the
            // centre. lineWidth is also taken from buyWidth, so with width 1080 and 4 entries the
            // points fall at 540, 720, 900, 1080.
            for (int i = 0; i < sizeSort; i++) {
                if (i != 0) {
                    canvas.drawLine((buyWidth + (i - 1) * lineWidth), historyEndLine - Integer.valueOf(Tools.multiplyStr(String.valueOf(lineHeight), Tools.subStr(mSellList.get(i - 1).getPercent(), mSellList.get(0).getPercent()))), buyWidth + i * lineWidth, historyEndLine - Integer.valueOf(Tools.multiplyStr(String.valueOf(lineHeight), Tools.subStr(mSellList.get(i).getPercent(), mSellList.get(0).getPercent()))), mSellPaint);
                }
                redPath.lineTo((buyWidth + i * lineWidth), historyEndLine - Integer.valueOf(Tools.multiplyStr(String.valueOf(lineHeight), Tools.subStr(mSellList.get(i).getPercent(), mSellList.get(0).getPercent()))));
            }
            // Runs up the right edge, and close() returns to the bottom-right start before filling
            // with mSellRectPaint.
            redPath.lineTo(measureWidth, historyStartLine);
            redPath.close();
            canvas.drawPath(redPath, mSellRectPaint);

        }

    }

    private void drawHint(Canvas canvas) {
        // The buy label is centred 30dp left of the middle and the sell label 60dp right of it,
        // both on a baseline 20dp from the top.
        int startX = buyWidth - DensityUtil.dip2px(getContext(), 30);
        int startY = DensityUtil.dip2px(getContext(), 20);
        int sellTextX = buyWidth + DensityUtil.dip2px(getContext(), 60);

        int rectParam1 = DensityUtil.dip2px(getContext(), 6);
        int rectParam2 = DensityUtil.dip2px(getContext(), 3);
        //绘制买入卖出name
        canvas.drawText(buyStr, startX, startY, mTextBuyPaint);
        // Each swatch spans from 3*rectParam1+5 to 2*rectParam1+5 px left of its label's centre,
        // so it is rectParam1 wide and 2*rectParam2 tall, ending on the baseline. With rectParam1
        // 12, rectParam2 6 and startX 480, it spans x 439 to 451 and rises 12 from the baseline.
        canvas.drawRect(startX - rectParam1 * 3 - 5, startY - rectParam2 * 2, startX - rectParam1 * 2 - 5, startY, mBuyPaint);
        canvas.drawText(sellStr, sellTextX, startY, mTextSellPaint);
        canvas.drawRect(sellTextX - rectParam1 * 3 - 5, startY - rectParam2 * 2, sellTextX - rectParam1 * 2 - 5, startY, mSellPaint);
    }


    public void addData(List<DealSellData.BuyDepthBean> buyList, List<DealSellData.SellDepthBean> sellList, String lowPrice1, String lastPrice1, String hightPrice1) {
        // The lists are kept by reference, so later changes to them appear on the next redraw;
        // null lists skip their side in drawLine and drawNumText. postInvalidate lets this run off
        // the UI thread.
        mBuyList = buyList;
        mSellList = sellList;
        this.lowPrice = lowPrice1;
        this.lastPrice = lastPrice1;
        this.hightPrice = hightPrice1;
        postInvalidate();
    }

    public void setmBuyPaintColor(int mBuyPaintColor) {
        // Also recolours the buy legend text, while the area fill stays separate. None of the
        // colour setters redraw, so call refreshView afterwards.
        this.mBuyPaintColor = mBuyPaintColor;
        mBuyPaint.setColor(mBuyPaintColor);
        mTextBuyPaint.setColor(mBuyPaintColor);
    }

    public void setmSellPaintColor(int mSellPaintColor) {
        this.mSellPaintColor = mSellPaintColor;
        mSellPaint.setColor(mSellPaintColor);
        mTextSellPaint.setColor(mSellPaintColor);
    }

    public void setmBuyRectPaintColor(int mBuyRectPaintColor) {
        this.mBuyRectPaintColor = mBuyRectPaintColor;
        if (mBuyRectPaint != null) {
            mBuyRectPaint.setColor(mBuyRectPaintColor);
        }
    }

    public void setmSellRectPaintColor(int mSellRectPaintColor) {
        this.mSellRectPaintColor = mSellRectPaintColor;
        if (mSellRectPaint != null) {
            mSellRectPaint.setColor(mSellRectPaintColor);
        }
    }

    public void setmTextPaintColor(int mTextPaintColor) {
        // Applies to the price labels and both volume paints; the legend labels keep their side
        // colours.
        this.mTextPaintColor = mTextPaintColor;
        mTextPaint.setColor(mTextPaintColor);
        mTextPaintLeft.setColor(mTextPaintColor);
        mTextPaintRight.setColor(mTextPaintColor);
    }

    public void refreshView() {
        // postInvalidate schedules onDraw from any thread, for example after a colour setter.
        postInvalidate();
    }

}
