/*
 * Shows a paged list of praise entries, with pull-to-refresh, load-more paging and a read mark on
 * each entry. The presenter fetches pages of `size` rows and reports back through the success,
 * fail or error callbacks, which merge rows into `mPraiseMeList`, the list the adapter displays. A
 * refresh restarts at page 1, and reaching the end of the list requests the next page. Tapping a
 * row opens its topic and asks the presenter to mark that praise read, and `setPraiseReadSuccess`
 * then flips the row's status.
 */
package com.dalmelor.exchanges.ui.community.message_center;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.PraiseMeBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.PraiseMePresenter;
import com.dalmelor.exchanges.ui.adpter.PraiseMeAdapter;
import com.dalmelor.exchanges.ui.community.TopicDetailActivity;
import com.dalmelor.exchanges.view.PraiseMeView;

import java.util.ArrayList;

public class PraiseMeActivity extends BaseActivity<PraiseMePresenter> implements PraiseMeView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.rv_praise)
    RecyclerView rvPraise;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private PraiseMeAdapter mPraiseMeAdapter;
    /**
     * Last requested page. `loadMore` advances it before the request and the failure callbacks
     * step it back, so a retry asks for the same page again.
     */
    private int page = 1;
    /**
     * Sent with every request and also used as the threshold that decides whether more pages may
     * exist.
     */
    private int size = 20;
    /**
     * The adapter is built over this same list and it is never reassigned, so rows change only by
     * mutating it and calling `notifyDataSetChanged`.
     */
    private ArrayList<PraiseMeBean> mPraiseMeList = new ArrayList<>();

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.msg_praise);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvPraise.setLayoutManager(manager);
        mPraiseMeAdapter = new PraiseMeAdapter(mPraiseMeList);
        mPraiseMeAdapter.setEmptyView(R.layout.common_list_empty);
        rvPraise.setAdapter(mPraiseMeAdapter);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner is shown before the first load, and every list callback turns it off again.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        // Resetting to 1 makes the success callback clear the old rows before adding the new ones.
        page = 1;
        mPresenter.getPraiseMeList(page, size);
    }

    private void loadMore() {
        page = page + 1;
        mPresenter.getPraiseMeList(page, size);
    }

    @Override
    public void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);

        // This needs the adapter created in `initView`, so `initView` must run before this method.
        mPraiseMeAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);

        mPraiseMeAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Position indexes `mPraiseMeList` directly because the adapter displays that list.
            bundle.putString("TOPIC_ID", mPraiseMeList.get(position).getTalkId());
            openActivity(TopicDetailActivity.class, bundle);
            // The position travels with the request so that `setPraiseReadSuccess` can update the
            // same row.
            mPresenter.setPraiseRead(mPraiseMeList.get(position).getSupportId(), position);
        });
    }

    @Override
    protected PraiseMePresenter createPresenter() {
        return new PraiseMePresenter(this);
    }

    @Override
    public void getPraiseMeListSuccess(ArrayList<PraiseMeBean> praiseMeBeans) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A null result is handled the same way as an empty one.
        if (praiseMeBeans != null && praiseMeBeans.size() > 0) {
            if (page == 1) {
                mPraiseMeList.clear();
            }
            mPraiseMeList.addAll(praiseMeBeans);
            mPraiseMeAdapter.notifyDataSetChanged();

            // A short page is taken as the last one. With size 20, a page of 13 rows ends loading,
            // while exactly 20 rows keeps it open and the next, empty page ends it.
            if (praiseMeBeans.size() < size) {
                mPraiseMeAdapter.getLoadMoreModule().loadMoreEnd(false);
            } else {
                mPraiseMeAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // An empty first page is reported as a load failure, and an empty later page simply
            // ends loading.
            if (page == 1) {
                mPraiseMeAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                mPraiseMeAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    @Override
    public void getPraiseMeListFail(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Undoes the increment made by `loadMore`, while page 1 stays at 1.
        if (page > 1) {
            page = page - 1;
        }
        mPraiseMeAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void getPraiseMeListError() {
        mSwipeRefreshLayout.setRefreshing(false);
        if (page > 1) {
            page = page - 1;
        }
        mPraiseMeAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void setPraiseReadSuccess(Object o, int position) {
        // Status 1 is the value this screen writes to mark a praise as read, and the whole list is
        // redrawn to show it.
        mPraiseMeList.get(position).setStatus(1);
        mPraiseMeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPraiseReadFail(String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void setPraiseReadError() {

    }

    @OnClick(R.id.ll_back_layout)
    public void onClick(View v) {
        // This view is the only one bound to this handler, so the id check always passes here.
        if (v.getId() == R.id.ll_back_layout) {
            finish();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_praise_me;
    }
}
