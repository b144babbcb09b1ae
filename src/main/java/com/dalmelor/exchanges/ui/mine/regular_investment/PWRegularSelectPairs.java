/*
 * A full-screen popup for choosing a trading pair. A horizontal list of markets taken from the
 * RegularTradeBean sits above a vertical list of that market's pairs, filtered by a search box.
 * Choosing a market, by tap or through setMarketPairs, copies its pairs into mSrList and refills
 * mFilterSrList from it with RegularUtils.search and the current search text. Every text change
 * repeats that filter. Tapping a filtered pair hands it to the OnSelectPairListener and closes the
 * popup. The constructor runs initView before initListener, because the listeners attach to
 * adapters and views created there.
 */
package com.dalmelor.exchanges.ui.mine.regular_investment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.RegularTradeBean;
import com.dalmelor.exchanges.common.utils.RegularUtils;
import com.dalmelor.exchanges.ui.adpter.RegularMarketAdapter;
import com.dalmelor.exchanges.ui.adpter.RegularPairsAdapter;

import java.util.ArrayList;
import java.util.List;

public class PWRegularSelectPairs extends PopupWindow implements View.OnClickListener {
    private Context mContext;

    private View mTranView;
    private EditText mSearchEt;
    private ImageView mClearIv;
    private RecyclerView mMarketRv, mPairsRv;

    private RegularTradeBean mRegularTradeBean;
    private RegularMarketAdapter mMarketAdapter;
    private RegularPairsAdapter mPairsAdapter;

    /**
     * Unfiltered pairs of the selected market; rebuilt only when the market changes.
     */
    private List<RegularTradeBean.PairsBean.SrListBean> mSrList = new ArrayList<>();
    /**
     * The list object handed to the pairs adapter at construction. It is cleared and refilled in
     * place, never reassigned, and positions from pair clicks index into it.
     */
    private List<RegularTradeBean.PairsBean.SrListBean> mFilterSrList = new ArrayList<>();

    private OnSelectPairListener mOnSelectPairListener;

    /**
     * The bean must be non-null, because initView reads its market list right away.
     */
    public PWRegularSelectPairs(Context context, RegularTradeBean regularTradeBean) {
        super(context);

        mContext = context;
        mRegularTradeBean = regularTradeBean;

        initView();
        initListener();
    }

