/*
 * Runs the market tab: a paged grid of main index items, a top-100 / top-300 rise-and-fall
 * histogram with counts, and four ranked symbol lists (rise, fall, continuous rise, super rise).
 * initData starts three presenter requests, and each section's success, fail or error callback
 * fills the shared lists and clears its own first-loading flag. Beans of the same types can also
 * arrive through RxBus and are written into the same lists by onRxBusMainEventThread. loadComplete
 * stops the refresh spinner only after all three sections have reported. The retry screen appears
 * only when all three sections timed out with nothing cached. The RxBus registration and MQTT
 * subscriptions made in initView are undone in onDestroy.
 */
package com.dalmelor.exchanges.ui.money;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.MarketAllListBean;
import com.dalmelor.exchanges.bean.MarketItemBean;
import com.dalmelor.exchanges.bean.MarketItemListBean;
import com.dalmelor.exchanges.bean.MarketRiseFallBean;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.mqtt.MQTTManager;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.views.HistogramView;
import com.dalmelor.exchanges.common.widgets.NestListView;
import com.dalmelor.exchanges.common.widgets.viewpagerIndicator.LinePageIndicator;
import com.dalmelor.exchanges.presenter.MarketPresenter;
import com.dalmelor.exchanges.ui.adpter.MainIndexGridViewAdapter;
import com.dalmelor.exchanges.ui.adpter.MainIndexPagerAdapter;
import com.dalmelor.exchanges.ui.adpter.MarketListAdapter;
import com.dalmelor.exchanges.ui.money.market.FluctuationDistributionActivity;
import com.dalmelor.exchanges.ui.money.market.MarketRangeActivity;
import com.dalmelor.exchanges.ui.stockChart.SymbolDetailActivity;
import com.dalmelor.exchanges.ui.view.VpSwipeRefreshLayout;
import com.dalmelor.exchanges.view.MarketView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the MarketView callbacks driven by the MarketPresenter built in createPresenter; its
 * fields carry state between network callbacks, bus events and the radio toggle.
 */
public class FragmentMarket extends BaseFragment<MarketPresenter> implements MarketView {
    @BindView(R.id.vp_main_index)
    ViewPager vpMainIndex;
    @BindView(R.id.vp_indicator)
    LinePageIndicator vpIndicator;
    @BindView(R.id.ll_main_index)
    LinearLayout llMainIndex;
    @BindView(R.id.rb_top_100)
    RadioButton rbTop100;
    @BindView(R.id.rb_top_300)
    RadioButton rbTop300;
    @BindView(R.id.rg_market_value)
    RadioGroup rgMarketValue;

    @BindView(R.id.hv_rise_fall)
    HistogramView hvRiseFall;
    @BindView(R.id.tv_rise_count)
    TextView tvRiseCount;
    @BindView(R.id.tv_fall_count)
    TextView tvFallCount;
    @BindView(R.id.view_fall)
    View viewFall;
    @BindView(R.id.view_rise)
    View viewRise;
    @BindView(R.id.ll_rise_fall_distribution)
    LinearLayout llRiseFallDistribution;

    @BindView(R.id.ll_rise)
    LinearLayout llRise;
    @BindView(R.id.nvl_rise)
    NestListView nvlRise;
    @BindView(R.id.ll_fall)
    LinearLayout llFall;
    @BindView(R.id.nvl_fall)
    NestListView nvlFall;
    @BindView(R.id.ll_continuous_rise)
    LinearLayout llContinuousRise;
    @BindView(R.id.nvl_continuous_rise)
    NestListView nvlContinuousRise;
    @BindView(R.id.ll_super_rise)
    LinearLayout llSuperRise;
    @BindView(R.id.nvl_super_rise)
    NestListView nvlSuperRise;

