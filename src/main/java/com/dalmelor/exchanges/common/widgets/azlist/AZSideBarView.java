/*
 * Draws a column of 27 index letters and turns touches on it into letter picks. onDraw and
 * onTouchEvent both use getItemHeight, so the band a letter is drawn in is the band that selects
 * it. mSelectIndex links the two: touches set it, drawing reads it, and -1 means nothing is
 * marked.
 */
package com.dalmelor.exchanges.common.widgets.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalmelor.exchanges.R;

/**
 * The letter bar at the side of the A-Z list: "A" to "Z" and "#" from top to bottom, each taking an
 * equal share of the height. Touching or sliding over a letter reports it once through
 * OnLetterChangeListener and marks it until the finger is lifted.
 */
public class AZSideBarView extends View {

    /**
     * Array order is the top-to-bottom order, and an array index is also a slot index.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextColor = Color.parseColor("#FF666666");
    private int mSelectTextColor;
    private int mSelectIndex = -1;
    private OnLetterChangeListener mOnLetterChangeListener;

    public AZSideBarView(Context context) {
        this(context, null);
    }

    public AZSideBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AZSideBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSelectTextColor = context.getResources().getColor(R.color.colorAccent);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        // Before layout, or when padding leaves no height, there is nothing to draw.
        if (itemHeight <= 0) {
            return;
        }
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // FontMetrics top is negative and bottom positive, so this centres the glyph box in its
        // slot: top -10, bottom 3 and item height 20 give (20 - 3 + 10) / 2 = 13.5.
        float baseline = (itemHeight - fontMetrics.bottom - fontMetrics.top) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mSelectIndex ? mSelectTextColor : mTextColor);
            canvas.drawText(LETTERS[i], x, getPaddingTop() + itemHeight * i + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = getItemHeight();
                if (itemHeight <= 0) {
                    return true;
                }
                // Height 540 with no padding gives 20px per letter, so y = 95 selects index 4,
                // "E". A touch above the bar clamps to "A" and one below it to "#".
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Reports only when the index changes, so sliding within one letter's band reports
                // it once.
                if (index != mSelectIndex) {
                    mSelectIndex = index;
                    invalidate();
                    if (mOnLetterChangeListener != null) {
                        mOnLetterChangeListener.onLetterChange(LETTERS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting clears the mark without calling the listener, so the next touch on the
                // same letter reports it again.
                mSelectIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float getItemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    public void setOnLetterChangeListener(OnLetterChangeListener onLetterChangeListener) {
        mOnLetterChangeListener = onLetterChangeListener;
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }
}
