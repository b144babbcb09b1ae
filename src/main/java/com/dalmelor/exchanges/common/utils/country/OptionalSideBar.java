/*
 * Draws 27 index letters in a vertical strip, each row an equal share of the height inside the
 * padding, and maps a touch's y position to a row. mChoose holds the touched row; onTouchEvent
 * updates it along with the popup text, and onDraw colors that row with the accent color. Down,
 * move, up and cancel events are all consumed, so the view receives the whole gesture.
 */
package com.dalmelor.exchanges.common.utils.country;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.exchanges.R;

/**
 * 自选列表右侧的字母索引条
 * "A" to "Z" and "#" from top to bottom, each taking an equal share of
 * the height. Touching or sliding over a letter reports it once through
 * OnTouchingLetterChangedListener, marks it and shows it in the text view set by setTextView;
 * lifting the finger hides that text view again.
 */
public class OptionalSideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Unselected letters use this fixed gray; the selected one uses colorAccent.
     */
    private int mTextColor = Color.parseColor("#FF8C9FAD");
    private int mSelectTextColor;
    /**
     * Index into LETTERS of the highlighted letter, or -1 while nothing is touched.
     */
    private int mChoose = -1;
    private TextView mTextDialog;
    private OnTouchingLetterChangedListener mOnTouchingLetterChangedListener;

    public OptionalSideBar(Context context) {
        this(context, null);
    }

    public OptionalSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionalSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSelectTextColor = context.getResources().getColor(R.color.colorAccent);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 11sp converted to pixels for this screen, so the letters follow the user's font scale.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * 触摸时显示当前字母的文本框
     * May be null.
     */
    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        mOnTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        // Before layout, or when padding fills the height, there is no row height to draw with.
        if (itemHeight <= 0) {
            return;
        }
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Centers the glyph box inside one row; top is negative. Example: row 20, top -10, bottom
        // 3 gives a baseline of 13.5.
        float baseline = (itemHeight - fontMetrics.bottom - fontMetrics.top) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? mSelectTextColor : mTextColor);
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
                // Example: no padding and a height of 540 give rows of 20, so y 45 gives index 2,
                // "C".
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                // A move can leave the view; clamping keeps touches above the first row or below
                // the last on "A" or "#".
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Reported only when the finger reaches another letter.
                if (index != mChoose) {
                    mChoose = index;
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[index]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                    if (mOnTouchingLetterChangedListener != null) {
                        mOnTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 lets the next touch report the same letter again.
                mChoose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float getItemHeight() {
        // Padding is excluded, so the 27 rows exactly fill the content area.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
