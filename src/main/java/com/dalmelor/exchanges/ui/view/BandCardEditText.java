package com.dalmelor.exchanges.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * 银行卡号输入框：每 4 位一组显示，如 "6222 0200 1234 5678"。
 * The groups are only drawn apart (a gap after every 4th character); the text itself keeps no
 * spaces, so getText() gives the bare card number and setText takes one as it is.
 */
public class BandCardEditText extends AppCompatEditText {

    private static final int GROUP_LENGTH = 4;

    public BandCardEditText(Context context) {
        super(context);
        init();
    }

    public BandCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BandCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                groupText(editable);
            }
        });
        if (getText() != null) {
            groupText(getText());
        }
    }

    /**
     * Puts a gap after every 4th character except the last one.
     */
    private void groupText(Editable editable) {
        for (GroupGapSpan span : editable.getSpans(0, editable.length(), GroupGapSpan.class)) {
            editable.removeSpan(span);
        }
        for (int i = GROUP_LENGTH - 1; i < editable.length() - 1; i += GROUP_LENGTH) {
            editable.setSpan(new GroupGapSpan(), i, i + 1, Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Draws its character followed by the width of one space.
     */
    private static class GroupGapSpan extends ReplacementSpan {

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            return Math.round(paint.measureText(text, start, end) + paint.measureText(" "));
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            canvas.drawText(text, start, end, x, y, paint);
        }
    }
}
