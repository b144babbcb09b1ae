/*
 * Shows a paged list of water-record entries for the exercise section. Records are fetched through
 * the presenter and rendered by a load-more adapter over a shared list. initData resets to page 1
 * and runs on swipe refresh, on a tap on the empty view, and when a filter event arrives over
 * RxBus; loadMore advances the page. Results come back through the view callbacks, which replace
 * or append to the list and toggle the empty view. On failure they step the page counter back, so
 * the next load-more retries the same page.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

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
import com.dalmelor.exchanges.presenter.ExerciseWaterRecordPresenter;
import com.dalmelor.exchanges.ui.adpter.ExerciseWaterRecordAdpter;
import com.dalmelor.exchanges.view.ExerciseWaterRecordView;

import java.util.ArrayList;
import java.util.List;

public class ExerciseWaterRecordActivity extends BaseActivity<ExerciseWaterRecordPresenter> implements ExerciseWaterRecordView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    ExerciseWaterRecordAdpter mAdpter;
    /**
     * Backing list shared with the adapter; the callbacks change it in place and then notify the
     * adapter, so it must stay the same instance.
     */
    List<WaterRecordBean.ListBean> mList = new ArrayList<>();

    /**
     * One-based page counter; while it is 1, a successful result replaces the list instead of
     * appending to it.
     */
    private int page = 1;
    private int size = 10;

    /**
     * Filter values sent with every request. initView sets the two strings to the localized "all"
     * text and orderTypeStr starts as "0", until a WaterFiltrateBean event overwrites all three.
     */
    private String exchangeStr;
    private String srStr;
    private String orderTypeStr = "0";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView, so the bus stops delivering filter events to
        // a destroyed activity.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // Registering here lets onRxBusMainEventThread receive filter results posted from the
        // filter screen opened by onClick.
        RxBus.getDefault().register(this);
        enableSwipeFlag = true;
        setTopBar(getResources().getColor(R.color.exercuse_window_bg));
        txvTitleContent.setText(getResources().getString(R.string.water_bill) + getResources().getString(R.string.exercise_add_name));

        exchangeStr = getString(R.string.all);
        srStr = getString(R.string.all);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdpter = new ExerciseWaterRecordAdpter(mList);
        xrView.setAdapter(mAdpter);


        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Shows the spinner for the first load; the success, fail and error callbacks each turn it
        // off.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        // Resetting to page 1 makes the success callback clear the list rather than append, so
        // refresh and new filters start over.
        page = 1;
        mPresenter.getWaterRecord(page, size, exchangeStr, srStr, orderTypeStr);
    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(() -> initData());
        rlNoEmpty.setOnClickListener(view -> initData());
        mAdpter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
    }

    private void loadMore() {
        // Incremented before the request; the failure and error callbacks undo it. For example, a
        // failed page 3 drops the counter back to 2, so the next load-more asks for page 3 again.
        page++;
        mPresenter.getWaterRecord(page, size, exchangeStr, srStr, orderTypeStr);
    }

    @Override
    protected ExerciseWaterRecordPresenter createPresenter() {
        return new ExerciseWaterRecordPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exercise_water_record;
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
            // With total 25 and 20 rows loaded, load-more stays enabled; once a third page brings
            // the list to 25, loadMoreEnd stops further requests.
            if (total > mList.size()) {
                mAdpter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
        } else {
            // An empty first page shows the clickable empty view, whose tap retries; an empty
            // later page only ends paging.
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
    public void getWaterRecordFail(int code, String message) {
        swipeLayout.setRefreshing(false);
        // Only a failed load-more is rolled back; page 1 is already the lowest value, so it is
        // left alone.
        if (page > 1) {
            page--;
            mAdpter.getLoadMoreModule().loadMoreFail();
        }
        ToastUtil.shortToast(message);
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.txv_filtrate:
                openActivity(ExerciseWaterFiltrateActivity.class);
                break;
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object o) {
        // Events of any other type posted on the bus are ignored; a filter bean replaces all three
        // criteria and reloads from page 1.
        if (o == null) {
            return;
        }
        if (o instanceof WaterFiltrateBean) {
            WaterFiltrateBean bean = (WaterFiltrateBean) o;
            exchangeStr = bean.getExchangeStr();
            srStr = bean.getSymbolStr();
            orderTypeStr = bean.getAssetType();
            initData();
        }
    }
}
