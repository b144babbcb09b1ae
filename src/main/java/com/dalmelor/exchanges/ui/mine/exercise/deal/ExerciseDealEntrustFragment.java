/*
 * Lists the user's current orders, one page of five, with an empty view when there are none.
 * initData asks the presenter for page 1 with both filters set to the localized "all" string and
 * order type "0"; the success or fail callback swaps the list and the empty view. A row's cancel
 * button stores that row, shows a confirm dialog, and its callback asks the presenter to cancel;
 * either result reloads the list. RxBus events reload on a timer while updateDataFlag is set,
 * reload and set the flag on "fresh_entrust", and apply websocket order updates to the shown rows.
 */
package com.dalmelor.exchanges.ui.mine.exercise.deal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.CurrentEntrustBean;
import com.dalmelor.exchanges.bean.HistroyEntrustBean;
import com.dalmelor.exchanges.bean.TimerBean;
import com.dalmelor.exchanges.bean.WsExerciseCurrentEntrust;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.iface.OptionalDelFace;
import com.dalmelor.exchanges.presenter.ExerciseCurrentEntrustPresenter;
import com.dalmelor.exchanges.ui.adpter.ExerciseDealEntrustAdpter;
import com.dalmelor.exchanges.ui.view.OptionalDelDialog;
import com.dalmelor.exchanges.view.ExerciseCurrentEntrustView;

import java.util.ArrayList;
import java.util.List;

public class ExerciseDealEntrustFragment extends BaseFragment<ExerciseCurrentEntrustPresenter> implements ExerciseCurrentEntrustView {

    /**
     * Sent unchanged as the order type filter on every request.
     */
    private String orderTypeStr = "0";

    private String exchangeStr;
    private String srStr;

    /**
     * initData always resets page to 1 and size stays 5, so at most the first five orders are
     * requested; the total passed to getCurrentEntrustSuccess is not used.
     */
    private int page = 1;
    private int size = 5;
    @BindView(R.id.rl_no_empty)
    LinearLayout rlNoEmpty;
    @BindView(R.id.xr_view)
    RecyclerView xrView;

    ExerciseDealEntrustAdpter mAdpter;
    List<CurrentEntrustBean.ListBean> mList = new ArrayList<>();
    private CurrentEntrustBean.ListBean mListBean;
    private OptionalDelDialog mOptionalDelDialog = null;


    @Override
    protected void loadData() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void initView(View view) {
        // Both filters are set to the localized "all" string, and initData sends them as they are.
        exchangeStr = getString(R.string.all);
        srStr = getString(R.string.all);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(llm);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mAdpter = new ExerciseDealEntrustAdpter(mList);
        xrView.setAdapter(mAdpter);
    }

    @Override
    public void initData() {
        page = 1;
        mPresenter.getCurrentEntrust(page, size, exchangeStr, srStr, orderTypeStr);
    }

