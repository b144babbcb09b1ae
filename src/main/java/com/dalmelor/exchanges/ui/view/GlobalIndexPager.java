/*
 * Groups six GlobalIndexItem rows inflated from one layout and feeds them from a list of index
 * beans, the n-th bean going to the n-th row. setData shows and fills only as many rows as the
 * list has beans, and setPriceType forwards the currency choice to all six rows. Touches on the
 * root post the same stop and start scroll strings on RxBus as the rows do.
 */
package com.dalmelor.exchanges.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.ExponentListBean;
import com.dalmelor.exchanges.common.utils.LogUtils;

import java.util.List;

public class GlobalIndexPager extends LinearLayout {
    private GlobalIndexItem mIndex0;
    private GlobalIndexItem mIndex1;
    private GlobalIndexItem mIndex2;
    private GlobalIndexItem mIndex3;
    private GlobalIndexItem mIndex4;
    private GlobalIndexItem mIndex5;
    private Context mContext;

    public GlobalIndexPager(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public GlobalIndexPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public GlobalIndexPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.global_index_pager, this);
        // The ids index0 to index5 must exist in R.layout.global_index_pager as GlobalIndexItem
        // views, since each lookup is assigned to a GlobalIndexItem field.
        mIndex0 = findViewById(R.id.index0);
        mIndex1 = findViewById(R.id.index1);
        mIndex2 = findViewById(R.id.index2);
        mIndex3 = findViewById(R.id.index3);
        mIndex4 = findViewById(R.id.index4);
        mIndex5 = findViewById(R.id.index5);

        // Returning true consumes events that reach the root, so after a down the root also
        // receives the later move, up and cancel events of that gesture.
        findViewById(R.id.ll_root).setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    LogUtils.w("panel_log", "PANEL   GLOBAL_INDEX_PAGER_ACTION_DOWN");
                    RxBus.getDefault().post("PANEL_GLOBAL_INDEX_STOP_SCROLL");
                    break;
                case MotionEvent.ACTION_CANCEL:
                    LogUtils.w("panel_log", "PANEL   GLOBAL_INDEX_PAGER_ACTION_CANCEL");
                    RxBus.getDefault().post("PANEL_GLOBAL_INDEX_START_SCROLL");
                    break;
                case MotionEvent.ACTION_UP:
                    LogUtils.w("panel_log", "PANEL   GLOBAL_INDEX_PAGER_ACTION_UP");
                    RxBus.getDefault().post("PANEL_GLOBAL_INDEX_START_SCROLL");
                    break;
            }
            return true;
        });
    }

    public void setData(List<ExponentListBean> list) {

        // A null list leaves all rows untouched.
        if (list == null) {
            return;
        }

        // Rows are filled from the last index down. Slots beyond the list are neither hidden nor
        // cleared: a list of 3 beans makes rows 0 to 2 visible and filled, while rows 3 to 5 keep
        // their previous visibility and data.
        if (list.size() > 5) {
            mIndex5.setVisibility(View.VISIBLE);
            mIndex5.setData(list.get(5));
        }

        if (list.size() > 4) {
            mIndex4.setVisibility(View.VISIBLE);
            mIndex4.setData(list.get(4));
        }

        if (list.size() > 3) {
            mIndex3.setVisibility(View.VISIBLE);
            mIndex3.setData(list.get(3));
        }

        if (list.size() > 2) {
            mIndex2.setVisibility(View.VISIBLE);
            mIndex2.setData(list.get(2));
        }

        if (list.size() > 1) {
            mIndex1.setVisibility(View.VISIBLE);
            mIndex1.setData(list.get(1));
        }

        if (list.size() > 0) {
            mIndex0.setVisibility(View.VISIBLE);
            mIndex0.setData(list.get(0));
        }
    }

    /**
     * Each row keeps the type; rows without data only store it and apply it on their next setData.
     */
    public void setPriceType(int typePrice){
        mIndex0.setPriceType(typePrice);
        mIndex1.setPriceType(typePrice);
        mIndex2.setPriceType(typePrice);
        mIndex3.setPriceType(typePrice);
        mIndex4.setPriceType(typePrice);
        mIndex5.setPriceType(typePrice);
    }
}
