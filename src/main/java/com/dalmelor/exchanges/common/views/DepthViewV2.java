/*
 * Draws a market depth chart, with buy levels as a line and filled area on the left half and sell
 * levels mirrored on the right half, plus a legend, three price labels and cumulative totals.
 * addData stores the two lists and the price strings, then requests a redraw. onMeasure records
 * the size and splits the width into two halves. onDraw then runs drawHint, drawLine, drawText and
 * drawNumText in that order, all reading the shared fields, so measurement must come before
 * drawing or every coordinate is based on zero.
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

public class DepthViewV2 extends View {

    private int mBuyPaintColor;
    private Paint mBuyPaint;
    private int mSellPaintColor;
    private Paint mSellPaint;

    private int mBuyRectPaintColor;
    private Paint mBuyRectPaint;
    private int mSellRectPaintColor;
    private Paint mSellRectPaint;

    private int mTextPaintColor;
    private Paint mTextPaint;
    private Paint mTextPaintRight;
    private Paint mTextPaintLeft;

    private Paint mTextBuyPaint;
    private Paint mTextSellPaint;

    private String buyStr;
    private String sellStr;

    /**
     * Start as empty lists so a draw before addData draws no curves; addData replaces them with
     * the caller's lists, which may be null, and every draw method checks for that.
     */
    List<DealSellData.BuyDepthBean> mBuyList = new ArrayList<DealSellData.BuyDepthBean>();
    List<DealSellData.SellDepthBean> mSellList = new ArrayList<>();

    private String lowPrice;
    private String lastPrice;
    private String hightPrice;

    private int measureWidth;
    private int measureHeight;

    /**
     * Both hold half the measured width; buyWidth is the centre line where the buy curve ends and
     * the sell curve begins.
     */
    private int buyWidth;
    private int sellWidth;

    public DepthViewV2(Context context) {
        super(context);
        init(null, 0);
    }

    public DepthViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public DepthViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * 初始化
     *
     * @param attrs
     * @param defStyle
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Runs once per instance from every constructor, so paints are built before any draw.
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

        // Light fill colours for the area enclosed by each depth path.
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

        // The three neutral text paints differ only in alignment, so totals can be anchored to the
        // left or right edge while prices are centred on their x.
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
        //获取宽-测量规则的模式和大小
        measureHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, so with wrap_content the
        // view still takes all the space offered.
        measureWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Integer halves: a width of 1001 px gives 500 for each.
        buyWidth = measureWidth / 2;
        sellWidth = measureWidth / 2;
        //设置宽高
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The view has no children, so there is nothing to lay out.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Later calls paint over earlier ones, so labels drawn after the curves stay visible above
        // the filled areas.
        drawHint(canvas);
        drawLine(canvas);
        drawText(canvas);
        drawNumText(canvas);
    }

    private void drawNumText(Canvas canvas){
        // The first level's total goes 40dp above the bottom edge and the last level's total at a
        // 40dp baseline from the top, buy totals left-aligned 10dp from the left edge, sell totals
        // right-aligned 10dp from the right edge.
        int top = measureHeight - DensityUtil.dip2px(getContext(), 40);
        int bottom = DensityUtil.dip2px(getContext(), 40);
        int padding = DensityUtil.dip2px(getContext(), 10);
        if(mBuyList!=null && mBuyList.size()>0){
            String startBuyTotal = mBuyList.get(0).getTotalVolue();
            canvas.drawText(startBuyTotal,padding,top,mTextPaintLeft);
            String endBuyTotal = mBuyList.get(mBuyList.size()-1).getTotalVolue();
            canvas.drawText(endBuyTotal,padding,bottom,mTextPaintLeft);
        }

        if(mSellList!=null && mSellList.size()>0){
            String startSeelTotal = mSellList.get(0).getTotalVolue();
            canvas.drawText(startSeelTotal,measureWidth-padding,top,mTextPaintRight);
            String endSellTotal = mSellList.get(mSellList.size()-1).getTotalVolue();
            canvas.drawText(endSellTotal,measureWidth-padding,bottom,mTextPaintRight);
        }
    }

    private void drawText(Canvas canvas) {
        // Prices share a baseline 8dp above the bottom: low 40dp from the left, last at the
        // centre, high 40dp from the right; a null price is skipped.
        int higher = measureHeight - DensityUtil.dip2px(getContext(), 8);
        int priceDis = DensityUtil.dip2px(getContext(), 40);

        if (lastPrice != null) canvas.drawText(lastPrice, buyWidth, higher, mTextPaint);
        if (lowPrice != null) canvas.drawText(lowPrice, priceDis, higher, mTextPaint);
        if (hightPrice != null) canvas.drawText(hightPrice, measureWidth - priceDis, higher, mTextPaint);

    }

    private void drawLine(Canvas canvas) {
        // Plot band runs from 20dp below the top to 25dp above the bottom, leaving room for the
        // legend above and price labels below; heights is the band's pixel height.
        int top = DensityUtil.dip2px(getContext(), 20);

        int bottom = measureHeight - DensityUtil.dip2px(getContext(), 5 + 20);

        int heights = bottom - top;

        if (mBuyList != null && mBuyList.size() > 0) {
            //买单
            Path buyPath = new Path();
            buyPath.moveTo(0, bottom);
            int buyLen = mBuyList.size();
            // Horizontal step between levels; with one level it is 0, which avoids dividing by
            // zero and puts the single point at x=0. Example: 5 levels and buyWidth 500 give 125,
            // so points sit at x 500, 375, 250, 125, 0.
            int disWidth = buyLen > 1 ? buyWidth / (buyLen - 1) : 0;
            for (int i = 0; i < buyLen; i++) {
                if (i != 0) {
                    // Each segment joins level i-1 to level i, with y taken as bottom minus the
                    // Tools result for heights and the level's percent against the first level's
                    // percent. Integer.valueOf needs that result to be whole-number text, or it
                    // throws NumberFormatException.
                    canvas.drawLine((buyLen - (i)) * disWidth,
                            bottom - Integer.valueOf(Tools.multiplyStr(String.valueOf(heights),
                                    Tools.subStr(mBuyList.get(i - 1).getPercent(), mBuyList.get(0).getPercent()))),
                            (buyLen - (i + 1)) * disWidth,
                            bottom - Integer.valueOf(Tools.multiplyStr(String.valueOf(heights),
                                    Tools.subStr(mBuyList.get(i).getPercent(), mBuyList.get(0).getPercent()))), mBuyPaint);
                }
                // Path vertices use the same coordinates as the segment ends, so the filled
                // outline follows the drawn line.
                buyPath.lineTo((buyLen - 1 - (i)) * disWidth,
                        bottom - Integer.valueOf(Tools.multiplyStr(String.valueOf(heights),
                                Tools.subStr(mBuyList.get(i).getPercent(), mBuyList.get(0).getPercent()))));
            }
            // After the last level at x=0 the outline climbs the left edge to top and closes back
            // to the starting corner, so the fill covers the region between the curve and the left
            // edge.
            buyPath.lineTo(0, top);
            buyPath.close();
            canvas.drawPath(buyPath, mBuyRectPaint);
        }

        if (mSellList != null && mSellList.size() > 0) {
            //卖单
            Path sellPath = new Path();
            sellPath.moveTo(measureWidth, bottom);
            int sellLen = mSellList.size();
            // Spacing uses buyWidth, equal to half the width, so sell points run from the centre
            // rightwards. Example: 4 levels and buyWidth 500 give 166, so points sit at x 500,
            // 666, 832, 998.
            int disSellWidth = sellLen > 1 ? buyWidth / (sellLen - 1) : 0;
            for (int i = 0; i < sellLen; i++) {
                if (i != 0) {
                    // Mirror of the buy segments: level i-1 to level i, moving right from the
                    // centre instead of left.
                    canvas.drawLine(buyWidth + (i - 1) * disSellWidth,
                            bottom - Integer.valueOf(Tools.multiplyStr(String.valueOf(heights),
                                    Tools.subStr(mSellList.get(i - 1).getPercent(), mSellList.get(0).getPercent()))),
                            buyWidth + i * disSellWidth,
                            bottom - Integer.valueOf(Tools.multiplyStr(String.valueOf(heights),
                                    Tools.subStr(mSellList.get(i).getPercent(), mSellList.get(0).getPercent()))), mSellPaint);
                }
                sellPath.lineTo(buyWidth + i * disSellWidth,
                        bottom - Integer.valueOf(Tools.multiplyStr(String.valueOf(heights),
                                Tools.subStr(mSellList.get(i).getPercent(), mSellList.get(0).getPercent()))));
            }
            // Closes along the right edge at measureWidth, matching the buy side's use of the left
            // edge.
            sellPath.lineTo(measureWidth, top);
            sellPath.close();
            canvas.drawPath(sellPath, mSellRectPaint);
        }

    }

    private void drawHint(Canvas canvas) {
        // Legend baseline sits 20dp from the top, inside the gap left above the plot band.
        int heights = DensityUtil.dip2px(getContext(), 20);
        // These locals shadow the fields and hold label centres: 30dp left of the centre line for
        // buy, 60dp right of it for sell.
        int buyWidth = this.buyWidth - DensityUtil.dip2px(getContext(), 30);

        int sellWidth = this.buyWidth + DensityUtil.dip2px(getContext(), 60);

        int rectWidth = DensityUtil.dip2px(getContext(), 6);
        int rectHeight = DensityUtil.dip2px(getContext(), 3);

        canvas.drawText(buyStr, buyWidth, heights, mTextBuyPaint);
        // A 6dp by 6dp marker in the curve colour, placed left of the label with its right edge
        // two marker widths plus 5 px before the label centre.
        canvas.drawRect(buyWidth - (rectWidth * 3) - 5,
                heights - 2 * rectHeight,
                buyWidth - (rectWidth * 2) - 5,
                heights, mBuyPaint);

        canvas.drawText(sellStr, sellWidth, heights, mTextSellPaint);
        canvas.drawRect(sellWidth - (rectWidth * 3) - 5,
                heights - 2 * rectHeight,
                sellWidth - (rectWidth * 2) - 5,
                heights, mSellPaint);
    }

    /**
     * 画数据
     *
     * @param buyData
     * @param sellData
     */
    public void addData(List<DealSellData.BuyDepthBean> buyData, List<DealSellData.SellDepthBean> sellData, String low, String last, String hight) {
        // Stores the caller's lists directly, not copies, so later changes to them appear on the
        // next redraw. postInvalidate may be called from any thread.
        mBuyList = buyData;
        mSellList = sellData;
        lowPrice = low;
        lastPrice = last;
        hightPrice = hight;

        postInvalidate();
    }

    /**
     * 获取或设置内容
     */
    public void setmBuyPaintColor(int color) {
        mBuyPaintColor = color;
    }

    public void setmSellPaintColor(int color) {
        mSellPaintColor = color;
    }

    /**
     * Also updates the existing paint so the next redraw uses the new fill; call refreshView to
     * trigger one.
     */
    public void setmBuyRectPaintColor(int color) {
        mBuyRectPaintColor = color;
        if (mBuyRectPaint != null) {
            mBuyRectPaint.setColor(mBuyRectPaintColor);
        }
    }

    public void setmSellRectPaintColor(int color) {
        mSellRectPaintColor = color;
        if (mSellRectPaint != null) {
            mSellRectPaint.setColor(mSellRectPaintColor);
        }
    }
    public void setmTextPaintColor(int color) {
        mTextPaintColor = color;
    }

    /**
     * Redraws with the current fields, for use after a setter or after the caller edits the shared
     * lists.
     */
    public void refreshView() {
        postInvalidate();
    }

}
