/*
 * Shows the detail screen for one trading symbol whose name arrives in the SYMBOL_NAME intent
 * extra. initView reads the extra, sizes the chart area once layout is done, and registers on
 * RxBus. initData then asks the presenter for symbol info, and getSymbolInfoSuccess fills the
 * header, adds the chart fragment and builds seven tab fragments. Live MarketValueItemBean events
 * on the bus refresh the price header, and theme-switch events recolour the views. Follow state is
 * a comma-separated list of symbols kept in shared preferences under KEY_OPTIONAL_LIST, and the
 * header star reflects mIsCollect, which changes only after the presenter reports success.
 */
package com.dalmelor.exchanges.ui.stockChart;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.MarketValueItemBean;
import com.dalmelor.exchanges.bean.SymbolInfoBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.widgets.CustomBehavior;
import com.dalmelor.exchanges.common.widgets.NoTouchScrollViewpager;
import com.dalmelor.exchanges.presenter.SymbolDetailPresenter;
import com.dalmelor.exchanges.ui.adpter.SymbolInfoPagerAdapter;
import com.dalmelor.exchanges.ui.stockChart.Symbol.ChainMonitorFragment;
import com.dalmelor.exchanges.ui.stockChart.Symbol.FundFragment;
import com.dalmelor.exchanges.ui.stockChart.Symbol.HistoricPerformanceFragment;
import com.dalmelor.exchanges.ui.stockChart.Symbol.PublicSentimentFragment;
import com.dalmelor.exchanges.ui.stockChart.Symbol.SymbolQuotationFragment;
import com.dalmelor.exchanges.view.SymbolDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the SymbolDetailView for its presenter, so the presenter's callbacks (info success,
 * fail, error, follow change) land here and update the views bound below.
 */
