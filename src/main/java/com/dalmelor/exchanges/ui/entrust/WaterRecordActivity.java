/*
 * Shows the paged money-flow list for the current exchange, symbol and order-type filter. initData
 * reloads from page 1 and loadMore requests the next page; both go through the presenter, which
 * reports back through getWaterRecordSuccess, getWaterRecordFail or onError. The filter changes
 * when WaterFiltrateActivity posts a WaterFiltrateBean on RxBus: this screen registers in
 * initView, unregisters in onDestroy, and on receipt stores the filter and reloads. The page field
 * is shared between a request and its callback, and the callbacks read it to tell a first-page
 * load from a load-more.
 */
package com.dalmelor.exchanges.ui.entrust;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.WaterFiltrateBean;
import com.dalmelor.exchanges.bean.WaterRecordBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.WaterRecordPresenter;
import com.dalmelor.exchanges.ui.adpter.WaterRecordAdpter;
import com.dalmelor.exchanges.view.WaterRecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金流水
 */
public class WaterRecordActivity extends BaseActivity<WaterRecordPresenter> implements WaterRecordView {


    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    WaterRecordAdpter mAdpter;
    /**
     * Rows shown by the adapter; page 1 results replace them and later pages append.
     */
    List<WaterRecordBean.ListBean> mList = new ArrayList<>();

    /**
     * 1-based page number of the latest request; size is the page size sent with every request.
     */
    private int page = 1;
    private int size = 10;
    private String exchangeStr;
    /**
     * srStr carries the symbol filter, and orderTypeStr the asset type code, whose "all" value in
     * the select screen is "0".
     */
    private String srStr;
    private String orderTypeStr = "0";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_water_record;
    }

    @Override
    protected WaterRecordPresenter createPresenter() {
        return new WaterRecordPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {

        // Registered here and unregistered in onDestroy, so the bus stops calling this activity
        // once it is destroyed.
        RxBus.getDefault().register(this);
        enableSwipeFlag = true;

        txvTitleContent.setText(getResources().getString(R.string.water_bill));

        exchangeStr = getString(R.string.all);
        srStr = getString(R.string.all);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xrView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mAdpter = new WaterRecordAdpter(mList);
        xrView.setAdapter(mAdpter);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Shows the spinner for the first load; the success and failure callbacks turn it off.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        // Resetting to 1 makes the success callback clear the old rows instead of appending to
        // them.
        page = 1;
        mPresenter.getWaterRecord(page, size, exchangeStr, srStr, orderTypeStr);
    }

    @Override
    public void initListener() {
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
        // Incremented before the request; the failure paths decrement it so the same page is
        // requested again next time.
        page++;
        mPresenter.getWaterRecord(page, size, exchangeStr, srStr, orderTypeStr);
    }


    @Override
    public void getWaterRecordSuccess(List<WaterRecordBean.ListBean> list, int total) {
        swipeLayout.setRefreshing(false);
        if (list != null && list.size() > 0) {
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(list);
            mAdpter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            // Example: with total 25 and size 10, after page 1 there are 10 rows so more may load,
            // and after page 3 there are 25 rows so loading ends.
            if (total > mList.size()) {
                mAdpter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
        } else {
            // An empty first page swaps the list for the empty view; an empty later page only
            // marks the end of loading.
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
    public void getWaterRecordFail(int code, String msg) {
        swipeLayout.setRefreshing(false);
        // Only a load-more failure rolls the page back; a failed first page leaves page at 1.
        if (page > 1) {
            page--;
            mAdpter.getLoadMoreModule().loadMoreFail();
        }
        ToastUtil.shortToast(msg);
    }

    @Override
    public void onError() {
        swipeLayout.setRefreshing(false);
        if (page > 1) {
            page--;
            mAdpter.getLoadMoreModule().loadMoreFail();
        }
    }

    @OnClick({R.id.ll_back_layout, R.id.txv_filtrate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.txv_filtrate:
                openActivity(WaterFiltrateActivity.class);
                break;
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object o) {
        if (o == null) return;
        // Other event types on the bus are ignored. The bean's symbol text and asset type code
        // become the new filter, and the list reloads from page 1.
        if (o instanceof WaterFiltrateBean) {
            WaterFiltrateBean moneyFileTrateBean = (WaterFiltrateBean) o;
            exchangeStr = moneyFileTrateBean.getExchangeStr();
            srStr = moneyFileTrateBean.getSymbolStr();
            orderTypeStr = moneyFileTrateBean.getAssetType();
            initData();
        }
    }


}
