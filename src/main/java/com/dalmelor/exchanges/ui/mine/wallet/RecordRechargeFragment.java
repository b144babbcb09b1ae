/*
 * Shows a paged list of recharge records, grouped into one section per month key from
 * Tools.timeToYM. initData and loadMore ask RecordRechargePresenter for a page of size records for
 * the current symbol. The presenter answers through getRecordRechargeSuccess,
 * getRecordRechargeFail or onError. Each page is appended to the flat mList, and mLastList, which
 * the adapter shows, is then rebuilt from all of mList. The page field is shared by these calls
 * and is stepped back when a later page fails.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.RecordRechargeItemBean;
import com.dalmelor.exchanges.bean.RecordRechargeNewBean;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.presenter.RecordRechargePresenter;
import com.dalmelor.exchanges.ui.adpter.RecordRechargeRvAdpter;
import com.dalmelor.exchanges.view.RecordRechargeView;

import java.util.ArrayList;
import java.util.List;

public class RecordRechargeFragment extends BaseFragment<RecordRechargePresenter> implements RecordRechargeView {


    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    /**
     * mList holds every record received so far across pages. mLastList holds one group bean per
     * month key and is the same list object the adapter was built on, so it must be changed in
     * place, never replaced.
     */
    RecordRechargeRvAdpter mAdpter;
    List<RecordRechargeItemBean> mList = new ArrayList<>();
    List<RecordRechargeNewBean> mLastList = new ArrayList<>();
    private String symbol;
    /**
     * 1-based page number of the last request; size is the page length sent with each request.
     */
    private int page = 1;
    private int size = 10;

    @Override
    protected void loadData() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_record_recharge;
    }

    @Override
    protected RecordRechargePresenter createPresenter() {
        return new RecordRechargePresenter(this);
    }

    @Override
    public void initView(View rootView) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The adapter keeps this mLastList reference, which is why setUpdateList clears and
        // refills it rather than assigning a new list.
        mAdpter = new RecordRechargeRvAdpter(mLastList);
        xrView.setAdapter(mAdpter);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner stays on until the first presenter callback turns it off.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        // Resetting to 1 makes the success callback drop old records instead of appending to them.
        page = 1;
        mPresenter.getRecordRecharge(page, size, symbol);
    }

    @Override
    public void initListener() {
        // Pull-to-refresh and a tap on the empty view both restart from page 1; reaching the end
        // of the list asks for the next page.
        swipeLayout.setOnRefreshListener(this::initData);
        rlNoEmpty.setOnClickListener(v -> initData());
        mAdpter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
    }

    private void loadMore() {
        // The page is advanced before the request; the failure callbacks step it back so a retry
        // asks for the same page.
        page++;
        mPresenter.getRecordRecharge(page, size, symbol);
    }


    /**
     * The symbol is read when each request is sent, so a new value takes effect from the next
     * initData or loadMore.
     */
    public void setSymbol(String mSymbol) {
        symbol = mSymbol;
    }


    @Override
    public void getRecordRechargeSuccess(ArrayList<RecordRechargeItemBean> listBeans) {
        // With records, page 1 replaces mList and later pages append. With none, page 1 shows the
        // empty view while a later page ends load-more; for example, a third page of 0 items after
        // two full pages of 10 calls loadMoreEnd.
        swipeLayout.setRefreshing(false);
        if (listBeans != null && listBeans.size() > 0) {
            if (page == 1) mList.clear();
            mList.addAll(listBeans);
            setUpdateList();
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

    // Groups the records by year-month of their update time
    private void setUpdateList() {
        // Rebuilt from scratch from the whole of mList on each page, so groups from earlier pages
        // are recomputed too.
        mLastList.clear();
        for (RecordRechargeItemBean recordRechargeItemBean : mList) {
            RecordRechargeNewBean recordRechargeNewBean = new RecordRechargeNewBean();
            recordRechargeNewBean.setDate(Tools.timeToYM(recordRechargeItemBean.getUpdateTime()));
            mLastList.add(recordRechargeNewBean);
        }
        // Removes later beans whose key repeats an earlier one, scanning j downward so removals do
        // not shift indexes still to be checked. Keys A, A, B, A become A, B: with i = 0, j = 3
        // and j = 1 are removed, and with i = 1 nothing is left after it.
        if (mLastList != null && mLastList.size() > 0) {
            for (int i = 0; i < mLastList.size(); i++) {
                for (int j = mLastList.size() - 1; j > i; j--) {
                    if (mLastList.get(i).getDate().equals(mLastList.get(j).getDate())) {
                        mLastList.remove(j);
                    }
                }
            }
            // Fills each group with the matching records in mList order; for keys A, A, B, A,
            // group A gets records 0, 1 and 3 and group B gets record 2.
            for (int i = 0; i < mLastList.size(); i++) {
                List<RecordRechargeItemBean> list = new ArrayList<>();
                for (int j = 0; j < mList.size(); j++) {
                    if (mLastList.get(i).getDate().equals(Tools.timeToYM(mList.get(j).getUpdateTime()))) {
                        list.add(mList.get(j));
                    }
                }
                mLastList.get(i).setList(list);
            }
        }
    }

    @Override
    public void getRecordRechargeFail(int code) {
        // A failed first page only stops the spinner and keeps the list already shown; a failed
        // later page undoes the increment from loadMore.
        swipeLayout.setRefreshing(false);
        if (page > 1) {
            page--;
            mAdpter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onError() {
        // Handled the same way as getRecordRechargeFail.
        swipeLayout.setRefreshing(false);
        if (page > 1) {
            page--;
            mAdpter.getLoadMoreModule().loadMoreFail();
        }
    }
}
