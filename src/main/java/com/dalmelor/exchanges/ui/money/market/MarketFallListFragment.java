/*
 * Lists market items from MarketFallPresenter page by page, with pull-to-refresh, load-more, and
 * an empty view that retries on tap. Requests come from three places: initData asks for page 1,
 * loadMore for the next page, and a timer event, while the fragment is visible, for all loaded
 * rows at once. getFallListSuccess and the two failure callbacks then update mList and the adapter
 * according to page and the isRefresh flag. A MinePriceShowBean event switches the price currency
 * the adapter shows and redraws the list.
 */
package com.dalmelor.exchanges.ui.money.market;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.MarketItemBean;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.bean.TimerBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.presenter.MarketFallPresenter;
import com.dalmelor.exchanges.ui.adpter.MarketListsAdapter;
import com.dalmelor.exchanges.ui.stockChart.SymbolDetailActivity;
import com.dalmelor.exchanges.view.MarketFallView;

import java.util.ArrayList;
import java.util.List;

/**
 * 跌幅列表
 */
public class MarketFallListFragment extends BaseFragment<MarketFallPresenter> implements MarketFallView {
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txv_empty)
    TextView txvEmpty;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    private MarketListsAdapter mAdapter;
    private List<MarketItemBean> mList = new ArrayList<>();
    /**
     * page counts the pages requested so far, starting at 1; size is rows per page.
     */
    private int page = 1, size = 10;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_rise_list;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View view) {
        // Registration is undone in onDestroy; the mAdapter created below must exist before
        // initListener runs.
        RxBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        mAdapter = new MarketListsAdapter(mList);
        xrView.setAdapter(mAdapter);
        mAdapter.setPriceType(ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType));
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner stays on until a success or failure callback clears it.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        // Resetting page makes the next success replace mList instead of appending to it.
        page = 1;
        mPresenter.getFallList(page, size, false);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mList != null && mList.size() > position) {
                toDetailActivity(mList.get(position).getSymbol());
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initData();
        });
        rlNoEmpty.setOnClickListener(view -> {
            initData();
        });

        // Results of loadMore are handled by the page > 1 branches of the callbacks.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
    }

    private void loadMore() {
        // Incremented before the request, so the callback sees page > 1 and appends.
        page++;
        mPresenter.getFallList(page, size, false);
    }

    @Override
    protected MarketFallPresenter createPresenter() {
        return new MarketFallPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // The flag enables the timer-driven refresh only while this fragment is visible.
            updateDataFlag = true;
            if (mStateView != null){
                if (!NetWorkUtils.isAvailable(MyApplication.getInstance().getApplicationContext())) {
                    mStateView.showRetry();
                } else {
                    mStateView.showContent();
                }
            }
        } else {
            updateDataFlag = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object event) {
        if(event == null){
            return;
        }
        if (event instanceof MinePriceShowBean) {
            MinePriceShowBean priceTypeBean = (MinePriceShowBean) event;
            mAdapter.setPriceType(priceTypeBean.getType());
            mAdapter.notifyDataSetChanged();
        }

        if (event instanceof TimerBean && updateDataFlag) {
            LogUtils.i("MarketFallListFragment", "FallListFragment update per 5s");
            // Example: with page 2 this asks for page 1 with 20 rows, all rows shown so far, and
            // marks the result as a refresh.
            mPresenter.getFallList(1, page * size, true);
        }
    }

    @Override
    public void getFallListSuccess(ArrayList<MarketItemBean> data, boolean isRefresh) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A timer result only updates matching rows, and skips the paging and footer logic below.
        if (isRefresh) {
            updateList(data);
            return;
        }
        if (data != null && data.size() > 0) {
            // A non-empty result replaces the list on page 1 and appends on later pages.
            if (page == 1) {
                this.mList.clear();
            }
            this.mList.addAll(data);
            mAdapter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // An empty page 1 shows the empty view only if the list has no rows; an empty later
            // page ends load-more.
            if (page == 1) {
                mAdapter.getLoadMoreModule().loadMoreFail();
                if (mList.size() == 0) {
                    rlNoEmpty.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                }
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getFallListFail(int code) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (page == 1) {
            mAdapter.getLoadMoreModule().loadMoreFail();
            if (mList.size() == 0) {
                rlNoEmpty.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            }
        } else if (mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
        if (page == 1) {
            mAdapter.getLoadMoreModule().loadMoreFail();
            if (mList.size() == 0) {
                rlNoEmpty.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            }
        } else if (mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    /**
     * 倒计时更新列表数据
     */
    private void updateList(ArrayList<MarketItemBean> data) {
        // Rows are matched by symbol, and the first match in data wins; rows with an empty symbol
        // or no match keep their old values, and new symbols in data are not added, so the list
        // keeps its size and order.
        if (data != null && data.size() > 0 && mList != null && mList.size() > 0) {
            for (MarketItemBean mb : mList) {
                for (MarketItemBean itemBean : data) {
                    if (!TextUtils.isEmpty(mb.getSymbol()) && mb.getSymbol().equals(itemBean.getSymbol())) {
                        mb.setIncrease(itemBean.getIncrease());
                        mb.setCnyPrice(itemBean.getCnyPrice());
                        mb.setUsdPrice(itemBean.getUsdPrice());
                        mb.setJpyPrice(itemBean.getJpyPrice());
                        mb.setKrwPrice(itemBean.getKrwPrice());
                        mb.setSymbol(itemBean.getSymbol());
                        mb.setLogo(itemBean.getLogo());
                        mb.setIncreaseTypeStr(itemBean.getIncreaseTypeStr());
                        break;
                    }
                }
            }
            // Redraws whenever both lists were non-empty, whether or not any symbol matched.
            mAdapter.notifyDataSetChanged();
        }
    }

    private void toDetailActivity(String pair) {
        // Opens the detail screen for the tapped row's symbol.
        SymbolDetailActivity.startSymbolDetailActivity(getContext(), pair);
    }
}
