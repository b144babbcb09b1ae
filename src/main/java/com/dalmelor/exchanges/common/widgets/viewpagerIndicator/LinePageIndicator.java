/*
 * Draws one short line per page of a bound ViewPager, in the accent colour for the selected page
 * and grey for the rest. Binding, page tracking and re-measuring follow the same steps as
 * CirclePageIndicator, but the row is always centred and its height comes from the line thickness.
 */
package com.dalmelor.exchanges.common.widgets.viewpagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalmelor.exchanges.R;

/**
 * ViewPager页码指示器
 * One short line per page in a centred row, the current page's line in the
 * accent colour, the others grey. Bound with setViewPager, it follows the pager's page changes;
 * notifyDataSetChanged redraws it after the page count changes.
 */
public class LinePageIndicator extends View implements ViewPager.OnPageChangeListener {
    /**
     * Line length, line thickness and the gap between lines, in dp.
     */
    private static final float LINE_WIDTH_DP = 12f;
    private static final float STROKE_WIDTH_DP = 2f;
    private static final float GAP_DP = 4f;

    private final Paint mPaintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintUnselected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLineWidth;
    private float mGap;
    private ViewPager mViewPager;
    private int mCurrentPage = 0;

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 3 a line is 36 px long, the gap is 12 px and the thickness is 6 px.
        mLineWidth = LINE_WIDTH_DP * density;
        mGap = GAP_DP * density;
        // Both paints share one thickness, so measuring the height from the selected paint alone
        // fits every line.
        mPaintSelected.setStrokeWidth(STROKE_WIDTH_DP * density);
        mPaintSelected.setColor(context.getResources().getColor(R.color.colorAccent));
        mPaintUnselected.setStrokeWidth(STROKE_WIDTH_DP * density);
        mPaintUnselected.setColor(0xFFDDDDDD);
    }

    public void setViewPager(ViewPager viewPager) {
        // Rebinding the same pager returns early; an earlier pager loses this listener first.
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
        // The pager may now hold fewer pages than the one last selected.
        if (mViewPager != null) {
            mCurrentPage = mViewPager.getCurrentItem();
        }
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
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight()
                + count * mLineWidth + Math.max(0, count - 1) * mGap);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + mPaintSelected.getStrokeWidth());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) return;
        float rowWidth = count * mLineWidth + (count - 1) * mGap;
        // The row is centred within the padding on every draw; unlike CirclePageIndicator, there
        // is no left-aligned option.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // Lines start one length plus one gap apart, 48 px at density 3; the default butt cap
            // keeps each line exactly mLineWidth long.
            float startX = left + i * (mLineWidth + mGap);
            // A selected page outside 0..count-1 leaves every line grey until notifyDataSetChanged
            // rereads the current item.
            canvas.drawLine(startX, cy, startX + mLineWidth, cy, i == mCurrentPage ? mPaintSelected : mPaintUnselected);
        }
    }

    /**
     * Scroll progress is ignored; the highlight moves only when a page is selected.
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