    @BindView(R.id.ll_all_list)
    LinearLayout llAllList;
    @BindView(R.id.swipeLayout)
    VpSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.sv_root)
    ScrollView svRoot;

    /**
     * Each adapter wraps one of the lists below by reference, so the lists are always cleared and
     * refilled in place and then the adapter is notified, never replaced.
     */
    private MarketListAdapter mRiseAdapter;
    private MarketListAdapter mFallAdapter;
    private MarketListAdapter mContinuousRiseAdapter;
    private MarketListAdapter mSuperRiseAdapter;

    private ArrayList<MarketItemBean> mRiseList = new ArrayList<>();
    private ArrayList<MarketItemBean> mFallList = new ArrayList<>();
    private ArrayList<MarketItemBean> mContinuousRiseList = new ArrayList<>();
    private ArrayList<MarketItemBean> mSuperRiseList = new ArrayList<>();

    /**
     * Last rise-fall bean received, handed to the distribution screen on click; it is still null
     * if no rise-fall data has arrived yet, and then the bundle carries null.
     */
    private MarketRiseFallBean mMarketRiseFallBean;
    /**
     * Title and value lists are parallel: entry i of each comes from the same range pair, and both
     * are cleared and refilled together.
     */
    private ArrayList<String> topOneTitle = new ArrayList<>();
    private ArrayList<Integer> topOneValue = new ArrayList<>();
    private ArrayList<String> topThreeTitle = new ArrayList<>();
    private ArrayList<Integer> topThreeValue = new ArrayList<>();
    private int topOneRiseCount, topOneFallCount;
    private int topThreeRiseCount, topThreeFallCount;
    /**
     * Selected histogram set: 0 shows top 100, and any other value shows top 300 in the refresh
     * paths; it starts at 0 as a field default.
     */
    private int currentType;

    /**
     * Set true by initData and each cleared by its own section's success, fail or error callback;
     * loadComplete waits until all three are false.
     */
    private boolean isMainIndexFirstLoading = true;
    private boolean isRiseFallDataFirstLoading = true;
    private boolean isAllListFirstLoading = true;

    /**
     * A flag becomes true only when its section timed out while it had nothing to show;
     * showTimeOut and setUserVisibleHint need all three true before showing retry.
     */
    private boolean isMainIndexTimeOut = false;
    private boolean isRiseFallDataTimeOut = false;
    private boolean isAllListTimeOut = false;
    private MainIndexPagerAdapter mIndexAdapter;
    /**
     * Main index items shared with every page's grid adapter built in setIndexData.
     */
    private ArrayList<MarketItemBean> mList = new ArrayList<>();
    /**
     * Items per index page; for example 14 items give ceil(14 / 6) = 3 pages holding 6, 6 and 2.
     */
    private int mPageSize = 6;
    private int mTotalPage;
    /**
     * One GridView per index page, rebuilt wholesale by setIndexData and read by mIndexAdapter.
     */
    private List<View> mViewPagerList = new ArrayList<View>();

    /**
     * Static factory that only stores the title through setTitle.
     */
    public static FragmentMarket newInstance(String title) {
        FragmentMarket fragmentOne = new FragmentMarket();
        fragmentOne.setTitle(title);
        return fragmentOne;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_market;
    }

    @Override
    public void initView(View view) {
        // Registers this fragment for RxBus events and subscribes the MQTT topics; both are
        // released in onDestroy.
        RxBus.getDefault().register(this);
        subscribeMqtt();

        // Switching the radio button redraws from the cached top-100 or top-300 data with no new
        // request, and currentType records the choice so later data refreshes draw the same set.
        rgMarketValue.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_top_100://top100
                    currentType = 0;
                    setRiseFallView(topOneTitle, topOneValue, topOneRiseCount, topOneFallCount);
                    break;
                case R.id.rb_top_300://top300
                    currentType = 1;
                    setRiseFallView(topThreeTitle, topThreeValue, topThreeRiseCount, topThreeFallCount);
                    break;
                default:
                    break;
            }
        });

        vpMainIndex.setFocusable(true);
        vpMainIndex.setFocusableInTouchMode(true);
        vpMainIndex.requestFocus();
        mRiseAdapter = new MarketListAdapter(getContext(), mRiseList);
        mFallAdapter = new MarketListAdapter(getContext(), mFallList);
        mContinuousRiseAdapter = new MarketListAdapter(getContext(), mContinuousRiseList);
        mSuperRiseAdapter = new MarketListAdapter(getContext(), mSuperRiseList);

        // Each adapter starts with the stored price display type, or the default if none is
        // stored; a MinePriceShowBean event changes it later.
        mRiseAdapter.setPriceType(ShareprefUtils.getInt(getContext(),
                HttpAddress.PriceShow, HttpAddress.defaultPriceType));
        mFallAdapter.setPriceType(ShareprefUtils.getInt(getContext(),
                HttpAddress.PriceShow, HttpAddress.defaultPriceType));
        mContinuousRiseAdapter.setPriceType(ShareprefUtils.getInt(getContext(),
                HttpAddress.PriceShow, HttpAddress.defaultPriceType));
        mSuperRiseAdapter.setPriceType(ShareprefUtils.getInt(getContext(),
                HttpAddress.PriceShow, HttpAddress.defaultPriceType));

        nvlRise.setAdapter(mRiseAdapter);
        nvlFall.setAdapter(mFallAdapter);
        nvlContinuousRise.setAdapter(mContinuousRiseAdapter);
        nvlSuperRise.setAdapter(mSuperRiseAdapter);

        // The pager adapter reads mViewPagerList, which is empty until the first index data
        // arrives; the indicator follows the pager's pages.
        mIndexAdapter = new MainIndexPagerAdapter(getContext(), mViewPagerList);
        vpMainIndex.setAdapter(mIndexAdapter);
        vpIndicator.setViewPager(vpMainIndex);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        // Pull-to-refresh is enabled only while the scroll view is at the top (scrollY == 0), so a
        // downward swipe in the middle of the page scrolls the content instead of refreshing.
        if (svRoot != null) {
            svRoot.getViewTreeObserver().addOnScrollChangedListener(() -> {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setEnabled(svRoot.getScrollY() == 0);
                }
            });
        }
    }

    @Override
    public void initData() {
        // Shows the spinner and resets all three flags before sending the requests, so
        // loadComplete waits for all three answers; this method is also the refresh listener.
        mSwipeRefreshLayout.setRefreshing(true);
        isMainIndexFirstLoading = true;
        isRiseFallDataFirstLoading = true;
        isAllListFirstLoading = true;

        mPresenter.getMainIndexList();//主要指数
        mPresenter.getAllList();//列表信息
        mPresenter.getRiseFallData();//涨跌
    }

    @Override
    public void initListener() {
        // Each click looks up the symbol at the clicked position in the same list its adapter
        // displays, so positions line up, and then opens that symbol's detail screen.
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);
        nvlRise.setOnItemClickListener((adapterView, view, position, id) -> {
            toDetailActivity(mRiseList.get(position).getSymbol());
        });
        nvlFall.setOnItemClickListener((adapterView, view, position, id) -> {
            toDetailActivity(mFallList.get(position).getSymbol());
        });
        nvlContinuousRise.setOnItemClickListener((adapterView, view, position, id) -> {
            toDetailActivity(mContinuousRiseList.get(position).getSymbol());
        });
        nvlSuperRise.setOnItemClickListener((adapterView, view, position, id) -> {
            toDetailActivity(mSuperRiseList.get(position).getSymbol());
        });
    }

    /**
     * Left empty; loading here is driven by initData.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected MarketPresenter createPresenter() {
        return new MarketPresenter(this);
    }

    /**
     * Unregisters from RxBus and drops the MQTT topics so no further events reach this destroyed
     * view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        unsubscribeMqtt();
    }

    /**
     * The distribution card passes the cached rise-fall bean; the four "all" links open the range
     * screen with type 0 to 3 in the order rise, fall, continuous rise, super rise.
     */
    @OnClick({R.id.cv_distribution, R.id.tv_rise_all, R.id.tv_fall_all, R.id.tv_continuous_rise_all, R.id.tv_super_rise_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_distribution://涨跌分布
                Bundle bundle = new Bundle();
                bundle.putSerializable("MARKET_RISE_FALL_BEAN", mMarketRiseFallBean);
                openActivity(FluctuationDistributionActivity.class, bundle);
                break;
            case R.id.tv_rise_all://涨
                toMarketRangeActivity(0);
                break;
            case R.id.tv_fall_all://跌
                toMarketRangeActivity(1);
                break;
            case R.id.tv_continuous_rise_all://连涨
                toMarketRangeActivity(2);
                break;
            case R.id.tv_super_rise_all://超涨
                toMarketRangeActivity(3);
                break;
        }
    }

    /**
     * 后台切换显示价格
     *
     * @param object
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        // Ignores null. The instanceof checks are independent, so an event is handled by whichever
        // branch matches its type and the other branches are skipped.
        if (object == null)
            return;
        // A price-display change rebuilds the index pages with the new type, then pushes that type
        // into all four list adapters and redraws them.
        if (object instanceof MinePriceShowBean) {
            MinePriceShowBean minePriceShowBean = (MinePriceShowBean) object;
            setIndexData(minePriceShowBean.getType());
            mRiseAdapter.setPriceType(minePriceShowBean.getType());
            mRiseAdapter.notifyDataSetChanged();

            mFallAdapter.setPriceType(minePriceShowBean.getType());
            mFallAdapter.notifyDataSetChanged();

            mContinuousRiseAdapter.setPriceType(minePriceShowBean.getType());
            mContinuousRiseAdapter.notifyDataSetChanged();

            mSuperRiseAdapter.setPriceType(minePriceShowBean.getType());
            mSuperRiseAdapter.notifyDataSetChanged();
        }
        if (object instanceof MarketItemListBean) {
            MarketItemListBean marketItemListBean = (MarketItemListBean) object;
            // Replaces the index items only when the pushed list is non-empty, so an empty push
            // leaves the current pages in place; the pages are rebuilt with the stored price type.
            if (marketItemListBean.getMarketItemList() != null && marketItemListBean.getMarketItemList().size() > 0) {
                mList.clear();
                mList.addAll(marketItemListBean.getMarketItemList());
                setIndexData(ShareprefUtils.getInt(getContext(),
                        HttpAddress.PriceShow, HttpAddress.defaultPriceType));
            }
        }

        // Refills the four lists exactly as getAllListSuccess does and hides any section whose
        // list is empty; unlike that callback it leaves llAllList visibility and the loading flags
        // untouched.
        if (object instanceof MarketAllListBean) {
            MarketAllListBean marketAllListBean = (MarketAllListBean) object;
            if (marketAllListBean != null) {
                //涨
                mRiseList.clear();
                mRiseList.addAll(marketAllListBean.getIncreaseList());
                mRiseAdapter.notifyDataSetChanged();
                llRise.setVisibility(mRiseList.size() == 0 ? View.GONE : View.VISIBLE);
                //跌
                mFallList.clear();
                mFallList.addAll(marketAllListBean.getDropList());
                mFallAdapter.notifyDataSetChanged();
                llFall.setVisibility(mFallList.size() == 0 ? View.GONE : View.VISIBLE);
                //连涨
                mContinuousRiseList.clear();
                mContinuousRiseList.addAll(marketAllListBean.getAlwaysIncreaseList());
                mContinuousRiseAdapter.notifyDataSetChanged();
                llContinuousRise.setVisibility(mContinuousRiseList.size() == 0 ? View.GONE : View.VISIBLE);
                //超涨
                mSuperRiseList.clear();
                mSuperRiseList.addAll(marketAllListBean.getSuperIncreaseList());
                mSuperRiseAdapter.notifyDataSetChanged();
                llSuperRise.setVisibility(mSuperRiseList.size() == 0 ? View.GONE : View.VISIBLE);
            }
        }

        // Mirrors getRiseFallSuccess: it stores the bean, recomputes counts and histogram lists
        // and redraws the selected set, but does not change section visibility or loading flags.
        if (object instanceof MarketRiseFallBean) {
            MarketRiseFallBean marketRiseFallBean = (MarketRiseFallBean) object;
            mMarketRiseFallBean = marketRiseFallBean;
            if (mMarketRiseFallBean != null) {
                topOneRiseCount = marketRiseFallBean.getTopOneHundred().getIncreaseCount();
                topOneFallCount = marketRiseFallBean.getTopOneHundred().getDropCount();
                topThreeRiseCount = marketRiseFallBean.getTopThreeHundred().getIncreaseCount();
                topThreeFallCount = marketRiseFallBean.getTopThreeHundred().getDropCount();
                topOneTitle.clear();
                topOneValue.clear();
                topThreeTitle.clear();
                topThreeValue.clear();

                for (MarketRiseFallBean.ValuePairs valPairs : marketRiseFallBean.getTopOneHundred().getRangeList()) {
                    topOneTitle.add(valPairs.getKey());
                    topOneValue.add(Integer.valueOf(valPairs.getValue()));
                }
                for (MarketRiseFallBean.ValuePairs valPairs : marketRiseFallBean.getTopThreeHundred().getRangeList()) {
                    topThreeTitle.add(valPairs.getKey());
                    topThreeValue.add(Integer.valueOf(valPairs.getValue()));
                }

                if (currentType == 0) {
                    setRiseFallView(topOneTitle, topOneValue, topOneRiseCount, topOneFallCount);
                } else {
                    setRiseFallView(topThreeTitle, topThreeValue, topThreeRiseCount, topThreeFallCount);
                }
            }
        }
    }

    /**
     * 主要指数
     *
     * @param list
     */
    @Override
    public void getMainIndexListSuccess(ArrayList<MarketItemBean> list) {
        // Clears the timeout flag, shows the section, replaces the items and rebuilds the pages
        // with the stored price type, then marks this section finished and tries to stop the
        // spinner.
        isMainIndexTimeOut = false;
        llMainIndex.setVisibility(View.VISIBLE);
        mList.clear();
        mList.addAll(list);
        setIndexData(ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType));

        isMainIndexFirstLoading = false;
        loadComplete();
    }

    /**
     * 主要指数
     *
     * @param errorCode 错误码
     */
    @Override
    public void getMainIndexListFail(int errorCode) {
        // A failure only marks the section finished and clears its timeout flag; whatever was
        // shown before stays visible.
        isMainIndexTimeOut = false;
        isMainIndexFirstLoading = false;
        loadComplete();
    }

    /**
     * 主要指数
     *
     * @param isTimeOut 是否是超时
     */
    @Override
    public void onMainIndexListError(boolean isTimeOut) {
        // Marks the section finished before anything else, so the spinner can stop even on the
        // early return. A timeout while index items are already shown returns and leaves the flag
        // as it was. Otherwise it sets the flag, and showTimeOut shows retry only if the other two
        // sections also timed out.
        isMainIndexFirstLoading = false;
        loadComplete();
        if (isTimeOut) {
            if (mList.size() > 0)
                return;
            isMainIndexTimeOut = true;
            showTimeOut();
        } else {
            isMainIndexTimeOut = false;
        }
    }

    /**
     * 涨跌数据
     *
     * @param bean
     */
    @Override
    public void getRiseFallSuccess(MarketRiseFallBean bean) {
        // Stores the bean, reads rise and fall counts from both the top-hundred and
        // top-three-hundred parts, and makes the section visible.
        isRiseFallDataTimeOut = false;
        mMarketRiseFallBean = bean;

        llRiseFallDistribution.setVisibility(View.VISIBLE);
        topOneRiseCount = bean.getTopOneHundred().getIncreaseCount();
        topOneFallCount = bean.getTopOneHundred().getDropCount();
        topThreeRiseCount = bean.getTopThreeHundred().getIncreaseCount();
        topThreeFallCount = bean.getTopThreeHundred().getDropCount();
        // The lists are cleared before refilling, so repeated responses replace the histogram
        // rather than appending to it.
        topOneTitle.clear();
        topOneValue.clear();
        topThreeTitle.clear();
        topThreeValue.clear();

        for (MarketRiseFallBean.ValuePairs valPairs : bean.getTopOneHundred().getRangeList()) {
            topOneTitle.add(valPairs.getKey());
            topOneValue.add(Integer.valueOf(valPairs.getValue()));
        }
        for (MarketRiseFallBean.ValuePairs valPairs : bean.getTopThreeHundred().getRangeList()) {
            topThreeTitle.add(valPairs.getKey());
            topThreeValue.add(Integer.valueOf(valPairs.getValue()));
        }

        // Draws whichever set the radio group last selected, then marks this section finished.
        if (currentType == 0) {
            setRiseFallView(topOneTitle, topOneValue, topOneRiseCount, topOneFallCount);
        } else {
            setRiseFallView(topThreeTitle, topThreeValue, topThreeRiseCount, topThreeFallCount);
        }
        isRiseFallDataFirstLoading = false;
        loadComplete();
    }

    /**
     * 涨跌数据
     *
     * @param errorCode 错误码
     */
    @Override
    public void getRiseFallFail(int errorCode) {
        // Same pattern as getMainIndexListFail: marks the section finished and keeps the displayed
        // data.
        isRiseFallDataTimeOut = false;
        isRiseFallDataFirstLoading = false;
        loadComplete();
    }

    /**
     * 涨跌数据
     *
     * @param isTimeOut 是否是超时
     */
    @Override
    public void onRiseFallError(boolean isTimeOut) {
        // Only topOneTitle is checked as evidence of existing data; if it has entries, a timeout
        // is ignored.
        isRiseFallDataFirstLoading = false;
        loadComplete();
        if (isTimeOut) {
            if (topOneTitle.size() > 0)
                return;
            isRiseFallDataTimeOut = true;
            showTimeOut();
        } else {
            isRiseFallDataTimeOut = false;
        }
    }

    /**
     * 列表信息
     *
     * @param marketAllListBean
     */
    @Override
    public void getAllListSuccess(MarketAllListBean marketAllListBean) {
        // Shows the list area, then refills each of the four lists and hides any sub-section whose
        // list came back empty before marking the section finished.
        isAllListTimeOut = false;
        llAllList.setVisibility(View.VISIBLE);
        //涨
        mRiseList.clear();
        mRiseList.addAll(marketAllListBean.getIncreaseList());
        mRiseAdapter.notifyDataSetChanged();
        llRise.setVisibility(mRiseList.size() == 0 ? View.GONE : View.VISIBLE);
        //跌
        mFallList.clear();
        mFallList.addAll(marketAllListBean.getDropList());
        mFallAdapter.notifyDataSetChanged();
        llFall.setVisibility(mFallList.size() == 0 ? View.GONE : View.VISIBLE);
        //连涨
        mContinuousRiseList.clear();
        mContinuousRiseList.addAll(marketAllListBean.getAlwaysIncreaseList());
        mContinuousRiseAdapter.notifyDataSetChanged();
        llContinuousRise.setVisibility(mContinuousRiseList.size() == 0 ? View.GONE : View.VISIBLE);
        //超涨
        mSuperRiseList.clear();
        mSuperRiseList.addAll(marketAllListBean.getSuperIncreaseList());
        mSuperRiseAdapter.notifyDataSetChanged();
        llSuperRise.setVisibility(mSuperRiseList.size() == 0 ? View.GONE : View.VISIBLE);

        isAllListFirstLoading = false;
        loadComplete();
    }

    /**
     * 列表信息
     *
     * @param errorCode 错误码
     */
    @Override
    public void getAllListFail(int errorCode) {
        // Marks the list section finished without touching the four lists.
        isAllListTimeOut = false;
        isAllListFirstLoading = false;
        loadComplete();
    }

    /**
     * 列表信息
     *
     * @param isTimeOut 是否是超时
     */
    @Override
    public void onAllListError(boolean isTimeOut) {
        isAllListFirstLoading = false;
        loadComplete();
        // A timeout is ignored if any one of the four lists still holds entries; only when all
        // four are empty does it count toward the retry screen.
        if (isTimeOut) {
            if (mRiseList.size() > 0 || mFallList.size() > 0
                    || mContinuousRiseList.size() > 0 || mSuperRiseList.size() > 0)
                return;
            isAllListTimeOut = true;
            showTimeOut();
        } else {
            isAllListTimeOut = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the fragment becomes visible, it sets the inherited updateDataFlag and, if the
        // state view exists, shows retry when there is no network or all three sections timed out,
        // otherwise it shows the content. Becoming hidden clears the flag. The super call runs
        // last, after these updates.
        if (isVisibleToUser) {
            updateDataFlag = true;
            if (mStateView != null) {
                if (NetWorkUtils.isAvailable(MyApplication.getInstance().getApplicationContext())) {
                    if (isMainIndexTimeOut && isRiseFallDataTimeOut && isAllListTimeOut)
                        mStateView.showRetry();
                    else
                        mStateView.showContent();
                } else {
                    mStateView.showRetry();
                }
            }
        } else {
            updateDataFlag = false;
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Opens the range screen with the list kind under "TYPE"; the values 0 to 3 come from onClick.
     */
    private void toMarketRangeActivity(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        openActivity(MarketRangeActivity.class, bundle);
    }

    /**
     * Stops the spinner only when no section is still on its first load; for example, with the
     * index and lists done but rise-fall still pending, it returns and the spinner keeps running.
     */
    private void loadComplete() {
        if (isMainIndexFirstLoading || isRiseFallDataFirstLoading || isAllListFirstLoading) {
            return;
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void setIndexData(int type) {
        // The page count is computed in double so it rounds up, and an empty list gives 0 pages
        // and clears the pager. Every page's adapter receives the whole mList plus its page index,
        // the page size and the price type, and every call rebuilds all pages, including calls
        // made for a price-type change.
        mTotalPage = (int) Math.ceil(mList.size() * 1.0 / mPageSize);
        mViewPagerList.clear();
        for (int i = 0; i < mTotalPage; i++) {
            View view = View.inflate(getContext(), R.layout.item_grid, null);
            GridView gridView = (GridView) view;
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 去掉GridView的黄颜色的背影；
            gridView.setAdapter(new MainIndexGridViewAdapter(getContext(), mList, i, mPageSize, type));
            // 添加到数据
            mViewPagerList.add(gridView);
        }
        // Both the pager adapter and the indicator must be notified so the page count and the
        // indicator stay in step.
        mIndexAdapter.notifyDataSetChanged();
        // 更新页码
        vpIndicator.notifyDataSetChanged();
    }

    /**
     * 更新涨跌分布视图
     *
     * @param title     标题
     * @param histogram 涨跌分布数据
     * @param riseCount 上涨家数
     * @param fallCount 下跌家数
     */
    private void setRiseFallView(ArrayList<String> title, ArrayList<Integer> histogram, int riseCount, int fallCount) {
        // The histogram receives the parallel titles and values, and the counts are appended to
        // the localized rise and fall labels.
        hvRiseFall.setData(title, histogram);

        tvRiseCount.setText(getString(R.string.rise) + riseCount);
        tvFallCount.setText(getString(R.string.fall) + fallCount);

        // Width 0 with the counts as layout weights makes the two bar views split the row in
        // proportion; for example, weights 60 and 40 give 60% and 40% of the width.
        LinearLayout.LayoutParams layoutParamsRise = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, riseCount);
        viewFall.setLayoutParams(layoutParamsRise);

        LinearLayout.LayoutParams layoutParamsFall = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, fallCount);
        viewRise.setLayoutParams(layoutParamsFall);
    }

    /**
     * Retry is shown only when all three sections have timed out; a single timeout leaves the
     * partial page visible.
     */
    private void showTimeOut() {
        if (mStateView != null && isMainIndexTimeOut && isRiseFallDataTimeOut && isAllListTimeOut)
            mStateView.showRetry();
    }

    /**
     * Opens the detail screen for the given symbol.
     */
    private void toDetailActivity(String symbol) {
        SymbolDetailActivity.startSymbolDetailActivity(getContext(), symbol);
    }

    /**
     * mqtt 主要指数、列表信息、涨跌数据
     */
    private void subscribeMqtt() {
        // These three topic strings must match those in unsubscribeMqtt, or a subscription would
        // stay active after the fragment is destroyed.
        MQTTManager.getInstance().subscribe("common/mainstream_exponent_list", 2);
        MQTTManager.getInstance().subscribe("common/market_all_the_list", 2);
        MQTTManager.getInstance().subscribe("common/market_increase_data_list", 2);
    }

    /**
     * 取消订阅
     */
    private void unsubscribeMqtt() {
        MQTTManager.getInstance().unsubscribe("common/mainstream_exponent_list");
        MQTTManager.getInstance().unsubscribe("common/market_all_the_list");
        MQTTManager.getInstance().unsubscribe("common/market_increase_data_list");
    }
}
