/*
 * Shows the wallet's money change records as a paged list with pull-to-refresh and load-more.
 * initData resets to page 1 and loadMore moves to the next page; both ask the presenter. The
 * presenter answers through getMoneyRecordSuccess or getMoneyRecordFail, which read the shared
 * page field to decide whether to replace or append rows, show the empty view, or step the page
 * back. The filter screen is opened with request code 1, and its result sets the symbol and asset
 * type query values and reloads from page 1.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.MoneyChageRecordBean;
import com.dalmelor.exchanges.bean.MoneyFileTrateBean;
import com.dalmelor.exchanges.presenter.MoneyRecordPresenter;
import com.dalmelor.exchanges.ui.adpter.MoneyRecordAdpter;
import com.dalmelor.exchanges.view.MoneyRecordView;

import java.util.ArrayList;
import java.util.List;

public class MoneyRecordActivity extends BaseActivity<MoneyRecordPresenter> implements MoneyRecordView {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    MoneyRecordAdpter mAdpter;
    /**
     * Filled in place from each response and handed to the adapter once in initView; responses are
     * cleared into and appended to this list rather than replacing it.
     */
    List<MoneyChageRecordBean> mList = new ArrayList<>();
    /**
     * Page of the latest request, starting at 1; it is read again when the response arrives to
     * choose between replacing and appending.
     */
    private int page = 1;
    private int size = 10;
    private String symbolStr = "";
    /**
     * Asset type filter kept as a string, "0" until the filter screen returns a value; an int
     * result of 3 becomes "3".
     */
    private String assetType = "0";
    private String assetStr;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_money_record;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.money_record));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        xrView.addItemDecoration(divider);

        mAdpter = new MoneyRecordAdpter(mList);
        xrView.setAdapter(mAdpter);

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Shows the spinner before the first request so the initial load looks like a refresh;
        // both record callbacks turn it off.
        swipeLayout.setRefreshing(true);

        // The localized "all" label replaces the empty default and is sent as the symbol filter
        // until a selection arrives.
        symbolStr = getString(R.string.all);
    }

    @Override
    public void initData() {
        // Resetting to 1 makes the response replace the list instead of appending; used by the
        // first load, pull-to-refresh, tapping the empty view and a new filter.
        page = 1;
        mPresenter.getMoneyRecord(page, size, symbolStr, assetType);
    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(() -> initData());
        rlNoEmpty.setOnClickListener(view -> initData());

        // 加载更多
        mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
    }

    private void loadMore() {
        // Advanced before the request so the callbacks see the page being loaded;
        // getMoneyRecordFail steps it back.
        page++;
        mPresenter.getMoneyRecord(page, size, symbolStr, assetType);
    }

    @Override
    protected MoneyRecordPresenter createPresenter() {
        return new MoneyRecordPresenter(this);
    }

    @Override
    public void getMoneyRecordSuccess(ArrayList<MoneyChageRecordBean> list) {
        swipeLayout.setRefreshing(false);
        // Example: page 1 with 10 rows clears and refills the list, then page 2 with 10 rows
        // appends for 20. An empty page 1 shows the empty view, while an empty later page marks
        // loading as ended.
        if (list != null && list.size() > 0) {
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(list);
            mAdpter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            mAdpter.getLoadMoreModule().loadMoreComplete();
        } else {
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
    public void getMoneyFiltrateSuccess(MoneyFileTrateBean bean) {
    }

    @Override
    public void getMoneyFiltrateFail(int code) {
    }

    @Override
    public void getMoneyRecordFail(int code) {
        swipeLayout.setRefreshing(false);
        // Undoes loadMore's increment so a retry asks for the same page: a failed page 3 leaves
        // page at 2, and the next loadMore requests 3 again. Page 1 stays 1.
        if (page > 1) {
            page--;
        }
        mAdpter.getLoadMoreModule().loadMoreFail();
    }

    @OnClick({R.id.ll_back_layout, R.id.txv_filtrate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.txv_filtrate:
                openActivity(MoneyFiltrateActivity.class, 1);
                break;
        }
    }

    @Override
    public void onError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one given to openActivity for the filter screen; a cancelled
        // screen leaves the filters and list as they were.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            symbolStr = bundle.getString("symbolStr");
            assetType = String.valueOf(bundle.getInt("assetType"));
            assetStr = bundle.getString("assetName");

            // Reloads from page 1 using the new filters.
            initData();
        }
    }
}
