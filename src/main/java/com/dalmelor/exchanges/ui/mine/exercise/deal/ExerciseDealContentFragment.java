/*
 * Shows one trading pair's last price, percent change, converted price and the top five buy and
 * sell depth levels, and hosts the buy/sell form as a child fragment. A DealSellSymbolBean on
 * RxBus asks the presenter for a quote, and getQuotePairSuccess stores it in mDealSellData.
 * Websocket ticker, depth, deals and increase events then patch that one object, and each patch
 * calls updateData to redraw and refill the depth lists. Prices picked by tapping a depth row or
 * the price, or set when a quote arrives, go out on RxBus in the shared mDealPriceData. Every
 * render also re-posts the DealSellData and a WsIncreaseBean for other subscribers.
 */
package com.dalmelor.exchanges.ui.mine.exercise.deal;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.DealAppointTradeBean;
import com.dalmelor.exchanges.bean.DealPriceData;
import com.dalmelor.exchanges.bean.DealSellData;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.bean.ExerciseDealSellSymbolBean;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.bean.WsDealsBean;
import com.dalmelor.exchanges.bean.WsDepthBean;
import com.dalmelor.exchanges.bean.WsIncreaseBean;
import com.dalmelor.exchanges.bean.WsTickerBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.websocket.WsSendConten;
import com.dalmelor.exchanges.presenter.ExerciseDealSellPresenter;
import com.dalmelor.exchanges.ui.adpter.ExerciseDealContentBellAdpter;
import com.dalmelor.exchanges.ui.adpter.ExerciseDealContentBuyAdpter;
import com.dalmelor.exchanges.view.ExerciseDealSellView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExerciseDealContentFragment extends BaseFragment<ExerciseDealSellPresenter> implements ExerciseDealSellView {


    /**
     * Bound by ExerciseDealContentFragment_ViewBinding, which also routes clicks on this view and
     * txv_price_percent to onViewClick.
     */
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_price_percent)
    TextView txvPricePercent;
    @BindView(R.id.txv_price_num)
    TextView txvPriceNum;
    @BindView(R.id.rv_bell)
    RecyclerView rvBell;
    @BindView(R.id.rv_buy)
    RecyclerView rvBuy;

    ExerciseDealContentBuyAdpter buyAdpter;
    ExerciseDealContentBellAdpter sellAdpter;
    /**
     * Each list backs the adapter built from it in initRecycler; updateData clears and refills it
     * in place, then calls notifyDataSetChanged on that adapter.
     */
    List<DealSellData.BuyDepthBean> mBuyList = new ArrayList<>();
    List<DealSellData.SellDepthBean> mSellList = new ArrayList<>();
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Caps both depth sides: setBuyData and setSellData keep at most this many levels.
     */
    private int buySize = 5;

    DealSellData mDealSellData;
    ExerciseDealSellSymbolBean mDealSellSymbolBean;
    /**
     * One instance is reused for every price post, so each post sends the same object with only
     * its price changed.
     */
    DealPriceData mDealPriceData = new DealPriceData();

    @Override
    protected void loadData() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void initView(View view) {
        addBuyAndSell();
        initRecycler();
    }

    /**
     * Each call adds a new child fragment into fragment_container; commitAllowingStateLoss lets
     * the commit go through even after the fragment state was saved, instead of throwing.
     */
    private void addBuyAndSell() {
        ExerciseDealBuyAndSellFragment buyAndSellFragment = new ExerciseDealBuyAndSellFragment();

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, buyAndSellFragment)
                .show(buyAndSellFragment);
        transaction.commitAllowingStateLoss();
    }


    private void initRecycler() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvBell.setLayoutManager(llm);
        // rvBell shows the sell side and rvBuy the buy side, each with its own vertical layout
        // manager.
        sellAdpter = new ExerciseDealContentBellAdpter(mSellList);
        rvBell.setAdapter(sellAdpter);

        LinearLayoutManager llm1 = new LinearLayoutManager(getActivity());
        llm1.setOrientation(LinearLayoutManager.VERTICAL);
        rvBuy.setLayoutManager(llm1);
        buyAdpter = new ExerciseDealContentBuyAdpter(mBuyList);
        rvBuy.setAdapter(buyAdpter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Tapping a depth row posts that level's price, for example to prefill an order price; the
        // size check ignores positions the list no longer holds after a refresh.
        buyAdpter.setOnItemClickListener((adapter, view, position) -> {
            if (mBuyList != null && mBuyList.size() > position) {
                mDealPriceData.setPrice(mBuyList.get(position).getPrice());
                RxBus.getDefault().post(mDealPriceData);
            }
        });
        sellAdpter.setOnItemClickListener((adapter, view, position) -> {
            if (mSellList != null && mSellList.size() > position) {
                mDealPriceData.setPrice(mSellList.get(position).getPrice());
                RxBus.getDefault().post(mDealPriceData);
            }
        });
    }

    @Override
    protected ExerciseDealSellPresenter createPresenter() {
        return new ExerciseDealSellPresenter(this);
    }

    /**
     * Pairs with the register call in provideContentViewId, so events stop once the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected int provideContentViewId() {
        // Registers for RxBus events as the layout is provided; onRxBusMainEventThread takes any
        // Object.
        RxBus.getDefault().register(this);
        return R.layout.fragment_exercise_deal_content;
    }

    @OnClick({R.id.txv_price_percent, R.id.txv_price})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Tapping the last price posts it as the selected price; the percent label accepts
            // clicks but does nothing.
            case R.id.txv_price:
                if (mDealSellData != null) {
                    mDealPriceData.setPrice(mDealSellData.getLastPrice());
                    RxBus.getDefault().post(mDealPriceData);
                }
                break;
            case R.id.txv_price_percent:
                break;

        }
    }

    @Override
    public void getQuotePairSuccess(DealSellData dealSellData) {
        if (dealSellData != null) {

            this.mDealSellData = dealSellData;
            updateData(mDealSellData);

            mDealPriceData.setPrice(mDealSellData.getLastPrice());
            RxBus.getDefault().post(mDealPriceData);

            updateSymbolList();

        }
    }

    /**
     * The colour, background and arrow icon depend only on whether the text from Tools.dealPercent
     * contains "-"; empty text gets the rising style.
     */
    private void setPricePercent(int increase) {
        String percent = Tools.dealPercent(increase);
        txvPricePercent.setText(percent);
        if (!TextUtils.isEmpty(percent) && percent.contains("-")) {
            txvPricePercent.setTextColor(getActivity().getResources().getColor(R.color.text_color_fall));
            txvPricePercent.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_line_sub));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_deal_percent_fall);
            // setCompoundDrawables draws with the bounds already set on the drawable, so these 36
            // by 36 pixel bounds are needed for the icon to show.
            drawable.setBounds(0, 0, 36, 36);
            txvPricePercent.setCompoundDrawables(null, null, drawable, null);
        } else {
            txvPricePercent.setTextColor(getActivity().getResources().getColor(R.color.text_color_rise));
            txvPricePercent.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_line));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_deal_percent_rise);
            drawable.setBounds(0, 0, 36, 36);
            txvPricePercent.setCompoundDrawables(null, null, drawable, null);

        }
    }

    /**
     * The converted price uses the stored price-display setting (HttpAddress.defaultPriceType if
     * unset). Tools.priceToSymbolNum takes that setting with the five reference rates, and
     * Tools.priceStr formats the last price with the result and the same setting.
     */
    private void setPrice() {
        if (mDealSellData != null) {
            txvPriceNum.setText(Tools.priceStr(mDealSellData.getLastPrice(),
                    Tools.priceToSymbolNum(mDealSellData.getReferenceToCnyRate(), mDealSellData.getReferenceToUsdRate(), mDealSellData.getReferenceToJpyRate(), mDealSellData.getReferenceToKrwRate(), mDealSellData.getReferenceToSgdRate(), ShareprefUtils.getInt(getActivity(), HttpAddress.PriceShow, HttpAddress.defaultPriceType)), ShareprefUtils.getInt(getActivity(), HttpAddress.PriceShow, HttpAddress.defaultPriceType)));
        }
    }

    /**
     * 买单
     *
     * @param lista
     */
    private List<DealSellData.BuyDepthBean> setBuyData(List<DealSellData.BuyDepthBean> lista) {
        // Keeps the first buySize levels in their given order: 8 levels give the first 5, 3 give
        // all 3, and null gives an empty list.
        List<DealSellData.BuyDepthBean> list = new ArrayList<>();
        if (lista != null) {
            list.addAll(lista.subList(0, Math.min(buySize, lista.size())));
        }

        return list;
    }

    /**
     * 卖
     *
     * @param listb
     */
    private List<DealSellData.SellDepthBean> setSellData(List<DealSellData.SellDepthBean> listb) {
        List<DealSellData.SellDepthBean> list = new ArrayList<>();
        if (listb != null) {
            // Takes the first buySize levels the same way and then reverses them, so a source
            // order a1..a5 is shown as a5..a1.
            list.addAll(listb.subList(0, Math.min(buySize, listb.size())));
            Collections.reverse(list);

        }
        return list;
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object event) {
        if (null == event) {
            return;
        }
        // A newly selected pair is stored and its quote requested; the display only changes when
        // getQuotePairSuccess arrives.
        if (event instanceof DealSellSymbolBean) {
            mDealSellSymbolBean = (ExerciseDealSellSymbolBean) event;
            mPresenter.quotePair(mDealSellSymbolBean);
        }

        // A price-display setting change only recomputes the converted price text.
        if (event instanceof MinePriceShowBean) {
            setPrice();
        }
        if (event instanceof WsTickerBean) {
            WsTickerBean wsTickerBean = (WsTickerBean) event;
            // A ticker is applied only when symbol, reference and exchange all equal the current
            // pair's; its fields overwrite mDealSellData before the redraw and the increase
            // broadcast.
            if (mDealSellData != null && wsTickerBean != null
                    && mDealSellData.getSymbolCode().equals(wsTickerBean.getSymbolCode()) && mDealSellData.getReference().equals(wsTickerBean.getReference()) && mDealSellData.getExchangeCode().equals(wsTickerBean.getExchangeCode())) {

                mDealSellData.setClose(wsTickerBean.getClose());
                mDealSellData.setExchangeCode(wsTickerBean.getExchangeCode());
                mDealSellData.setHigh(wsTickerBean.getHigh());
                mDealSellData.setLastPrice(wsTickerBean.getLastPrice());
                mDealSellData.setLow(wsTickerBean.getLow());
                mDealSellData.setOpen(wsTickerBean.getOpen());
                mDealSellData.setReference(wsTickerBean.getReference());
                mDealSellData.setSymbolCode(wsTickerBean.getSymbolCode());
                mDealSellData.setTime(wsTickerBean.getTime());
                mDealSellData.setVolume(wsTickerBean.getVolume());
                mDealSellData.setChange(wsTickerBean.getChange());
                mDealSellData.setIncrease(wsTickerBean.getIncrease());

                updateData(mDealSellData);

                updateSymbolList();
            }
        }

        if (event instanceof WsDepthBean) {
            WsDepthBean wsDepthBean = (WsDepthBean) event;
            // Depth updates are matched by comparing the event channel with the channel string
            // WsSendConten.depth builds from the current pair; both sides are replaced together.
            if (mDealSellData != null && wsDepthBean.getChannel().equals(WsSendConten.depth(mDealSellData.getExchangeCode(), mDealSellData.getSymbolCode(), mDealSellData.getReference()))) {
                mDealSellData.setBuyDepth(wsDepthBean.getBuyDepth());
                mDealSellData.setSellDepth(wsDepthBean.getSellDepth());
                updateData(mDealSellData);

            }
        }
        if (event instanceof WsDealsBean) {
            WsDealsBean wsDealsBean = (WsDealsBean) event;
            // Deal updates are accepted when their channel equals the same depth channel string
            // for the current pair, and then replace the stored transactions.
            if (mDealSellData != null && wsDealsBean.getChannel().equals(WsSendConten.depth(mDealSellData.getExchangeCode(), mDealSellData.getSymbolCode(), mDealSellData.getReference()))) {
                mDealSellData.setTransactions(wsDealsBean.getTransactions());
                updateData(mDealSellData);
            }
        }
        if (event instanceof WsIncreaseBean) {
            WsIncreaseBean wsIncreaseBean = (WsIncreaseBean) event;
            // Matched on symbol, reference and exchange like the ticker. The WsIncreaseBean that
            // updateSymbolList posts for this pair also lands here and reruns updateData with the
            // same values.
            if (mDealSellData != null && wsIncreaseBean != null
                    && mDealSellData.getSymbolCode().equals(wsIncreaseBean.getSymbol()) && mDealSellData.getReference().equals(wsIncreaseBean.getReference()) && mDealSellData.getExchangeCode().equals(wsIncreaseBean.getExchange())) {


                mDealSellData.setIncrease(wsIncreaseBean.getIncrease());
                mDealSellData.setLastPrice(wsIncreaseBean.getLastPrice());

                updateData(mDealSellData);
            }
        }

    }

    /**
     * Used by every path that changes mDealSellData: it redraws the price texts, rebuilds both
     * depth lists, and reposts the data for other subscribers.
     */
    private void updateData(DealSellData dealSellData) {
        if (dealSellData != null) {

            txvPrice.setText(dealSellData.getLastPrice() + "");
            setPricePercent(dealSellData.getIncrease());
            setPrice();

            // Cleared and refilled in place so the adapters' lists change without new list
            // objects; a side with null depth ends up empty.
            mBuyList.clear();
            mBuyList.addAll(setBuyData(dealSellData.getBuyDepth()));
            buyAdpter.notifyDataSetChanged();

            mSellList.clear();
            mSellList.addAll(setSellData(dealSellData.getSellDepth()));
            sellAdpter.notifyDataSetChanged();


            RxBus.getDefault().post(dealSellData);//更新买卖盘口数据
        }
    }

    /**
     * Builds a WsIncreaseBean from the current pair's exchange, symbol, reference, increase and
     * last price and posts it on RxBus.
     */
    private void updateSymbolList() {
        if (mDealSellData != null) {
            WsIncreaseBean wsIncreaseBean = new WsIncreaseBean();
            wsIncreaseBean.setExchange(mDealSellData.getExchangeCode());
            wsIncreaseBean.setSymbol(mDealSellData.getSymbolCode());
            wsIncreaseBean.setReference(mDealSellData.getReference());
            wsIncreaseBean.setIncrease(mDealSellData.getIncrease());
            wsIncreaseBean.setLastPrice(mDealSellData.getLastPrice());
            RxBus.getDefault().post(wsIncreaseBean);
        }

    }


    /**
     * The remaining view callbacks are empty; a failed quote leaves whatever data was last shown.
     */
    @Override
    public void getQuotePairFail(int code) {

    }

    @Override
    public void getAppointTradeSuccess(DealAppointTradeBean dealAppointTradeBean) {

    }

    @Override
    public void getAppointTradeFail(int code) {

    }


    @Override
    public void limitePriceOrderSuccess(int code) {

    }

    @Override
    public void limitePriceOrderFail(int code, int subCode, String message) {

    }


    @Override
    public void assetPasswordCertificateSuccess(String msg) {

    }

    @Override
    public void assetPasswordCertificateFail(int code, String message) {

    }
}
