/*
 * Shows a paged list of the user's ads for one status and lets each row be taken offline, taken
 * online, edited or cancelled. The status comes from the arguments set by newInstance. initData
 * asks the presenter for page 1 and loadMore asks for the next page; both share the page and
 * loadingMore fields, which getMineAdListSuccess or getMineAdListFail then settle. Row actions go
 * to the presenter with the clicked row's order number, which is kept in orderNoStr so the cancel
 * confirmation dialog can use it later. A successful offline, online or cancel posts a string on
 * RxBus, and each instance subscribed to it, this one included, reloads page 1.
 */
package com.dalmelor.exchanges.ui.mine.ad;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalmelor.exchanges.bean.MineAdBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.iface.ApplyBussinessFace;
import com.dalmelor.exchanges.presenter.MineAdPresenter;
import com.dalmelor.exchanges.ui.adpter.MineAdAdpter;
import com.dalmelor.exchanges.ui.view.ApplyBussinessDialog;
import com.dalmelor.exchanges.view.MineAdView;

import java.util.ArrayList;
import java.util.List;

public class MineAdAllFragment extends BaseFragment<MineAdPresenter> implements MineAdView {
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    MineAdAdpter mAdpter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    /**
     * Event string posted after a successful offline, online or cancel; onRxBusMainEventThread
     * reloads from page 1 when it sees it.
     */
    public static final String On_OR_OFF_CANCEL_SUCCESS = "on_or_off_cancel_Success";

    /**
     * Backing list shared with mAdpter; it is cleared only when page 1 arrives, and later pages
     * are appended to it.
     */
    List<MineAdBean.ListBean> mList = new ArrayList<>();
    /**
     * 1-based page index sent to the presenter; loadMore advances it before the request and
     * rollBackLoadMorePage undoes that step when a load-more fails.
     */
    private int page = 1;
    /**
     * True only while a load-more request is out, so a failure knows whether page must step back.
     */
    private boolean loadingMore = false;
    /**
     * Page size; a reply shorter than this marks the end of the list, e.g. 7 rows with size 10
     * calls loadMoreEnd.
     */
    private int size = 10;
    private static final String ARG_STATUS = "arg_status";
    private String status;
    /**
     * Order number of the last clicked row; the cancel dialog's ok callback reads it, so it must
     * be set before showDialog.
     */
    private String orderNoStr = "";
    private ApplyBussinessDialog mApplyBussinessDialog;


    /**
     * Stores the ad status in the arguments for initView to read back; with no arguments status
     * stays null and goes to the presenter as null.
     */
    public static MineAdAllFragment newInstance(String status) {
        MineAdAllFragment fragment = new MineAdAllFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            status = getArguments().getString(ARG_STATUS);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdpter = new MineAdAdpter(mList);
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets that
        // parent's layout params without being added to it; the adapter places it above the rows.
        View headerView = getLayoutInflater().inflate(R.layout.comment_space, (ViewGroup) xrView.getParent(), false);
        mAdpter.addHeaderView(headerView);
        xrView.setAdapter(mAdpter);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner shows from the start and is cleared by whichever list callback returns
        // first.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        // Resets paging so a swipe, a tap on the empty view or an RxBus event always reloads from
        // the first page.
        page = 1;
        loadingMore = false;
        mPresenter.getMineAdList(status, page, size);
    }

    @Override
    public void initListener() {

        mSwipeRefreshLayout.setOnRefreshListener(() -> initData());

        rlNoEmpty.setOnClickListener(view -> initData());

        mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());

        mAdpter.addChildClickViewIds(R.id.txv_offline, R.id.txv_edit, R.id.txv_online,R.id.txv_cancel);


