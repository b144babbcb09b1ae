/*
 * Shows a paged, pull-to-refresh list of historical orders, filtered by exchange, trading pair and
 * order type. initData resets to page 1 and asks the presenter for a page, and loadMore advances
 * the page. getHistroyEntrustSuccess either replaces (page 1) or appends to mList and tells the
 * load-more module whether more pages remain. A failed later page steps page back so the next
 * load-more asks for the same page again. New filter values arrive on the RxBus as
 * EntrustFiltrateBean events; they overwrite the filter fields and reload from page 1.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.CurrentEntrustBean;
import com.dalmelor.exchanges.bean.EntrustFiltrateBean;
import com.dalmelor.exchanges.bean.HistroyEntrustBean;
import com.dalmelor.exchanges.presenter.ExerciseCurrentEntrustPresenter;
import com.dalmelor.exchanges.ui.adpter.ExerciseHistoryEntrustAdpter;
import com.dalmelor.exchanges.view.ExerciseCurrentEntrustView;

import java.util.ArrayList;
import java.util.List;

/**
 * 行权历史委托界面
 */
public class ExerciseHistoryEntrustFragment extends BaseFragment<ExerciseCurrentEntrustPresenter>
        implements ExerciseCurrentEntrustView {

    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    ExerciseHistoryEntrustAdpter mAdpter;
    List<HistroyEntrustBean.ListBean> mList = new ArrayList<>();

    /**
     * page counts from 1 and advances with each load-more; size is the page length sent with every
     * request.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Filter values sent with each request. Exchange and pair start as the localized "all" string
     * and order type as "0"; RxBus filter events replace all three.
     */
    private String exchangeStr;
    private String srStr;
    private String orderTypeStr = "0";

    @Override
    protected int provideContentViewId() {
        // Registers when the layout id is requested and unregisters in onDestroy. Registration is
        // what lets onRxBusMainEventThread receive filter events.
        RxBus.getDefault().register(this);
        return R.layout.fragment_exercise_current_entrust;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void initView(View inflateView) {
        exchangeStr = getString(R.string.all);
        srStr = getString(R.string.all);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        mAdpter = new ExerciseHistoryEntrustAdpter(mList);
        xrView.setAdapter(mAdpter);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Shows the refresh spinner immediately; the history callbacks and onError turn it off.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        page = 1;
        mPresenter.getHistoryEntrust(page, size, exchangeStr, srStr, orderTypeStr);
    }

    @Override
    public void initListener() {
        mAdpter.addChildClickViewIds(R.id.txv_repeal);
        mAdpter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.txv_repeal) {
                if (mList != null) {
                    mList.size();
                }
            }
        });
        // Pull-to-refresh and tapping the empty view both restart from page 1.
        swipeLayout.setOnRefreshListener(() -> initData());
        rlNoEmpty.setOnClickListener(v -> initData());
        mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMore();
        });
    }

    private void loadMore() {
        // Increments before requesting. If that request fails, the fail callbacks decrement page
        // again.
        page++;
        mPresenter.getHistoryEntrust(page, size, exchangeStr, srStr, orderTypeStr);
    }

    @Override
    protected ExerciseCurrentEntrustPresenter createPresenter() {
        return new ExerciseCurrentEntrustPresenter(this);
    }

    @Override
    public void cancelEntrustSuccess() {

    }

    @Override
    public void cancelEntrustFail(String message) {

    }

    @Override
    public void getCurrentEntrustSuccess(List<CurrentEntrustBean.ListBean> data, int total) {
    }

    @Override
    public void getCurrentEntrustFail(int code) {

    }

    /**
     * Worked example with size 10 and total 25: page 1 gives 10 rows and calls loadMoreComplete,
     * and page 2 gives 20. Page 3 brings the list to 25, which is not below total, so loadMoreEnd
     * stops further loading.
     */
    @Override
    public void getHistroyEntrustSuccess(List<HistroyEntrustBean.ListBean> data, int total) {
        swipeLayout.setRefreshing(false);
        if (data != null && data.size() > 0) {
            // Only the first page replaces the list, so a refresh or a filter change discards
            // previously loaded pages.
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(data);
            mAdpter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            if (total > mList.size()) {
                mAdpter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
        } else {
            // An empty first page shows the empty view and hides the list. An empty later page
            // only ends loading and keeps the rows already shown.
            if (page == 1) {
                mAdpter.getLoadMoreModule().loadMoreFail();
                rlNoEmpty.setVisibility(View.VISIBLE);
                swipeLayout.setVisibility(View.GONE);
            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getHistroyEntrustFail(int code) {
        swipeLayout.setRefreshing(false);
        // A failed first page leaves page at 1 and only stops the spinner. A failed later page
        // rolls page back (for example from 3 to 2), so the next load-more asks for page 3 again.
        if (page > 1) {
            page--;
            mAdpter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onError() {
        // Handled the same way as getHistroyEntrustFail.
        swipeLayout.setRefreshing(false);
        if (page > 1) {
            page--;
            mAdpter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Events are delivered on the main thread, and anything other than an EntrustFiltrateBean is
     * ignored.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object data) {
        if (data == null) return;
        if (data instanceof EntrustFiltrateBean) {
            EntrustFiltrateBean bean = (EntrustFiltrateBean) data;
            exchangeStr = bean.getExchangeStr();
            srStr = bean.getSymbolStr();
            orderTypeStr = bean.getAssetType();
            // Reloads from page 1 with the new filters.
            initData();
        }
    }

}
