/*
 * Makes room for and paints letter headers in a RecyclerView whose adapter is an AZBaseAdapter.
 * getItemOffsets pushes each group's first row down by the title height, and onDraw paints the
 * header into that gap. Both decide through isFirstOfGroup, which compares a row's letter with the
 * row before it. TitleAttributes holds the sizes and colours.
 */
package com.dalmelor.exchanges.common.widgets.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a title bar with the letter above the first row of each letter group of an AZBaseAdapter
 * list. Rows of other adapters are left alone.
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {

    private final TitleAttributes mTitleAttributes;
    private final Paint mBackgroundPaint;
    private final Paint mTextPaint;
    private final Rect mTextBounds = new Rect();

    /**
     * Colours and text size are copied into the paints here, so later changes to them are not
     * seen; height and padding are read from the attributes on each draw.
     */
    public AZTitleDecoration(TitleAttributes attributes) {
        mTitleAttributes = attributes;
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(attributes.mBackgroundColor);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(attributes.mTextColor);
        mTextPaint.setTextSize(attributes.mTextSize);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A row that has no adapter position gets no offset.
        int position = parent.getChildAdapterPosition(view);
        if (isFirstOfGroup(parent, position)) {
            outRect.set(0, mTitleAttributes.mItemHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only rows that are laid out now get a header, so groups scrolled off screen draw
        // nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isFirstOfGroup(parent, position)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The header fills the gap directly above the row's top margin, which getItemOffsets
            // opened.
            int bottom = child.getTop() - params.topMargin;
            int top = bottom - mTitleAttributes.mItemHeight;
            c.drawRect(left, top, right, bottom, mBackgroundPaint);
            // isFirstOfGroup returned true, so the adapter is an AZBaseAdapter and the letter is
            // not null.
            String letter = ((AZBaseAdapter<?, ?>) parent.getAdapter()).getSortLetters(position);
            mTextPaint.getTextBounds(letter, 0, letter.length(), mTextBounds);
            // The text bounds height is centred in the bar: a 48px bar with 20px-high text puts
            // the baseline at top + 34.
            float y = top + (mTitleAttributes.mItemHeight + mTextBounds.height()) / 2f;
            c.drawText(letter, left + mTitleAttributes.mTextPadding, y, mTextPaint);
        }
    }

    /**
     * 是否为该字母的第一行
     */
    private boolean isFirstOfGroup(RecyclerView parent, int position) {
        if (!(parent.getAdapter() instanceof AZBaseAdapter) || position == RecyclerView.NO_POSITION) {
            return false;
        }
        AZBaseAdapter<?, ?> adapter = (AZBaseAdapter<?, ?>) parent.getAdapter();
        String letter = adapter.getSortLetters(position);
        if (letter == null) {
            return false;
        }
        // For letters A, A, B, positions 0 and 2 start groups and position 1 does not. A letter
        // that comes back after another letter starts a new group.
        return position == 0 || !letter.equals(adapter.getSortLetters(position - 1));
    }

    /**
     * 标题栏样式：高 24dp，字 14sp，左边距 16dp，灰底深色字；背景色可设
     */
    public static class TitleAttributes {
        int mItemHeight;
        int mTextPadding;
        float mTextSize;
        int mTextColor = Color.parseColor("#FF333333");
        int mBackgroundColor = Color.parseColor("#FFF2F2F2");

        /**
         * The dp and sp values become pixels for the current density, and the int casts drop the
         * fraction.
         */
        public TitleAttributes(Context context) {
            mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                    context.getResources().getDisplayMetrics());
            mTextPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    context.getResources().getDisplayMetrics());
        }

        /**
         * Returns this so that calls can be chained.
         */
        public TitleAttributes setBackgroundColor(int color) {
            mBackgroundColor = color;
            return this;
        }
    }
}
