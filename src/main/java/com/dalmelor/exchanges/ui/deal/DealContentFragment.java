/*
 * Shows one trading pair's last price, change percentage and converted price, lists the first five
 * buy and sell depth levels, and hosts a DealBuyAndSellFragment in fragment_container. A
 * DealSellSymbolBean arriving on RxBus starts DealSellPresenter.quotePair, and getQuotePairSuccess
 * stores the result in mDealSellData. Later RxBus ticker, depth, deals and increase events patch
 * that same object in place, but only when they belong to its exchange, symbol and reference.
 * Every change goes through updateData, which redraws the header and both lists and posts the
 * DealSellData back on RxBus. The single reused mDealPriceData is posted whenever a price is
 * picked from the header or from a depth row.
 */
package com.dalmelor.exchanges.ui.deal;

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
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.bean.WsDealsBean;
import com.dalmelor.exchanges.bean.WsDepthBean;
import com.dalmelor.exchanges.bean.WsIncreaseBean;
import com.dalmelor.exchanges.bean.WsTickerBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.websocket.WsSendConten;
import com.dalmelor.exchanges.presenter.DealSellPresenter;
import com.dalmelor.exchanges.ui.adpter.DealContentBellAdpter;
import com.dalmelor.exchanges.ui.adpter.DealContentBuyAdpter;
import com.dalmelor.exchanges.view.DealSellView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DealContentFragment extends BaseFragment<DealSellPresenter> implements DealSellView {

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
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    DealContentBuyAdpter buyAdpter;
    DealContentBellAdpter sellAdpter;

    /**
     * The adapters hold these same list objects, so updates clear and refill them in place rather
     * than assigning new lists; a new list would not reach the adapters, which would keep showing
     * the old rows.
     */
    List<DealSellData.BuyDepthBean> mBuyList = new ArrayList<>();
    List<DealSellData.SellDepthBean> mSellList = new ArrayList<>();

    DealSellSymbolBean mDealSellSymbolBean;
    /**
     * Depth levels shown per side; setBuyData and setSellData both cut their input to this many
     * entries.
     */
    private int buySize = 5;

    @Override
    public void initView(View view) {
        addBuyAndSell();
        // initListener calls methods on buyAdpter and sellAdpter, and those are only created here,
        // so this must have run before listeners are attached.
        initRecycler();
    }

    private void addBuyAndSell() {
        DealBuyAndSellFragment f = new DealBuyAndSellFragment();
        FragmentTransaction fm = getChildFragmentManager().beginTransaction();
        fm.add(R.id.fragment_container, f).show(f);
        // Commits even if the fragment's state has already been saved instead of throwing; in that
        // case the added child may not be restored with the saved state.
        fm.commitAllowingStateLoss();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBell.setLayoutManager(layoutManager);
        sellAdpter = new DealContentBellAdpter(mSellList);
        rvBell.setAdapter(sellAdpter);

        // A RecyclerView needs its own LayoutManager instance, because one manager cannot be
        // attached to two RecyclerViews, so the buy list gets a second one.
        LinearLayoutManager buyLayout = new LinearLayoutManager(getActivity());
        buyLayout.setOrientation(LinearLayoutManager.VERTICAL);
        rvBuy.setLayoutManager(buyLayout);
        buyAdpter = new DealContentBuyAdpter(mBuyList);
        rvBuy.setAdapter(buyAdpter);

    }

    @Override
    public void initListener() {
        // A tap on a depth row copies that row's price into mDealPriceData and posts it; the
        // bounds check drops stale positions, e.g. a tap at position 4 after a depth update has
        // shrunk the list to 3 rows.
        buyAdpter.setOnItemClickListener((adapter, view, position) -> {
            if (null == mBuyList || mBuyList.size() <= position) {
                return;
            }
            mDealPriceData.setPrice(mBuyList.get(position).getPrice());
            RxBus.getDefault().post(mDealPriceData);
        });

        sellAdpter.setOnItemClickListener((adapter, view, position) -> {
            if (null == mSellList || mSellList.size() <= position) {
                return;
            }
            mDealPriceData.setPrice(mSellList.get(position).getPrice());
            RxBus.getDefault().post(mDealPriceData);
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected DealSellPresenter createPresenter() {
        return new DealSellPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in provideContentViewId, so this fragment stops
        // receiving RxBus events once it is destroyed.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected int provideContentViewId() {
        // Registration happens whenever the layout id is requested; onRxBusMainEventThread can
        // receive events from then until onDestroy.
        RxBus.getDefault().register(this);
        return R.layout.fragment_deal_content;
    }

    @OnClick({R.id.txv_price_percent, R.id.txv_price})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.txv_price:
                if (null == mDealSellData) {
                    return;
                }
                // A tap on the header price posts the current last price, the same way a depth row
                // tap posts that row's price.
                mDealPriceData.setPrice(mDealSellData.getLastPrice());
                RxBus.getDefault().post(mDealPriceData);
                break;
            case R.id.txv_price_percent:
                if (null == mDealSellSymbolBean) {
                    return;
                }
                break;
        }
    }

    DealSellData mDealSellData;
    DealPriceData mDealPriceData=new DealPriceData();

    @Override
    public void getQuotePairSuccess(DealSellData data) {
        // A null result is ignored and leaves the previous pair's data and views unchanged.
        if (data == null) return;
        mDealSellData = data;
        updateData(mDealSellData);
        // After the views are drawn, the last price is posted as the picked price, and
        // updateSymbolList then posts a WsIncreaseBean carrying the new pair's increase and price.
        mDealPriceData.setPrice(mDealSellData.getLastPrice());
        RxBus.getDefault().post(mDealPriceData);
        updateSymbolList();
    }

    /**
     * Any '-' anywhere in the formatted text selects the fall color, background and icon; empty
     * text and text without a minus both get the rise styling, e.g. -1.20% is styled as a fall and
     * 0.00% as a rise.
     */
    private void setPricePercent(int pinge) {
        String percentText = Tools.dealPercent(pinge);
        txvPricePercent.setText(percentText);//涨幅改成多少
        if (!TextUtils.isEmpty(percentText) && percentText.contains("-")) {
            txvPricePercent.setTextColor(getActivity().getResources().getColor(R.color.text_color_fall));
            txvPricePercent.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_line_sub));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_deal_percent_fall);
            drawable.setBounds(0, 0, 36, 36);// 调整图片。设置一下边框，这样才会显示.这是setCompoundDrawables方法需要的
            txvPricePercent.setCompoundDrawables(null, null, drawable, null);
        } else {
            txvPricePercent.setTextColor(getActivity().getResources().getColor(R.color.text_color_rise));
            txvPricePercent.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_line));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_deal_percent_rise);
            drawable.setBounds(0, 0, 36, 36);// 调整图片。设置一下边框，这样才会显示.这是setCompoundDrawables方法需要的
            txvPricePercent.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Does nothing until a quote has loaded. The PriceShow setting, which defaults to
     * defaultPriceType, is read twice: once to let Tools.priceToSymbolNum pick among the five
     * reference rates and once as the type argument to Tools.priceStr. It runs from updateData and
     * again when a MinePriceShowBean arrives, so a currency switch redraws only this line.
     */
    private void setPrice() {
        if (mDealSellData != null) {
            txvPriceNum.setText(Tools.priceStr(mDealSellData.getLastPrice()
                    , Tools.priceToSymbolNum(mDealSellData.getReferenceToCnyRate()
                            , mDealSellData.getReferenceToUsdRate()
                            , mDealSellData.getReferenceToJpyRate()
                            , mDealSellData.getReferenceToKrwRate()
                            , mDealSellData.getReferenceToSgdRate(),
                            ShareprefUtils.getInt(getActivity(), HttpAddress.PriceShow, HttpAddress.defaultPriceType)), ShareprefUtils.getInt(getActivity(), HttpAddress.PriceShow, HttpAddress.defaultPriceType)));
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void getQuotePairFail(int exceptionCode) {
        // With mDealSellData null, every websocket branch of onRxBusMainEventThread skips its
        // update, so the screen stays blank until another quote succeeds.
        mDealSellData = null;
        txvPrice.setText("");
        txvPriceNum.setText("");
        txvPricePercent.setText("");
        mBuyList.clear();
        buyAdpter.notifyDataSetChanged();
        mSellList.clear();
        sellAdpter.notifyDataSetChanged();
    }

    @Override
    public void limitePriceOrderSuccess(int code) {

    }

    @Override
    public void limitePriceOrderFail(int code, int msgRsouceId, String msg) {
        // The server message is shown as it arrives; msgRsouceId is not used.
        ToastUtil.shortToast(msg);
    }

    @Override
    public void assetPasswordCertificateFail(int code, String msg) {

    }

    @Override
    public void assetPasswordCertificateSuccess(String msg) {

    }

    @Override
    public void getAppointTradeFail(int code) {

    }

    @Override
    public void getAppointTradeSuccess(DealAppointTradeBean bean) {

    }

    /**
     * Null input gives an empty list. Otherwise at most the first buySize entries are kept.
     */
    private List<DealSellData.BuyDepthBean> setBuyData(List<DealSellData.BuyDepthBean> list) {
        List<DealSellData.BuyDepthBean> newList = new ArrayList<>();
        if (list != null) {
            // The sub-list is copied into a new list, so later edits to the list the view shows do
            // not change the DealSellData depth list, e.g. 8 entries keep the first 5 and 3
            // entries keep all 3.
            newList.addAll(list.subList(0, Math.min(list.size(), buySize)));
        }
        return newList;
    }

    /**
     * Cuts to buySize the same way as setBuyData and then reverses the result, e.g. sell entries
     * a, b, c, d, e, f become e, d, c, b, a. Null input gives an empty list.
     */
    private List<DealSellData.SellDepthBean> setSellData(List<DealSellData.SellDepthBean> list) {
        List<DealSellData.SellDepthBean> newList = new ArrayList<>();
        if (list != null) {
            newList.addAll(list.subList(0, Math.min(list.size(), buySize)));
            Collections.reverse(newList);
        }
        return newList;
    }

    /**
     * 响应在主线程中执行
     *
     * @param o
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object o) {
        // The handler takes any Object, so each branch tests the type itself and types it does not
        // handle, including the DealSellData that updateData posts, fall through without effect.
        if (null == o) {
            return;
        }
        if (o instanceof DealSellSymbolBean) {//切换币种
            mDealSellSymbolBean = ((DealSellSymbolBean) o);
            // mDealSellData still holds the previous pair until getQuotePairSuccess replaces it,
            // so events for the old pair keep matching until the new quote arrives.
            mPresenter.quotePair(mDealSellSymbolBean);
        }

        if (o instanceof MinePriceShowBean) {//币种汇率切换
            setPrice();
        }
        if (o instanceof WsTickerBean) {
            WsTickerBean wsIncreaseBean = ((WsTickerBean) o);
            // The ticker is applied only when symbol, reference and exchange all equal the loaded
            // pair's values. In that case every ticker field overwrites the stored one, and the
            // change is also pushed to the previous page through updateSymbolList.
            if (mDealSellData != null
                    && wsIncreaseBean != null
                    && mDealSellData.getSymbolCode().equals(wsIncreaseBean.getSymbolCode())
                    && mDealSellData.getReference().equals(wsIncreaseBean.getReference())
                    && mDealSellData.getExchangeCode().equals(wsIncreaseBean.getExchangeCode())) {
                mDealSellData.setClose(wsIncreaseBean.getClose());
                mDealSellData.setExchangeCode(wsIncreaseBean.getExchangeCode());
                mDealSellData.setHigh(wsIncreaseBean.getHigh());
                mDealSellData.setLastPrice(wsIncreaseBean.getLastPrice());
                mDealSellData.setLow(wsIncreaseBean.getLow());
                mDealSellData.setOpen(wsIncreaseBean.getOpen());
                mDealSellData.setReference(wsIncreaseBean.getReference());
                mDealSellData.setSymbolCode(wsIncreaseBean.getSymbolCode());
                mDealSellData.setTime(wsIncreaseBean.getTime());
                mDealSellData.setVolume(wsIncreaseBean.getVolume());
                mDealSellData.setChange(wsIncreaseBean.getChange());
                mDealSellData.setIncrease(wsIncreaseBean.getIncrease());
                updateData(mDealSellData);
                updateSymbolList();
            }
        }
        if (o instanceof WsDepthBean) {
            WsDepthBean wsDepthBean = ((WsDepthBean) o);
            // Depth messages are matched by their channel string, which must equal the channel
            // WsSendConten.depth builds from the loaded pair's exchange, symbol and reference.
            // Both sides are then replaced and redrawn.
            if (mDealSellData != null
                    && wsDepthBean.getChannel().equals(WsSendConten.depth(mDealSellData.getExchangeCode()
                    , mDealSellData.getSymbolCode(), mDealSellData.getReference()))) {
                mDealSellData.setBuyDepth(wsDepthBean.getBuyDepth());
                mDealSellData.setSellDepth(wsDepthBean.getSellDepth());
                updateData(mDealSellData);
            }
        }
        if (o instanceof WsDealsBean) {
            WsDealsBean wsDealsBean = ((WsDealsBean) o);
            if (mDealSellData != null
                    && wsDealsBean.getChannel().equals(WsSendConten.deals(mDealSellData.getExchangeCode()
                    , mDealSellData.getSymbolCode(), mDealSellData.getReference()))) {
                // Only the transactions change, but updateData still runs so the updated
                // DealSellData is posted on RxBus.
                mDealSellData.setTransactions(wsDealsBean.getTransactions());
                updateData(mDealSellData);
            }
        }
        if (o instanceof WsIncreaseBean) {
            WsIncreaseBean wsIncreaseBean = ((WsIncreaseBean) o);
            // The WsIncreaseBean that updateSymbolList posts can also reach this branch; it
            // matches the loaded pair and triggers one more updateData. This branch does not call
            // updateSymbolList, so the round trip ends there instead of posting again.
            if (mDealSellData != null
                    && wsIncreaseBean != null
                    && mDealSellData.getSymbolCode().equals(wsIncreaseBean.getSymbol())
                    && mDealSellData.getReference().equals(wsIncreaseBean.getReference())
                    && mDealSellData.getExchangeCode().equals(wsIncreaseBean.getExchange())) {
                mDealSellData.setIncrease(wsIncreaseBean.getIncrease());
                mDealSellData.setLastPrice(wsIncreaseBean.getLastPrice());
                updateData(mDealSellData);
            }
        }
    }

    private void updateData(DealSellData data) {
        if (data != null) {
            // The raw last price is shown here; setPrice below shows the converted and formatted
            // figure.
            txvPrice.setText(data.getLastPrice() + "");
            setPricePercent(data.getIncrease());
            setPrice();

            // Each list is refilled from the full depth on every update, not merged, so rows
            // dropped from the new depth disappear.
            mBuyList.clear();
            mBuyList.addAll(setBuyData(data.getBuyDepth()));
            buyAdpter.notifyDataSetChanged();

            mSellList.clear();
            mSellList.addAll(setSellData(data.getSellDepth()));
            sellAdpter.notifyDataSetChanged();

            RxBus.getDefault().post(data);
        }
    }

    /**
     * 刷新上个页面信息
     */
    private void updateSymbolList() {
        // Does nothing when no quote is loaded. The bean carries exchange, symbol, reference,
        // increase and last price taken from the current DealSellData.
        if (mDealSellData != null) {
            WsIncreaseBean bean = new WsIncreaseBean();
            bean.setExchange(mDealSellData.getExchangeCode());
            bean.setSymbol(mDealSellData.getSymbolCode());
            bean.setReference(mDealSellData.getReference());
            bean.setIncrease(mDealSellData.getIncrease());
            bean.setLastPrice(mDealSellData.getLastPrice());
            RxBus.getDefault().post(bean);
        }
    }

}