public class SymbolDetailActivity extends BaseActivity<SymbolDetailPresenter> implements SymbolDetailView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.k_line_container)
    FrameLayout kLineContainer;
    @BindView(R.id.tab_title_layout)
    SlidingTabLayout tabTitleLayout;
    @BindView(R.id.vp_message)
    NoTouchScrollViewpager vpMessage;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.vw_line_1)
    View vwLine1;
    @BindView(R.id.view_tab_line)
    View viewTabLine;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.iv_collect_status)
    ImageView ivCollectStatus;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_market_value)
    TextView tvMarketValue;
    @BindView(R.id.tv_24_low)
    TextView tv24Low;
    @BindView(R.id.tv_24_high)
    TextView tv24High;
    @BindView(R.id.tv_24_high_title)
    TextView tv24HighTitle;
    @BindView(R.id.tv_24_low_title)
    TextView tv24LowTitle;
    @BindView(R.id.tv_market_value_title)
    TextView tvMarketValueTitle;
    @BindView(R.id.ll_title_layout)
    LinearLayout llTitleLayout;
    @BindView(R.id.topBar_ll)
    LinearLayout topBarLl;
    @BindView(R.id.ll_title_1_layout)
    LinearLayout llTitle1Layout;
    @BindView(R.id.vw_line_2)
    View vwLine2;
    @BindView(R.id.ll_tab_layout)
    LinearLayout llTabLayout;
    @BindView(R.id.tv_price_percent)
    TextView tvPricePercent;
    @BindView(R.id.tv_sub_price)
    TextView tvSubPrice;
    @BindView(R.id.tv_sub_increase)
    TextView tvSubIncrease;
    @BindView(R.id.cl_content)
    CoordinatorLayout clContent;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_sub_title)
    LinearLayout llSubTitle;
    @BindView(R.id.ll_base_layout)
    RelativeLayout llBaseLayout;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    /**
     * Created on each successful info load from the symbol and the kline list in mSymbolInfoBean.
     */
    private SymbolKLineContentFragment mSymbolKLineContentFragment;
    /**
     * Null until getSymbolInfoSuccess runs; initKFragment and initTabFragment read it, so they
     * must only be called after it is set.
     */
    private SymbolInfoBean mSymbolInfoBean;
    /**
     * Symbol from the intent extra; used as the key for the info request, fragment arguments,
     * follow-list matching and filtering bus updates.
     */
    private String mSymbolStr;
    /**
     * Raw colon-separated pair from the info response; getDataSourcePair reformats it for callers.
     */
    private String mDataSourcePair;

    /**
     * Whether mSymbolStr is in the local follow list; seeded in initView and changed only by
     * followsChangeSuccess, so a failed request leaves the star as it was.
     */
    private boolean mIsCollect = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_symbol_detail;
    }

    @Override
    public void initView() {
        // A missing extra gives null here, and initData then skips the request.
        mSymbolStr = getIntent().getStringExtra("SYMBOL_NAME");
        txvTitleContent.setText(mSymbolStr);
        mIsCollect = getCollectStatus();
        // Views report zero height until their first layout, so the chart height is computed in a
        // global-layout callback rather than directly here.
        tabTitleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) kLineContainer.getLayoutParams();
                params.height = getKLineHeight();
                kLineContainer.setLayoutParams(params);
                // Removing the listener makes the resize run once; otherwise every later layout
                // pass, including the one this resize triggers, would repeat it.
                tabTitleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // verticalOffset is zero when the app bar is fully expanded and grows negative as it
        // collapses; once more than 110 dp (in pixels) has scrolled away, the compact price strip
        // is shown so the price stays visible.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (Math.abs(verticalOffset) > DensityUtil.dip2px(this, 110)) {
                llSubTitle.setVisibility(View.VISIBLE);
            } else {
                llSubTitle.setVisibility(View.GONE);
            }
        });
        // Paired with unregister in onDestroy; without this registration onRxBusMainEventThread
        // receives no events.
        RxBus.getDefault().register(this);
        // Runs before any data arrives, so the increase badge colour here is chosen from whatever
        // text the layout gives tvPricePercent.
        initTheme();
    }

    @Override
    public void initData() {
        // Also called again from the empty-view retry button.
        if (!TextUtils.isEmpty(mSymbolStr)) {
            mPresenter.getSymbolInfo(mSymbolStr);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    protected SymbolDetailPresenter createPresenter() {
        return new SymbolDetailPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * tv_empty is the retry control inside the empty view.
     */
    @OnClick({R.id.image_back, R.id.iv_collect_status, R.id.tv_empty})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.iv_collect_status:
                // Logged-out users are sent to login instead of changing follows, and the star
                // keeps its state.
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    // Requests the opposite of the current state; mIsCollect itself is updated
                    // only in followsChangeSuccess.
                    changeFollows(mSymbolStr, !mIsCollect);

                }
                break;
            case R.id.tv_empty:
                // Content is shown again before the request so the new result replaces the empty
                // state.
                showEmptyVisibility(false);
                initData();
                break;
        }
    }

    @Override
    public void getSymbolInfoSuccess(SymbolInfoBean data) {
        // The bean must be stored before initKFragment and initTabFragment run, since they read
        // its klines and project info.
        mSymbolInfoBean = data;
        mDataSourcePair = mSymbolInfoBean.getDataSourcePair();
        // When the name is empty or equal to the symbol only the symbol is shown; otherwise name
        // Foo and symbol FOO give "Foo,FOO".
        if (TextUtils.isEmpty(data.getName()) || data.getName().equals(data.getSymbol())) {
            txvTitleContent.setText(data.getSymbol());
        } else {
            txvTitleContent.setText(data.getName() + "," + data.getSymbol());
        }
        initKFragment();
        initTabFragment();
        //显示法币(0-cny, 1-usd, 2-jpy, 3-krw, 4-sgd)
        int priceType = ShareprefUtils.getInt(this, HttpAddress.PriceShow, HttpAddress.defaultPriceType);
        // The stored price preference picks the currency: the main and compact price use it,
        // tvMoney shows USD as a second quote except in USD mode where it shows CNY, and market
        // value gets the rank appended, e.g. value 1.2B with rank 3 gives "1.2B(#3)". A value
        // outside 0 to 4 leaves all these views unchanged.
        switch (priceType) {
            case 0:
                tvPrice.setText(data.getCnyPrice());
                tvSubPrice.setText(data.getCnyPrice());
                tvMoney.setText(data.getUsdPrice());
                tvMarketValue.setText(data.getCnyMarketValue() + "(#" + data.getRank() + ")");
                tv24High.setText(data.getMaxCnyPrice());
                tv24Low.setText(data.getMinCnyPrice());
                break;
            case 1:
                tvPrice.setText(data.getUsdPrice());
                tvSubPrice.setText(data.getUsdPrice());
                tvMoney.setText(data.getCnyPrice());
                tvMarketValue.setText(data.getUsdMarketValue() + "(#" + data.getRank() + ")");
                tv24High.setText(data.getMaxUsdPrice());
                tv24Low.setText(data.getMinUsdPrice());
                break;
            case 2:
                tvPrice.setText(data.getJpyPrice());
                tvSubPrice.setText(data.getJpyPrice());
                tvMoney.setText(data.getUsdPrice());
                tvMarketValue.setText(data.getJpyMarketValue() + "(#" + data.getRank() + ")");
                tv24High.setText(data.getMaxJpyPrice());
                tv24Low.setText(data.getMinJpyPrice());
                break;
            case 3:
                tvPrice.setText(data.getKrwPrice());
                tvSubPrice.setText(data.getKrwPrice());
                tvMoney.setText(data.getUsdPrice());
                tvMarketValue.setText(data.getKrwMarketValue() + "(#" + data.getRank() + ")");
                tv24High.setText(data.getMaxKrwPrice());
                tv24Low.setText(data.getMinKrwPrice());
                break;
            case 4:
                tvPrice.setText(data.getSgdPrice());
                tvSubPrice.setText(data.getSgdPrice());
                tvMoney.setText(data.getUsdPrice());
                tvMarketValue.setText(data.getSgdMarketValue() + "(#" + data.getRank() + ")");
                tv24High.setText(data.getMaxSgdPrice());
                tv24Low.setText(data.getMinSgdPrice());
                break;
        }
        // The increase text goes to both the header badge and the compact strip.
        tvPricePercent.setText(data.getIncrease());
        tvSubIncrease.setText(data.getIncrease());
        // The sign is judged by a '-' anywhere in the displayed text: "-2.5%" picks negative
        // colours, while "2.5%" or empty text picks positive, and the strip background follows the
        // same choice.
        if (tvPricePercent.getText().toString().contains("-")) {
            tvPricePercent.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_negative_bg_color)));
            tvPricePercent.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_negative_tx_color)));
            llSubTitle.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_negative_bg_color)));
            tvSubPrice.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_negative_tx_color)));
            tvSubIncrease.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_negative_tx_color)));
        } else {
            tvPricePercent.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_positive_bg_color)));
            tvPricePercent.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_positive_tx_color)));
            llSubTitle.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_positive_bg_color)));
            tvSubPrice.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_positive_tx_color)));
            tvSubIncrease.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_positive_tx_color)));
        }
    }

    @Override
    public void getSymbolInfoFail(int status, String msg) {
        // Server-side failure: its message is shown, then the empty view offers a retry.
        ToastUtil.shortToast(msg);
        showEmptyVisibility(true);
    }

    @Override
    public void getSymbolInfoError() {
        // Request error: the error handler runs first, then the empty view is shown for a retry.
        requstOnErr();
        showEmptyVisibility(true);
    }

    private void showEmptyVisibility(boolean isVisibility) {
        // The two states are exclusive: hiding the content shows the empty view, and the reverse.
        clContent.setVisibility(isVisibility ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void followsChangeSuccess(Object object, boolean isFollow) {
        // Lets other bus subscribers reload their lists; this activity's own subscriber ignores
        // this string because it matches none of its checks.
        RxBus.getDefault().post("RELOAD_LIST");
        ToastUtil.shortToast(isFollow ? R.string.already_add : R.string.regular_canceled);
        // The star state changes only after success, and setCollectImg then redraws the icon.
        mIsCollect = isFollow;
        setCollectImg();
    }

    @Override
    public void followsChangeFail(int status, String msg) {
        // On failure mIsCollect and the icon keep their previous value.
        ToastUtil.shortToast(msg);
    }

    @Override
    public void onError() {
        requstOnErr();
    }

    /**
     * Entry point that stores the symbol under the same SYMBOL_NAME key that initView reads.
     */
    public static void startSymbolDetailActivity(Context context, String symbol) {
        Intent intent = new Intent(context, SymbolDetailActivity.class);
        intent.putExtra("SYMBOL_NAME", symbol);
        context.startActivity(intent);
    }

    private void initKFragment() {
        // Adds the chart fragment into k_line_container, whose height was set by the layout
        // callback in initView.
        mSymbolKLineContentFragment = SymbolKLineContentFragment.newInstance(mSymbolStr, mSymbolInfoBean.getKlines());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.k_line_container, mSymbolKLineContentFragment);
        transaction.show(mSymbolKLineContentFragment);
        // commitAllowingStateLoss lets the add go through even if the response arrives after the
        // activity saved its state, where commit would throw.
        transaction.commitAllowingStateLoss();
    }

    private void initTabFragment() {
        // List order is the tab order in the pager; only the project-info tab gets data from the
        // bean, the rest get just the symbol.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SymbolQuotationFragment.newInstance(this.mSymbolStr));
        fragments.add(SymbolProjectInfoFragment.newInstance(this.mSymbolInfoBean.getProjectInfo()));
        fragments.add(HistoricPerformanceFragment.newInstance(mSymbolStr));
        fragments.add(FundFragment.newInstance(mSymbolStr));
        fragments.add(ChainMonitorFragment.newInstance(mSymbolStr));
        fragments.add(SymbolInfoFragment.newInstance(mSymbolStr));
        fragments.add(PublicSentimentFragment.newInstance(mSymbolStr));

        SymbolInfoPagerAdapter adapter = new SymbolInfoPagerAdapter(getSupportFragmentManager(), fragments);
        vpMessage.setAdapter(adapter);
        // The tab strip is tied to the pager after the adapter is set, so it can read the pages.
        tabTitleLayout.setViewPager(vpMessage);
    }

    /**
     * Called at startup and on SWITCH_THEME; each colour goes through
     * ThemeManager.getCurrentThemeRes, which picks a resource for the current theme mode.
     */
    private void initTheme() {
        llTitleLayout.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_ffffff_157efb)));
        txvTitleContent.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_1f3f59_ffffff)));
        llTitle1Layout.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_ffffff_157efb)));
        tvPrice.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_1f3f59_ffffff)));
        tvMoney.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_8d9fac_ffffff)));
        tvMarketValueTitle.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_24_low_tx_color)));
        tvMarketValue.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_24_low_tx_color)));
        tv24LowTitle.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_24_low_tx_color)));
        tv24Low.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_24_low_tx_color)));
        tv24HighTitle.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_24_low_tx_color)));
        tv24High.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_24_low_tx_color)));
        if (tvPricePercent.getText().toString().contains("-")) {
            tvPricePercent.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_negative_bg_color)));
            tvPricePercent.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_negative_tx_color)));
            llSubTitle.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_negative_bg_color)));
            tvSubPrice.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_negative_tx_color)));
            tvSubIncrease.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_negative_tx_color)));
        } else {
            tvPricePercent.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_positive_bg_color)));
            tvPricePercent.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_positive_tx_color)));
            llSubTitle.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_positive_bg_color)));
            tvSubPrice.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_positive_tx_color)));
            tvSubIncrease.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_positive_tx_color)));
        }
        vwLine1.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_f8f8f8_000000)));
        kLineContainer.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_ffffff_041b2d)));
        vwLine2.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_f8f8f8_000000)));
        llTabLayout.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_ffffff_0f273a)));
        viewTabLine.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_f1f1f1_0f273a)));
        tabTitleLayout.setTextUnselectColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_1f3f59_8c9fad)));
        vpMessage.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_ffffff_041b2d)));
        // The back icon and top bar colour depend on day versus night mode.
        if (ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY) {
            imageBack.setImageDrawable(getResources().getDrawable(R.mipmap.ic_web_back_title));
            setTopBar(getResources().getColor(R.color.black));
        } else {
            imageBack.setImageDrawable(getResources().getDrawable(R.mipmap.ic_web_back_title_wither));
            setTopBar(getResources().getColor(R.color.colorAccent));
        }
        // The icon for an unfollowed symbol also depends on theme, so the star is redrawn here.
        setCollectImg();
    }

    //判断当前货币是否已经收藏
    private boolean getCollectStatus() {
        // Compares mSymbolStr exactly against each comma-separated entry, so a symbol that is only
        // a prefix of another entry does not count as followed.
        String[] arr = getSelectArray();
        if (arr.length == 0) {
            return false;
        }
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(mSymbolStr)) {
                return true;
            }
        }
        return false;
    }

    private String[] getSelectArray() {
        // Entries are stored as one comma-joined string; an absent key reads as the empty string.
        String allSelectSymbol = ShareprefUtils.getString(this, "KEY_OPTIONAL_LIST", "");
        return allSelectSymbol.split(",");
    }

    /**
     * Builds the full follow list that would result and hands it to the presenter; the preference
     * is not written in this method.
     */
    private void changeFollows(String symbol, boolean isFollow) {
        String listStr = "";
        // Following appends: stored "A" plus symbol "B" gives "A,B", and an empty store gives just
        // "B".
        if (isFollow) {
            if (TextUtils.isEmpty(ShareprefUtils.getString(this, "KEY_OPTIONAL_LIST", ""))) {
                listStr += symbol;
            } else {
                listStr = ShareprefUtils.getString(this, "KEY_OPTIONAL_LIST", "") + "," + symbol;
            }
        } else {
            // Unfollowing rebuilds the list without every entry equal to symbol: stored "A,B,C"
            // minus "B" gives "A,C".
            String[] old = getSelectArray();
            if (old.length == 0) {
                return;
            }
            for (int i = 0; i < old.length; i++) {
                if (!symbol.equals(old[i])) {
                    // The first kept entry goes in without a leading comma, later ones with one.
                    if (TextUtils.isEmpty(listStr)) {
                        listStr += old[i];
                    } else {
                        listStr += "," + old[i];
                    }
                }
            }
        }
        // isFollow is passed on so followsChangeSuccess can set mIsCollect and pick the toast.
        mPresenter.followsChange(listStr, isFollow);
    }

    private void setCollectImg() {
        // A followed symbol uses one icon in both themes; an unfollowed one uses a day or night
        // variant.
        if (mIsCollect) {
            //已经被收藏
            ivCollectStatus.setImageResource(R.mipmap.collect_s);
        } else {
            if (ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY) {
                //日间未收藏
                ivCollectStatus.setImageResource(R.mipmap.collect_n_day);
            } else {
                //夜间未收藏
                ivCollectStatus.setImageResource(R.mipmap.collect_n_night);
            }
        }
    }

    /**
     * getRealMetrics needs API 17 and reports the full display height, including system bars.
     */
    @TargetApi(17)
    private int getKLineHeight() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metric);
        // Chart height is the real screen height minus the bars and header views above and the tab
        // strip, e.g. 2340 - 80 - 140 - 300 - 2 - 2 - 120 = 1696 px, so chart plus tabs fill one
        // screen.
        return metric.heightPixels - topBarLl.getHeight() - llTitleLayout.getHeight() - llTitle1Layout.getHeight() - vwLine1.getHeight() - vwLine2.getHeight() - tabTitleLayout.getHeight();
    }

    /**
     * Delivered on the main thread, so the handlers can touch views directly.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object msg) {
        if (msg == null) {
            return;
        }
        // String messages are matched through toString; a MarketValueItemBean is handled
        // separately below.
        if ("REFRESH_SYMBOL_K_LINE_LAYOUT_BEHAVIOR".equals(msg.toString())) {
            // A fresh CustomBehavior replaces the app bar's coordinator behavior each time this
            // message arrives.
            CustomBehavior customBehavior = new CustomBehavior();
            CoordinatorLayout.LayoutParams mAppbarParmars = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
            mAppbarParmars.setBehavior(customBehavior);
        }
        if ("SWITCH_THEME".equals(msg.toString())) {
            initTheme();
        }
        if (msg instanceof MarketValueItemBean) {
            MarketValueItemBean data = (MarketValueItemBean) msg;
            // Updates for other symbols are ignored.
            if (data.getSymbol().equals(mSymbolStr)) {
                updateSymbolInfo(data);
            }
        }
    }

    /**
     * Refreshes only the main price, second quote, market value and increase badge; the compact
     * strip and the 24-hour high and low keep the values from the last full info load.
     */
    private void updateSymbolInfo(MarketValueItemBean data) {
        //显示法币(0-cny, 1-usd, 2-jpy, 3-krw, 4-sgd)
        int priceType = ShareprefUtils.getInt(this, HttpAddress.PriceShow, HttpAddress.defaultPriceType);
        // Same currency selection as getSymbolInfoSuccess, and likewise a value outside 0 to 4
        // changes nothing.
        switch (priceType) {
            case 0:
                tvPrice.setText(data.getCnyPrice());
                tvMoney.setText(data.getUsdPrice());
                tvMarketValue.setText(data.getCnyMarketValue() + "(#" + data.getRank() + ")");
                break;
            case 1:
                tvPrice.setText(data.getUsdPrice());
                tvMoney.setText(data.getCnyPrice());
                tvMarketValue.setText(data.getUsdMarketValue() + "(#" + data.getRank() + ")");
                break;
            case 2:
                tvPrice.setText(data.getJpyPrice());
                tvMoney.setText(data.getUsdPrice());
                tvMarketValue.setText(data.getJpyMarketValue() + "(#" + data.getRank() + ")");
                break;
            case 3:
                tvPrice.setText(data.getKrwPrice());
                tvMoney.setText(data.getUsdPrice());
                tvMarketValue.setText(data.getKrwMarketValue() + "(#" + data.getRank() + ")");
                break;
            case 4:
                tvPrice.setText(data.getSgdPrice());
                tvMoney.setText(data.getUsdPrice());
                tvMarketValue.setText(data.getSgdMarketValue() + "(#" + data.getRank() + ")");
                break;
        }
        tvPricePercent.setText(data.getIncrease());
        // Same sign rule as the full load, but only the badge is recoloured, not the compact
        // strip.
        if (tvPricePercent.getText().toString().contains("-")) {
            tvPricePercent.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_negative_bg_color)));
            tvPricePercent.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_negative_tx_color)));
        } else {
            tvPricePercent.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_positive_bg_color)));
            tvPricePercent.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_positive_tx_color)));
        }
    }

    /**
     * Returns the empty string when no pair has been loaded yet or it is empty.
     */
    public String getDataSourcePair() {
        if (TextUtils.isEmpty(mDataSourcePair)) {
            return "";
        }
        // Replaces the first colon with a comma, then the next with a slash: "X:Y:Z" becomes
        // "X,Y/Z", "X:Y" becomes "X,Y", and any colons after the second stay.
        return mDataSourcePair.replaceFirst(":", ",").replaceFirst(":", "/");
    }
}
