/*
 * Shows the user's followed exchange entries in a draggable list, loads them through the
 * presenter, and sends reorders and deletions back to it. Data arrives in getMineOptionalSuccess,
 * which refills mList in place and refreshes the adapter. Drag end and the pin-to-top button both
 * send the full display order as comma-joined follow IDs. Edit mode, select-all, delete, price
 * format, login changes and periodic refresh requests all arrive as RxBus events handled in
 * onRxBusMainEventThread, and selection state is posted back the same way. The inherited
 * updateDataFlag decides whether a TimerBean triggers a refetch, and it is cleared while editing
 * or hidden.
 */
package com.dalmelor.exchanges.ui.exchange;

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
import com.dalmelor.exchanges.bean.LoginBusBean;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.bean.OptionalSelectAllBean;
import com.dalmelor.exchanges.bean.OptionalSelectBean;
import com.dalmelor.exchanges.bean.OptionalToMainSelectBean;
import com.dalmelor.exchanges.bean.TimerBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.RecyclerviewMoveUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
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

    /**
     * Wraps mList itself, so any edit to mList only shows after a notifyDataSetChanged on this
     * adapter.
     */
    ExchangeOptionalAdpter mAdpter;
    @BindView(R.id.xr_view)
    SwipeMenuRecyclerView xrView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private LinearLayoutManager layoutManager;
    /**
     * The same list instance is handed to the adapter in initView, which is why it is cleared and
     * refilled in place rather than replaced.
     */
    List<ExchangeOptionalBean> mList = new ArrayList<>();
    /**
     * Empty-state footer inflated in initView; initListener wires its add button to open the
     * search screen, so initView must have run first.
     */
    View footerView;
    private int collectPosition = 0;
    /**
     * Set only by OptionalSelectBean events. While true, row taps do not open the chart,
     * pull-to-refresh is disabled and timer polling is off.
     */
    boolean editFlag = false;//编辑状态
    private Vibrator vib;
    /**
     * Created lazily on the first delete request and reused after that.
     */
    private OptionalDelDialog mOptionalDelDialog = null;
    ItemTouchHelper mItemTouchHelper;


    /**
     * Only drag start and drag end act; the new order is sent once, when the drag ends, not on
     * each intermediate move.
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder holder, int pos) {
            // A 70 ms vibration as feedback that a drag has begun.
            vib.vibrate(70);
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder holder, int pos) {
            updateOptionalSort();
        }
    };

    OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder holder, int pos) {

        }

        @Override
        public void clearView(RecyclerView.ViewHolder holder, int pos) {

        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder holder, int pos) {

        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder holder, float dX, float dY, boolean isCurrentlyActive) {

        }
    };

    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroy, so bus events reach this fragment for the
        // whole span between the two.
        RxBus.getDefault().register(this);
        vib = (Vibrator) getActivity().getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdpter = new ExchangeOptionalAdpter(mList);
        // Inflated against the RecyclerView's parent without attaching, so layout params come from
        // that parent while the adapter does the actual adding.
        footerView = getLayoutInflater().inflate(R.layout.item_mine_optional_empty, (ViewGroup) xrView.getParent(), false);
        mAdpter.addFooterView(footerView);
        // Spacer row added as a header above the data rows.
        View view1=getLayoutInflater().inflate(R.layout.comment_space, (ViewGroup) xrView.getParent(), false);
        mAdpter.addHeaderView(view1);
        // Drag reordering is always on; onItemDragListener persists the order when a drag ends.
        mAdpter.getDraggableModule().setDragEnabled(true);
        mAdpter.getDraggableModule().setOnItemDragListener(onItemDragListener);
        mAdpter.setSelect(editFlag);
        xrView.setAdapter(mAdpter);
        // The first price display type comes from shared preferences, falling back to
        // HttpAddress.defaultPriceType; later changes arrive as MinePriceShowBean events.
        mAdpter.setPriceType(ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType));
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner stays on until the first load reaches a success, failure or error callback.
        mSwipeRefreshLayout.setRefreshing(true);
        // Load-more is disabled because the whole list comes back in one request.
        mAdpter.getLoadMoreModule().setEnableLoadMore(false);
    }


    @Override
    public void initData() {
        // Fetches only when nothing is loaded yet. With rows already present it just stops the
        // spinner, so a caller that needs fresh data must clear mList first, as the logout branch
        // does.
        if (mList != null && mList.size() > 0) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            mPresenter.getOptionalList();
        }
    }

    private void loadRefresh() {
        mPresenter.getOptionalList();
    }


    @Override
    public void initListener() {
        footerView.findViewById(R.id.ll_add_layout).setOnClickListener(v -> {
            openActivity(ExchangeSearchActivity.class);
        });
        // Pull-to-refresh always refetches, whatever is already loaded.
        mSwipeRefreshLayout.setOnRefreshListener(this::loadRefresh);
        mAdpter.addChildClickViewIds(R.id.img_icon,R.id.img_top);
        mAdpter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.img_icon:
                    if (mList!=null&&mList.size()>position){
                        // Toggles this row's selection mark, then tells the host whether every row
                        // is now selected.
                        mList.get(position).setSelectClick(!mList.get(position).isSelectClick());
                        adapter.notifyDataSetChanged();
                        isAllSelect();
                    }
                    break;
                case R.id.img_top:
                    // The row at position 0 is already first, so it is skipped.
                    if (position>0){
                        // Moves the row to the front: [A, B, C] with position 2 becomes [C, A, B].
                        // The list then scrolls to the top and the new order is sent.
                        topData(position);
                        mAdpter.notifyDataSetChanged();
                        RecyclerviewMoveUtils.smoothMoveToPosition(xrView, 0);
                        updateOptionalSort();

                    }
                    break;
            }
        });
        mAdpter.setOnItemClickListener((adapter, view, position) -> {
        if (mList!=null&&mList.size()>position){
            // Rows open the chart only outside edit mode.
            if (!editFlag){
                // The H5 chart URL carries the row's symbol, exchange and reference as query
                // parameters, followed by whatever Tools.urlStr appends. It is passed to the web
                // activity under the "url" key.
                StringBuilder sb = new StringBuilder();
                sb.append(HttpAddress.WEB_H5_IP);
                sb.append("/trendMap?symbolCode=");
                sb.append(mList.get(position).getSymbol());
                sb.append("&exchangeCode=");
                sb.append(mList.get(position).getExchange());
                sb.append("&reference=");
                sb.append(mList.get(position).getReference());
                sb.append(Tools.urlStr(getActivity()));
                String url = sb.toString();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                openActivity(FlightWebAcitvity.class, bundle);
            }
        }

        });
    }

    @Override
    protected ExchangeOptionalPresenter createPresenter() {
        return new ExchangeOptionalPresenter(this);

    }

    @Override
    public void onError() {
        // Stops the spinner and marks load-more failed; the rows already shown stay as they are.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdpter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void getMineOptionalSuccess(ArrayList<ExchangeOptionalBean> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A null or empty result leaves mList untouched, so the last rows shown stay on screen.
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            mAdpter.notifyDataSetChanged();
            mAdpter.getLoadMoreModule().loadMoreComplete();
            // Posts dataFlag so bus listeners learn that the list now has rows.
            OptionalSelectBean optionalSelectBean = new OptionalSelectBean();
            optionalSelectBean.setDataFlag(true);
            RxBus.getDefault().post(optionalSelectBean);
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
    public void updateMineOptionalSortSuccess(String mag) {

    }

    @Override
    public void updateMineOptionalSortFail(int code) {

    }

    @Override
    public void collectOptionalSuccess(String message) {
        // Runs after a delete request succeeds and keeps only the unselected rows locally instead
        // of refetching. For example, A (selected), B, C (selected) leaves [B]. If no rows remain,
        // the list is cleared and an OptionalSelectBean with noDataFlag is posted.
        if (mList != null && mList.size() > 0) {
            List<ExchangeOptionalBean> list = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                if (!mList.get(i).isSelectClick()) {
                    list.add(mList.get(i));
                }
            }
            if (list != null && list.size() > 0) {
                mList.clear();
                mList.addAll(list);
                mAdpter.notifyDataSetChanged();
            } else {
                mList.clear();
                mAdpter.notifyDataSetChanged();
                OptionalSelectBean optionalSelectBean=new OptionalSelectBean();
                optionalSelectBean.setNoDataFlag(true);
                RxBus.getDefault().post(optionalSelectBean);
            }
        }
    }


    @Override
    public void collectOptionalFail(int code) {

    }

    /**
     * 排序
     */
    private void updateOptionalSort() {
        // Sends every follow ID in the current display order, comma-joined: IDs 7, 3 and 9 give
        // "7,3,9". The single-row branch produces the same string the loop would. An empty list
        // sends nothing.
        if (mList != null && mList.size() > 0) {
            StringBuffer sb = new StringBuffer();
            if (mList.size() == 1) {
                sb.append(mList.get(0).getFollowId());
            } else {
                for (int i = 0; i < mList.size(); i++) {
                    if (i == 0) {
                        sb.append(mList.get(i).getFollowId());
                    } else {
                        sb.append("," + mList.get(i).getFollowId());
                    }

                }
            }
            mPresenter.resortExchagneOptionalList(sb.toString());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Periodic refresh runs only while the fragment is visible and not in edit mode.
        if (!hidden && !editFlag) {//不隐藏
            updateDataFlag = true;
        } else {
            updateDataFlag = false;
        }
    }

    /**
     * Runs on the main thread and checks each event against every type below independently; events
     * of other types pass through untouched.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object obj) {
        if (obj == null) {
            return;
        }
        // A String equal to HttpAddress.COLLECT_FLAG asks for a reload, but initData fetches only
        // if the list is empty.
        if (obj instanceof String
                && !TextUtils.isEmpty(obj.toString()) && HttpAddress.COLLECT_FLAG.equals(obj.toString())) {
            initData();
        }
        if (obj instanceof MinePriceShowBean) {
            MinePriceShowBean showBean = (MinePriceShowBean) obj;
            mAdpter.setPriceType(showBean.getType());
            mAdpter.notifyDataSetChanged();
        }
        if (obj instanceof OptionalSelectBean) {
            OptionalSelectBean optionalSelectBean = (OptionalSelectBean) obj;
            // Entering edit mode turns off pull-to-refresh and timer polling so the rows don't
            // change under the user's selections; leaving edit mode turns both back on.
            editFlag = optionalSelectBean.isEditFlag();
            if (editFlag) {
                mSwipeRefreshLayout.setEnabled(false);
                updateDataFlag=false;
            } else {
                mSwipeRefreshLayout.setEnabled(true);
                updateDataFlag=true;
            }
            mAdpter.setSelect(optionalSelectBean.isEditFlag());
            mAdpter.notifyDataSetChanged();
        }
        if (obj instanceof OptionalSelectAllBean) {
            OptionalSelectAllBean optionalSelectAllBean = (OptionalSelectAllBean) obj;
            // Delete first asks for confirmation, and the dialog's ok callback runs deleteData.
            if (optionalSelectAllBean.isDeleteFlag()) {
                showDialog();
            }
            if (optionalSelectAllBean.isSelectAllFlag()) {
                selelctAllData(true);
            }
            if (optionalSelectAllBean.isSelectCancelAllFlag()) {
                selelctAllData(false);
            }
        }
        if (obj instanceof TimerBean) {
            // Each timer tick refetches the whole list, but only while updateDataFlag is set.
            if (updateDataFlag) {
                LogUtils.i("dbg", "ExchangOptionalFragment update per 5s");
                mPresenter.getOptionalList();
            }
        }
        if (obj instanceof ExchangeHiddenChangBean) {
            ExchangeHiddenChangBean changBean = (ExchangeHiddenChangBean) obj;
            // Lets the host switch timer polling on or off directly.
            if (changBean.isTimeFlag()) {
                updateDataFlag = true;
            } else {
                updateDataFlag = false;
            }
        }
        if (obj instanceof LoginBusBean) {
            LoginBusBean loginBusBean = (LoginBusBean) obj;
            // On logout the list is cleared first, so the initData that follows sees it empty and
            // fetches again. On login, initData fetches only if the list is still empty.
            if (loginBusBean.getLogin()) {
                ToastUtil.shortToast(R.string.login_success);
            } else {
                if (mList != null) {
                    mList.clear();
                    mAdpter.notifyDataSetChanged();
                }
                ToastUtil.shortToast(R.string.log_out);

            }
            initData();

        }
    }

    private void selelctAllData(boolean flag) {
        // Sets every row's mark to the given flag in one pass, then redraws once.
        if (mList != null && mList.size() > 0) {
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                mList.get(i).setSelectClick(flag);
            }
            mAdpter.notifyDataSetChanged();
        }
    }

    private void deleteData() {
        // Each selected follow ID is added with a leading comma, and the first character is
        // dropped: IDs 4 and 8 give ",4,8" and then "4,8". With nothing selected the buffer stays
        // empty and no request is made. Rows are removed locally only when collectOptionalSuccess
        // arrives.
        if (mList != null && mList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isSelectClick()) {
                    buffer.append("," + mList.get(i).getFollowId());
                }
            }
            if (!TextUtils.isEmpty(buffer.toString())) {
                mPresenter.delOptional(buffer.toString().substring(1, buffer.toString().length()));
            }

        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_exchange_optional;
    }

    /**
     * Confirmation callback given to the delete dialog.
     */
    OptionalDelFace mOptionalDelFace = new OptionalDelFace() {
        @Override
        public void ok() {
            deleteData();
        }
    };

    private void topData(int position) {
        // Removes the row and reinserts it at index 0; a position past the end is ignored.
        if (mList != null && mList.size() > position) {
            ExchangeOptionalBean optionalBean = mList.get(position);
            mList.remove(position);
            mList.add(0, optionalBean);
        }
    }

    private void showDialog() {
        // One dialog is reused across requests, and the callback is attached again before each
        // show.
        if (mOptionalDelDialog == null) {
            mOptionalDelDialog = OptionalDelDialog.createDialog(getActivity());
        }
        mOptionalDelDialog.setmOptionalDelFace(mOptionalDelFace);
        mOptionalDelDialog.show();
    }

    private void isAllSelect() {
        // Posts an OptionalToMainSelectBean whose flag is true when at least one row is
        // unselected. The flag is false when every row is selected or the list is empty.
        boolean flag = false;
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (!mList.get(i).isSelectClick()) {
                    flag = true;
                    break;
                }
            }
        }
        OptionalToMainSelectBean optionalToMainSelectBean = new OptionalToMainSelectBean();
        optionalToMainSelectBean.setAllSelet(flag);
        RxBus.getDefault().post(optionalToMainSelectBean);
    }
}
