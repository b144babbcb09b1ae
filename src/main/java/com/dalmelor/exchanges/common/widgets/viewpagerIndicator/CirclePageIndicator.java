/*
 * Draws one circle per page of a bound ViewPager and fills the circle of the selected page.
 * setViewPager moves the page listener from any earlier pager to the new one, reads the current
 * item and asks for a new layout; onPageSelected then updates mCurrentPage and redraws. onMeasure
 * and onDraw read the page count from the pager's adapter each time, so with no pager or adapter
 * the view measures to its padding and draws nothing.
 */
package com.dalmelor.exchanges.common.widgets.viewpagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager页码指示器
 * One circle per page, the current page's circle filled with the fill
 * colour, every circle outlined with the stroke colour. Bound with setViewPager, it follows the
 * pager's page changes; notifyDataSetChanged redraws it after the page count changes.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    /**
     * Circle radius and the gap between circles, in dp.
     */
    private static final float RADIUS_DP = 3f;
    private static final float GAP_DP = 6f;

    /**
     * Fill paints only the selected page's circle; the stroke paint outlines all of them and is
     * drawn over the fill.
     */
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    private float mGap;
    private boolean mCentered = false;
    private ViewPager mViewPager;
    private int mCurrentPage = 0;

    /**
     * Sizes convert from dp to pixels once: at density 2 the radius is 6 px and the gap 12 px,
     * while the default stroke stays at 1 px.
     */
    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = RADIUS_DP * density;
        mGap = GAP_DP * density;
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(0xFFFFFFFF);
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setColor(0xFFDDDDDD);
        mPaintStroke.setStrokeWidth(1);
    }

    public void setFillColor(int fillColor) {
        mPaintFill.setColor(fillColor);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        mPaintStroke.setColor(strokeColor);
        invalidate();
    }

    /**
     * @param strokeWidth width of the circles' outline, in pixels
     */
    public void setStrokeWidth(float strokeWidth) {
        mPaintStroke.setStrokeWidth(strokeWidth);
        invalidate();
    }

    /**
     * true: the row of circles is centred horizontally; false: it starts at the left padding.
     */
    public void setCentered(boolean centered) {
        mCentered = centered;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        // Binding the same pager again returns early, so the listener is never added twice.
        if (mViewPager == viewPager) return;
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = mViewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (mViewPager != null) {
            mCurrentPage = mViewPager.getCurrentItem();
        }
        // Width depends on the page count, so a new layout is needed; invalidate alone would keep
        // the old width.
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        if (mViewPager == null) return 0;
        PagerAdapter adapter = mViewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        float stroke = mPaintStroke.getStrokeWidth();
        // At density 2, with 3 pages and no padding, this gives 3 × (12 + 1) + 2 × 12 = 63 px wide
        // and 13 px high; Math.max keeps zero pages from giving a negative gap.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight()
                + count * (2 * mRadius + stroke) + Math.max(0, count - 1) * mGap);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * mRadius + stroke);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) return;
        float stroke = mPaintStroke.getStrokeWidth();
        float step = 2 * mRadius + stroke + mGap;
        float rowWidth = count * (2 * mRadius + stroke) + (count - 1) * mGap;
        float left = getPaddingLeft();
        if (mCentered) {
            // A view narrower than the row gives a negative offset, so the row then starts left of
            // the padding.
            left += (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // Half the stroke lies outside the radius, so at density 2 the first centre sits at
            // left + 0.5 + 6 = 6.5 px and each next one 25 px further.
            float cx = left + stroke / 2f + mRadius + i * step;
            if (i == mCurrentPage) {
                canvas.drawCircle(cx, cy, mRadius, mPaintFill);
            }
            // A stroke width of 0 skips the outline, leaving only the filled circle.
            if (stroke > 0) {
                canvas.drawCircle(cx, cy, mRadius, mPaintStroke);
            }
        }
    }

    /**
     * Scroll progress is ignored, so the fill jumps to a page once it is selected rather than
     * sliding.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
