/*
 * Shows the order book for one trading pair as two lists of top buy and sell levels, a depth chart
 * and a title row. The first data comes from the PairsInfoBean passed to setPairsInfoBean. Later
 * data comes from RxBus depth events whose channel matches that pair. Each refresh trims both
 * sides to five levels, fills in running volume totals and percentages, and then hands the same
 * lists to the chart. The list fields are shared with the adapters, so they are refilled in place
 * rather than replaced.
 */
package com.dalmelor.exchanges.ui.stockChart;

import android.view.View;
import android.widget.LinearLayout;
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
import com.dalmelor.exchanges.bean.WsDepthBean;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.views.DepthViewV2;
import com.dalmelor.exchanges.common.websocket.WsSendConten;
import com.dalmelor.exchanges.ui.adpter.PairsDepthBuyAdapter;
import com.dalmelor.exchanges.ui.adpter.PairsDepthSellAdapter;

import java.util.ArrayList;
import java.util.List;

public class PairsDepthFragment extends BaseFragment {
    @BindView(R.id.dv_layout)
    DepthViewV2 dvLayout;
    @BindView(R.id.txv_buy_nun)
    TextView txvBuyNun;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_sell_num)
    TextView txvSellNum;
    @BindView(R.id.ll_title_layout)
    LinearLayout llTitleLayout;
    @BindView(R.id.xr_buy_view)
    RecyclerView xrBuyView;
    @BindView(R.id.xr_sell_view)
    RecyclerView xrSellView;
    /**
     * Supplies the pair's symbols, prices and depth lists; while it is null, initList, initTitle,
     * initDepthData and incoming depth events do nothing.
     */
    private PairsInfoBean mPairsInfoBean;
    /**
     * Backing list held by mBuyAdapter and also passed to the depth chart, so it is only cleared
     * and refilled, never reassigned.
     */
    private List<DealSellData.BuyDepthBean> mBuyList = new ArrayList<>();
    private List<DealSellData.SellDepthBean> mSellList = new ArrayList<>();
    private PairsDepthBuyAdapter mBuyAdapter;
    private PairsDepthSellAdapter mSellAdapter;
    /**
     * Maximum number of levels kept per side; the buy and sell lists both use it.
     */
    private int buySize = 5;

    /**
     * Call this before initView for the first render to show data, because initView reads the bean
     * straight away.
     */
    public void setPairsInfoBean(PairsInfoBean bean) {
        this.mPairsInfoBean = bean;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_pairs_depth;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this fragment takes its data from the bean and from RxBus events.
        return null;
    }

    @Override
    public void initView(View view) {
        // Registration lets onRxBusMainEventThread receive depth and theme events; onDestroy
        // undoes it.
        RxBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrBuyView.setLayoutManager(linearLayoutManager);
        mBuyAdapter = new PairsDepthBuyAdapter(mBuyList);
        xrBuyView.setAdapter(mBuyAdapter);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        xrSellView.setLayoutManager(linearLayoutManager2);
        mSellAdapter = new PairsDepthSellAdapter(mSellList);
        xrSellView.setAdapter(mSellAdapter);

        // Order matters: initList fills the trimmed lists and their totals before initDepthData
        // gives them to the chart, and initTheme needs both adapters created above.
        initList();
        initTitle();
        initDepthData();
        initTheme();
    }

    @Override
    public void initListener() {

    }

    /**
     * 初始化深度
     */
    private void initDepthData() {
        // Skips drawing until the chart view is bound and a bean has been set.
        if (dvLayout == null || mSellList == null || mBuyList == null || mPairsInfoBean == null) {
            return;
        }
        String minPrice = "0";
        // The last buy row's price becomes the chart's minPrice and the last sell row's price its
        // maxPrice; with five buy levels that is index 4. An empty side leaves its bound at "0".
        if (mBuyList.size() > 0) {
            minPrice = mBuyList.get(mBuyList.size() - 1).getPrice();
        }
        String maxPrice = "0";
        if (mSellList.size() > 0) {
            maxPrice = mSellList.get(mSellList.size() - 1).getPrice();
        }
        dvLayout.addData(mBuyList, mSellList, minPrice, mPairsInfoBean.getLastPrice(), maxPrice);
    }

    /**
     * 初始化title
     */
    private void initTitle() {
        if (mPairsInfoBean != null) {
            // Both depth column headers use the same format string filled with the symbol, while
            // the price header is filled with getReference().
            txvPrice.setText(String.format(getResources().getString(R.string.bargain_price), mPairsInfoBean.getReference()));
            txvBuyNun.setText(String.format(getResources().getString(R.string.depth_num), mPairsInfoBean.getSymbol()));
            txvSellNum.setText(String.format(getResources().getString(R.string.depth_num), mPairsInfoBean.getSymbol()));
        }

    }

    @Override
    public void initData() {

    }

    /**
     * 填充买卖数据
     */
    private void initList() {
        if (mPairsInfoBean != null) {
            // Clear plus addAll keeps the list objects the adapters hold, so notifyDataSetChanged
            // shows the new rows.
            mBuyList.clear();
            mBuyList.addAll(setBuyData(mPairsInfoBean.getBuyDepthList()));
            mBuyAdapter.notifyDataSetChanged();

            mSellList.clear();
            mSellList.addAll(setSellData(mPairsInfoBean.getSellDepthList()));
            mSellAdapter.notifyDataSetChanged();
            // Fills in the totals and percentages on the trimmed rows, which the adapters and the
            // depth chart read.
            addTotalBuyDepth();
        }

    }

    /**
     * 切换主题
     */
    private void initTheme() {
        // Colours are resolved through ThemeManager on every call, so running this again after a
        // theme switch recolours the title bar and chart; the adapters are notified so their rows
        // rebind.
        llTitleLayout.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getActivity(), R.color.color_ffffff_1f3f59)));
        mSellAdapter.notifyDataSetChanged();
        mBuyAdapter.notifyDataSetChanged();
        dvLayout.setmBuyRectPaintColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getActivity(), R.color.deal_k_depth_rect_buy_bg)));
        dvLayout.setmSellRectPaintColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getActivity(), R.color.deal_k_depth_rect_sell_bg)));
        dvLayout.refreshView();
    }

    /**
     * 填充买单 取前五条数据
     */
    private List<DealSellData.BuyDepthBean> setBuyData(List<DealSellData.BuyDepthBean> buyList) {
        List<DealSellData.BuyDepthBean> list = new ArrayList<>();
        if (buyList != null) {
            // Keeps at most buySize entries: 12 levels give subList(0, 5), 3 levels give all 3,
            // and a null list gives an empty list.
            list.addAll(buyList.subList(0, Math.min(buyList.size(), buySize)));
        }
        return list;
    }

    /**
     * 填充卖单 取前五条数据
     */
    private List<DealSellData.SellDepthBean> setSellData(List<DealSellData.SellDepthBean> sellList) {
        List<DealSellData.SellDepthBean> list = new ArrayList<>();
        if (sellList != null) {
            // Uses the same five-level cap as the buy side.
            list.addAll(sellList.subList(0, Math.min(sellList.size(), buySize)));
        }
        return list;
    }

    /**
     * 计算买卖总数量
     */
    private void addTotalBuyDepth() {
        if (mBuyList != null && mBuyList.size() > 0) {
            // This local count shadows the buySize field.
            int buySize = mBuyList.size();
            for (int i = 0; i < buySize; i++) {
                // Builds a running total from each row's volume plus the previous row's total via
                // Tools.addStr, so volumes 2, 3 and 5 give totals 2, 5 and 10.
                if (i == 0) {
                    mBuyList.get(i).setTotalVolue(mBuyList.get(i).getVolume());
                } else {
                    mBuyList.get(i).setTotalVolue(Tools.addStr(mBuyList.get(i).getVolume(), mBuyList.get(i - 1).getTotalVolue()));
                }
            }

            for (int i = 0; i < buySize; i++) {
                // Each row's share is its total divided by the last row's total via
                // Tools.divideStr; totals 2, 5 and 10 are each divided by 10.
                mBuyList.get(i).setPercent(Tools.divideStr(mBuyList.get(i).getTotalVolue(), mBuyList.get(buySize - 1).getTotalVolue()));
            }
        }

        // The sell side repeats the same running-total and share calculation on its own rows.
        if (mSellList != null && mSellList.size() > 0) {
            int sellSize = mSellList.size();
            for (int i = 0; i < sellSize; i++) {
                if (i == 0) {
                    mSellList.get(i).setTotalVolue(mSellList.get(i).getVolume());
                } else {
                    mSellList.get(i).setTotalVolue(Tools.addStr(mSellList.get(i).getVolume(), mSellList.get(i - 1).getTotalVolue()));
                }
            }

            for (int i = 0; i < sellSize; i++) {
                mSellList.get(i).setPercent(Tools.divideStr(mSellList.get(i).getTotalVolue(), mSellList.get(sellSize - 1).getTotalVolue()));
            }
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Delivered on the main thread, so the view updates below run on the UI thread.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object bean) {
        if (bean == null) {
            return;
        }
        if (bean instanceof WsDepthBean) { //深度
            WsDepthBean depthBean = (WsDepthBean) bean;
            // Accepts only depth for this fragment's pair: the event channel must equal the string
            // WsSendConten.depth builds from the bean's exchange, symbol and reference.
            if (mPairsInfoBean != null
                    && depthBean.getChannel().equals(WsSendConten.depth(mPairsInfoBean.getExchange(),
                    mPairsInfoBean.getSymbol(), mPairsInfoBean.getReference()))) {
                // The new depth is stored into the bean first, because initList reads it from
                // there.
                mPairsInfoBean.setBuyDepthList(depthBean.getBuyDepth());
                mPairsInfoBean.setSellDepthList(depthBean.getSellDepth());

                initList();
                initTitle();
                initDepthData();
            }
        }
        // Checked separately from the depth branch; a theme event is recognised by its toString
        // value.
        if ("SWITCH_THEME".equals(bean.toString())) {
            initTheme();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        RxBus.getDefault().unregister(this);
    }
}
