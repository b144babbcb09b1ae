/*
 * Shows one plan's execution history as a paged list, with pending entries added at the end for an
 * executing plan. The plan id and executing flag come from the intent; initData first requests the
 * pending entries, and both the success and the failure callback for that request then ask for
 * history page mPage. Each history page fills in the symbol and total and appends its rows; an
 * empty page ends paging and, if the plan is executing, adds the pending entries once. Load-more
 * moves mPage forward, and failures move it back so a retry asks for the same page.
 */
package com.dalmelor.exchanges.ui.mine.regular_investment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.RegularDetailHistoryBean;
import com.dalmelor.exchanges.bean.RegularExecuteBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.RegularInvestmentDetailPresenter;
import com.dalmelor.exchanges.ui.adpter.RegularInvestmentDetailAdapter;
import com.dalmelor.exchanges.ui.view.MyTextView;
import com.dalmelor.exchanges.view.RegularInvestmentDetailView;

import java.util.ArrayList;

public class RegularInvestmentDetailActivity extends BaseActivity<RegularInvestmentDetailPresenter> implements RegularInvestmentDetailView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R.id.tv_total_amount)
    MyTextView tvTotalAmount;
    @BindView(R.id.rv_regular_detail)
    RecyclerView rvRegularDetail;

    private RegularInvestmentDetailAdapter mDetailAdapter;
    /**
     * Rows shown by the adapter: history pages first, then pending entries when paging ends.
     */
    private ArrayList<RegularExecuteBean> mExecuteList = new ArrayList<>();
    /**
     * Pending entries kept aside; they are shown only after the last history page, and only when
     * mIsExecuting is true.
     */
    private ArrayList<RegularExecuteBean> mWaitList = new ArrayList<>();
    private String mRegularPlanId;
    private boolean mIsExecuting;
    /**
     * One-based page number shared by the first load and load-more; e.g. after page 1 a scroll
     * asks for page 2, and a failure resets it to 1.
     */
    private int mPage = 1;
    private int mSize = 10;

    @Override
    public void initView() {
        txvTitleContent.setText(getString(R.string.regular_detail));

        mRegularPlanId = getIntent().getStringExtra("REGULAR_PLAN_ID");
        mIsExecuting = getIntent().getBooleanExtra("REGULAR_PLAN_EXECUTING", false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRegularDetail.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        rvRegularDetail.addItemDecoration(decoration);
        mDetailAdapter = new RegularInvestmentDetailAdapter(mExecuteList);
        rvRegularDetail.setAdapter(mDetailAdapter);

    }

    @Override
    public void initData() {
        // With no plan id nothing is requested, and no callback runs to set the empty view.
        if (!TextUtils.isEmpty(mRegularPlanId)) {
            mPresenter.getRegularDetailWait(mRegularPlanId);
        }
    }

    @Override
    public void initListener() {
        mDetailAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMore();
        });

    }

    private void loadMore() {
        // Incremented before the request; the fail callbacks undo it so the page is not skipped.
        mPage++;
        mPresenter.getRegularDetailHistory(mRegularPlanId, mPage, mSize);
    }

    @Override
    protected RegularInvestmentDetailPresenter createPresenter() {
        return new RegularInvestmentDetailPresenter(this);
    }


    @OnClick(R.id.ll_back_layout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }


    @Override
    public void getRegularDetailHistorySuccess(RegularDetailHistoryBean data) {
        if (data != null) {
            tvSymbol.setText(getString(R.string.regular_done_unit, data.getSymbol()));
            tvTotalAmount.setText(data.getTotalAmount());
            if (data.getRegularDetailInfoVOS() != null && data.getRegularDetailInfoVOS().size() > 0) {
                // The first page replaces the rows, and later pages append to them.
                if (mPage == 1) {
                    mExecuteList.clear();
                }
                mExecuteList.addAll(data.getRegularDetailInfoVOS());
                mDetailAdapter.notifyDataSetChanged();
                mDetailAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // A page with no rows ends load-more.
                mDetailAdapter.getLoadMoreModule().loadMoreEnd(true);
                // containsAll, which compares entries with equals, stops the pending entries from
                // being added twice if another empty page arrives; an empty mWaitList is always
                // contained, so nothing is added.
                if (!mExecuteList.containsAll(mWaitList) && mIsExecuting) {
                    mExecuteList.addAll(mWaitList);
                    mDetailAdapter.notifyDataSetChanged();
                }
            }
        }
        // The empty view is installed once, after the first answer, so an empty state does not
        // show before any data arrives.
        if (mDetailAdapter.getEmptyLayout() == null) {
            mDetailAdapter.setEmptyView(R.layout.common_list_empty);
        }
    }

    @Override
    public void getRegularDetailHistoryFail(int code, String msg) {
        // Page 1 is never decremented, so mPage stays at least 1.
        if (mPage > 1) {
            mPage--;
        }
        mDetailAdapter.getLoadMoreModule().loadMoreFail();
        ToastUtil.shortToast(msg);
        if (mDetailAdapter.getEmptyLayout() == null) {
            mDetailAdapter.setEmptyView(R.layout.common_list_empty);
        }
    }

    @Override
    public void getRegularDetailWaitSuccess(ArrayList<RegularExecuteBean> data) {
        // History is requested whether or not data is null, so the list loads even with no pending
        // entries.
        mPresenter.getRegularDetailHistory(mRegularPlanId, mPage, mSize);
        if (data != null) {
            mWaitList.clear();
            mWaitList.addAll(data);
        }
    }

    @Override
    public void getRegularDetailWaitFail(int code, String msg) {
        // A failed pending request still loads history, just without pending entries to add later.
        mPresenter.getRegularDetailHistory(mRegularPlanId, mPage, mSize);
        ToastUtil.shortToast(msg);
    }

    @Override
    public void onError() {
        // On the first page no rollback happens and load-more is not marked failed, since no
        // load-more request was in progress.
        if (mPage > 1) {
            mPage--;
            mDetailAdapter.getLoadMoreModule().loadMoreFail();
        }
        requstOnErr();
        if (mDetailAdapter.getEmptyLayout() == null) {
            mDetailAdapter.setEmptyView(R.layout.common_list_empty);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_regular_investment_detail;
    }
}
