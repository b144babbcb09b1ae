/*
 * Lists notices for one exchange in pages of 10 and opens a web page for the tapped notice.
 * Nothing loads on its own, since initData is empty: the holder sets the exchange, then updateData
 * requests page 1, and loadMore requests further pages for the same exchange. The callbacks
 * replace the list on page 1, append on later pages, or swap the list for the empty view. Failures
 * roll page back so the same page is requested again. There is no refresh spinner to stop in any
 * callback.
 */
package com.dalmelor.exchanges.ui.message;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.ExchangeInfoBean;
import com.dalmelor.exchanges.bean.NoticeBean;
import com.dalmelor.exchanges.presenter.ExchangeNoticePresenter;
import com.dalmelor.exchanges.ui.adpter.MessageChainAdpter;
import com.dalmelor.exchanges.ui.web.MessageHelperWebActivity;
import com.dalmelor.exchanges.view.ExchangeNoticeView;

import java.util.ArrayList;
import java.util.List;

public class ExchangeNoticeFragment extends BaseFragment<ExchangeNoticePresenter> implements ExchangeNoticeView {

    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.rl_no_empty)
    NestedScrollView rlNoEmpty;

    /**
     * Items handed to mAdpter; the result callbacks mutate this list and then call
     * notifyDataSetChanged.
     */
    MessageChainAdpter mAdpter;
    List<NoticeBean.ListBean> mList = new ArrayList<>();
    /**
     * 1-based page of the last request: reset by updateData, advanced by loadMore, stepped back on
     * failure.
     */
    private int page = 1;
    private int size = 10;

    /**
     * Exchange sent with every request; updateData and loadMore pass whatever is set, null
     * included.
     */
    private String exchange;
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_exchange_notice;
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        mAdpter = new MessageChainAdpter(mList);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        xrView.addItemDecoration(dividerItemDecoration);
        xrView.setAdapter(mAdpter);
    }

    @Override
    public void initData() {}

    @Override
    public void initListener() {
        mAdpter.setOnItemClickListener((adapter, view, position) -> {
            if (mList != null && mList.size() > position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mList.get(position).getId());
                openActivity(MessageHelperWebActivity.class, bundle);
            }
        });
        // Tapping the empty view retries from page 1 for the current exchange.
        rlNoEmpty.setOnClickListener(view -> {
            updateData();
        });
        mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMore();
        });
    }

    /**
     * Advancing first means a failure must undo it. If page 3 fails, page returns to 2 and the
     * next load-more asks for 3 again.
     */
    private void loadMore() {
        page++;
        mPresenter.getExchangeNoticeList(page, size, exchange);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected ExchangeNoticePresenter createPresenter() {
        return new ExchangeNoticePresenter(this);
    }

    @Override
    public void getExchangeNoticeSuccess(ArrayList<NoticeBean.ListBean> list) {
        if (list != null && list.size() > 0) {
            // A first page replaces the old items; later pages append.
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(list);
            mAdpter.notifyDataSetChanged();

            rlNoEmpty.setVisibility(View.GONE);
            xrView.setVisibility(View.VISIBLE);
            mAdpter.getLoadMoreModule().loadMoreComplete();
        } else {
            // An empty first page swaps the list for the empty view. An empty later page marks the
            // end of data and keeps what is shown.
            if (page == 1) {
                mAdpter.getLoadMoreModule().loadMoreFail();
                rlNoEmpty.setVisibility(View.VISIBLE);
                xrView.setVisibility(View.GONE);
            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getExchangeNoticeFail(int code) {
        // page never drops below 1, so a failed first load leaves it at 1.
        if (page > 1) {
            page--;
        }
        mAdpter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void getExchangeInfoSuccess(ExchangeInfoBean bean) {

    }

    @Override
    public void getExchangeInfoFail(int code) {

    }

    @Override
    public void onError() {
        if (page > 1) {
            page--;
        }
        mAdpter.getLoadMoreModule().loadMoreFail();
    }

    public void updateData() {
        // Before the presenter exists this does nothing, and page is left unchanged.
        if (mPresenter != null) {
            page = 1;
            mPresenter.getExchangeNoticeList(page, size, exchange);
        }
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }
}
