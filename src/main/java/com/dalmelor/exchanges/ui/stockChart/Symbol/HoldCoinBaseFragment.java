/*
 * Fragment summarising how a token's holdings are spread. It shows a pie chart built from the
 * rates of the first returned entries, labels for the top 10, 20, 50 and 100 rates, an address
 * count, and a short list with a link to HoldCoinActivity. newInstance stores the symbol in the
 * arguments. initView reads it, registers on RxBus and sets up the list, and initData passes it to
 * the presenter, which answers through the success, fail or error callback. Theme colours are
 * applied at start and again whenever a SWITCH_THEME event arrives.
 */
package com.dalmelor.exchanges.ui.stockChart.Symbol;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.HoldCoinBaseBean;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.HoldCoinBasePresenter;
import com.dalmelor.exchanges.ui.adpter.HoldCoinAdapter;
import com.dalmelor.exchanges.ui.view.MyTextView;
import com.dalmelor.exchanges.view.HoldCoinBaseView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 代币简报
 */
public class HoldCoinBaseFragment extends BaseFragment<HoldCoinBasePresenter> implements HoldCoinBaseView {

    /**
     * Argument key, also used as the intent extra key that HoldCoinActivity reads.
     */
    private static final String SYMBOL_STR = "SYMBOL_STR";
    @BindView(R.id.v_monitor1)
    View vMonitor1;
    @BindView(R.id.tv_hold_coin_situation)
    TextView tvHoldCoinSituation;
    @BindView(R.id.pc_top)
    PieChart pcTop;
    @BindView(R.id.tv_percentage_10)
    TextView tvPercentage10;
    @BindView(R.id.tv_percentage_20)
    TextView tvPercentage20;
    @BindView(R.id.tv_percentage_50)
    TextView tvPercentage50;
    @BindView(R.id.tv_percentage_100)
    TextView tvPercentage100;
    @BindView(R.id.tv_hold_coin_address_count_title)
    TextView tvHoldCoinAddressCountTitle;
    @BindView(R.id.tv_hold_coin_address_count)
    MyTextView tvHoldCoinAddressCount;
    @BindView(R.id.ll_hold_coin_title)
    LinearLayout llHoldCoinTitle;
    @BindView(R.id.rv_hold_coin)
    RecyclerView rvHoldCoin;
    @BindView(R.id.ll_hold_coin)
    LinearLayout llHoldCoin;
    @BindView(R.id.tv_hold_coin_more)
    TextView tvHoldCoinMore;
    @BindView(R.id.ll_hold_coin_more)
    LinearLayout llHoldCoinMore;
    @BindView(R.id.v_monitor2)
    View vMonitor2;
    @BindView(R.id.txv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlEmpty;

    private HoldCoinAdapter mHoldCoinAdapter;
    /**
     * Backing list of the adapter, refilled in place on each successful response that has entries.
     */
    private ArrayList<HoldCoinBaseBean.CashTop10VOSBean> mHoldCoinList = new ArrayList<>();
    private String mSymbolStr;
    /**
     * Decides whether tapping the empty view retries. It stays true through fail and error
     * callbacks and turns false once a successful response carries no data. Nothing in this class
     * sets it back to true.
     */
    private boolean isFailError = true;

    /**
     * Puts the symbol into the arguments so that initView can read it back.
     */
    public static HoldCoinBaseFragment newInstance(String mSymbolStr) {
        HoldCoinBaseFragment fragment = new HoldCoinBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SYMBOL_STR, mSymbolStr);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initView(View view) {

        // When the fragment was not made through newInstance, mSymbolStr stays null and initData
        // sends nothing.
        if (getArguments() != null) {
            mSymbolStr = getArguments().getString(SYMBOL_STR);
        }
        // Matched by the unregister in onDestroy. Without it, the bus would keep delivering to
        // this fragment.
        RxBus.getDefault().register(this);
        // Runs before the adapter is created, so the adapter refresh inside initTheme is skipped
        // this time.
        initTheme();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHoldCoin.setLayoutManager(manager);
        mHoldCoinAdapter = new HoldCoinAdapter(mHoldCoinList);
        rvHoldCoin.setAdapter(mHoldCoinAdapter);
        // An empty no-data text keeps the chart blank until setPieChart gives it data.
        pcTop.setNoDataText("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(mSymbolStr)) {
            mPresenter.getHoldCoinBase(mSymbolStr);

        }

    }

    @Override
    protected HoldCoinBasePresenter createPresenter() {
        return new HoldCoinBasePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_hold_coin_base;
    }


    @Override
    public void getHoldCoinBaseSuccess(HoldCoinBaseBean homeRankListBean) {
        // Set first so that both empty branches below show the no-data text, not a failure text
        // left by an earlier request.
        tvEmpty.setText(getResources().getString(R.string.data_none));
        // A null response returns before the list, chart or rate labels are touched, and
        // llHoldCoin keeps its current visibility.
        if (homeRankListBean == null) {
            isFailError = false;
            rlEmpty.setVisibility(View.VISIBLE);
            return;
        }

        if (homeRankListBean.getCashTop10VOS() != null && homeRankListBean.getCashTop10VOS().size() > 0) {
            mHoldCoinList.clear();
            mHoldCoinList.addAll(homeRankListBean.getCashTop10VOS());
            mHoldCoinAdapter.notifyDataSetChanged();
            // setPieChart reads indices 0 to 4 unconditionally, so the chart is drawn only for
            // five or more entries. With fewer entries it keeps whatever it showed before.
            if (homeRankListBean.getCashTop10VOS().size() >= 5) {
                setPieChart(homeRankListBean.getCashTop10VOS());
            }
            rlEmpty.setVisibility(View.GONE);
            llHoldCoin.setVisibility(View.VISIBLE);

        } else {
            // The response arrived but holds no entries, so retrying from the empty view is turned
            // off.
            isFailError = false;
            rlEmpty.setVisibility(View.VISIBLE);
            llHoldCoin.setVisibility(View.GONE);
        }

        // A label keeps its earlier text when its rate is empty or null. A rate of 12.5 is shown
        // as 12.5%.
        if (!TextUtils.isEmpty(homeRankListBean.getTop10Rate())) {
            tvPercentage10.setText(homeRankListBean.getTop10Rate() + "%");
        }
        if (!TextUtils.isEmpty(homeRankListBean.getTop20Rate())) {
            tvPercentage20.setText(homeRankListBean.getTop20Rate() + "%");
        }
        if (!TextUtils.isEmpty(homeRankListBean.getTop50Rate())) {
            tvPercentage50.setText(homeRankListBean.getTop50Rate() + "%");
        }
        if (!TextUtils.isEmpty(homeRankListBean.getTop100Rate())) {
            tvPercentage100.setText(homeRankListBean.getTop100Rate() + "%");
        }
        // Set on every non-null response, including when the branch above showed the empty view.
        tvHoldCoinAddressCount.setText(homeRankListBean.getAddressCount());

    }

    @Override
    public void getHoldCoinBaseFail(String error) {
        ToastUtil.shortToast(error);
        // The list and chart keep their earlier contents. Only the overlay with the failure text
        // appears, and isFailError stays true, so a tap retries.
        tvEmpty.setText(getResources().getString(R.string.toast_get_data_fail_1));
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void getHoldCoinBaseError() {
        requstOnErr();
        // Same overlay as the fail callback, so a tap on it retries as well.
        tvEmpty.setText(getResources().getString(R.string.toast_get_data_fail_1));
        rlEmpty.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.img_empty, R.id.txv_empty, R.id.tv_hold_coin_more})
    public void onclick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            // Opens the full holder list for the same symbol.
            case R.id.tv_hold_coin_more: {
                Intent intent = new Intent(getContext(), HoldCoinActivity.class);
                intent.putExtra(HoldCoinBaseFragment.SYMBOL_STR, mSymbolStr);
                startActivity(intent);
            }
            break;
            case R.id.img_empty:
            case R.id.txv_empty: {
                // Retries only while no successful response has come back empty.
                if (isFailError) {
                    initData();
                }
            }
            break;
        }
    }


    /**
     * Delivered on the main thread because initTheme changes views.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object o) {//主线程
        if (o == null) {
            return;
        }
        // Events are matched by their string form, so any object whose toString is SWITCH_THEME
        // triggers a recolour.
        if ("SWITCH_THEME".equals(o.toString())) {
            initTheme();
        }
    }

    /**
     * Reapplies every themed colour through getThemeColor. The adapter, once it exists, is
     * refreshed so its rows redraw as well.
     */
    private void initTheme() {
        tvHoldCoinSituation.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tvHoldCoinAddressCountTitle.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tvPercentage10.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tvPercentage20.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tvPercentage50.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tvPercentage100.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));

        vMonitor1.setBackgroundColor(getThemeColor(R.color.color_f1f1f1_00111e));
        vMonitor2.setBackgroundColor(getThemeColor(R.color.color_f8f8f8_0f273a));

        llHoldCoinTitle.setBackgroundColor(getThemeColor(R.color.color_ffffff_0f273a));
        llHoldCoinMore.setBackgroundColor(getThemeColor(R.color.color_f1f1f1_00111e));
        rlEmpty.setBackgroundColor(getThemeColor(R.color.color_ffffff_041b2d));

        if (mHoldCoinAdapter != null) {
            mHoldCoinAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps the colour id through ThemeManager.getCurrentThemeRes before reading it. This lets one
     * id give a different colour under each theme.
     */
    private int getThemeColor(@ColorRes int idRes) {
        return getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), idRes));
    }


    /**
     * Builds five slices from entries 0 to 4, plus a sixth from entry 5 when the condition below
     * allows it. The caller guarantees at least five entries.
     */
    private void setPieChart(List<HoldCoinBaseBean.CashTop10VOSBean> cashTop10VOSBeans) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Running total of the rates added so far. It is compared with 100 to decide on the sixth
        // slice.
        float percentage = 0;
        for (int i = 0; i < 6; i++) {
            // the sixth slice is only taken from the list when the first five already reach 100
            if (i != 5 || !(100 - percentage > 0)) {
                // Each rate is parsed from its string, and a non-numeric rate throws
                // NumberFormatException. For example, rates 0.5, 0.25, 0.125, 0.0625 and 0.0625
                // total 1.0, which is below 100. Only five slices are drawn, labelled 50.0%, 25.0%
                // and so on. Five rates of 20 would total 100, and entry 5 would then also be
                // read.
                float rate = Float.valueOf(cashTop10VOSBeans.get(i).getRate());
                entries.add(new PieEntry(rate, rate * 100 + "%"));
                percentage += rate;
            }

        }
        // The label text never appears because the legend is disabled further down.
        PieDataSet set = new PieDataSet(entries, "Election Results");
        set.setSliceSpace(0f);//设置饼块之间的距离
        set.setSelectionShift(0f);
        // One colour per possible slice, taken in order. PieDataSet cycles through the list when
        // there are more entries than colours.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.color_157EFB));
        colors.add(getResources().getColor(R.color.color_b2d6ff));
        colors.add(getResources().getColor(R.color.color_fe5a39));

        colors.add(getResources().getColor(R.color.color_80c2ff));
        colors.add(getResources().getColor(R.color.color_3b6582));
        colors.add(getResources().getColor(R.color.color_8c9fad));

        set.setColors(colors);

        set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        set.setValueTextSize(7);
        set.setValueLinePart1Length(0.5f);
        set.setValueLineColor(getResources().getColor(R.color.color_157EFB));
        set.setValueTextColor(getResources().getColor(R.color.color_157EFB));

        PieData data = new PieData(set);
        // The values drawn outside the slices get two decimals and a percent sign.
        data.setValueFormatter(new PercentFormatter(new DecimalFormat("0.00")));
        pcTop.setData(data);
        pcTop.setEntryLabelColor(getResources().getColor(R.color.color_157EFB));
        // A text size of 0 hides the per-slice labels built above, leaving only the formatted
        // values visible.
        pcTop.setEntryLabelTextSize(0);
        pcTop.setDescription(null);
        // Clears any slice highlight left over from earlier data.
        pcTop.highlightValues(null);
        pcTop.setDrawHoleEnabled(false);//是否绘制中间的空心
        Legend legend = pcTop.getLegend();
        legend.setEnabled(false);
        pcTop.setRotationEnabled(false);
        // The extra margin leaves room for the value lines and texts drawn outside the slices.
        pcTop.setExtraOffsets(15f, 15f, 15f, 15f);//延伸出的尺寸
        pcTop.invalidate(); // refresh
    }
}