        mAdpter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores a click whose position is outside mList.
            if (mList == null || mList.size() <= position) {
                return;
            }
            orderNoStr = mList.get(position).getOrderNo();
            switch (view.getId()) {
                case R.id.txv_offline:
                    mPresenter.offLineAd(orderNoStr);
                    break;
                case R.id.txv_edit:
                    // Passes the row's current values to EditAdActivity under these string keys;
                    // the receiving screen must read the same keys.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderNoStr);
                    bundle.putString("price", mList.get(position).getPrice());
                    bundle.putString("minLimitAmount", mList.get(position).getMinAmount());
                    bundle.putString("maxLimitAmount", mList.get(position).getMaxAmount());
                    bundle.putString("symbolStr", mList.get(position).getSymbol());
                    bundle.putString("action", mList.get(position).getAction());
                    bundle.putString("balanceAmount", mList.get(position).getBalanceAmount());
                    openActivity(EditAdActivity.class, bundle);
                    break;
                case R.id.txv_online:
                    mPresenter.onLineAd(orderNoStr);
                    break;
                case R.id.txv_cancel:
                    // Cancel is not sent here; the dialog's ok callback sends it with orderNoStr.
                    showDialog();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Moves to the next page before asking, and marks loadingMore so rollBackLoadMorePage can undo
     * the step if the request fails.
     */
    private void loadMore() {
        page += 1;
        loadingMore = true;
        mPresenter.getMineAdList(status, page, size);
    }


    /**
     * Left empty; loading is driven by initData and loadMore.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected MineAdPresenter createPresenter() {
        return new MineAdPresenter(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected int provideContentViewId() {
        // Registers for RxBus events when the layout is requested; onDestroy unregisters.
        RxBus.getDefault().register(this);
        return R.layout.fragment_mine_ad;
    }

    @Override
    public void getMineAdListSuccess(ArrayList<MineAdBean.ListBean> beans) {
        hintLoadingView();
        loadingMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
        // An empty reply on page 1 swaps the list for the empty view, which can be tapped to
        // retry; an empty later page only ends load-more and keeps the rows already shown.
        if (beans == null || beans.size() <= 0) {
            if (page == 1) {
                mAdpter.getLoadMoreModule().loadMoreFail();
                rlNoEmpty.setVisibility(View.VISIBLE);
                xrView.setVisibility(View.GONE);
                rlNoEmpty.setVisibility(View.VISIBLE);
            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
            return;
        }
        // Only page 1 replaces the list; with size 10, page 1 with 10 rows then page 2 with 4 rows
        // leaves 14 rows and ends load-more.
        if (page == 1) {

            mList.clear();

        }

        mList.addAll(beans);
        mAdpter.notifyDataSetChanged();
        rlNoEmpty.setVisibility(View.GONE);
        xrView.setVisibility(View.VISIBLE);

        rlNoEmpty.setVisibility(View.GONE);
        // A full page means more may follow, so load-more stays enabled.
        if (beans.size() < size) {
            mAdpter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mAdpter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void getMineAdListFail(int code) {
        hintLoadingView();
        // Undoes the page step only for a failed load-more, e.g. page 3 goes back to 2, so the
        // next scroll asks for page 3 again.
        rollBackLoadMorePage();
        mSwipeRefreshLayout.setRefreshing(false);
        mAdpter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void offLineAdSuccess() {
        ToastUtil.shortToast(R.string.off_shelves_success);
        // This string makes each subscribed list reload; this fragment ignores the second string.
        RxBus.getDefault().post(On_OR_OFF_CANCEL_SUCCESS);
        RxBus.getDefault().post("OFF_SUCCESS");
    }

    @Override
    public void offLineAdFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void onLineAdSuccess() {
        ToastUtil.shortToast(R.string.on_shelves_success);
        RxBus.getDefault().post(On_OR_OFF_CANCEL_SUCCESS);
        RxBus.getDefault().post("ON_SUCCESS");
    }

    @Override
    public void onLineAdFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void cancelAdSuccess() {
        ToastUtil.shortToast(R.string.cancel_success);
        RxBus.getDefault().post(On_OR_OFF_CANCEL_SUCCESS);
        // Dismisses and drops the dialog on both success and failure, so the next cancel builds a
        // new one.
        applyBussinessDialogDismiss();
    }

    @Override
    public void cancelAdFail(int code, String msg) {
        ToastUtil.shortToast(msg);
        applyBussinessDialogDismiss();
    }


    @Override
    public void onError() {
        // Shared error path for every request: undoes any load-more page step, stops the spinner,
        // marks load-more failed and closes the cancel dialog before requstOnErr.
        rollBackLoadMorePage();
        mSwipeRefreshLayout.setRefreshing(false);
        mAdpter.getLoadMoreModule().loadMoreFail();
        applyBussinessDialogDismiss();
        requstOnErr();
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object data) {
        if (data == null) return;
        // Only the exact On_OR_OFF_CANCEL_SUCCESS string triggers a reload; other events are
        // ignored.
        if (data instanceof String && On_OR_OFF_CANCEL_SUCCESS.equals(data.toString())) {
            initData();
        }
    }

    /**
     * Callbacks for the cancel dialog: ok sends cancelAd for the stored orderNoStr and leaves the
     * dialog open until cancelAdSuccess, cancelAdFail or onError closes it.
     */
    ApplyBussinessFace mApplyBussinessFace = new ApplyBussinessFace() {
        @Override
        public void ok() {
            mPresenter.cancelAd(orderNoStr);
        }

        @Override
        public void cancel() {
            applyBussinessDialogDismiss();
        }
    };

    /**
     * Reuses an existing dialog or creates one, then sets its texts and callback each time before
     * showing.
     */
    private void showDialog() {
        if (mApplyBussinessDialog == null) {
            mApplyBussinessDialog = ApplyBussinessDialog.createDialog(getContext());
        }
        mApplyBussinessDialog.setTitle(getString(R.string.is_sure_close));
        mApplyBussinessDialog.setContent(getString(R.string.close_ad_tips));
        mApplyBussinessDialog.setOk(getString(R.string.sure));
        mApplyBussinessDialog.setmApplyBussinessFace(mApplyBussinessFace);
        mApplyBussinessDialog.show();
    }

    private void rollBackLoadMorePage() {
        // Steps back only from a load-more above page 1, so a failed page-1 load leaves page at 1;
        // loadingMore is cleared in every case.
        if (loadingMore && page > 1) {
            page -= 1;
        }
        loadingMore = false;
    }

    /**
     * Nulling the field lets showDialog create a fresh dialog next time; does nothing when no
     * dialog exists.
     */
    private void applyBussinessDialogDismiss() {
        if (mApplyBussinessDialog != null) {
            mApplyBussinessDialog.dismiss();
            mApplyBussinessDialog = null;
        }
    }
}
