/*
 * Shows one coin's public-sentiment page: third-party ratings, GitHub/Twitter/Facebook counts and
 * three trend line charts. newInstance puts the symbol in the argument bundle, initView reads it,
 * and initData passes it to the presenter, which answers through getPublicSentimentSuccess,
 * getPublicSentimentFail or getPublicSentimentError. Those callbacks use goneEmptyView to switch
 * between the content layout and an empty/retry layout, and the shared isFailError flag decides
 * that layout's message and whether tapping it retries. Theme colours are applied at setup and
 * again on each RxBus "SWITCH_THEME" event; the fragment registers on the bus in initView and
 * unregisters in onDestroy. The chart setters rely on the axis and renderer setup done by
 * initChart.
 */
package com.dalmelor.exchanges.ui.stockChart.Symbol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.PublicSentimentBean;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.PublicSentimentPresenter;
import com.dalmelor.exchanges.view.PublicSentimentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块名：币种详情——公众情绪
 */
public class PublicSentimentFragment extends BaseFragment<PublicSentimentPresenter> implements PublicSentimentView {

    /**
     * Bundle key that newInstance writes and initView reads.
     */
    private static final String SYMBOL_STR = "SYMBOL_STR";

    @BindView(R.id.tv_cannon)
    TextView tvCannon;
    @BindView(R.id.tv_icodrops)
    TextView tvIcodrops;
    @BindView(R.id.tv_fireball)
    TextView tvFireball;
    @BindView(R.id.tv_token_insight)
    TextView tvTokenInsight;
    @BindView(R.id.tv_one_top)
    TextView tvOneTop;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.tv_github_submissions)
    TextView tvGithubSubmissions;
    @BindView(R.id.tv_twitter_fans)
    TextView tvTwitterFans;
    @BindView(R.id.tv_facebook_fans)
    TextView tvFacebookFans;
    @BindView(R.id.tv_github_order_count)
    TextView tvGithubOrderCount;
    @BindView(R.id.tv_github_title)
    TextView tvGithubTitle;
    @BindView(R.id.tv_twitter_title)
    TextView tvTwitterTitle;
    @BindView(R.id.tv_facebook_title)
    TextView tvFacebookTitle;
    @BindView(R.id.tv_github_commit_record)
    TextView tvGithubCommitRecord;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.chart_github)
    LineChart chartGithub;
    @BindView(R.id.chart_twitter)
    LineChart chartTwitter;
    @BindView(R.id.chart_facebook)
    LineChart chartFacebook;
    @BindView(R.id.ll_sentiment_empty)
    LinearLayout llSentimentEmpty;
    @BindView(R.id.ll_sentiment_content)
    LinearLayout llSentimentContent;
    @BindView(R.id.tv_sentiment_empty)
    TextView tvSentimentEmpty;
    @BindView(R.id.tv_sphinx)
    TextView tvSphinx;
    @BindView(R.id.ll_github_chart)
    LinearLayout llGithubChart;
    @BindView(R.id.ll_twitter_chart)
    LinearLayout llTwitterChart;
    @BindView(R.id.ll_facebook_chart)
    LinearLayout llFacebookChart;

    /**
     * Symbol read from the arguments; when it is null or empty, initData sends no request and the
     * layouts keep their initial state.
     */
    private String mSymbolStr;
    /**
     * Right-hand Y axes of the three charts, kept so initTheme can recolour their grid lines on a
     * theme switch; they are null until initChart runs.
     */
    private YAxis YAxisGithub;
    private YAxis YAxisTwitter;
    private YAxis YAxisFacebook;

    /**
     * Starts true and is cleared by the first successful response; no shown path sets it back.
     * While true, the empty view shows the fetch-failed text and a tap retries; once false, it
     * shows the no-data text and taps are ignored. Example: a failure, then a success with a null
     * bean, leaves the flag false, shows "data_none" and disables retry.
     */
    private boolean isFailError = true;

    /**
     * Stores the symbol in the argument bundle, which Android restores when it re-creates the
     * fragment; a constructor parameter would be lost then.
     */
    public static PublicSentimentFragment newInstance(String strSymbol) {

        PublicSentimentFragment fragment = new PublicSentimentFragment();
        Bundle args = new Bundle();
        args.putString(SYMBOL_STR, strSymbol);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_public_sentiment;
    }

    @Override
    public void initView(View v) {

        // Arguments may be absent, and then mSymbolStr stays null and initData skips loading.
        if (getArguments() != null) {
            mSymbolStr = getArguments().getString(SYMBOL_STR);
        }
        // Registration lets onRxBusMainEventThread receive theme-switch events; onDestroy undoes
        // it.
        RxBus.getDefault().register(this);
        // initTheme runs before initChart, so the three Y-axis fields are still null here;
        // initChart sets their grid colours instead.
        initTheme();
        initChart();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }


    /**
     * Loading starts from initData; this hook does nothing.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(mSymbolStr)) {
            mPresenter.getPublicSentiment(mSymbolStr);
        }

    }

    /**
     * The presenter gets this fragment as its view, so its results come back through the
     * PublicSentimentView callbacks below.
     */
    @Override
    protected PublicSentimentPresenter createPresenter() {
        return new PublicSentimentPresenter(this);
    }

    @Override
    public void getPublicSentimentSuccess(PublicSentimentBean publicSentiment) {
        // The flag is cleared before goneEmptyView runs, so a null bean shows the no-data text,
        // not the failure text, and the retry tap is turned off.
        isFailError = false;
        goneEmptyView(publicSentiment == null);
        if (publicSentiment == null) {
            return;
        }

        // Each rating goes through setRating, which turns empty values and a lone "-" into "- -".
        setRating(tvCannon, publicSentiment.getArtillery());
        setRating(tvOneTop, publicSentiment.getOneTop());
        setRating(tvTokenInsight, publicSentiment.getTokenInsight());
        setRating(tvSphinx, publicSentiment.getSphinx());
        setRating(tvIcodrops, publicSentiment.getIcoDrops());
        setRating(tvFireball, publicSentiment.getFireball());


        tvGithubSubmissions.setText(publicSentiment.getGithubCommit());
        tvFacebookFans.setText(publicSentiment.getFacebookFans());
        tvTwitterFans.setText(publicSentiment.getTwitterFans());
        tvGithubOrderCount.setText(publicSentiment.getGithubFollow());
        // Fills a formatted string resource, passing the values of getMonthSubmit and
        // getFlockSubmit as its two arguments.
        tvGithubCommitRecord.setText(getString(R.string.github_code_commit_record, publicSentiment.getMonthSubmit(), publicSentiment.getFlockSubmit()));


        // A chart block is hidden when its trend list is null or empty. The set*ChartData methods
        // therefore always get at least one point, which their label formatters need because they
        // index size - 1.
        if (publicSentiment.getGithubTrendLineVOS() == null || publicSentiment.getGithubTrendLineVOS().size() == 0) {
            llGithubChart.setVisibility(View.GONE);
        } else {
            llGithubChart.setVisibility(View.VISIBLE);
            setGithubChartData(publicSentiment.getGithubTrendLineVOS());
        }

        if (publicSentiment.getTwitterTrendLineVOS() == null || publicSentiment.getTwitterTrendLineVOS().size() == 0) {
            llTwitterChart.setVisibility(View.GONE);
        } else {
            llTwitterChart.setVisibility(View.VISIBLE);
            setTwitterChartData(publicSentiment.getTwitterTrendLineVOS());
        }

        if (publicSentiment.getFacebookTrendLineVOS() == null || publicSentiment.getFacebookTrendLineVOS().size() == 0) {
            llFacebookChart.setVisibility(View.GONE);
        } else {
            llFacebookChart.setVisibility(View.VISIBLE);
            setFacebookChartData(publicSentiment.getFacebookTrendLineVOS());
        }

    }

    @Override
    public void getPublicSentimentFail(String msg) {
        // Leaves isFailError unchanged. Before any success, the failure text and the retry tap
        // stay active; after one, the no-data text is shown.
        ToastUtil.shortToast(msg);
        goneEmptyView(true);
    }

    @Override
    public void getPublicSentimentError() {
        // After the base-class requstOnErr call, the empty view is shown under the same
        // isFailError rules as the fail path.
        requstOnErr();
        goneEmptyView(true);
    }

    /**
     * Retry handler; it reloads only while isFailError is still true, that is, before any
     * successful response.
     */
    @OnClick({R.id.tv_sentiment_empty})
    public void onclick(final View view) {
        switch (view.getId()) {
            case R.id.tv_sentiment_empty:
                if (isFailError) {
                    initData();
                }
                break;
        }
    }

    /**
     * Runs on the main thread because it touches views. Any event whose toString equals
     * "SWITCH_THEME" reapplies the colours; null and other events are ignored.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null) {
            return;
        }
        if ("SWITCH_THEME".equals(object.toString())) {
            initTheme();
        }
    }

    /**
     * isEmpty decides which of the two layouts is visible, and exactly one is visible after the
     * call. The message text is set on every call, even when the empty layout ends up hidden.
     */
    private void goneEmptyView(boolean isEmpty) {
        tvSentimentEmpty.setText(isFailError ? getResources().getString(R.string.toast_get_data_fail_1) : getResources().getString(R.string.data_none));
        llSentimentContent.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        llSentimentEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Reapplies every themed colour, including the charts' grid colours once their axes exist,
     * then invalidates the charts so the new grid colour is drawn without new data. The divider
     * drawable is picked directly from the DAY-or-other theme mode, not through getThemeColor.
     */
    private void initTheme() {
        tvRating.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tvGithubSubmissions.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tvFacebookFans.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tvTwitterFans.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tvGithubOrderCount.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tvGithubTitle.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tvTwitterTitle.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tvFacebookTitle.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        tvGithubCommitRecord.setTextColor(getThemeColor(R.color.color_1f3f59_8c9fad));
        viewBottom.setBackgroundColor(getThemeColor(R.color.color_f1f1f1_00111e));
        if (YAxisGithub != null) {
            YAxisGithub.setGridColor(getThemeColor(R.color.color_f5f5f5_0f273a));
        }
        if (YAxisTwitter != null) {
            YAxisTwitter.setGridColor(getThemeColor(R.color.color_f5f5f5_0f273a));
        }
        if (YAxisFacebook != null) {
            YAxisFacebook.setGridColor(getThemeColor(R.color.color_f5f5f5_0f273a));
        }
        if (ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY) {
            llSentimentContent.setDividerDrawable(getResources().getDrawable(R.drawable.divider_h10_f8f8f8));
        } else {
            llSentimentContent.setDividerDrawable(getResources().getDrawable(R.drawable.divider_h10_00111e));
        }
        chartGithub.invalidate();
        chartTwitter.invalidate();
        chartFacebook.invalidate();
    }

    /**
     * Maps a base colour resource to its variant for the current theme through ThemeManager, then
     * resolves it to a colour int.
     */
    private int getThemeColor(int color) {
        return getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), color));
    }

    /**
     * Null or empty text shows "- -" in grey. A lone "-" also shows "- -" but gets the blue of a
     * real rating; any other text is shown as is, in blue.
     */
    private void setRating(TextView tvText, String str) {
        if (TextUtils.isEmpty(str)) {
            tvText.setText("- -");
            tvText.setTextColor(getResources().getColor(R.color.color_a2b0ba));
        } else {
            tvText.setText("-".equals(str) ? "- -" : str);
            tvText.setTextColor(getResources().getColor(R.color.color_157EFB));
        }
    }

    /**
     * Sets up the three charts identically: no legend, description or no-data text, and dragging
     * allowed with scaling and pinch zoom off. The left axis is hidden, and the right axis is
     * drawn inside the plot with three evenly spaced labels.
     */
    private void initChart() {
        chartGithub.setNoDataText("");
        chartGithub.getLegend().setEnabled(false);
        chartGithub.getDescription().setEnabled(false);
        chartGithub.setTouchEnabled(true);
        chartGithub.setDragEnabled(true);
        chartGithub.setPinchZoom(false);

        chartGithub.setScaleEnabled(false);
        chartGithub.getAxisLeft().setEnabled(false);
        chartGithub.setAutoScaleMinMaxEnabled(true);

        // There is no padding on the left, top or right; the 15dp bottom offset leaves room for
        // the X-axis labels drawn at the bottom.
        chartGithub.setViewPortOffsets(0f, 0f, 0f, DensityUtil.dip2px(getContext(), 15f));
        if (chartGithub.getRenderer() instanceof LineChartRenderer) {
            ((LineChartRenderer) chartGithub.getRenderer()).setOffSet(0f);
        }

        // Forcing two labels puts one at each end of the range, and avoiding first/last clipping
        // keeps those end labels inside the view.
        chartGithub.getXAxis().setLabelCount(2, true);
        chartGithub.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chartGithub.getXAxis().setDrawGridLines(false);
        chartGithub.getXAxis().setAvoidFirstLastClipping(true);

        // The axis is kept in a field so initTheme can recolour its grid later; its label text
        // colour is fixed and does not follow the theme.
        YAxisGithub = chartGithub.getAxisRight();
        YAxisGithub.setLabelCount(3, true);
        YAxisGithub.setValueLineInside(true);
        YAxisGithub.setGridLineWidth(0.7f);
        YAxisGithub.setDrawGridLines(true);
        YAxisGithub.setGridColor(getThemeColor(R.color.color_f5f5f5_0f273a));

        YAxisGithub.setTextColor(getResources().getColor(R.color.color_8c9fad));
        YAxisGithub.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);

        chartTwitter.setNoDataText("");
        chartTwitter.getLegend().setEnabled(false);
        chartTwitter.getDescription().setEnabled(false);
        chartTwitter.setTouchEnabled(true);
        chartTwitter.setDragEnabled(true);
        chartTwitter.setPinchZoom(false);

        chartTwitter.setScaleEnabled(false);
        chartTwitter.getAxisLeft().setEnabled(false);
        chartTwitter.setAutoScaleMinMaxEnabled(true);

        chartTwitter.setViewPortOffsets(0f, 0f, 0f, DensityUtil.dip2px(getContext(), 15f));
        if (chartTwitter.getRenderer() instanceof LineChartRenderer) {
            ((LineChartRenderer) chartTwitter.getRenderer()).setOffSet(0f);
        }

        chartTwitter.getXAxis().setLabelCount(2, true);
        chartTwitter.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chartTwitter.getXAxis().setDrawGridLines(false);
        chartTwitter.getXAxis().setAvoidFirstLastClipping(true);

        YAxisTwitter = chartTwitter.getAxisRight();
        YAxisTwitter.setLabelCount(3, true);
        YAxisTwitter.setValueLineInside(true);
        YAxisTwitter.setGridLineWidth(0.7f);
        YAxisTwitter.setDrawGridLines(true);
        YAxisTwitter.setGridColor(getThemeColor(R.color.color_f5f5f5_0f273a));

        YAxisTwitter.setTextColor(getResources().getColor(R.color.color_8c9fad));
        YAxisTwitter.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);

        chartFacebook.setNoDataText("");
        chartFacebook.getLegend().setEnabled(false);
        chartFacebook.getDescription().setEnabled(false);
        chartFacebook.setTouchEnabled(true);
        chartFacebook.setDragEnabled(true);
        chartFacebook.setPinchZoom(false);

        chartFacebook.setScaleEnabled(false);
        chartFacebook.getAxisLeft().setEnabled(false);
        chartFacebook.setAutoScaleMinMaxEnabled(true);

        chartFacebook.setViewPortOffsets(0f, 0f, 0f, DensityUtil.dip2px(getContext(), 15f));
        if (chartFacebook.getRenderer() instanceof LineChartRenderer) {
            ((LineChartRenderer) chartFacebook.getRenderer()).setOffSet(0f);
        }

        chartFacebook.getXAxis().setLabelCount(2, true);
        chartFacebook.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chartFacebook.getXAxis().setDrawGridLines(false);
        chartFacebook.getXAxis().setAvoidFirstLastClipping(true);

        YAxisFacebook = chartFacebook.getAxisRight();
        YAxisFacebook.setLabelCount(3, true);
        YAxisFacebook.setValueLineInside(true);
        YAxisFacebook.setGridLineWidth(0.7f);
        YAxisFacebook.setDrawGridLines(true);
        YAxisFacebook.setGridColor(getThemeColor(R.color.color_f5f5f5_0f273a));

        YAxisFacebook.setTextColor(getResources().getColor(R.color.color_8c9fad));
        YAxisFacebook.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);

    }

    /**
     * Builds or refreshes the GitHub trend line from the list, following the same steps as the
     * Twitter and Facebook setters.
     */
    private void setGithubChartData(final List<PublicSentimentBean.GithubTrendLineVOSBean> eDatas) {
        // The formatter is replaced on every call so it reads the current list; it casts the axis
        // value to an index and clamps it into range. Example with 5 points: -0.4 gives index 0,
        // and 6.8 gives 6, clamped to 4, the last point's time.
        chartGithub.getXAxis()
                .setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        return eDatas.get(Math.min(Math.max((int) value, 0), eDatas.size() - 1)).getTime();
                    }
                });

        ArrayList<Entry> values = new ArrayList<Entry>();
        // Each entry takes its list position i as X, which the formatter maps back to a time.
        // Float.parseFloat throws NumberFormatException on a non-numeric count and
        // NullPointerException on null.
        for (int i = 0; i < eDatas.size(); i++) {
            float num = Float.parseFloat(eDatas.get(i).getNum());
            values.add(new Entry(i, i, num));
        }

        // If an earlier response already built a data set, only its values are swapped. Both the
        // data and the chart are then notified so bounds and axis ranges are recomputed, and the
        // first build's styling stays in place.
        if (chartGithub.getData() != null && chartGithub.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chartGithub.getData().getDataSetByIndex(
                    0);
            set1.setValues(values);
            chartGithub.getData().notifyDataChanged();
            chartGithub.notifyDataSetChanged();

        } else {

            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "github");
            // Cubic Bezier mode with intensity 0.2 smooths the line between points; point circles
            // are not drawn.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawCircles(false);
            set1.setLineWidth(1f);
            set1.setCircleRadius(4f);

            set1.setCircleColor(getResources().getColor(R.color.color_4a90e2));
            set1.setHighLightColor(getResources().getColor(R.color.highLight_Color));
            set1.setColor(getResources().getColor(R.color.color_4a90e2));
            set1.setDrawHorizontalHighlightIndicator(false);

            // create a data object with the datasets
            LineData data = new LineData(set1);
            data.setValueTextSize(9f);
            // Value labels and highlighting are switched off, so only the line and the axis labels
            // appear.
            data.setDrawValues(false);
            data.setHighlightEnabled(false);
            chartGithub.setData(data);
            chartGithub.invalidate();

        }
    }

    /**
     * Twitter counterpart of setGithubChartData; only the chart, the data-set label and the
     * element type differ.
     */
    private void setTwitterChartData(final List<PublicSentimentBean.TwitterTrendLineVOSBean> eDatas) {
        chartTwitter.getXAxis()
                .setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        return eDatas.get(Math.min(Math.max((int) value, 0), eDatas.size() - 1)).getTime();
                    }
                });

        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < eDatas.size(); i++) {
            float num = Float.parseFloat(eDatas.get(i).getNum());
            values.add(new Entry(i, i, num));
        }

        if (chartTwitter.getData() != null && chartTwitter.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chartTwitter.getData().getDataSetByIndex(
                    0);
            set1.setValues(values);
            chartTwitter.getData().notifyDataChanged();
            chartTwitter.notifyDataSetChanged();

        } else {

            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "twitter");
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawCircles(false);
            set1.setLineWidth(1f);
            set1.setCircleRadius(4f);

            set1.setCircleColor(getResources().getColor(R.color.color_4a90e2));
            set1.setHighLightColor(getResources().getColor(R.color.highLight_Color));
            set1.setColor(getResources().getColor(R.color.color_4a90e2));
            set1.setDrawHorizontalHighlightIndicator(false);

            // create a data object with the datasets
            LineData data = new LineData(set1);
            data.setValueTextSize(9f);
            data.setDrawValues(false);
            data.setHighlightEnabled(false);
            chartTwitter.setData(data);
            chartTwitter.invalidate();

        }
    }

    /**
     * Facebook counterpart of setGithubChartData, with the same clamped time formatter,
     * index-based X values and reuse-or-build branch.
     */
    private void setFacebookChartData(final List<PublicSentimentBean.FacebookTrendLineVOSBean> eDatas) {
        chartFacebook.getXAxis()
                .setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        return eDatas.get(Math.min(Math.max((int) value, 0), eDatas.size() - 1)).getTime();
                    }
                });

        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < eDatas.size(); i++) {
            float num = Float.parseFloat(eDatas.get(i).getNum());
            values.add(new Entry(i, i, num));
        }

        if (chartFacebook.getData() != null && chartFacebook.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chartFacebook.getData().getDataSetByIndex(
                    0);
            set1.setValues(values);
            chartFacebook.getData().notifyDataChanged();
            chartFacebook.notifyDataSetChanged();

        } else {

            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "facebook");
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawCircles(false);
            set1.setLineWidth(1f);
            set1.setCircleRadius(4f);

            set1.setCircleColor(getResources().getColor(R.color.color_4a90e2));
            set1.setHighLightColor(getResources().getColor(R.color.highLight_Color));
            set1.setColor(getResources().getColor(R.color.color_4a90e2));
            set1.setDrawHorizontalHighlightIndicator(false);

            // create a data object with the datasets
            LineData data = new LineData(set1);
            data.setValueTextSize(9f);
            data.setDrawValues(false);
            data.setHighlightEnabled(false);
            chartFacebook.setData(data);
            chartFacebook.invalidate();

        }
    }


}
