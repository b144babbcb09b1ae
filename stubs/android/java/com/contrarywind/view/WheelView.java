/*
 * A small replacement for Android-PickerView's com.contrarywind.view.WheelView, written for this
 * project: only the members the app calls. A vertical list that shows the current item in the
 * middle row with its neighbours above and below. Dragging moves one item per row height,
 * tapping a neighbour moves to it; each move made by the user is reported to the
 * OnItemSelectedListener. setCurrentItem moves without reporting.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Shows five TextView rows in a LinearLayout and moves in whole-item steps with no fling, whereas
 * the library's WheelView draws its items on a canvas as a curved wheel and keeps scrolling with
 * inertia after a fling before it settles on an item.
 */
public class WheelView extends LinearLayout {

    private static final int VISIBLE_ROWS = 5;
    private static final int CENTRE_ROW = VISIBLE_ROWS / 2;
    private static final int COLOR_CENTRE_TEXT = 0xFF222222;
    private static final int COLOR_OUTER_TEXT = 0xFF999999;
    private static final int COLOR_CENTRE_BG = 0xFFF0F0F0;

    private final TextView[] mRows = new TextView[VISIBLE_ROWS];
    private final int mRowHeight;
    private final int mTouchSlop;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private boolean mCyclic = true;
    private int mCurrentItem;

    private float mDownY;
    private float mLastStepY;
    private int mGestureStartItem;
    private boolean mDragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mRowHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics()));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        for (int i = 0; i < VISIBLE_ROWS; i++) {
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            boolean centre = i == CENTRE_ROW;
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, centre ? 18 : 15);
            row.setTextColor(centre ? COLOR_CENTRE_TEXT : COLOR_OUTER_TEXT);
            row.setBackgroundColor(centre ? COLOR_CENTRE_BG : Color.TRANSPARENT);
            final int offset = i - CENTRE_ROW;
            if (offset != 0) {
                row.setOnClickListener(v -> {
                    int target = itemAt(mCurrentItem + offset);
                    if (target >= 0 && target != mCurrentItem) {
                        mCurrentItem = target;
                        refresh();
                        notifySelected();
                    }
                });
            }
            mRows[i] = row;
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, mRowHeight));
        }
        refresh();
    }

    /** Shows the adapter's items from its first one. */
    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mCurrentItem = 0;
        refresh();
    }

    public void setCurrentItem(int currentItem) {
        int target = itemAt(currentItem);
        mCurrentItem = target >= 0 ? target : 0;
        refresh();
    }

    /** Whether moving past the last item comes round to the first (and back). */
    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        refresh();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    /** The item at a position next to the current one, or -1 where there is none. */
    private int itemAt(int position) {
        int count = count();
        if (count == 0) {
            return -1;
        }
        if (mCyclic) {
            return ((position % count) + count) % count;
        }
        return position >= 0 && position < count ? position : -1;
    }

    private void refresh() {
        for (int i = 0; i < VISIBLE_ROWS; i++) {
            int item = itemAt(mCurrentItem + i - CENTRE_ROW);
            // A short list shown cyclically would repeat its items in the outer rows: leave them blank.
            boolean repeated = mCyclic && i != CENTRE_ROW && Math.abs(i - CENTRE_ROW) >= count();
            TextView row = mRows[i];
            if (item >= 0 && !repeated) {
                row.setText(String.valueOf(mAdapter.getItem(item)));
                row.setClickable(i != CENTRE_ROW);
            } else {
                row.setText("");
                row.setClickable(false);
            }
        }
    }

    private void notifySelected() {
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(mCurrentItem);
        }
    }

    /** Moves by a number of items, stopping at the ends unless cyclic. */
    private void moveBy(int items) {
        int count = count();
        if (count == 0) {
            return;
        }
        int target = mCyclic ? itemAt(mCurrentItem + items)
                : Math.max(0, Math.min(count - 1, mCurrentItem + items));
        if (target != mCurrentItem) {
            mCurrentItem = target;
            refresh();
        }
    }

    private void startGesture(float y) {
        mDownY = y;
        mLastStepY = y;
        mGestureStartItem = mCurrentItem;
        mDragging = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev.getY());
                return false;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Dragging down brings earlier items into the middle.
                    int steps = (int) ((ev.getY() - mLastStepY) / mRowHeight);
                    if (steps != 0) {
                        moveBy(-steps);
                        mLastStepY += steps * mRowHeight;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // The listener hears the new index as soon as the finger lifts; in the library it
                // is told only after the scroll has settled on an item.
                if (mCurrentItem != mGestureStartItem) {
                    notifySelected();
                }
                return true;
            default:
                return true;
        }
    }
}
