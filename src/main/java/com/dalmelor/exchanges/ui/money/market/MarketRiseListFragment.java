/*
 * Shows a paged, pull-to-refresh list of rising market items fetched through MarketRisePresenter
 * and opens a symbol's detail screen on tap. initView registers for RxBus events and builds the
 * adapter; initData loads page 1 and is reused by pull-to-refresh and by tapping the empty
 * placeholder, while load-more requests the next page. The presenter answers through
 * getRiseListSuccess, getRiseListFail or onError, which switch between the list and the empty
 * placeholder and drive the adapter's load-more state. While the page is visible, each TimerBean
 * event re-requests everything loaded so far as a refresh, merged into the current items by
 * symbol.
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
import com.dalmelor.exchanges.presenter.MarketRisePresenter;
import com.dalmelor.exchanges.ui.adpter.MarketListsAdapter;
import com.dalmelor.exchanges.ui.stockChart.SymbolDetailActivity;
import com.dalmelor.exchanges.view.MarketRiseView;

import java.util.ArrayList;
import java.util.List;

public class MarketRiseListFragment extends BaseFragment<MarketRisePresenter> implements MarketRiseView {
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
     * Current page, starting at 1; with size it also sets how much a timer refresh asks for.
     */
    private int page = 1;
    private int size = 10;

    @Override
    public void initView(View view) {
        // Balanced by the unregister in onDestroy.
        RxBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new MarketListsAdapter(mList);
        xrView.setAdapter(mAdapter);
        // The price currency saved in preferences, replaced later by MinePriceShowBean events.
        mAdapter.setPriceType(ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType));

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner stays until a presenter callback turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_rise_list;
    }

    @Override
    public void initData() {
        // Resetting to 1 makes the next success replace the list instead of appending to it.
        page = 1;
        mPresenter.getRiseList(page, size, false);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards against a tap whose position is beyond the current list.
            if (mList != null && mList.size() > position) {
                toDetailActivity(mList.get(position).getSymbol());
            }
        });
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(() -> initData());

        //没有数据时点击事件监听
        rlNoEmpty.setOnClickListener(view -> initData());

        //上拉加载
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
    }

    private void loadMore() {
        // The page advances before the request, so the callbacks see the page just asked for.
        page++;
        mPresenter.getRiseList(page, size, false);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected MarketRisePresenter createPresenter() {
        return new MarketRisePresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // updateDataFlag gates the timer refresh, so hidden pages do not poll.
            updateDataFlag = true;
            if (mStateView != null) {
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
        if (event == null) {
            return;
        }
        if (event instanceof MinePriceShowBean) {
            MinePriceShowBean bean = (MinePriceShowBean) event;
            mAdapter.setPriceType(bean.getType());
            mAdapter.notifyDataSetChanged();
        }
        // Not an else branch: each event type is checked on its own.
        if (event instanceof TimerBean && updateDataFlag) {
            LogUtils.i("MarketRiseListFragment", "MarketRiseListFragment update per 5s");
            // Re-fetches every loaded row in one request, e.g. after two pages (page 2, size 10)
            // it asks for page 1 with size 20; the true flag sends the result to updateList.
            mPresenter.getRiseList(1, page * size, true);
        }
    }

    @Override
    public void getRiseListSuccess(ArrayList<MarketItemBean> list, boolean isRefresh) {
        mSwipeRefreshLayout.setRefreshing(false);

        // Timer results only update rows already shown and leave page and load-more state alone.
        if (isRefresh) {
            updateList(list);
            return;
        }

        if (list != null && list.size() > 0) {
            // A first-page result replaces the old rows; later pages are appended.
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            // Lets the adapter accept the next load-more trigger.
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (page == 1) {
                mAdapter.getLoadMoreModule().loadMoreFail();
                // The placeholder replaces the list only when nothing is held, so an empty refresh
                // keeps the old rows visible.
                if (mList.size() == 0) {
                    rlNoEmpty.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                }
            } else {
                // An empty later page marks the end of the data, so scrolling down no longer
                // triggers load-more.
                mAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getRiseListFail(int errorCode) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Failure handling matches onError: on the first page it shows the placeholder if empty.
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

    private void updateList(ArrayList<MarketItemBean> list) {
        // With nothing loaded or nothing received there are no rows to match.
        if (list == null || list.size() == 0 || mList == null || mList.size() == 0) {
            return;
        }

        // Each shown row takes the first received item with the same symbol; received symbols not
        // in the list are not added, and rows with no match keep their old values.
        for (MarketItemBean bean : mList) {
            for (MarketItemBean newBean : list) {
                if (!TextUtils.isEmpty(bean.getSymbol()) && bean.getSymbol().equals(newBean.getSymbol())) {
                    bean.setIncrease(newBean.getIncrease());
                    bean.setCnyPrice(newBean.getCnyPrice());
                    bean.setUsdPrice(newBean.getUsdPrice());
                    bean.setJpyPrice(newBean.getJpyPrice());
                    bean.setKrwPrice(newBean.getKrwPrice());
                    bean.setSymbol(newBean.getSymbol());
                    bean.setLogo(newBean.getLogo());
                    bean.setIncreaseTypeStr(newBean.getIncreaseTypeStr());
                    break;
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    private void toDetailActivity(String symbol) {
        // Opens the detail screen for the tapped symbol.
        SymbolDetailActivity.startSymbolDetailActivity(getContext(), symbol);
    }
}
