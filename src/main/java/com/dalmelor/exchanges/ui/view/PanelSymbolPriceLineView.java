/*
 * Draws a price sparkline from a list of candle closes. setPriceList stores the list and a rise
 * flag and requests a redraw. onDraw then fills a vertical gradient in the rise or fall colour,
 * paints white over the area above the curve so the gradient shows only beneath it, and strokes
 * the segments in the matching colour. Closes are scaled so the lowest sits at 4/5 of the height
 * and the highest near the top, with points spread evenly across the measured width. Sizes come
 * from onMeasure, which must have run before drawing.
 */
package com.dalmelor.exchanges.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.PanelHotSymbolBean;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PanelSymbolPriceLineView extends View {

    /**
     * Replaced by reference in setPriceList and may become null; drawLine checks for both null and
     * empty.
     */
    private List<PanelHotSymbolBean.KlineDTOSBean> mPriceList = new ArrayList<>();
    private int measureWidth;
    private int measureHeight;
    private int lineHeight;
    private int zoomWidth;
    private int zoomHeight;
    private Paint mRiseLinePaint;
    private Paint mFallLinePaint;
    private Paint mCircleWhitePaint;
    /**
     * Its colour is overridden by the gradient shader set in drawLine.
     */
    private Paint mLinearGradientPaint;
    private LinearGradient linearGradient;
    private Path mPath;
    private boolean mIsRise;

    public PanelSymbolPriceLineView(Context context) {
        super(context);
        init();
    }

    public PanelSymbolPriceLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PanelSymbolPriceLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Replaced in drawLine from measureWidth before any use.
        zoomWidth = DensityUtil.dip2px(MyApplication.getInstance(), 52);

        mRiseLinePaint = new Paint();
        mRiseLinePaint.setColor(getResources().getColor(R.color.text_color_rise));
        mRiseLinePaint.setAntiAlias(true);
        mRiseLinePaint.setStyle(Paint.Style.FILL);
        // drawLine strokes with this width and round caps; the FILL style has no effect on lines.
        mRiseLinePaint.setStrokeWidth(DensityUtil.dip2px(MyApplication.getInstance(), 2));
        mRiseLinePaint.setStrokeCap(Paint.Cap.ROUND);

        mFallLinePaint = new Paint();
        mFallLinePaint.setColor(getResources().getColor(R.color.text_color_fall));
        mFallLinePaint.setAntiAlias(true);
        mFallLinePaint.setStyle(Paint.Style.FILL);
        mFallLinePaint.setStrokeWidth(DensityUtil.dip2px(MyApplication.getInstance(), 2));
        mFallLinePaint.setStrokeCap(Paint.Cap.ROUND);

        mCircleWhitePaint = new Paint();
        mCircleWhitePaint.setColor(getResources().getColor(R.color.theme_white));
        mCircleWhitePaint.setAntiAlias(true);
        mCircleWhitePaint.setStyle(Paint.Style.FILL);

        mLinearGradientPaint = new Paint();
        mLinearGradientPaint.setColor(getResources().getColor(R.color.line_3f_color));
        mLinearGradientPaint.setAntiAlias(true);
        mLinearGradientPaint.setStrokeWidth(3);
        mLinearGradientPaint.setStyle(Paint.Style.FILL);


        mPath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            measureWidth = widthSize;
        } else {
            // Without an exact width, the window width less 56 dp is used: if 56 dp is 168 px on a
            // 1080 px window, the width becomes 912.
            measureWidth = DensityUtil.getWindowWidth(getContext()) - DensityUtil.dip2px(MyApplication.getInstance(), 56);
            widthSize = measureWidth;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            measureHeight = heightSize;
        } else {
            // Without an exact height, the height from the last exact measure is kept, which is 0
            // before any exact measure.
            heightSize = measureHeight;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawLine(canvas);
    }

    private void drawLine(Canvas canvas) {
        if (mPriceList != null && mPriceList.size() > 0) {
            // Explicit three-way comparison of the float closes, so differences below 1 still
            // order correctly.
            PanelHotSymbolBean.KlineDTOSBean max = Collections.max(mPriceList, (o1, o2) -> {
                if (o1.getClose() > o2.getClose()) {
                    return 1;
                } else if (o1.getClose() == o2.getClose()) {
                    return 0;
                } else {
                    return -1;
                }
            });
            PanelHotSymbolBean.KlineDTOSBean min = Collections.min(mPriceList, (o1, o2) -> {
                if (o1.getClose() > o2.getClose()) {
                    return 1;
                } else if (o1.getClose() == o2.getClose()) {
                    return 0;
                } else {
                    return -1;
                }
            });

            // Equal closes give no range; any nonzero divisor then places every point at 4/5.
            float difValue = max.getClose() - min.getClose() == 0 ? 1 : max.getClose() - min.getClose();
            float minValue = min.getClose();

            // Points sit at both edges, so there are size - 1 gaps; a single point uses the full
            // width. Integer division: 600 px and 8 points give 85, so the last
            // point ends at 595.
            zoomWidth = mPriceList.size() > 1 ? measureWidth / (mPriceList.size() - 1) : measureWidth;
            // Both equal the measured height, so lineHeight - zoomHeight is always 0, the top
            // edge.
            zoomHeight = lineHeight = measureHeight;
            for (int i = 0; i < mPriceList.size(); i++) {
                if (i == 0) {
                    // The gradient runs top to bottom from the rise or fall colour to
                    // line_00_color and is rebuilt on each draw, so a changed rise flag takes
                    // effect on the next redraw.
                    linearGradient = new LinearGradient(0, lineHeight - zoomHeight, 0, lineHeight, new int[]{getResources().getColor(mIsRise ? R.color.text_color_rise : R.color.text_color_fall), getResources().getColor(R.color.line_00_color)}, null, Shader.TileMode.REPEAT);
                    mLinearGradientPaint.setShader(linearGradient);
                    // With one point, size - 1 is 0, so this rect and the path have zero width and
                    // no segment is drawn.
                    canvas.drawRect(0, lineHeight - zoomHeight, 0 + zoomWidth * (mPriceList.size() - 1), lineHeight, mLinearGradientPaint);


                    // The path object is reused across draws; without reset, the new outline would
                    // be appended to the old one.
                    mPath.reset();
                    mPath.moveTo(0 + zoomWidth * (mPriceList.size() - 1), lineHeight - zoomHeight);
                    mPath.lineTo(0, lineHeight - zoomHeight);
                    // y = H - H/5 - (close - min) * 4H / (5 * range); with H = 100, the minimum
                    // lands at 80 and the maximum at 0. H/5 is integer division.
                    mPath.lineTo(0, lineHeight - zoomHeight / 5 - (mPriceList.get(i).getClose() - minValue) * zoomHeight * 4 / (5 * difValue));
                } else {
                    mPath.lineTo(0 + zoomWidth * i, lineHeight - zoomHeight / 5 - (mPriceList.get(i).getClose() - minValue) * zoomHeight * 4 / (5 * difValue));
                }
            }
            // Filling closes the path back to the top-right corner, so white covers everything
            // between the top edge and the curve.
            canvas.drawPath(mPath, mCircleWhitePaint);

            // Segments are drawn after the white fill so they stay visible; n points give n - 1
            // segments.
            for (int i = 0; i < mPriceList.size() - 1; i++) {
                //点坐标偏移4
                canvas.drawLine(0 + zoomWidth * i, lineHeight - zoomHeight / 5 - (mPriceList.get(i).getClose() - minValue) * zoomHeight * 4 / (5 * difValue) + 4, 0 + zoomWidth * (i + 1), lineHeight - zoomHeight / 5 - (mPriceList.get(i + 1).getClose() - minValue) * zoomHeight * 4 / (5 * difValue) + 4, mIsRise ? mRiseLinePaint : mFallLinePaint);
            }
        }
    }

    /**
     * mIsRise selects the segment paint and the gradient colour. The list is held rather than
     * copied, so later changes to it appear on the next redraw.
     */
    public void setPriceList(List<PanelHotSymbolBean.KlineDTOSBean> mPriceList, boolean mIsRise) {
        this.mPriceList = mPriceList;
        this.mIsRise = mIsRise;
        invalidate();
    }

    //生成坐标
    private List<PointF> makePoints(List<PanelHotSymbolBean.KlineDTOSBean> priceList) {
        PanelHotSymbolBean.KlineDTOSBean max = Collections.max(priceList, (o1, o2) -> (int) (o1.getClose() - o2.getClose()));
        PanelHotSymbolBean.KlineDTOSBean min = Collections.min(priceList, (o1, o2) -> (int) (o1.getClose() - o2.getClose()));
        float difValue = max.getClose() - min.getClose();
        float minValue = min.getClose();

        int maxHeight = measureHeight;
        int xScale = measureWidth / priceList.size();
        LogUtils.w("PanelSymbolPriceLineView", "MAX&&MIN:       " + max.getClose() + "    " + min.getClose());

        List<PointF> pointFList = new ArrayList<>();
        for (PanelHotSymbolBean.KlineDTOSBean klineDTOSBean : priceList) {
            int currentY = measureHeight - (int) ((klineDTOSBean.getClose() - minValue) * maxHeight / difValue);
            PointF pointF = new PointF();
            pointF.set(priceList.indexOf(klineDTOSBean) * xScale, currentY);
            LogUtils.w("PanelSymbolPriceLineView", "POINT:    " + priceList.indexOf(klineDTOSBean) * xScale + "    " + currentY);
            pointFList.add(pointF);
        }
        return pointFList;
    }

}
