/*
 * Loads one coin's fund-flow rows through FundPresenter and lists them. newInstance puts the
 * symbol in the arguments, initView reads it, registers for RxBus theme events and binds
 * FundAdapter to mFundList, and initData asks the presenter for the asset info. The success
 * callback refills the shared list and shows the empty panel only when no rows arrived, while fail
 * and error show the panel with the failure text.
 */
package com.dalmelor.exchanges.ui.stockChart.Symbol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.AssetInfoBean;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.FundPresenter;
import com.dalmelor.exchanges.ui.adpter.FundAdapter;
import com.dalmelor.exchanges.view.FundView;

import java.util.ArrayList;

/**
 * 币种详情-资金
 * The coin's fund flow, one row per period with inflow, outflow and net inflow. An
 * empty or failed load shows the empty panel; tapping it reloads until a load has come back.
 */
public class FundFragment extends BaseFragment<FundPresenter> implements FundView {

    /**
     * Argument key for the coin symbol, written by newInstance and read in initView.
     */
    private static final String SYMBOL_STR = "SYMBOL_STR";

    @BindView(R.id.ll_fund_title)
    LinearLayout llFundTitle;
    @BindView(R.id.rv_fund)
    RecyclerView rvFund;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.txv_empty)
    TextView tvEmpty;

    /**
     * Created in initView before initTheme, which calls notifyDataSetChanged on it.
     */
    private FundAdapter mFundAdapter;
    /**
     * Shared with the adapter; only cleared and refilled.
     */
    private ArrayList<AssetInfoBean.SymbolAssetInOutNetInfoVOSBean> mFundList = new ArrayList<>();
    private String mSymbolStr;
    /**
     * True until a load comes back from the server; while true, taps on the empty panel retry.
     */
    private boolean isFailError = true;

    public static FundFragment newInstance(String symbolStr) {
        FundFragment fragment = new FundFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SYMBOL_STR, symbolStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_fund;
    }

    @Override
    protected FundPresenter createPresenter() {
        return new FundPresenter(this);
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            mSymbolStr = getArguments().getString(SYMBOL_STR);
        }
        // Paired with the unregister in onDestroy.
        RxBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvFund.setLayoutManager(manager);
        mFundAdapter = new FundAdapter(mFundList);
        rvFund.setAdapter(mFundAdapter);
        initTheme();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // With no symbol no request is made, and the screen keeps the layout's initial state.
        if (!TextUtils.isEmpty(mSymbolStr)) {
            mPresenter.getAssetInfo(mSymbolStr);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void getAssetInfoSuccess(AssetInfoBean data) {
        // Cleared on any success, even one with no rows, so taps on the panel stop reloading.
        isFailError = false;
        // Restores the no-data text in case an earlier failure set the failure text.
        tvEmpty.setText(getResources().getString(R.string.data_none));
        mFundList.clear();
        // A null bean or a null row list leaves mFundList empty, so the empty panel shows below.
        if (data != null && data.getSymbolAssetInOutNetInfoVOS() != null) {
            mFundList.addAll(data.getSymbolAssetInOutNetInfoVOS());
        }
        mFundAdapter.notifyDataSetChanged();
        rlEmpty.setVisibility(mFundList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getAssetInfoFail(String msg) {
        ToastUtil.shortToast(msg);
        // isFailError is left unchanged, so before any success a tap on the panel still retries.
        showFail();
    }

    @Override
    public void getAssetInfoError() {
        requstOnErr();
        showFail();
    }

    /**
     * The rows of an earlier load stay under the panel.
     */
    private void showFail() {
        tvEmpty.setText(getResources().getString(R.string.toast_get_data_fail_1));
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.img_empty, R.id.txv_empty})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.img_empty:
            case R.id.txv_empty:
                // Retries only while no load has yet come back successfully.
                if (isFailError) {
                    initData();
                }
                break;
        }
    }

    /**
     * Events are matched by their toString() value; "SWITCH_THEME" repaints.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object o) {
        // Null events are ignored before toString() is called on them.
        if (o == null) {
            return;
        }
        if ("SWITCH_THEME".equals(o.toString())) {
            initTheme();
        }
    }

    private void initTheme() {
        // ThemeManager maps each colour resource to the variant for the current theme.
        llFundTitle.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_f1f1f1_00111e)));
        rvFund.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_041b2d)));
        rlEmpty.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_041b2d)));
        // The rows take their label colour from the theme when bound.
        mFundAdapter.notifyDataSetChanged();
    }
}