    @Override
    public void initListener() {
        // Child clicks are only reported for view ids registered here, so the cancel button needs
        // this call.
        mAdpter.addChildClickViewIds(R.id.txv_repeal);
        mAdpter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.txv_repeal:
                    if (mList != null && mList.size() > position) {
                        mListBean = mList.get(position);
                        showDialog();
                    }

                    break;
            }
        });
        // Tapping the empty view retries the request.
        rlNoEmpty.setOnClickListener(view -> {
            initData();
        });
    }

    @Override
    protected ExerciseCurrentEntrustPresenter createPresenter() {
        return new ExerciseCurrentEntrustPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        RxBus.getDefault().register(this);
        return R.layout.fragment_exercise_deal_entrust;
    }

    @OnClick({})
    public void onViewClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void getCurrentEntrustSuccess(List<CurrentEntrustBean.ListBean> list, int total) {
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            mAdpter.notifyDataSetChanged();

            rlNoEmpty.setVisibility(View.GONE);
            xrView.setVisibility(View.VISIBLE);

        } else {
            mList.clear();
            mAdpter.notifyDataSetChanged();

            rlNoEmpty.setVisibility(View.VISIBLE);
            xrView.setVisibility(View.GONE);
            updateDataFlag = false;
        }
    }

    /**
     * On failure the empty view is shown while mList keeps its old rows.
     */
    @Override
    public void getCurrentEntrustFail(int code) {
        rlNoEmpty.setVisibility(View.VISIBLE);
        xrView.setVisibility(View.GONE);

    }

    @Override
    public void getHistroyEntrustSuccess(List<HistroyEntrustBean.ListBean> list, int total) {

    }

    @Override
    public void getHistroyEntrustFail(int code) {

    }

    /**
     * The confirm dialog is dismissed only here; the list is reloaded so the cancelled order's new
     * state comes from the server.
     */
    @Override
    public void cancelEntrustSuccess() {
        if (mOptionalDelDialog != null) {
            mOptionalDelDialog.dismiss();
        }
        ToastUtil.shortToast(R.string.already_commit_apply);
        initData();

    }

    @Override
    public void cancelEntrustFail(String message) {

        ToastUtil.shortToast(message);

        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * 取消订单
     */
    private void showDialog() {
        // One dialog is created lazily and reused; the callback and text are set again before each
        // show.
        if (mOptionalDelDialog == null) {
            mOptionalDelDialog = OptionalDelDialog.createDialog(getActivity());
        }

        mOptionalDelDialog.setmOptionalDelFace(mOptionalDelFace);

        mOptionalDelDialog.setContent(getString(R.string.cancel_current_entrust_confirm_tips));
        mOptionalDelDialog.show();

    }

    /**
     * Called by the dialog on confirm; it cancels whichever row was stored in mListBean.
     */
    OptionalDelFace mOptionalDelFace = () -> {
        deleteData();
    };

    /**
     * Uses the row saved when the cancel button was tapped, with its order number and order type.
     */
    private void deleteData() {
        if (mListBean != null) {
            mPresenter.cancelEntrust(mListBean.getOrderNo(), mListBean.getOrderType());
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object obj) {
        if (null == obj) {
            return;
        }
        // Timer ticks reload only while updateDataFlag is true.
        if (obj instanceof TimerBean && updateDataFlag) {
            initData();
        }
        if (obj instanceof String) {
            // This string event both reloads and turns timer reloads back on.
            if ("fresh_entrust".equals(obj.toString())) {
                initData();
                updateDataFlag = true;
            }
        }

        if (obj instanceof WsExerciseCurrentEntrust) {
            WsExerciseCurrentEntrust wsExerciseCurrentEntrust = (WsExerciseCurrentEntrust) obj;
            updateListData(wsExerciseCurrentEntrust);
        }
    }

    /**
     * With no rows shown, the update is ignored. Otherwise the first row with the same order
     * number is updated in place or marked for removal, and the adapter is refreshed even when no
     * row matched.
     */
    private void updateListData(WsExerciseCurrentEntrust wsExerciseCurrentEntrust) {
        if (mList != null && mList.size() > 0) {
            CurrentEntrustBean.ListBean removeBean = null;
            for (CurrentEntrustBean.ListBean bean : mList) {
                if (wsExerciseCurrentEntrust.getOrderNo().equals(bean.getOrderNo())) {

                    // Statuses 0, 5 and 6 keep the row and copy the update's prices, amounts, time
                    // and status into it; any other status removes the row.
                    if (wsExerciseCurrentEntrust.getStatus() == 0 || 5 == wsExerciseCurrentEntrust.getStatus() || 6 == wsExerciseCurrentEntrust.getStatus()) {
                        bean.setAverageDealPrice(wsExerciseCurrentEntrust.getAverageDealPrice());
                        bean.setCreateTime(wsExerciseCurrentEntrust.getCreateTime());
                        bean.setDealAmount(wsExerciseCurrentEntrust.getDealAmount());
                        bean.setDealPrice(wsExerciseCurrentEntrust.getDealPrice());
                        bean.setEntrustAmount(wsExerciseCurrentEntrust.getEntrustAmount());
                        bean.setEntrustPrice(wsExerciseCurrentEntrust.getEntrustPrice());
                        bean.setStatus(wsExerciseCurrentEntrust.getStatus());
                        bean.setTradeStatusStr(wsExerciseCurrentEntrust.getTradeStatusStr());
                    } else {
                        removeBean = bean;
                    }


                    break;
                }
            }
            // The row is removed after the loop has ended; if that empties the list, the empty
            // view replaces the list.
            if (removeBean != null) {
                mList.remove(removeBean);
                if (mList.size() == 0) {
                    rlNoEmpty.setVisibility(View.VISIBLE);
                    xrView.setVisibility(View.GONE);
                }
            }
            LogUtils.i("ylg3", getString(R.string.update_success));
            mAdpter.notifyDataSetChanged();
        }

    }


}
