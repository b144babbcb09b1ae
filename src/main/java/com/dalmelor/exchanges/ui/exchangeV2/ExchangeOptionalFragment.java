/*
 * Shows the user's followed trading pairs in a pull-to-refresh list. Entries can be reordered by
 * dragging or pinned to the top, marked and deleted in edit mode, and tapped to open a trend-chart
 * web page. Data is requested through the presenter's getOptionalList, and the results come back
 * through the view callbacks getMineOptionalSuccess and getMineOptionalFail. The fragment also
 * talks to other screens over RxBus: it posts OptionalSelectBean and OptionalToMainSelectBean, and
 * onRxBusMainEventThread handles refresh, price-display, edit-mode, select/delete, timer and
 * visibility events. The inherited updateDataFlag field decides whether timer events reload the
 * list; edit mode and being hidden turn it off.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.app.Service;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.ExchangeHiddenChangBean;
import com.dalmelor.exchanges.bean.ExchangeOptionalBean;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.bean.OptionalSelectAllBean;
import com.dalmelor.exchanges.bean.OptionalSelectBean;
import com.dalmelor.exchanges.bean.OptionalToMainSelectBean;
import com.dalmelor.exchanges.bean.TimerBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.RecyclerviewMoveUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.widgets.swipemenu.SwipeMenuRecyclerView;
import com.dalmelor.exchanges.iface.OptionalDelFace;
import com.dalmelor.exchanges.presenter.ExchangeOptionalPresenter;
import com.dalmelor.exchanges.ui.adpter.ExchangeOptionalAdpter;
import com.dalmelor.exchanges.ui.view.OptionalDelDialog;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.view.ExchangeOptionalView;

import java.util.ArrayList;
import java.util.List;

public class ExchangeOptionalFragment extends BaseFragment<ExchangeOptionalPresenter> implements ExchangeOptionalView {

    @BindView(R.id.xr_view)
    SwipeMenuRecyclerView xrView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    View footerView;
    ExchangeOptionalAdpter mAdpter;
    /**
     * Passed to the adapter in initView. The code changes this list in place and then calls a
     * notify method on the adapter.
     */
    List<ExchangeOptionalBean> mList = new ArrayList<>();
    private int collectPosition = 0;
    private LinearLayoutManager layoutManager;
    private Vibrator vib;
    ItemTouchHelper mItemTouchHelper;
    /**
     * True while edit mode is on; it is set only from OptionalSelectBean events. In edit mode,
     * tapping an entry does not open the chart, pull-to-refresh is disabled and timer refreshes
     * stop.
     */
    boolean editFlag = false;
    /**
     * Created on first use in showDialog and reused after that.
     */
    private OptionalDelDialog mOptionalDelDialog = null;
    /**
     * The bean this fragment last posted after a successful load. The event handler skips this
     * exact instance, so the fragment's own post is not read as an edit-mode change.
     */
    private OptionalSelectBean mLoadedBean = null;

    @Override
    public void initView(View rootView) {
        // Registers the handler onRxBusMainEventThread; onDestroy undoes this.
        RxBus.getDefault().register(this);
        // Used only to give a short buzz when a drag starts.
        vib = (Vibrator) getActivity().getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(manager);

        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mAdpter = new ExchangeOptionalAdpter(mList);
        // The footer holds the empty/add-pair layout, and initListener wires its ll_add_layout. So
        // initView must run before initListener.
        footerView = getLayoutInflater().inflate(R.layout.item_mine_optional_empty, (ViewGroup) xrView.getParent(), false);
        mAdpter.addFooterView(footerView);

        View headView = getLayoutInflater().inflate(R.layout.comment_space, (ViewGroup) xrView.getParent(), false);
        mAdpter.addHeaderView(headView);

        //draggable 设置是否支持拖拽
        mAdpter.getDraggableModule().setDragEnabled(true);
        //设置拖拽监听
        mAdpter.getDraggableModule().setOnItemDragListener(onItemDragListener);

        //设置删除复选框是否隐藏
        mAdpter.setSelect(editFlag);
        xrView.setAdapter(mAdpter);

        //设置数据显示隐藏
        mAdpter.setPriceType(ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType));
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner stays on until a load callback or initData turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        // Loading more is disabled, so the later loadMoreComplete and loadMoreFail calls only
        // update that module's state.
        mAdpter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_exchange_optional;
    }

    @Override
    public void initData() {
        // Fetches only when the list is empty. A COLLECT_FLAG event while entries are shown
        // therefore just stops the spinner and does not reload.
        if (mList == null || mList.size() <= 0) {
            mPresenter.getOptionalList();
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    protected void loadData() {

    }

    /**
     * 刷新数据
     */
    private void loadRefresh() {
        // Unlike initData, a pull-to-refresh always fetches, even when the list already has
        // entries.
        mPresenter.getOptionalList();
    }

    @Override
    public void initListener() {

       //  添加交易对
        footerView.findViewById(R.id.ll_add_layout).setOnClickListener(view -> openActivity(ExchangeFilterMainActivity.class));
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(this::loadRefresh);

        //条目点击
        mAdpter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()) {
                case R.id.img_icon:
                    // Guards against a position that no longer fits the list after it was
                    // reloaded.
                    if (mList == null || mList.size() <= i) {
                        return;
                    }
                    mList.get(i).setSelectClick(!mList.get(i).isSelectClick());
                    adapter.notifyDataSetChanged();
                    // Tells the main screen whether any entry is still unmarked, so it can update
                    // its select-all state.
                    isAllSelect();
                    break;
                case R.id.img_top:
                    // Position 0 is already at the top, so it needs neither a move nor a sort
                    // request.
                    if (i > 0) {
                        topData(i);
                        mAdpter.notifyDataSetChanged();
                        RecyclerviewMoveUtils.smoothMoveToPosition(xrView, 0);
                        // Sends the new order to the server right away, as the end of a drag does.
                        updateOptionalSort();

                    }
                    break;
            }
        });

        //条目点击跳转k线
        mAdpter.setOnItemClickListener((adapter, view, i) -> {
            if (mList == null || mList.size() <= i) {
                return;
            }
            if (!editFlag) {
                // For symbol BTC, exchange E and reference USDT, this builds base +
                // "/trendMap?symbolCode=BTC&exchangeCode=E&reference=USDT", followed by whatever
                // Tools.urlStr appends.
                String urlstr = HttpAddress.WEB_H5_IP + "/trendMap" +
                        "?symbolCode=" + mList.get(i).getSymbol() +
                        "&exchangeCode=" + mList.get(i).getExchange() +
                        "&reference=" + mList.get(i).getReference() + Tools.urlStr(getActivity());
                Bundle bd = new Bundle();
                bd.putString("url", urlstr);
                openActivity(FlightWebAcitvity.class, bd);
            }
        });
    }

    @Override
    protected ExchangeOptionalPresenter createPresenter() {
        return new ExchangeOptionalPresenter(this);
    }

    @Override
    public void getMineOptionalSuccess(ArrayList<ExchangeOptionalBean> list) {
        // The spinner is stopped on every outcome, including an empty result.
        mSwipeRefreshLayout.setRefreshing(false);
        // A null or empty result keeps the entries already shown instead of clearing them.
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            mAdpter.notifyDataSetChanged();
            mAdpter.getLoadMoreModule().loadMoreComplete();
            // Posts dataFlag=true so listeners know the list has data. The instance is remembered
            // so the fragment's own handler ignores it.
            OptionalSelectBean bean = new OptionalSelectBean();
            bean.setDataFlag(true);
            mLoadedBean = bean;
            RxBus.getDefault().post(bean);
        } else {
            mAdpter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void getMineOptionalFail(int code) {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdpter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void collectOptionalSuccess(String result) {
        // Keeps the unmarked entries in their order. For example, with 3 entries of which 2 are
        // marked, 1 remains. If none remain, the list is cleared and a noDataFlag bean is posted.
        if (mList != null && mList.size() > 0) {
            List<ExchangeOptionalBean> countryList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                if (!mList.get(i).isSelectClick()) {
                    countryList.add(mList.get(i));
                }
            }
            if (countryList.size() > 0) {
                mList.clear();
                mList.addAll(countryList);
                mAdpter.notifyDataSetChanged();
            } else {
                mList.clear();
                mAdpter.notifyDataSetChanged();
                OptionalSelectBean bean = new OptionalSelectBean();
                bean.setNoDataFlag(true);
                RxBus.getDefault().post(bean);
            }
        }
    }

    @Override
    public void collectOptionalFail(int position) {
    }

    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdpter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Joins the followIds in the current list order with commas; ids 12, 7 and 30 give "12,7,30",
     * and a single entry gives "12". An empty list sends nothing.
     */
    private void updateOptionalSort() {
        if (mList != null && mList.size() > 0) {
            StringBuffer strBuffer = new StringBuffer();
            if (mList.size() == 1) {
                strBuffer.append(String.valueOf(mList.get(0).getFollowId()));
            } else {
                for (int i = 0; i < mList.size(); i++) {
                    if (i == 0) {
                        strBuffer.append(String.valueOf(mList.get(i).getFollowId()));
                    } else {
                        strBuffer.append("" + "," + String.valueOf(mList.get(i).getFollowId()));
                    }
                }
            }
            mPresenter.resortExchagneOptionalList(strBuffer.toString());
        }
    }

    @Override
    public void updateMineOptionalSortSuccess(String result) {
    }

    @Override
    public void updateMineOptionalSortFail(int code) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When shown again, timer refreshes resume only if edit mode is off; when hidden, they
        // always stop.
        if (!hidden) {
            updateDataFlag = !editFlag;
        } else {
            updateDataFlag = false;
        }
    }

    /**
     * Runs on the main thread. Each instanceof branch is checked on its own, so one object is
     * handled by every branch its type matches.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object obj) {
        if (obj == null) return;
        //#需要刷新数据
        if (obj instanceof String && !TextUtils.isEmpty(obj.toString())) {
            if (HttpAddress.COLLECT_FLAG.equals(obj.toString())) {
                initData();
            }
        }
        if (obj instanceof MinePriceShowBean) {
            MinePriceShowBean bean = (MinePriceShowBean) obj;
            mAdpter.setPriceType(bean.getType());
            mAdpter.notifyDataSetChanged();
        }

        // The identity check skips the bean posted in getMineOptionalSuccess; any other
        // OptionalSelectBean sets edit mode from isEditFlag.
        if (obj instanceof OptionalSelectBean && obj != mLoadedBean) {
            OptionalSelectBean bean = (OptionalSelectBean) obj;
            editFlag = bean.isEditFlag();
            // Entering edit mode disables both pull-to-refresh and timer refreshes, so a reload
            // cannot replace the list while the user is marking entries; leaving edit mode turns
            // both back on.
            if (editFlag) {
                mSwipeRefreshLayout.setEnabled(false);
                updateDataFlag = false;
            } else {
                mSwipeRefreshLayout.setEnabled(true);
                updateDataFlag = true;
            }
            mAdpter.setSelect(bean.isEditFlag());
            mAdpter.notifyDataSetChanged();
        }

        // One bean can carry several flags. They are handled in this order: the delete dialog,
        // then select all, then clear all.
        if (obj instanceof OptionalSelectAllBean) {
            OptionalSelectAllBean bean = (OptionalSelectAllBean) obj;
            if (bean.isDeleteFlag()) {
                showDialog();
            }
            if (bean.isSelectAllFlag()) {
                selelctAllData(true);
            }

            if (bean.isSelectCancelAllFlag()) {
                selelctAllData(false);
            }
        }

        if (obj instanceof TimerBean) {
            // Each TimerBean triggers a full reload through the presenter whenever updateDataFlag
            // is true.
            if (updateDataFlag) {
                LogUtils.i("ylg", "ExchangOptionalFragment update per 5s");
                mPresenter.getOptionalList();
            }
        }

        if (obj instanceof ExchangeHiddenChangBean) {
            ExchangeHiddenChangBean bean = (ExchangeHiddenChangBean) obj;
            // Sets updateDataFlag straight from timeFlag and does not look at editFlag.
            if (bean.isTimeFlag()) {
                updateDataFlag = true;
            } else {
                updateDataFlag = false;
            }
        }
    }

    /**
     * Sets the mark on every entry and refreshes the list; it does nothing on an empty list.
     * Unlike the single-item toggle, it does not post OptionalToMainSelectBean.
     */
    private void selelctAllData(boolean isSelect) {
        if (mList != null && mList.size() > 0) {
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                mList.get(i).setSelectClick(isSelect);
            }
            mAdpter.notifyDataSetChanged();
        }
    }

    /**
     * Puts a comma before each marked id and then drops the first character; marked ids 12 and 30
     * give ",12,30", which becomes "12,30". With nothing marked, no request is sent.
     */
    private void deleteData() {
        if (mList != null && mList.size() > 0) {
            StringBuffer strBuffer = new StringBuffer();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isSelectClick()) {
                    strBuffer.append("" + "," + String.valueOf(mList.get(i).getFollowId()));
                }
            }
            if (!TextUtils.isEmpty(strBuffer.toString()))
                mPresenter.delOptional(strBuffer.toString().substring(1, strBuffer.toString().length()));
        }
    }

    /**
     * Moves the entry at i to index 0, and the entries before it shift down by one; [A,B,C] with
     * i=2 becomes [C,A,B]. An index outside the list is ignored.
     */
    private void topData(int i) {
        if (mList != null && mList.size() > i) {
            ExchangeOptionalBean bean = mList.get(i);
            mList.remove(i);
            mList.add(0, bean);
        }
    }

    private void showDialog() {
        if (mOptionalDelDialog == null) {
            mOptionalDelDialog = OptionalDelDialog.createDialog(getActivity());
        }
        // The confirm callback is set again on every show; its ok() runs deleteData.
        mOptionalDelDialog.setmOptionalDelFace(mOptionalDelFace);
        mOptionalDelDialog.show();
    }

    /**
     * Drag feedback: a 70 ms vibration when a drag starts, and the new order is sent to the server
     * when it ends.
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
            vib.vibrate(70);
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
            updateOptionalSort();
        }
    };

    OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

        }
    };

    OptionalDelFace mOptionalDelFace = new OptionalDelFace() {
        @Override
        public void ok() {
            deleteData();
        }
    };

    /**
     * allselect ends up true when at least one entry is unmarked, and false when all are marked or
     * the list is empty. For [marked, unmarked] it posts true.
     */
    private void isAllSelect() {
        boolean allselect = false;
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (!mList.get(i).isSelectClick()) {
                    allselect = true;
                    break;
                }
            }
        }
        OptionalToMainSelectBean bean = new OptionalToMainSelectBean();
        bean.setAllSelet(allselect);
        RxBus.getDefault().post(bean);
    }

}
