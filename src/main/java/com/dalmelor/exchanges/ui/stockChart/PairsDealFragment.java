/*
 * Shows the recent trades of one trading pair in a list with four column headers. The pair comes
 * from setPairsInfoBean, which initView reads, so it must be set before the view is created.
 * Without it the list stays empty and the price header gets an empty symbol. Deal events from the
 * websocket bus replace the pair's transactions when their channel matches this pair, and the list
 * and headers are rebuilt. No presenter is used, and initData and initListener do nothing.
 */
package com.dalmelor.exchanges.ui.stockChart;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.DealSellData;
import com.dalmelor.exchanges.bean.PairsInfoBean;
import com.dalmelor.exchanges.bean.WsDealsBean;
import com.dalmelor.exchanges.common.websocket.WsSendConten;
import com.dalmelor.exchanges.ui.adpter.PairsDealAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 成交列表
 */
public class PairsDealFragment extends BaseFragment {
    @BindView(R.id.txv_time)
    TextView txvTime;
    @BindView(R.id.txv_action)
    TextView txvAction;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_num)
    TextView txvNum;
    @BindView(R.id.xr_view)
    RecyclerView xrView;

    private PairsDealAdapter mAdapter;
    private List<DealSellData.TransactionsBean> mList = new ArrayList<>();
    /**
     * Stays null unless setPairsInfoBean is called; its transaction list is also overwritten by
     * matching websocket events.
     */
    private PairsInfoBean mPairsInfoBean;


    public void setPairsInfoBean(PairsInfoBean pairsInfoBean) {
        this.mPairsInfoBean = pairsInfoBean;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_pairs_deal;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initView(View view) {
        RxBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new PairsDealAdapter(mList);
        xrView.setAdapter(mAdapter);

        initList();
        initTitle();
        initTheme();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    private void initList() {
        // A null or empty transaction list keeps the rows already shown instead of clearing them.
        if (mPairsInfoBean != null && mPairsInfoBean.getTransactions() != null && mPairsInfoBean.getTransactions().size() > 0) {
            mList.clear();
            mList.addAll(mPairsInfoBean.getTransactions());
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initTitle() {
        txvTime.setText(getString(R.string.bargain_time));
        txvAction.setText(getString(R.string.bargain_action));
        if (mPairsInfoBean != null) {
            // The price header fills the pair's symbol into a format string; without a pair an
            // empty string is used.
            txvPrice.setText(String.format(getString(R.string.bargain_price), mPairsInfoBean.getSymbol()));
        } else {
            txvPrice.setText(String.format(getString(R.string.bargain_price), ""));
        }
        txvNum.setText(getString(R.string.bargain_num));
    }

    /**
     * A theme change only redraws the existing rows.
     */
    private void initTheme(){
        mAdapter.notifyDataSetChanged();
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object o) {
        if (o == null) {
            return;
        }
        if (o instanceof WsDealsBean) {
            WsDealsBean wsDealsBean = (WsDealsBean) o;
            // The expected channel is built from the pair's exchange, symbol and reference, so
            // deals for other pairs are ignored.
            if (mPairsInfoBean != null && wsDealsBean.getChannel().equals(WsSendConten.deals(mPairsInfoBean.getExchange(), mPairsInfoBean.getSymbol(), mPairsInfoBean.getReference()))) {
                // Storing the transactions on the pair lets initList read them from the same place
                // as the initial data.
                mPairsInfoBean.setTransactions(wsDealsBean.getTransactions());
                initList();
                initTitle();
            }
        }

        // Any event is compared through toString, so only an event whose string form is
        // SWITCH_THEME triggers a redraw.
        if ("SWITCH_THEME".equals(o.toString())) {
            initTheme();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }
}
