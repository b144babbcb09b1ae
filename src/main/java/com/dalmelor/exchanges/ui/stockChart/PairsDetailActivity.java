/*
 * Shows the detail screen for one trading pair. The pair arrives as an intent extra and sets the
 * title. Its favourite state comes from a comma-separated list kept in shared preferences, and the
 * presenter is asked for the pair's info. When that info arrives, the chart fragment and a
 * two-page tab pager are built and the price rows are filled. Toggling the favourite builds a new
 * list string for the presenter, and only its success callback changes the icon and announces
 * "RELOAD_LIST" on the bus. The activity is registered on RxBus from initView until onDestroy, and
 * bus messages reapply the theme or replace the app bar behavior.
 */
package com.dalmelor.exchanges.ui.stockChart;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.bean.PairsInfoBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.widgets.CustomBehavior;
import com.dalmelor.exchanges.common.widgets.NoTouchScrollViewpager;
import com.dalmelor.exchanges.presenter.PairsDetailPresenter;
import com.dalmelor.exchanges.ui.adpter.PairsInfoPagerAdapter;
import com.dalmelor.exchanges.view.PairsDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易对详情
 */
public class PairsDetailActivity extends BaseActivity<PairsDetailPresenter> implements PairsDetailView {

    @BindView(R.id.topBar_ll)
    LinearLayout topBarLl;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.iv_collect_status)
    ImageView ivCollectStatus;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_price_percent)
    TextView tvPricePercent;
    @BindView(R.id.tv_24_low)
    TextView tv24Low;
    @BindView(R.id.tv_24_high)
    TextView tv24High;
    @BindView(R.id.tv_24_volume)
    TextView tv24Volume;
    @BindView(R.id.ll_title_1_layout)
    LinearLayout llTitle1Layout;
    @BindView(R.id.vw_line_1)
    View vwLine1;
    @BindView(R.id.k_line_container)
    FrameLayout kLineContainer;
    @BindView(R.id.vw_line_2)
    View vwLine2;
    @BindView(R.id.tab_title_layout)
    SlidingTabLayout tabTitleLayout;
    @BindView(R.id.ll_tab_layout)
    LinearLayout llTabLayout;
    @BindView(R.id.view_tab_line)
    View viewTabLine;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.vp_message)
    NoTouchScrollViewpager vpMessage;
    @BindView(R.id.ll_base_layout)
    RelativeLayout llBaseLayout;
    @BindView(R.id.tv_24_low_title)
    TextView tv24LowTitle;
    @BindView(R.id.tv_24_high_title)
    TextView tv24HighTitle;
    @BindView(R.id.tv_24_volume_title)
    TextView tv24VolumeTitle;

    /**
     * Pair read from the intent in initView and used by initData, the click handler and the
     * favourites lookup; its "exchange:symbol:reference" form is the key stored in the favourites
     * list.
     */
    private DealSellSymbolBean mDealSellSymbolBean;
    /**
     * Set only in getPairInfoSuccess, and the same object is handed to the depth and deal
     * fragments.
     */
    private PairsInfoBean mPairsInfoBean;
    private PairsKLineContentFragment mPairsKLineContentFragment;

    private PairsDepthFragment mPairsDepthFragment;
    private PairsDealFragment mPairsDealFragment;

    /**
     * Whether the pair is in favourites: read from preferences in initView, then changed only in
     * followsChangeSuccess, so the icon shows the state the presenter confirmed.
     */
    private boolean mIsCollect = false;

    @Override
    public void onError() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pairs_detail;
    }


    @Override
    public void initView() {
        // The key must match the one written by startPairsDetailActivity.
        mDealSellSymbolBean = (DealSellSymbolBean) getIntent().getSerializableExtra("DEAL_SELL_SYMBOL_BEAN");
        // Title format: exchange "E", symbol "S" and reference "R" give "E,S/R".
        txvTitleContent.setText(mDealSellSymbolBean.getExchange() + "," + mDealSellSymbolBean.getSymbol() + "/" + mDealSellSymbolBean.getReference());
        mIsCollect = getCollectStatus();
        // The header views have no height until they are laid out, so the chart height is computed
        // at the first global layout. The listener then removes itself, so the height is set only
        // once.
        tabTitleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) kLineContainer.getLayoutParams();
                layoutParams.height = getKLineHeight();
                kLineContainer.setLayoutParams(layoutParams);
                tabTitleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Needed for onRxBusMainEventThread to get bus messages; it is undone in onDestroy.
        RxBus.getDefault().register(this);

        // initTheme ends by calling setCollectImg, so it must run after mIsCollect is set above.
        initTheme();
    }

    @Override
    public void initData() {
        // Relies on initView having already read the bean from the intent.
        if (mDealSellSymbolBean != null) {
            mPresenter.getPairInfo(mDealSellSymbolBean);
        }
    }

    @Override
    protected PairsDetailPresenter createPresenter() {
        return new PairsDetailPresenter(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @OnClick({R.id.image_back, R.id.iv_collect_status})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.iv_collect_status:
                // A guest is sent to the login screen and the favourites stay unchanged.
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                    return;
                }
                // Requests the opposite of the current state; mIsCollect itself is flipped only
                // when the presenter reports success.
                changeFollows(mDealSellSymbolBean.getExchange() + ":" + mDealSellSymbolBean.getSymbol() + ":" + mDealSellSymbolBean.getReference(), !mIsCollect);

                break;
        }
    }

    @Override
    public void getPairInfoSuccess(PairsInfoBean mPairsInfoBean) {
        this.mPairsInfoBean = mPairsInfoBean;
        // The chart fragment needs the kline type from the info, so it can only be created here.
        initKFragment();

        initTabFragment();
        // The stored setting picks the fiat price: 0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD. Any other
        // value leaves tvMoney as it was.
        int priceType = ShareprefUtils.getInt(this, HttpAddress.PriceShow, HttpAddress.defaultPriceType);
        switch (priceType) {
            case 0:
                tvMoney.setText(mPairsInfoBean.getCnyPrice());
                break;
            case 1:
                tvMoney.setText(mPairsInfoBean.getUsdPrice());
                break;
            case 2:
                tvMoney.setText(mPairsInfoBean.getJpyPrice());
                break;
            case 3:
                tvMoney.setText(mPairsInfoBean.getKrwPrice());
                break;
            case 4:
                tvMoney.setText(mPairsInfoBean.getSgdPrice());
                break;
            default:
                break;

        }

        tvPrice.setText(mPairsInfoBean.getLastPrice());
        tv24High.setText(mPairsInfoBean.getMaxPrice());
        tv24Low.setText(mPairsInfoBean.getMinPrice());
        tv24Volume.setText(mPairsInfoBean.getVolume());
        tvPricePercent.setText(mPairsInfoBean.getIncrease());
        // The sign is judged by the text containing "-": "-2.5%" gets the negative colours and
        // "3.1%" the positive ones. initTheme repeats this check so a theme switch recolours the
        // view.
        if (tvPricePercent.getText().toString().contains("-")) {
            tvPricePercent.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_negative_bg_color)));
            tvPricePercent.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_negative_tx_color)));
        } else {
            tvPricePercent.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_positive_bg_color)));
            tvPricePercent.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_positive_tx_color)));
        }
    }

    @Override
    public void getPairInfoFail(int code) {

    }

    @Override
    public void followsChangeSuccess(Object o, boolean follow) {
        // Other bus subscribers use "RELOAD_LIST" to refresh their lists; this activity's own
        // handler ignores it.
        RxBus.getDefault().post("RELOAD_LIST");
        ToastUtil.shortToast(follow ? R.string.already_add : R.string.regular_canceled);
        mIsCollect = follow;
        setCollectImg();
    }

    @Override
    public void followsChangeFail(int errMsg) {

    }

    /**
     * Launches this screen; the bean travels as a Serializable extra under the key read in
     * initView.
     */
    public static void startPairsDetailActivity(Context context, DealSellSymbolBean dealSellSymbolBean) {
        Intent intent = new Intent(context, PairsDetailActivity.class);
        intent.putExtra("DEAL_SELL_SYMBOL_BEAN", dealSellSymbolBean);
        context.startActivity(intent);
    }

    private void initKFragment() {
        // commitAllowingStateLoss does not throw if the activity state is already saved; the
        // transaction can then be lost on restore.
        mPairsKLineContentFragment = PairsKLineContentFragment.newInstance(mDealSellSymbolBean, mPairsInfoBean.getKlineType());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.k_line_container, mPairsKLineContentFragment).show(mPairsKLineContentFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }


    private void initTabFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The order added here, depth then deal, is the tab order shown by tabTitleLayout.
        mPairsDepthFragment = new PairsDepthFragment();
        mPairsDealFragment = new PairsDealFragment();
        mPairsDepthFragment.setPairsInfoBean(mPairsInfoBean);
        mPairsDealFragment.setPairsInfoBean(mPairsInfoBean);
        fragmentList.add(mPairsDepthFragment);
        fragmentList.add(mPairsDealFragment);
        PairsInfoPagerAdapter pairsInfoPagerAdapter = new PairsInfoPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpMessage.setAdapter(pairsInfoPagerAdapter);
        // Links the tabs to the pager so that each tab selects its page.
        tabTitleLayout.setViewPager(vpMessage);
    }

    /**
     * 初始化主题
     */
    private void initTheme() {
        /**
         * 初始化主题背景
         */
        rlTitleLayout.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_ffffff_157efb)));
        txvTitleContent.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_1f3f59_ffffff)));
        llTitle1Layout.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_ffffff_157efb)));
        tvPrice.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_1f3f59_ffffff)));
        tvMoney.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_8d9fac_ffffff)));
        tv24LowTitle.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_24_low_tx_color)));
        tv24Low.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_24_low_tx_color)));

        tv24HighTitle.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_24_low_tx_color)));
        tv24High.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_24_low_tx_color)));

        tv24VolumeTitle.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_24_low_tx_color)));
        tv24Volume.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_24_low_tx_color)));
        // Runs from initView and again on every SWITCH_THEME message, so it colours whatever text
        // the view holds at that moment.
        if (tvPricePercent.getText().toString().contains("-")) {
            tvPricePercent.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_negative_bg_color)));
            tvPricePercent.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_negative_tx_color)));
        } else {
            tvPricePercent.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_positive_bg_color)));
            tvPricePercent.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.k_increase_positive_tx_color)));
        }
        vwLine1.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_f8f8f8_000000)));
        kLineContainer.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_ffffff_041b2d)));
        vwLine2.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_f8f8f8_000000)));
        llTabLayout.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_ffffff_1f3f59)));
        viewTabLine.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_f1f1f1_0f273a)));
        vpMessage.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(this, R.color.color_ffffff_041b2d)));
        // Day mode uses the dark back icon and a black top bar; every other mode uses the white
        // icon and the accent colour.
        if (ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY) {
            imageBack.setImageDrawable(getResources().getDrawable(R.mipmap.ic_web_back_title));
            setTopBar(getResources().getColor(R.color.black));
        } else {
            imageBack.setImageDrawable(getResources().getDrawable(R.mipmap.ic_web_back_title_wither));
            setTopBar(getResources().getColor(R.color.colorAccent));
        }

        setCollectImg();
    }

    /**
     * Linear scan for the "exchange:symbol:reference" key. An empty stored string splits into one
     * empty element, which matches no key, so the result is false.
     */
    private boolean getCollectStatus() {
        String[] selectArray = getSelectArray();
        if (selectArray.length == 0) {
            return false;
        }
        for (int i = 0; i < selectArray.length; i++) {
            if (selectArray[i].equals(mDealSellSymbolBean.getExchange() + ":" + mDealSellSymbolBean.getSymbol() + ":" + mDealSellSymbolBean.getReference())) {
                return true;
            }
        }
        return false;
    }

    private String[] getSelectArray() {
        // split drops trailing empty strings, so "A,B," yields two elements.
        String selects = ShareprefUtils.getString(this, "KEY_OPTIONAL_LIST", "");
        String mSelectArray[] = selects.split(",");
        return mSelectArray;
    }


    /**
     * 修改自选列表
     *
     * @param symbol
     * @param isCollect
     */
    private void changeFollows(String symbol, boolean isCollect) {
        // Adding appends ",symbol" to the stored string, or uses the symbol alone when the string
        // is empty. Removing rebuilds the string without every element equal to the symbol:
        // "A:B:C,D:E:F" minus "A:B:C" becomes "D:E:F". This method does not write the preference;
        // it only hands the new string to the presenter.
        String list = "";
        if (isCollect) {
            if (TextUtils.isEmpty(ShareprefUtils.getString(this, "KEY_OPTIONAL_LIST", ""))) {
                list += symbol;
            } else {
                list = (ShareprefUtils.getString(this, "KEY_OPTIONAL_LIST", "") + "," + symbol);
            }
        } else {
            String[] selectArray = getSelectArray();
            if (selectArray.length == 0) {
                // A stored value made only of commas, such as ",", splits into no elements, and
                // then the presenter is not called.
                return;
            }
            for (int i = 0; i < selectArray.length; i++) {
                if (!symbol.equals(selectArray[i])) {
                    if (TextUtils.isEmpty(list)) {
                        list += selectArray[i];
                    } else {
                        list += "," + selectArray[i];
                    }
                }
            }
        }
        mPresenter.followsChange(list, isCollect);

    }

    /**
     * A favourite always shows the selected icon; a non-favourite shows the day or the night icon,
     * chosen by theme mode.
     */
    private void setCollectImg() {
        if (mIsCollect) {

            ivCollectStatus.setImageResource(R.mipmap.collect_s);
        } else {
            if (ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY) {
                ivCollectStatus.setImageResource(R.mipmap.collect_n_day);
            } else {
                ivCollectStatus.setImageResource(R.mipmap.collect_n_night);
            }
        }
    }

    /**
     * getRealMetrics returns the full display height, including the system bars, and the header
     * rows' heights are subtracted from it. For example, 2000 minus 80, 120, 200, 2, 2 and 100
     * gives 1496. It returns the right value only after layout.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getKLineHeight(){
        // 获取屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int displayHeight = dm.heightPixels;
        return displayHeight - topBarLl.getHeight() - rlTitleLayout.getHeight() - llTitle1Layout.getHeight()
                - vwLine1.getHeight() - vwLine2.getHeight() - tabTitleLayout.getHeight();
    }

    /**
     * Delivered on the main thread, so it may touch views directly; the messages are matched
     * through their toString() text.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object rxMessage) {
        if (rxMessage == null) return;
        if ("REFRESH_PAIRS_K_LINE_LAYOUT_BEHAVIOR".equals(rxMessage.toString())) {
            // Each such message installs a new CustomBehavior instance on the app bar's
            // CoordinatorLayout params.
            CustomBehavior behavior = new CustomBehavior();

            ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).setBehavior(behavior);
        }
        if ("SWITCH_THEME".equals(rxMessage.toString())) {
            initTheme();
        }
    }
}