    private void initView() {
        // Inflated without a parent, so the MATCH_PARENT width and height set below decide the
        // popup's size.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pw_regular_select_pairs, null);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable());
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //焦点
        setFocusable(true);
        //点外边取消Pop
        setOutsideTouchable(true);
        //刷新状态
        update();
        ColorDrawable dw = new ColorDrawable();
        setBackgroundDrawable(dw);
        //设置view
        setContentView(view);

        mTranView = view.findViewById(R.id.vw_tran);
        mSearchEt = view.findViewById(R.id.et_search);
        mClearIv = view.findViewById(R.id.iv_clear);
        mMarketRv = view.findViewById(R.id.rv_market);
        mPairsRv = view.findViewById(R.id.rv_pairs);

        // The layout manager is attached before its orientation is set; vertical is already the
        // default.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mPairsRv.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //交易对列表分隔线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.rxview_line2));
        mPairsRv.addItemDecoration(dividerItemDecoration);

        // The pairs adapter is given mFilterSrList, which stays empty until a market is chosen.
        mPairsAdapter = new RegularPairsAdapter(mFilterSrList);
        mPairsRv.setAdapter(mPairsAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMarketRv.setLayoutManager(linearLayoutManager2);

        // The market adapter is fed the bean's pair groups, one entry per market.
        mMarketAdapter = new RegularMarketAdapter(mRegularTradeBean.getPairs());
        mMarketRv.setAdapter(mMarketAdapter);
    }

    /**
     * An empty or null market falls back to the first market. Otherwise, the pairs adapter gets
     * the currency and market first, then the matching market is highlighted and its pairs loaded.
     * If no group's market equals the argument, the highlight still moves but both pair lists keep
     * their old contents.
     */
    public void setMarketPairs(String currency, String market) {
        if (TextUtils.isEmpty(market)) {
            selectMarket(0);
        } else {
            mPairsAdapter.setPairs(currency, market);
            if (mRegularTradeBean != null && mRegularTradeBean.getPairs() != null && mRegularTradeBean.getPairs().size() > 0) {
                mMarketAdapter.setSelectMarket(market);
                mMarketAdapter.notifyDataSetChanged();

                // Every matching group clears and refills the lists, so if two groups share a
                // market name, the last one wins.
                for (RegularTradeBean.PairsBean pairsBean : mRegularTradeBean.getPairs()) {
                    if (pairsBean.getMarket().equals(market)) {
                        mSrList.clear();
                        mFilterSrList.clear();
                        mSrList.addAll(pairsBean.getSrList());
                        // The current search text is applied again, so an existing query stays in
                        // effect after switching market.
                        mFilterSrList.addAll(RegularUtils.search(mSrList, mSearchEt.getText().toString()));
                        mPairsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private void initListener() {
        mTranView.setOnClickListener(this);
        mClearIv.setOnClickListener(this);

        // Market taps go through selectMarket, which checks the position against the market count.
        mMarketAdapter.setOnItemClickListener((adapter, view, position) -> selectMarket(position));

        // With no listener set, a tap does nothing and the popup stays open. The position indexes
        // the filtered list, not mSrList.
        mPairsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mOnSelectPairListener != null) {
                mOnSelectPairListener.OnSelectPair(mFilterSrList.get(position));
                dismiss();
            }
        });

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE rather than GONE keeps the icon's space, so the search box does not
                // shift as text comes and goes.
                mClearIv.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.INVISIBLE : View.VISIBLE);

                // Filtering always starts again from mSrList, so deleting characters widens the
                // result instead of narrowing an already filtered list.
                mFilterSrList.clear();
                mFilterSrList.addAll(RegularUtils.search(mSrList, mSearchEt.getText().toString()));
                mPairsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A position at or beyond the number of markets is ignored and both lists keep their contents;
     * for example, selectMarket(0) with no markets does nothing.
     */
    private void selectMarket(int position) {
        if (mRegularTradeBean != null && mRegularTradeBean.getPairs() != null && mRegularTradeBean.getPairs().size() > position) {
            mMarketAdapter.setSelectMarket(mRegularTradeBean.getPairs().get(position).getMarket());
            mMarketAdapter.notifyDataSetChanged();

            mSrList.clear();
            mFilterSrList.clear();
            mSrList.addAll(mRegularTradeBean.getPairs().get(position).getSrList());
            mFilterSrList.addAll(RegularUtils.search(mSrList, mSearchEt.getText().toString()));
            mPairsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAsDropDown(View parent) {
        // The animation style is set before each show, so it applies to this appearance.
        setAnimationStyle(R.style.pop_regular_pairs);
        try {
            // Below the anchor at its screen x on API 24 and later, pinned to the bottom before
            // that. Exceptions are printed and swallowed.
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

    @Override
    public void dismiss() {
        // On API 16 and below, the real dismiss is posted to run after the current message; the
        // qualified super call keeps it from re-entering this override.
        if (Build.VERSION.SDK_INT <= 16) {
            dismiss4Pop();
        } else {
            super.dismiss();
        }
    }

    private void dismiss4Pop() {
        // 通过handler延后dismiss
        new Handler().post(() -> PWRegularSelectPairs.super.dismiss());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                // Clearing the text fires afterTextChanged, which hides this icon and filters
                // again with an empty query.
                mSearchEt.setText("");
                break;
            case R.id.vw_tran:
                // Closes without reporting a pair.
                dismiss();
                break;
        }
    }

    /**
     * Holds one listener, and a later call replaces it. While none is set, pair taps are ignored.
     */
    public void setOnSelectPairListener(OnSelectPairListener onSelectPairListener) {
        mOnSelectPairListener = onSelectPairListener;
    }

    /**
     * 选择定投交易对
     */
    public interface OnSelectPairListener {
        void OnSelectPair(RegularTradeBean.PairsBean.SrListBean pair);
    }
}
