/*
 * Shows market quotes as pages in a ViewPager with a tab strip. initData asks the presenter for
 * the market names. On success, addTitleData builds an optional page at index 0 followed by one
 * page per market. A null list, a failure or an error shows the empty layout, and tapping that
 * layout retries the load. The fragment registers with RxBus in initView and unregisters in
 * onDestroy. Through it, the fragment trades events with its child pages and with the all-markets
 * screen: edit button state, jumps to a market, and showing or hiding the edit bar.
 */
package com.dalmelor.exchanges.ui.exchange;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.AllMarketsSelectBean;
import com.dalmelor.exchanges.bean.ExchangeHiddenChangBean;
import com.dalmelor.exchanges.bean.MessageClickBean;
import com.dalmelor.exchanges.bean.OptionalSelectBean;
import com.dalmelor.exchanges.bean.OptionalSelectSaveStutasBean;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.presenter.ExchangePresenter;
import com.dalmelor.exchanges.ui.adpter.ExchangePagerAdapter;
import com.dalmelor.exchanges.view.ExchangeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情
 */
public class ExchangeFragment extends BaseFragment<ExchangePresenter> implements ExchangeView {

    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.txv_edit)
    TextView txvEdit;
    @BindView(R.id.rl_exchange_layout)
    RelativeLayout rlExchangeLayout;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.ll_edit_layout)
    LinearLayout llEditLayout;
    /**
     * A single instance is reused for every hidden-state post, with only its time flag changed
     * between posts.
     */
    private ExchangeHiddenChangBean bean = new ExchangeHiddenChangBean();
    List<Fragment> listFragmet;
    /**
     * Market names from the last successful load, without the optional entry; this is also the
     * list passed to the all-markets screen.
     */
    ArrayList<String> mList = new ArrayList<>();
    /**
     * The same names with the optional entry inserted at index 0; mAllListTitle holds the tab
     * titles in the same order.
     */
    ArrayList<String> mAllList = new ArrayList<>();
    ArrayList<String> mAllListTitle = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_exchange;
    }

    @Override
    protected ExchangePresenter createPresenter() {
        return new ExchangePresenter(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initView(View view) {
        // Registering here lets the handler receive events posted by child pages and other screens
        // until onDestroy unregisters.
        RxBus.getDefault().register(this);

        llBackLayout.setVisibility(View.GONE);
        txvTitleContent.setText(getString(R.string.main_tab_optional));
        // The edit button stays disabled until an OptionalSelectBean with its data flag arrives.
        imgEdit.setEnabled(false);
    }

    @Override
    public void initData() {
        mPresenter.getAllMarketsList();
    }

    @Override
    public void initListener() {
        // Retrying reruns the whole load, which rebuilds all pages if it succeeds.
        rlNoEmpty.setOnClickListener(view -> {
            initData();
        });
        vpMessage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the optional page. It hides search and posts a save-status event,
                // which this fragment's own handler receives to show the edit bar. Any market page
                // posts the change-market flag instead, which hides the edit bar.
                if (position == 0) {
                    imgSearch.setVisibility(View.GONE);
                    OptionalSelectSaveStutasBean bean = new OptionalSelectSaveStutasBean();
                    bean.setSaveEditStutasFlag(true);
                    RxBus.getDefault().post(bean);
                } else {
                    imgSearch.setVisibility(View.VISIBLE);
                    OptionalSelectSaveStutasBean bean = new OptionalSelectSaveStutasBean();
                    bean.setChangeMarkectFlag(true);
                    RxBus.getDefault().post(bean);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) { //hidden为Fragment是否显示的标识,true隐藏,false显示
        // When the fragment becomes visible it posts the shared bean with timeFlag true, and when
        // it is hidden it posts false, so listeners can start or stop periodic work.
        if (!hidden) {
            //onResume时要做的事情
            bean.setTimeFlag(true);
            RxBus.getDefault().post(bean);

            // The retry state is shown only when the network is unavailable; otherwise the content
            // state is shown.
            if (!NetWorkUtils.isAvailable(getActivity()) && mStateView != null) {
                mStateView.showRetry();
            } else {
                mStateView.showContent();
            }
        } else {
            //onPause时要做的事
            bean.setTimeFlag(false);
            RxBus.getDefault().post(bean);
        }
    }

    @Override
    public void getAllMarketsListSuccess(ArrayList<String> list) {
        // A null list takes the same path as a failure, and the pager is hidden.
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            addTitleData();
            rlNoEmpty.setVisibility(View.GONE);
            rlExchangeLayout.setVisibility(View.VISIBLE);
            vpMessage.setVisibility(View.VISIBLE);
            imgEdit.setVisibility(View.VISIBLE);
        } else {

            rlNoEmpty.setVisibility(View.VISIBLE);
            rlExchangeLayout.setVisibility(View.GONE);
            vpMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAllMarketsListFail(int code) {
        rlNoEmpty.setVisibility(View.VISIBLE);
        rlExchangeLayout.setVisibility(View.GONE);
        vpMessage.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        rlNoEmpty.setVisibility(View.VISIBLE);
        rlExchangeLayout.setVisibility(View.GONE);
        vpMessage.setVisibility(View.GONE);
    }

    /**
     * Rebuilds every page and a new adapter from mList. For example, ["BTC","ETH"] gives the pages
     * [optional, BTC, ETH] and the titles [optional, BTC+market, ETH+market]. The optional page is
     * inserted at index 0 only after the loop, so market i ends up on page i+1.
     */
    private void addTitleData() {
        if (mList != null) {
            mAllList.clear();
            mAllListTitle.clear();
            mAllList.addAll(mList);
            listFragmet = new ArrayList<>();
            for (int i = 0; i < mAllList.size(); i++) {
                listFragmet.add(new ExchangeMarkectFragment().newInstance(mAllList.get(i)));
                mAllListTitle.add(mAllList.get(i) + getString(R.string.market));
            }
            mAllList.add(0, getString(R.string.optional));
            mAllListTitle.add(0, getString(R.string.optional));
            listFragmet.add(0, new ExchangeOptionalFragment());
            ExchangePagerAdapter adapter = new ExchangePagerAdapter(getChildFragmentManager(), listFragmet, mAllListTitle);
            vpMessage.setAdapter(adapter);
            tabLayout.setViewPager(vpMessage);
            // The pager opens on the first market, not on the optional page.
            vpMessage.setCurrentItem(1);
        }
    }


    /**
     * The edit icon posts an edit request and the edit text posts a completion. Both reach the
     * child pages and this fragment's own handler, which swaps the two views.
     */
    @OnClick({R.id.img_edit, R.id.txv_edit, R.id.img_search,R.id.img_markets_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_edit:
                OptionalSelectBean optionalSelectBean = new OptionalSelectBean();
                optionalSelectBean.setEditFlag(true);
                RxBus.getDefault().post(optionalSelectBean);
                break;
            case R.id.txv_edit:
                OptionalSelectBean bean = new OptionalSelectBean();
                bean.setCompleteFlag(true);
                RxBus.getDefault().post(bean);
                break;

            case R.id.img_search:
                openActivity(ExchangeSearchActivity.class);
                break;
            case R.id.img_markets_more://全部市场
                Bundle bundle = new Bundle();
                // Passes the names without the optional entry, so positions returned by that
                // screen are one lower than the page index.
                bundle.putStringArrayList("markert", mList);
                openActivity(ExchangeAllMarketsActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null) {
            return;
        }

        if (object instanceof MessageClickBean) {
            MessageClickBean b = (MessageClickBean) object;
            // A MessageClickBean numbered 2 switches to the optional page.
            if (2 == b.getNum()) {
                vpMessage.setCurrentItem(0);
            }
        }
        if (object instanceof AllMarketsSelectBean) {
            AllMarketsSelectBean bean = (AllMarketsSelectBean) object;
            // Adds one to skip the optional page. For example, grid position 0 selects page 1, the
            // first market. The jump is skipped while the pages are not built yet.
            if (listFragmet!=null&&listFragmet.size() >= bean.getPosition() + 1) {
                vpMessage.setCurrentItem(bean.getPosition() + 1);
            }

        }

        if (object instanceof OptionalSelectBean) {
            // The flags are checked in order and each check overwrites visibility. If edit and
            // hidden are both set, for example, both controls end up hidden.
            OptionalSelectBean bean = (OptionalSelectBean) object;
            if (bean.isEditFlag() == true) {
                imgEdit.setVisibility(View.GONE);
                txvEdit.setVisibility(View.VISIBLE);
            }

            if (bean.isCompleteFlag() == true) {
                imgEdit.setVisibility(View.VISIBLE);
                txvEdit.setVisibility(View.GONE);
            }
            if (bean.isHiddenFlag() == true) {
                imgEdit.setVisibility(View.GONE);
                txvEdit.setVisibility(View.GONE);
            }

            // A list with data shows the normal edit icon and enables it; noDataFlag shows the
            // default icon and disables it.
            if (bean.isDataFlag()==true){
                imgEdit.setVisibility(View.VISIBLE);
                imgEdit.setImageDrawable(getResources().getDrawable(R.mipmap.ic_edit));
                imgEdit.setEnabled(true);
                txvEdit.setVisibility(View.GONE);
            }

            if (bean.isNoDataFlag()==true){
                imgEdit.setVisibility(View.VISIBLE);
                imgEdit.setImageDrawable(getResources().getDrawable(R.mipmap.ic_edit_default));
                imgEdit.setEnabled(false);
                txvEdit.setVisibility(View.GONE);
            }
        }


        if (object instanceof OptionalSelectSaveStutasBean) {
            // These are the events posted by this fragment's own page-change listener, so the edit
            // bar is visible only on the optional page.
            OptionalSelectSaveStutasBean bean = (OptionalSelectSaveStutasBean) object;
            if (bean.isChangeMarkectFlag() == true) {//切换市场
                llEditLayout.setVisibility(View.GONE);
            }
            if (bean.isSaveEditStutasFlag() == true) { //切换自选
                llEditLayout.setVisibility(View.VISIBLE);
            }
        }

    }
}
