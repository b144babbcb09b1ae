/*
 * Shows a paged list of current orders and keeps it in step with filter changes and live order
 * updates that arrive over RxBus. initData and loadMore ask the presenter for a page using the
 * exchange, symbol and order-type filters. The presenter answers through getCurrentEntrustSuccess
 * or a failure callback, which use page and loadingMore to decide whether to replace or append
 * rows. Cancelling runs from an item tap to showDialog, then the confirmation callback,
 * presenter.cancelEntrust and cancelEntrustSuccess, with the row held in mListBean between steps.
 * The fragment registers on the bus when its layout id is requested and unregisters in onDestroy.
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
import com.dalmelor.exchanges.bean.WsExerciseCurrentEntrust;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.iface.OptionalDelFace;
import com.dalmelor.exchanges.presenter.ExerciseCurrentEntrustPresenter;
import com.dalmelor.exchanges.ui.adpter.ExerciseCurrentEntrustAdpter;
import com.dalmelor.exchanges.ui.view.OptionalDelDialog;
import com.dalmelor.exchanges.view.ExerciseCurrentEntrustView;

import java.util.ArrayList;
import java.util.List;

public class ExerciseCurrentEntrustFragment extends BaseFragment<ExerciseCurrentEntrustPresenter> implements ExerciseCurrentEntrustView {

    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    ExerciseCurrentEntrustAdpter mAdpter;

    /**
     * The adapter's backing list. It is changed in place and never reassigned, so the adapter
     * always sees the current rows.
     */
    List<CurrentEntrustBean.ListBean> mList = new ArrayList<>();
    /**
     * 1-based page number. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;
    private int size = 10;
    private String exchangeStr;
    private String srStr;
    /**
     * Sent as is until a filter event replaces it with the asset type picked on the filter screen.
     */
    private String orderTypeStr = "0";

    /**
     * True only while a load-more request is outstanding. It lets the failure handlers tell a
     * failed next page apart from a failed refresh.
     */
    private boolean loadingMore = false;

    private OptionalDelDialog mOptionalDelDialog = null;
    /**
     * The row waiting to be cancelled. It is set when its cancel button is tapped, sent by
     * deleteData and removed in cancelEntrustSuccess.
     */
    private CurrentEntrustBean.ListBean mListBean;

    @Override
    protected int provideContentViewId() {
        // Registration happens each time the layout id is requested. onDestroy does the matching
        // unregister.
        RxBus.getDefault().register(this);
        return R.layout.fragment_exercise_current_entrust;
    }

    @Override
    public void initView(View view) {
        // Both filters start as the localized "all" string and are sent to the presenter
        // unchanged.
        exchangeStr = getString(R.string.all);
        srStr = getString(R.string.all);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        mAdpter = new ExerciseCurrentEntrustAdpter(mList);
        xrView.setAdapter(mAdpter);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));//设置个变化颜色
        // The spinner stays visible until a success, failure or error callback turns it off.
        swipeLayout.setRefreshing(true);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initData() {
        // A refresh goes back to page 1 and clears loadingMore, so a failure that follows does not
        // lower the page number.
        page = 1;
        loadingMore = false;
        mPresenter.getCurrentEntrust(page, size, exchangeStr, srStr, orderTypeStr);
    }

    @Override
    public void initListener() {
        // The cancel button's id must be registered here, or child clicks on it never reach the
        // listener below.
        mAdpter.addChildClickViewIds(R.id.txv_repeal);
        mAdpter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.txv_repeal) {
                // Checks that the tapped position is still in the list before taking the row for
                // the confirmation dialog.
                if (mList != null && mList.size() > position) {
                    mListBean = mList.get(position);
                    showDialog();
                }
            }
        });

        swipeLayout.setOnRefreshListener(() -> {
            initData();
        });

        rlNoEmpty.setOnClickListener(view -> {
            initData();
        });

        mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMore();
        });
    }

    private void loadMore() {
        // For example, after pages 1 and 2 have loaded this requests page 3. If that request
        // fails, loadMoreFailed sets the page back to 2.
        page = page + 1;
        loadingMore = true;
        mPresenter.getCurrentEntrust(page, size, exchangeStr, srStr, orderTypeStr);
    }

    private void loadMoreFailed() {
        if (loadingMore) {
            loadingMore = false;
            // Undoing the increment makes the next load-more retry the same page instead of
            // skipping it.
            page = page - 1;
            mAdpter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    protected ExerciseCurrentEntrustPresenter createPresenter() {
        return new ExerciseCurrentEntrustPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void getCurrentEntrustSuccess(List<CurrentEntrustBean.ListBean> mList1, int size) {
        swipeLayout.setRefreshing(false);
        loadingMore = false;
        if (mList1 != null && mList1.size() > 0) {
            // The first page replaces any old rows, so a refresh never duplicates them.
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(mList1);
            mAdpter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            if (size > mList.size()) {
                mAdpter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
        } else {
            // An empty first page shows the empty view. An empty later page only ends load-more
            // and keeps the rows already shown.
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
    public void getCurrentEntrustFail(int code) {
        swipeLayout.setRefreshing(false);
        // After a refresh fails this only stops the spinner. After a load-more fails it also rolls
        // the page back.
        loadMoreFailed();
    }

    @Override
    public void getHistroyEntrustSuccess(List<HistroyEntrustBean.ListBean> mList1, int size) {

    }

    @Override
    public void getHistroyEntrustFail(int code) {

    }

    @Override
    public void cancelEntrustSuccess() {
        if (mOptionalDelDialog != null) {
            mOptionalDelDialog.dismiss();
        }
        ToastUtil.shortToast(R.string.already_commit_apply);

        if (mList != null && mList.size() > 0) {
            // remove(Object) drops the first equal element. It does nothing if a live update
            // already removed this row.
            mList.remove(mListBean);
            mAdpter.notifyDataSetChanged();
        }

        if (mList == null || mList.size() == 0) {
            rlNoEmpty.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelEntrustFail(String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void onError() {
        swipeLayout.setRefreshing(false);
        loadMoreFailed();
    }

    private void showDialog() {
        // One dialog is created lazily and reused. Its callback and text are set again each time
        // it is shown.
        if (mOptionalDelDialog == null) {
            mOptionalDelDialog = OptionalDelDialog.createDialog(getActivity());
        }
        mOptionalDelDialog.setmOptionalDelFace(mOptionalDelFace);
        mOptionalDelDialog.setContent(getString(R.string.cancel_current_entrust_confirm_tips));
        mOptionalDelDialog.show();
    }

    /**
     * Runs when the dialog is confirmed and sends the cancel request for mListBean.
     */
    OptionalDelFace mOptionalDelFace = () -> deleteData();

    private void deleteData() {
        if (mListBean != null) {
            mPresenter.cancelEntrust(mListBean.getOrderNo(), mListBean.getOrderType());
        }
    }

    /**
     * 在主线程接收消息
     *
     * @param event 订阅方法参数
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object event) {
        if (event == null) {
            return;
        }
        // A filter event replaces all three filters and reloads from page 1.
        if (event instanceof EntrustFiltrateBean) {
            EntrustFiltrateBean mEntrustFiltrateBean = (EntrustFiltrateBean) event;
            exchangeStr = mEntrustFiltrateBean.getExchangeStr();
            srStr = mEntrustFiltrateBean.getSymbolStr();
            orderTypeStr = mEntrustFiltrateBean.getAssetType();
            initData();
        }

        if (event instanceof WsExerciseCurrentEntrust) {
            WsExerciseCurrentEntrust mWsCurrentEntrust = (WsExerciseCurrentEntrust) event;
            updateListData(mWsCurrentEntrust);
        }
    }

    /**
     * 更新当前委托列表信息
     */
    private void updateListData(WsExerciseCurrentEntrust mWsCurrentEntrust) {
        CurrentEntrustBean.ListBean mDeleteListBean = null;
        // Updates that arrive while the list is empty are dropped and do not add rows.
        if (mList != null && mList.size() > 0) {
            // Rows are only marked inside the loop and removed after it, because removing during
            // the for-each would throw ConcurrentModificationException. The break stops at the
            // first matching order number.
            for (CurrentEntrustBean.ListBean mListBean : mList) {
                if (mWsCurrentEntrust.getOrderNo().equals(mListBean.getOrderNo())) {
                    // Status 0, 5 or 6 updates the matching row in place. Any other status removes
                    // the row from the list.
                    if (mWsCurrentEntrust.getStatus() == 0 ||
                            5 == mWsCurrentEntrust.getStatus() ||
                            6 == mWsCurrentEntrust.getStatus()) {
                        mListBean.setAverageDealPrice(mWsCurrentEntrust.getAverageDealPrice());
                        mListBean.setCreateTime(mWsCurrentEntrust.getCreateTime());
                        mListBean.setDealAmount(mWsCurrentEntrust.getDealAmount());
                        mListBean.setDealPrice(mWsCurrentEntrust.getDealPrice());
                        mListBean.setEntrustAmount(mWsCurrentEntrust.getEntrustAmount());
                        mListBean.setEntrustPrice(mWsCurrentEntrust.getEntrustPrice());
                        mListBean.setStatus(mWsCurrentEntrust.getStatus());
                        mListBean.setTradeStatusStr(mWsCurrentEntrust.getTradeStatusStr());
                    } else {
                        mDeleteListBean = mListBean;
                    }
                    break;
                }
            }
            if (mDeleteListBean != null) {
                mList.remove(mDeleteListBean);

                if (mList.size() == 0) {
                    swipeLayout.setVisibility(View.GONE);
                    rlNoEmpty.setVisibility(View.VISIBLE);
                }
            }
            LogUtils.i("ylg3", getString(R.string.update_success));
            // The adapter is refreshed whenever the list was non-empty, even if no order number
            // matched.
            mAdpter.notifyDataSetChanged();
        }
    }

}
