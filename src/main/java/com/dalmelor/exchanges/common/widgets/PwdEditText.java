/*
 * Turns an edit text into a row of square boxes, one character each. The constructor fixes the box
 * count and caps input with a length filter. onDraw sizes the boxes from the view's width and
 * height and paints them instead of the normal text. onTextChanged redraws and reports a full
 * entry, and onSelectionChanged pins the caret to the end so characters fill the boxes left to
 * right.
 */
package com.dalmelor.exchanges.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalmelor.exchanges.R;

/**
 * 密码/验证码输入框：一排方格，每格一位。
 * The number of boxes is android:maxLength when the layout sets it, else 6; no more characters
 * than that are taken. With a password inputType each typed box shows a dot, otherwise the
 * character itself. When the last box is filled, OnInputFinishListener gets the whole text.
 */
public class PwdEditText extends AppCompatEditText {

    /**
     * Box count used when the layout gives no maxLength, or one that is zero or less.
     */
    private static final int DEFAULT_LENGTH = 6;

    private int mLength;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mBoxGap;
    private OnInputFinishListener mOnInputFinishListener;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute array has one entry, so index 0 is maxLength, and getInt returns the
        // default when the layout leaves it unset.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
        mLength = a.getInt(0, DEFAULT_LENGTH);
        a.recycle();
        // Zero boxes would make onDraw divide by zero when it sizes the boxes.
        if (mLength <= 0) {
            mLength = DEFAULT_LENGTH;
        }
        // Replaces every existing input filter with a single one of the box count, so typing or
        // pasting stops at the last box.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mLength)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        float density = context.getResources().getDisplayMetrics().density;
        // The 8dp gap between boxes and the 1dp border width both scale with the screen density.
        mBoxGap = 8 * density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.parseColor("#FFCCCCCC"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics()));
        // The colour is read once, here, so a text colour set later does not reach the drawn
        // characters.
        mTextPaint.setColor(getCurrentTextColor());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes replace the normal text drawing.
        float half = mBorderPaint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example with density 2 (gap 16px), 6 boxes, 300px wide and 50px high: (300 - 16*5) / 6 ≈
        // 36.7, which is under 50, so each square box is 36.7px and is centred vertically.
        float boxWidth = (width - mBoxGap * (mLength - 1)) / mLength;
        float boxSize = Math.min(boxWidth, height);
        float top = getPaddingTop() + (height - boxSize) / 2;
        boolean password = getTransformationMethod() instanceof PasswordTransformationMethod;
        CharSequence text = getText() == null ? "" : getText();
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        for (int i = 0; i < mLength; i++) {
            float left = getPaddingLeft() + i * (boxWidth + mBoxGap) + (boxWidth - boxSize) / 2;
            // Inset by half the stroke so the whole border falls inside the box.
            mRect.set(left + half, top + half, left + boxSize - half, top + boxSize - half);
            // Only the box at index text.length(), the next one to fill, gets the accent colour,
            // and only while focused; with every box full no index matches.
            mBorderPaint.setColor(i == text.length() && hasFocus()
                    ? getResources().getColor(R.color.colorAccent) : Color.parseColor("#FFCCCCCC"));
            canvas.drawRect(mRect, mBorderPaint);
            if (i < text.length()) {
                float cx = mRect.centerX();
                float cy = mRect.centerY();
                if (password) {
                    // The dot's diameter is a quarter of the box side.
                    canvas.drawCircle(cx, cy, boxSize / 8, mTextPaint);
                } else {
                    // Ascent is negative, so subtracting half of ascent plus descent moves the
                    // baseline down and centres the glyph on cy.
                    canvas.drawText(String.valueOf(text.charAt(i)), cx,
                            cy - (fontMetrics.ascent + fontMetrics.descent) / 2, mTextPaint);
                }
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // Fires only when characters were inserted and the text is now exactly full; the length
        // filter keeps it from going past mLength.
        if (text.length() == mLength && lengthAfter > 0 && mOnInputFinishListener != null) {
            mOnInputFinishListener.onInputFinish(text.toString());
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The cursor stays at the end, so typing fills the boxes in order.
        CharSequence text = getText();
        // Any caret or selection away from the end is moved back there; that setSelection call
        // re-enters this method with end positions and reaches super then.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener) {
        mOnInputFinishListener = onInputFinishListener;
    }

    /**
     * 输入完成回调
     */
    public interface OnInputFinishListener {
        void onInputFinish(String password);
    }
}
