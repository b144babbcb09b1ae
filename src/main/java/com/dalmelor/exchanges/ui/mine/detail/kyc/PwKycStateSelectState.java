/*
 * Full-screen popup that lists the states passed to it; picking a row reports that state to the
 * registered listener and closes the popup. The constructor builds the list view and adapter
 * before loading the states. Later calls to setStateList refill the same list the adapter was
 * built on. From API 24 it opens just below an anchor view and shrinks to the space left under it.
 */
package com.dalmelor.exchanges.ui.mine.detail.kyc;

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

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.GlobalCountryBean;
import com.dalmelor.exchanges.ui.adpter.KycStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *  State选择pop
 */
public class PwKycStateSelectState extends PopupWindow implements View.OnClickListener {

    private RecyclerView rvKycState;
    /**
     * The adapter keeps this same list instance, so setStateList changes its contents and never
     * replaces the reference.
     */
    private List<GlobalCountryBean.StateBean> mStateList = new ArrayList<>();
    private KycStateAdapter mKycStateAdapter;
    private OnStateSelectListener mOnStateSelectListener;
    private Context mContext;

    public PwKycStateSelectState(Context context, List<GlobalCountryBean.StateBean> list) {
        super(context);
        mContext = context;
        // initView must run first: setStateList notifies mKycStateAdapter, which stays null until
        // initView creates it.
        initView();
        setStateList(list);
    }

    public void setStateList(List<GlobalCountryBean.StateBean> list) {
        // A null list makes addAll throw; an empty list just shows no rows.
        mStateList.clear();
        mStateList.addAll(list);
        mKycStateAdapter.notifyDataSetChanged();
    }

    private void initView() {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.pw_kyc_select_state, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable());
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable();
        setBackgroundDrawable(dw);
        setContentView(convertView);
        rvKycState = convertView.findViewById(R.id.rv_kyc_state);
        convertView.findViewById(R.id.vw_tran).setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvKycState.setLayoutManager(linearLayoutManager);
        //添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.rxview_line));
        rvKycState.addItemDecoration(dividerItemDecoration);
        mKycStateAdapter = new KycStateAdapter(mStateList);
        mKycStateAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The bounds check skips a position past the current list size. The popup closes after
            // every row tap, whether or not a listener is registered.
            if (null != mOnStateSelectListener && position < mStateList.size()) {
                mOnStateSelectListener.OnStateSelect(mStateList.get(position));
            }
            dismiss();
        });
        rvKycState.setAdapter(mKycStateAdapter);
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            // Example: on a screen 2000px tall, an anchor with its top at 300 and a height of 100
            // gives y = 400 and a popup height of 1600, filling the space below it. Older versions
            // show the popup at the bottom at its full MATCH_PARENT height.
            if (Build.VERSION.SDK_INT >= 24) {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int y = location[1] + anchor.getHeight();
                setHeight(anchor.getResources().getDisplayMetrics().heightPixels - y);
                showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], y);
            } else {
                showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
        } catch (Exception e) {
            // Any exception while showing is printed and swallowed, so the popup does not appear
            // and the caller gets no signal.
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // On API 16 and below, the base dismiss is posted to the current thread's looper and runs
        // later rather than at once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            // android 4.1
            dismiss4Pop();
        } else {
            super.dismiss();
        }
    }

    private void dismiss4Pop() {
        new Handler().post(() -> PwKycStateSelectState.super.dismiss());
    }

    @Override
    public void onClick(View view) {
        // Taps on vw_tran close the popup without reporting a selection.
        if (view.getId() == R.id.vw_tran) {
            dismiss();
        }
    }

    public void setOnStateSelectListener(OnStateSelectListener onStateSelectListener) {
        mOnStateSelectListener = onStateSelectListener;
    }

    public interface OnStateSelectListener {
        void OnStateSelect(GlobalCountryBean.StateBean stateBean);
    }
}
