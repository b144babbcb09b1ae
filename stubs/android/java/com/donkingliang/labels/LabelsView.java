/*
 * A small replacement for the LabelsView library (com.donkingliang.labels.LabelsView), written
 * for this project: only the members the app calls. A ViewGroup that shows one TextView per label
 * in rows that wrap at its width. Clicking a label reports it to the click listener; once
 * setMaxSelect has set a limit above 0, a click first toggles the label's selection (a label is
 * not selected past the limit). setSelects replaces the selection.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Arranges labels in rows that wrap at the width and lets clicks toggle selection once
 * setMaxSelect is above 0; the library instead switches selection on with setSelectType, with
 * types such as NONE, SINGLE and MULTI, and applies the maximum only in multi-select mode.
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    /** Gives the text shown for one label. */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_TEXT_SELECTED = 0xFFFFFFFF;
    private static final int COLOR_BG = 0xFFEEEEEE;
    private static final int COLOR_BG_SELECTED = 0xFF1E88E5;

    private final List<Object> mLabels = new ArrayList<>();
    private final int mWordMargin;
    private final int mLineMargin;
    private int mMaxSelect;
    private OnLabelClickListener mOnLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes go to ViewGroup alone: text size, colours, padding and the 8 dp margins are
     * fixed in code here, while the library reads them from its XML attributes such as
     * labelTextColor and wordMargin.
     */
    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWordMargin = dp(8);
        mLineMargin = dp(8);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        mLabels.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = newLabel();
            CharSequence text = provider != null ? provider.getLabelText(label, i, data) : String.valueOf(data);
            label.setText(text);
            mLabels.add(data);
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mOnLabelClickListener = listener;
    }

    /** Most labels a click may select; 0 (the start) leaves clicks without selecting. */
    public void setMaxSelect(int maxSelect) {
        mMaxSelect = Math.max(0, maxSelect);
        if (mMaxSelect > 0) {
            List<Integer> selects = getSelectLabels();
            for (int i = mMaxSelect; i < selects.size(); i++) {
                getChildAt(selects.get(i)).setSelected(false);
            }
        }
    }

    public void setSelects(int... positions) {
        List<Integer> list = new ArrayList<>();
        if (positions != null) {
            for (int position : positions) {
                list.add(position);
            }
        }
        setSelects(list);
    }

    /** The given positions become the selection; positions out of range are skipped. */
    public void setSelects(List<Integer> positions) {
        // Selects even while no maximum is set; the library ignores setSelects when its select
        // type is NONE.
        clearAllSelect();
        if (positions == null) {
            return;
        }
        int count = 0;
        for (Integer position : positions) {
            if (position == null || position < 0 || position >= getChildCount()) {
                continue;
            }
            if (mMaxSelect > 0 && count >= mMaxSelect) {
                break;
            }
            View label = getChildAt(position);
            if (!label.isSelected()) {
                label.setSelected(true);
                count++;
            }
        }
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    /** Selected positions in ascending order, in a new list the caller may change. */
    public List<Integer> getSelectLabels() {
        List<Integer> selects = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selects.add(i);
            }
        }
        return selects;
    }

    @Override
    public void onClick(View v) {
        int position = indexOfChild(v);
        if (position < 0) {
            return;
        }
        if (mMaxSelect > 0) {
            if (v.isSelected()) {
                v.setSelected(false);
            } else if (getSelectLabels().size() < mMaxSelect) {
                v.setSelected(true);
            }
        }
        if (mOnLabelClickListener != null) {
            mOnLabelClickListener.onLabelClick((TextView) v, mLabels.get(position), position);
        }
    }

    private TextView newLabel() {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setPadding(dp(10), dp(5), dp(10), dp(5));
        label.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{COLOR_TEXT_SELECTED, COLOR_TEXT}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, rounded(COLOR_BG_SELECTED));
        background.addState(new int[]{}, rounded(COLOR_BG));
        label.setBackground(background);
        label.setOnClickListener(this);
        return label;
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(4));
        return drawable;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int widest = 0;
        int height = 0;
        boolean firstLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + mWordMargin + w > maxLineWidth) {
                widest = Math.max(widest, lineWidth);
                height += (firstLine ? 0 : mLineMargin) + lineHeight;
                firstLine = false;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mWordMargin : 0) + w;
            lineHeight = Math.max(lineHeight, h);
        }
        if (lineWidth > 0) {
            widest = Math.max(widest, lineWidth);
            height += (firstLine ? 0 : mLineMargin) + lineHeight;
        }

        int width = widest + getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mLineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mWordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
