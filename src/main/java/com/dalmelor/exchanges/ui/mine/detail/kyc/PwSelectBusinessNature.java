/*
 * Full-screen popup that lists the entries of the business_nature string array; choosing a row
 * hands that string to the registered listener and closes the popup. The list is read once in the
 * constructor and stays fixed for the popup's life. Unlike the state popup, opening below an
 * anchor keeps the MATCH_PARENT height instead of resizing to the space left under it.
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

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.MaxHeightRecyclerView;
import com.dalmelor.exchanges.ui.adpter.KycBusinessNatureAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 行业性质选择pop
 */
public class PwSelectBusinessNature extends PopupWindow implements View.OnClickListener {

    private MaxHeightRecyclerView rvBusinessNature;
    private List<String> mBusinessNatureList;
    private KycBusinessNatureAdapter mKycBusinessNatureAdapter;
    private OnBusinessNatureSelectListener mOnBusinessNatureSelectListener;
    private Context mContext;

    public PwSelectBusinessNature(Context context) {
        super(context);
        mContext = context;
        // Arrays.asList gives a fixed-size list backed by the resource array, so entries can be
        // read and replaced but not added or removed.
        mBusinessNatureList = Arrays.asList(mContext.getResources().getStringArray(R.array.business_nature));
        initView();
    }

    private void initView() {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.pw_select_business_nature, null);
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
        rvBusinessNature = convertView.findViewById(R.id.rv_business_nature);
        convertView.findViewById(R.id.vw_tran).setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBusinessNature.setLayoutManager(linearLayoutManager);
        //添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.rxview_line));
        rvBusinessNature.addItemDecoration(dividerItemDecoration);
        mKycBusinessNatureAdapter = new KycBusinessNatureAdapter(mBusinessNatureList);
        mKycBusinessNatureAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions at or past the list size are ignored. The popup closes after every row
            // tap, with or without a listener.
            if (null != mOnBusinessNatureSelectListener && position < mBusinessNatureList.size()) {
                mOnBusinessNatureSelectListener.OnBusinessNatureSelect(mBusinessNatureList.get(position));
            }
            dismiss();
        });
        rvBusinessNature.setAdapter(mKycBusinessNatureAdapter);
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            // From API 24 the popup's top-left corner is placed at the anchor's left edge and
            // bottom on screen. For example, an anchor at (0, 300) with height 100 puts the popup
            // at (0, 400). Earlier versions place it at the bottom.
            if (Build.VERSION.SDK_INT >= 24) {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());
            } else {
                showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
        } catch (Exception e) {
            // A failure to show is printed and swallowed; the popup does not appear and the caller
            // is not told.
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // On API 16 and below, the base dismiss is posted to the current thread's looper, so
        // isShowing stays true until that message runs.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            // android 4.1
            dismiss4Pop();
        } else {
            super.dismiss();
        }
    }

    private void dismiss4Pop() {
        new Handler().post(() -> PwSelectBusinessNature.super.dismiss());
    }

    @Override
    public void onClick(View view) {
        // Taps on vw_tran close the popup without reporting a selection.
        if (view.getId() == R.id.vw_tran) {
            dismiss();
        }
    }

    public void setOnBusinessNatureSelectListener(OnBusinessNatureSelectListener onBusinessNatureSelectListener) {
        mOnBusinessNatureSelectListener = onBusinessNatureSelectListener;
    }

    /**
     * Receives the chosen entry of the business_nature array.
     */
    public interface OnBusinessNatureSelectListener {
        void OnBusinessNatureSelect(String nature);
    }
}
