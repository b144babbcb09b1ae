/*
 * Shows a paged, pull-to-refresh list of market items that the presenter loads, opening a symbol's
 * detail screen when a row is tapped. initData loads page 1 and loadMore asks for the next page.
 * Results come back through getSuperRiseListSuccess, getSuperRiseListFail or onError, which share
 * page and loadingMore to decide whether to replace rows, append them, roll back or show the empty
 * placeholder. RxBus events drive two more paths: a price-type event re-renders the rows, and a
 * timer event, while the tab is visible, refetches everything loaded so far and merges it into the
 * existing rows by symbol.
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
import com.dalmelor.exchanges.presenter.MarketSuperRisePresenter;
import com.dalmelor.exchanges.ui.adpter.MarketListsAdapter;
import com.dalmelor.exchanges.ui.stockChart.SymbolDetailActivity;
import com.dalmelor.exchanges.view.MarketSuperRiseView;

import java.util.ArrayList;
import java.util.List;

/*
* 涨跌异动
* */
public class MarketSuperRiseListFragment extends BaseFragment<MarketSuperRisePresenter> implements MarketSuperRiseView {
    /**
     * View fields are package-private so the generated MarketSuperRiseListFragment_ViewBinding can
     * assign them from the layout.
     */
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
    /**
     * The list is handed to the adapter once and then only changed in place (clear, addAll,
     * setters), never reassigned, before each notifyDataSetChanged.
     */
    private List<MarketItemBean> mList = new ArrayList<>();


    /**
     * Pages are 1-based with size rows each, so page * size is how many rows have been requested
     * so far; page 3 means up to 30 rows.
     */
    private int page = 1;
    /**
     * True only between loadMore and its response, so the failure handlers can tell a failed
     * next-page request from other failures.
     */
    private boolean loadingMore = false;
    private int size = 10;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_rise_list;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View view) {
        // Registration here is paired with unregister in onDestroy so bus events stop reaching a
        // destroyed fragment.
        RxBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new MarketListsAdapter(mList);
        xrView.setAdapter(mAdapter);
        mAdapter.setPriceType(ShareprefUtils.getInt(getContext(),HttpAddress.PriceShow, HttpAddress.defaultPriceType));
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner starts on and is cleared by every result callback (success, fail and
        // onError).
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        // Resetting to page 1 makes the success handler clear the old rows instead of appending.
        page = 1;
        mPresenter.getSuperRiseList(page, size, false);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The bounds check keeps a stale click position from throwing once the list has
            // shrunk.
            if (mList != null && mList.size() > position) {
                toDetailActivity(mList.get(position).getSymbol());
            }
        });

        // Pull-to-refresh and a tap on the empty placeholder both restart from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> initData());

        rlNoEmpty.setOnClickListener(view -> initData());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
    }

    private void loadMore() {
        // The page is advanced before the request; if the load-more fails, the failure handlers
        // step it back.
        page = page + 1;
        loadingMore = true;
        mPresenter.getSuperRiseList(page, size, false);
    }

    @Override
    protected MarketSuperRisePresenter createPresenter() {
        return new MarketSuperRisePresenter(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // updateDataFlag, set before the super call, is what lets TimerBean refreshes run only
        // while this page is visible.
        if (isVisibleToUser) {
            updateDataFlag = true;
            if (null != mStateView) {
                // With no network the state view shows its retry state instead of the content.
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
    public void onRxBusMainEventThread(Object o) {
        if (o == null) {
            return;
        }
        if (o instanceof MinePriceShowBean) {
            MinePriceShowBean minePriceShowBean = (MinePriceShowBean) o;
            // The new price type applies to every row, so the whole list is redrawn.
            mAdapter.setPriceType(minePriceShowBean.getType());
            mAdapter.notifyDataSetChanged();
        }

        // Example: after three pages of 10, the timer asks for page 1 with size 30, and the true
        // flag sends the reply to updateList instead of the paging logic.
        if (o instanceof TimerBean && updateDataFlag) {
            LogUtils.i("MarketSuperRiseListFragment", "MarketSuperRiseListFragment update per 5s");
            //自动刷新，一次性获取当前page的数据
            mPresenter.getSuperRiseList(1, page * size, true);
        }
    }


    @Override
    public void getSuperRiseListSuccess(ArrayList<MarketItemBean> list, boolean isUpdate) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Timer refreshes skip the paging bookkeeping: page and loadingMore stay unchanged, and
        // rows are only merged.
        if (isUpdate) {
            updateList(list);
            return;
        }
        loadingMore = false;
        if (list != null && list.size() > 0) {
            // Page 1 replaces the shown rows; any later page is appended after them.
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // An empty first page shows the placeholder only if no rows are already on screen, so
            // a refresh that comes back empty keeps the old data.
            if (page == 1) {
                mAdapter.getLoadMoreModule().loadMoreFail();
                if (mList.size() == 0) {
                    rlNoEmpty.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                }
            } else {
                // An empty later page marks the end of paging; page keeps its advanced value.
                mAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getSuperRiseListFail(int errorCode) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Failure is handled like an empty result, but a failed load-more steps page back for a retry.
        if (page == 1) {
            mAdapter.getLoadMoreModule().loadMoreFail();
            if (mList.size() == 0) {
                rlNoEmpty.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            }
        } else if (loadingMore) {
            page = page - 1;
            loadingMore = false;
            mAdapter.getLoadMoreModule().loadMoreFail();
        } else {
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
        } else if (loadingMore) {
            page = page - 1;
            loadingMore = false;
            mAdapter.getLoadMoreModule().loadMoreFail();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }


    /**
     * Merges refreshed values into existing rows by symbol without changing their order. Example:
     * shown rows BTC and ETH with a reply of only ETH updates ETH and leaves BTC as it was.
     * Symbols in the reply that are not shown are not added, and rows with an empty symbol are
     * never matched. Each row stops at its first match.
     */
    private void updateList(ArrayList<MarketItemBean> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        if (mList != null && mList.size() > 0) {
            for (MarketItemBean mMarketItemBean : mList) {
                for (MarketItemBean newMarketItemBean : list) {
                    if (!TextUtils.isEmpty(mMarketItemBean.getSymbol()) && mMarketItemBean.getSymbol().equals(newMarketItemBean.getSymbol())) {
                        mMarketItemBean.setIncrease(newMarketItemBean.getIncrease());
                        mMarketItemBean.setCnyPrice(newMarketItemBean.getCnyPrice());
                        mMarketItemBean.setUsdPrice(newMarketItemBean.getUsdPrice());
                        mMarketItemBean.setJpyPrice(newMarketItemBean.getJpyPrice());
                        mMarketItemBean.setKrwPrice(newMarketItemBean.getKrwPrice());
                        mMarketItemBean.setSymbol(newMarketItemBean.getSymbol());
                        mMarketItemBean.setLogo(newMarketItemBean.getLogo());
                        mMarketItemBean.setIncreaseTypeStr(newMarketItemBean.getIncreaseTypeStr());
                        break;
                    }
                }
            }
            // The redraw is skipped when nothing is shown, because no row could have been updated.
            mAdapter.notifyDataSetChanged();
        }


    }

    private void toDetailActivity(String symbol) {
        SymbolDetailActivity.startSymbolDetailActivity(getContext(),symbol);
    }
}
