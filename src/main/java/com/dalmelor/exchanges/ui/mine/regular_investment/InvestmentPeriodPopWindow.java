/*
 * A full-screen popup with one wheel that picks an entry from one of three string lists loaded
 * from array resources: periods, weeks or dates. setCurrentItem chooses which list the wheel shows
 * by type 0, 1 or 2 and restores that list's index. The wheel's selection callback writes each
 * pick back into the index field for the current type. On confirm, the current type's selection
 * goes to the OnSelectPeriodListener and the popup closes. Confirming a period (type 0) also
 * resets and reports a week or date taken from today. The constructor must run initView before
 * initData, because initData uses the wheel.
 */
package com.dalmelor.exchanges.ui.mine.regular_investment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.utils.TimeUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Selection state is kept in three index fields, one per list, while mType says which of them the
 * wheel is editing now, so each list keeps its last pick when the type changes.
 */
public class InvestmentPeriodPopWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View mTranView;
    private TextView mCancelTv, mConfirmTv;
    private WheelView mPeriodWv;

    /**
     * Fixed-size lists built with Arrays.asList over the resource arrays; the code only reads
     * them.
     */
    private List<String> mPeriodList, mWeekList, mDateList;

    /**
     * mType is 0, 1 or 2 for the period, week or date list; the other three are positions in the
     * matching list and start at 0.
     */
    private int mType, mPeriodIndex, mWeekIndex, mDateIndex;
    private OnSelectPeriodListener mOnSelectPeriodListener;

    public InvestmentPeriodPopWindow(Context context) {
        super(context);
        mContext = context;
        initView();
        initData();
        initListener();
    }

    /**
     * Only the index for the given type is stored and the other two index arguments are ignored. A
     * new adapter is set on each call, so the wheel swaps to the matching list. A type outside 0
     * to 2 still updates mType but leaves the wheel as it was, and confirm then reports nothing.
     */
    public void setCurrentItem(int type, int periodIndex, int weekIndex, int dateIndex) {
        mType = type;
        switch (mType) {
            case 0:
                mPeriodIndex = periodIndex;
                mPeriodWv.setAdapter(new ArrayWheelAdapter(mPeriodList));
                mPeriodWv.setCurrentItem(mPeriodIndex);
                break;
            case 1:
                mWeekIndex = weekIndex;
                mPeriodWv.setAdapter(new ArrayWheelAdapter(mWeekList));
                mPeriodWv.setCurrentItem(mWeekIndex);
                break;
            case 2:
                mDateIndex = dateIndex;
                mPeriodWv.setAdapter(new ArrayWheelAdapter(mDateList));
                mPeriodWv.setCurrentItem(mDateIndex);
                break;
        }
    }

    private void initView() {
        // Inflated with a null parent, so the popup's own setWidth and setHeight decide its size:
        // here, the whole screen.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pw_investment_period, null);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable());
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //焦点
        setFocusable(true);
        //是否响应外部触摸
        setOutsideTouchable(false);
        //刷新状态
        update();
        ColorDrawable dw = new ColorDrawable();
        setBackgroundDrawable(dw);
        //设置view
        setContentView(view);

        mTranView = view.findViewById(R.id.vw_tran);
        mPeriodWv = view.findViewById(R.id.wv_period);
        mCancelTv = view.findViewById(R.id.tv_cancel);
        mConfirmTv = view.findViewById(R.id.tv_confirm);

        // Both buttons go to onClick, which tells them apart by view id.
        mCancelTv.setOnClickListener(this);
        mConfirmTv.setOnClickListener(this);

        // Non-cyclic, so the wheel stops at the first and last entry instead of wrapping around.
        mPeriodWv.setCyclic(false);
    }

    private void initData() {
        // The lists must be loaded before the setCurrentItem call below, which builds the adapter
        // from them.
        mPeriodList = Arrays.asList(mContext.getResources().getStringArray(R.array.regular_period));
        mWeekList = Arrays.asList(mContext.getResources().getStringArray(R.array.regular_week));
        mDateList = Arrays.asList(mContext.getResources().getStringArray(R.array.regular_date));

        // At construction all index fields are still 0, so the wheel opens on the first period.
        setCurrentItem(0, mPeriodIndex, mWeekIndex, mDateIndex);

        // The callback reads mType at the moment of each scroll, so after setCurrentItem changes
        // the type, later picks go into the other index field.
        mPeriodWv.setOnItemSelectedListener(index -> {
            switch (mType) {
                case 0:
                    mPeriodIndex = index;
                    break;
                case 1:
                    mWeekIndex = index;
                    break;
                case 2:
                    mDateIndex = index;
                    break;
            }
        });
    }

    private void initListener() {
        // Registers this popup for clicks on the vw_tran view; onClick dispatches by view id.
        mTranView.setOnClickListener(this);
    }

    /**
     * On API 24 and later, the popup's top-left corner is placed at the anchor's screen x and just
     * below the anchor's bottom edge. For example, an anchor at (0, 300) with height 120 puts it
     * at (0, 420). Earlier versions pin it to the bottom with no offset. Any exception is printed
     * and swallowed, leaving the popup unshown.
     */
    @Override
    public void showAsDropDown(View parent) {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] + parent.getHeight());
            } else {
                showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 16 and below, the real dismiss is posted to a Handler on the calling thread's looper,
     * so it runs after the current message instead of inside it.
     */
    @Override
    public void dismiss() {
        if (Build.VERSION.SDK_INT <= 16) {
            dismiss4Pop();
        } else {
            super.dismiss();
        }
    }

    /**
     * The qualified super call is needed: a bare dismiss() in the lambda would reach the override
     * above and keep posting itself on old versions.
     */
    private void dismiss4Pop() {
        // 通过handler延后dismiss
        new Handler().post(() -> InvestmentPeriodPopWindow.super.dismiss());
    }

    /**
     * Cancel only closes the popup. Confirm reports the current type's selection only when a
     * listener is set, then always closes. Each report first checks that the index is below its
     * list's size.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (mOnSelectPeriodListener != null) {
                    switch (mType) {
                        case 0:
                            if (mPeriodList != null && mPeriodIndex < mPeriodList.size()) {
                                mOnSelectPeriodListener.OnSelectPeriod(mPeriodList.get(mPeriodIndex), mPeriodIndex);
                            }

                            //若默认选择天为周期,需将当天填入周/月中
                            if (mPeriodIndex == 2) {
                                // For period index 2, the date index is replaced by today's day of
                                // month minus one and reported through OnSelectDate; for example,
                                // the 15th gives index 14.
                                if (mDateList != null && mDateIndex < mDateList.size()) {
                                    mDateIndex = TimeUtils.getDayOfMonth() - 1;
                                    mOnSelectPeriodListener.OnSelectDate(mDateList.get(mDateIndex), mDateIndex);
                                }
                            } else {
                                if (mWeekList != null && mWeekIndex < mWeekList.size()) {
                                    // Any other period resets the week index from
                                    // TimeUtils.getDayOfWeek: a value of 1 maps to 6 and any other
                                    // value n maps to n - 2, so 2 gives 0 and 7 gives 5.
                                    mWeekIndex = TimeUtils.getDayOfWeek() == 1 ? 6 : TimeUtils.getDayOfWeek() - 2;
                                    mOnSelectPeriodListener.OnSelectWeek(mWeekList.get(mWeekIndex), mWeekIndex);
                                }
                            }
                            break;
                        // Types 1 and 2 report the index last set by the wheel or by
                        // setCurrentItem, unchanged.
                        case 1:
                            if (mWeekList != null && mWeekIndex < mWeekList.size()) {
                                mOnSelectPeriodListener.OnSelectWeek(mWeekList.get(mWeekIndex), mWeekIndex);
                            }
                            break;
                        case 2:
                            if (mDateList != null && mDateIndex < mDateList.size()) {
                                mOnSelectPeriodListener.OnSelectDate(mDateList.get(mDateIndex), mDateIndex);
                            }
                            break;
                    }
                }
                dismiss();
                break;
        }
    }

    /**
     * Holds one listener, and a later call replaces it. With null, confirm reports nothing but
     * still closes the popup.
     */
    public void setOnSelectPeriodListener(OnSelectPeriodListener onSelectPeriodListener) {
        mOnSelectPeriodListener = onSelectPeriodListener;
    }

    /**
     * 选择定投周期,周,日
     */
    public interface OnSelectPeriodListener {
        /**
         * Each callback gets both the entry text and its index, so the caller can show the text
         * and later pass the index back to setCurrentItem.
         */
        void OnSelectPeriod(String period, int periodIndex);

        void OnSelectWeek(String week, int weekIndex);

        void OnSelectDate(String date, int dateIndex);
    }
}
