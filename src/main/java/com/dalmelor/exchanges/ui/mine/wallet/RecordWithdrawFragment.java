/*
 * Shows a paged list of withdraw records grouped into one section per month key of their creation
 * time, fetched through RecordWithdrawPresenter for the current symbol. initData restarts from
 * page 1 and loadMore asks for the next page. Each successful page is appended to mList, and the
 * grouped mLastList shown by the adapter is refreshed. The fragment registers itself with RxBus
 * and reloads from page 1 when the cancel string posted by RecordWithdrawDetailActivity arrives.
 * It unregisters in onDestroy.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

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
import com.dalmelor.exchanges.bean.RecordWithdrawItemBean;
import com.dalmelor.exchanges.bean.RecordWithdrawNewBean;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.presenter.RecordWithdrawPresenter;
import com.dalmelor.exchanges.ui.adpter.RecordWithdrawRvAdpter;
import com.dalmelor.exchanges.view.RecordWithdrawView;

import java.util.ArrayList;
import java.util.List;

public class RecordWithdrawFragment extends BaseFragment<RecordWithdrawPresenter> implements RecordWithdrawView {


    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    RecordWithdrawRvAdpter mAdpter;
    /**
     * mList collects the records from every page loaded; mLastList is the grouped list the adapter
     * holds and must be updated in place.
     */
    List<RecordWithdrawItemBean> mList = new ArrayList<>();
    List<RecordWithdrawNewBean> mLastList = new ArrayList<>();
    private String symbol;
    /**
     * Page number of the last request, starting at 1; size is sent as the page length.
     */
    private int page = 1;
    private int size = 10;


    @Override
    protected int provideContentViewId() {
        // Registration happens when the base class asks for the layout id, and is undone in
        // onDestroy.
        RxBus.getDefault().register(this);
        // Shares the recharge list layout, so the same view ids are bound here.
        return R.layout.fragment_record_recharge;
    }

    @Override
    protected RecordWithdrawPresenter createPresenter() {
        return new RecordWithdrawPresenter(this);
    }

    @Override
    public void initView(View rootView) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdpter = new RecordWithdrawRvAdpter(mLastList);
        xrView.setAdapter(mAdpter);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void initData() {
        // Page 1 tells the success callback to discard earlier records and groups.
        page = 1;
        mPresenter.getRecordWithdraw(page, size, symbol);
    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(this::initData);
        rlNoEmpty.setOnClickListener(v -> initData());
        mAdpter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
    }

    private void loadMore() {
        // Incremented before the request; getRecordWithdrawFail steps it back if the page fails.
        page++;
        mPresenter.getRecordWithdraw(page, size, symbol);
    }


    public void setSymbol(String mSymbol) {
        symbol = mSymbol;
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void getRecordWithdrawSuccess(ArrayList<RecordWithdrawItemBean> listBeans) {
        swipeLayout.setRefreshing(false);
        if (listBeans != null && listBeans.size() > 0) {
            // Both lists are cleared here, since setUpdateList below appends to mLastList instead
            // of clearing it.
            if (page == 1) {
                mList.clear();
                mLastList.clear();
            }
            mList.addAll(listBeans);
            // Regroups all of mList, old pages included, before the adapter is told to redraw.
            setUpdateList();
            mAdpter.notifyDataSetChanged();
            rlNoEmpty.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            mAdpter.getLoadMoreModule().loadMoreComplete();
        } else {
            // An empty first page shows the empty view; an empty later page tells the load-more
            // module there are no more pages.
            if (page == 1) {
                mAdpter.getLoadMoreModule().loadMoreFail();
                rlNoEmpty.setVisibility(View.VISIBLE);
                swipeLayout.setVisibility(View.GONE);
            } else {
                mAdpter.getLoadMoreModule().loadMoreEnd(false);
            }
        }
    }

    // Groups the records by year-month of their creation time
    private void setUpdateList() {
        // Appends one bean for every record in mList after the groups kept from earlier pages.
        // With A, B kept and mList keyed A, B, B, C, the list grows to A, B, A, B, B, C. The
        // removal loop keeps the first bean of each key, so the earlier beans survive as A, B, C.
        for (RecordWithdrawItemBean recordWithdrawItemBean : mList) {
            RecordWithdrawNewBean recordWithdrawNewBean = new RecordWithdrawNewBean();
            recordWithdrawNewBean.setDate(Tools.timeToYM(recordWithdrawItemBean.getCreateTime()));
            mLastList.add(recordWithdrawNewBean);
        }
        if (mLastList != null && mLastList.size() > 0) {
            for (int i = 0; i < mLastList.size(); i++) {
                for (int j = mLastList.size() - 1; j > i; j--) {
                    if (mLastList.get(i).getDate().equals(mLastList.get(j).getDate())) {
                        mLastList.remove(j);
                    }
                }
            }
            // Each surviving group is refilled from the whole of mList, so records from the new
            // page land in groups created on earlier pages.
            for (int i = 0; i < mLastList.size(); i++) {
                List<RecordWithdrawItemBean> list = new ArrayList<>();
                for (int j = 0; j < mList.size(); j++) {
                    if (mLastList.get(i).getDate().equals(Tools.timeToYM(mList.get(j).getCreateTime()))) {
                        list.add(mList.get(j));
                    }
                }
                mLastList.get(i).setList(list);
            }
        }
    }

    @Override
    public void getRecordWithdrawFail(int code) {
        // A failed later page undoes the increment so the next load-more asks for it again; a
        // failed first page only stops the spinner.
        swipeLayout.setRefreshing(false);
        if (page > 1) {
            page--;
            mAdpter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onError() {
        // Only stops the spinner; page and the load-more state are left unchanged.
        swipeLayout.setRefreshing(false);
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object event) {
        // Only String events equal to the cancel text trigger a reload; other events, such as
        // WithdrawSucessBean, are ignored here.
        if (event == null) return;
        if (event instanceof String) {
            if (getString(R.string.cancel).equals(event.toString())) {
                initData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in provideContentViewId, so the bus stops delivering events
        // to this fragment.
        RxBus.getDefault().unregister(this);
    }
}
