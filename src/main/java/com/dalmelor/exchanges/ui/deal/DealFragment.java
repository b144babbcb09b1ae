/*
 * Hosts the trading screen: it loads a tree of exchanges, their markets and each market's symbols
 * through the presenter, shows them in three drop-down lists, and keeps the current choice in
 * string fields. Every confirmed choice goes through rxBusPostBean, which posts one shared
 * DealSellSymbolBean on RxBus and moves the MQTT ticker, depth and deals subscriptions to the new
 * pair, unsubscribing the pair remembered in the "1" fields. A separate order websocket is handled
 * by mWebSocketOrderHandle, which turns coded messages into entrust beans posted on RxBus. RxBus
 * events from elsewhere can also set the pair, update symbol increases or trigger reconnects. The
 * listeners in initListener use the adapters built in initRecycler, so the recyclers must be set
 * up before listeners are attached.
 */
package com.dalmelor.exchanges.ui.deal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.BroadMarketSymbolBean;
import com.dalmelor.exchanges.bean.ConnetionBean;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.bean.LoginBusBean;
import com.dalmelor.exchanges.bean.MoveBrickSymbolBean;
import com.dalmelor.exchanges.bean.TimerBean;
import com.dalmelor.exchanges.bean.TradeListBean;
import com.dalmelor.exchanges.bean.WsCurrentEntrust;
import com.dalmelor.exchanges.bean.WsExerciseCurrentEntrust;
import com.dalmelor.exchanges.bean.WsIncreaseBean;
import com.dalmelor.exchanges.common.manage.ExchangeLimiteStutasManage;
import com.dalmelor.exchanges.common.mqtt.MQTTManager;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.websocket.ConnWebsocketOrderManager;
import com.dalmelor.exchanges.common.websocket.WsSendConten;
import com.dalmelor.exchanges.presenter.DealPresenter;
import com.dalmelor.exchanges.ui.adpter.DealExchangeNameAdpter;
import com.dalmelor.exchanges.ui.adpter.DealSymbolExchangeNameAdpter;
import com.dalmelor.exchanges.ui.adpter.DealSymbolNameAdpter;
import com.dalmelor.exchanges.ui.entrust.MyEntrustActivity;
import com.dalmelor.exchanges.ui.entrust.WaterRecordActivity;
import com.dalmelor.exchanges.view.DealView;

import de.tavendo.autobahn.WebSocketHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description 交易fragment界面
 */
public class DealFragment extends BaseFragment<DealPresenter> implements DealView, TransactionMorePopWindow.OnTransactionMoreListener {
    
    /**
     * Exchange list shown inside llDealExchangeLayout, the exchange drop-down.
     */
    @BindView(R.id.rv_exchange_name)
    RecyclerView rvExchangeName;
    
    @BindView(R.id.rv_symbol)
    RecyclerView rvSymbol;
    
    @BindView(R.id.ll_deal_symbol_layout)
    LinearLayout llDealSymbolLayout;
    
    @BindView(R.id.ll_deal_exchange_layout)
    LinearLayout llDealExchangeLayout;
    
    @BindView(R.id.txv_exchange_name)
    TextView txvExchangeName;
    
    @BindView(R.id.img_exchange_name)
    ImageView imgExchangeName;
    
    @BindView(R.id.txv_symbol_name)
    TextView txvSymbolName;
    
    @BindView(R.id.img_symbol_name)
    ImageView imgSymbolName;
    
    @BindView(R.id.rv_symbol_exchange)
    RecyclerView rvSymbolExchange;
    
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    
    @BindView(R.id.img_increase_up)
    ImageView imgIncreaseUp;
    
    @BindView(R.id.img_increase_down)
    ImageView imgIncreaseDown;
    
    /**
     * Full exchange tree from the presenter; getTradeListSuccess also stores this same list object
     * in ExchangeLimiteStutasManage.mList, so clearing or refilling it is seen there too.
     */
    List<TradeListBean> mList = new ArrayList<>();
    
    /**
     * Markets of the exchange chosen in the drop-down; refilled in place with clear/addAll, then
     * the adapter built over it is notified.
     */
    List<TradeListBean.PairsBean> mListPairs = new ArrayList<>();
    
    /**
     * Symbols of the chosen market; besides being refilled, it is reordered by listSort and has
     * its increases changed by updateList.
     */
    List<TradeListBean.PairsBean.SrBean> mListSymbol = new ArrayList<>();
    
    DealExchangeNameAdpter mDealExchangeNameAdpter;
    
    DealSymbolExchangeNameAdpter mDealSymbolExchangeNameAdpter;
    
    DealSymbolNameAdpter mDealSymbolNameAdpter;
    
    /**
     * A single instance is reused for every broadcast, so subscribers get the same object each
     * time with its fields overwritten.
     */
    DealSellSymbolBean mDealSellSymbolBean = new DealSellSymbolBean();
    
    /**
     * Current choice: exchange, market, symbol, reference currency, and symbolStr built as symol +
     * "/" + reference, e.g. "BTC" and "USDT" give "BTC/USDT".
     */
    private String exchangeStr, pairsStr, symol, reference, symbolStr;
    
    /**
     * Pair whose MQTT topics were last subscribed; null until the first subscription succeeds,
     * then used to unsubscribe before the next one and in onDestroy.
     */
    private String exchangeStr1, symol1, reference1;
    
    private TransactionMorePopWindow mTransactionMorePopWindow;
    
    private long timeNum = 5000;
    
    /**
     * Cleared by the first code-0 websocket message; TimerBean pings are sent only after that.
     */
    private boolean isFirstWsOrderFlag = true;
    
    /**
     * Toggled by ll_percent_layout; drives both listSort and the arrow icons in updateIncrease.
     */
    private boolean upOrDownFlag = true; //true:降序    false： 升序
    
    Unbinder unbinder;
    
    /**
     * Set by getTradeListFail and onError, cleared by getTradeListSuccess; setUserVisibleHint uses
     * it to choose between the retry and content views.
     */
    private boolean isInitFail;
    @Override
    public void initView(View view) {
        addContent();
        initRecycler();
        // Sets the sort arrows to match the starting descending order.
        updateIncrease();
    }
    
    /**
     * 切换内容
     */
    private void addContent() {
        // The two child fragments go into separate containers; commitAllowingStateLoss lets the
        // commit go ahead even after the host state has been saved, without throwing.
        DealContentFragment mHomeListFragment = new DealContentFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, mHomeListFragment)
                .show(mHomeListFragment);
        transaction.commitAllowingStateLoss();
    
        DealEntrustFragment mDealEntrustFragment = new DealEntrustFragment();
        FragmentTransaction transaction2 = getChildFragmentManager().beginTransaction();
        transaction2.add(R.id.fragment_container_entrust, mDealEntrustFragment)
                .show(mDealEntrustFragment);
        transaction2.commitAllowingStateLoss();
    }
    
    /**
     * Builds three vertical lists; the same divider decoration object is added to rvExchangeName
     * and rvSymbol, and rvSymbolExchange gets none.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        rvExchangeName.setLayoutManager(layoutManager);
        rvExchangeName.addItemDecoration(mDividerItemDecoration);
        mDealExchangeNameAdpter = new DealExchangeNameAdpter(mList);
        rvExchangeName.setAdapter(mDealExchangeNameAdpter);
        
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvSymbolExchange.setLayoutManager(layoutManager1);
        mDealSymbolExchangeNameAdpter = new DealSymbolExchangeNameAdpter(mListPairs);
        rvSymbolExchange.setAdapter(mDealSymbolExchangeNameAdpter);
        
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvSymbol.setLayoutManager(layoutManager2);
        rvSymbol.addItemDecoration(mDividerItemDecoration);
        mDealSymbolNameAdpter = new DealSymbolNameAdpter(mListSymbol);
        rvSymbol.setAdapter(mDealSymbolNameAdpter);
    }
    
    @Override
    public void initData() {
        // The trade list arrives later in getTradeListSuccess, getTradeListFail or onError; the
        // websocket manager only gets its handler here, and onResume and setUserVisibleHint
        // connect it.
        mPresenter.tradeSymbolList();
        ConnWebsocketOrderManager.getInstance().init(mWebSocketOrderHandle);
    }
    
    @Override
    public void initListener() {
        // An exchange click is ignored unless that exchange has at least one market with at least
        // one symbol; otherwise the choice jumps to its first market and that market's first
        // symbol.
        mDealExchangeNameAdpter.setOnItemClickListener((adapter, view, position) -> {
            if (null != mList && mList.size() > position
                    && mList.get(position).getPairs() != null && mList.get(position).getPairs().size() > 0
                    && mList.get(position).getPairs().get(0).getSr() != null && mList.get(position).getPairs().get(0).getSr().size() > 0
                    ) {
                exchangeStr = mList.get(position).getExchange();
                pairsStr = mList.get(position).getPairs().get(0).getMarket();
                symol = mList.get(position).getPairs().get(0).getSr().get(0).getSymbol();
                reference = mList.get(position).getPairs().get(0).getSr().get(0).getReference();
                symbolStr = symol + "/" + reference;
                txvExchangeName.setText(exchangeStr);
                txvSymbolName.setText(symbolStr);
                mDealExchangeNameAdpter.setCurrentStr(exchangeStr);
                mDealExchangeNameAdpter.notifyDataSetChanged();
                // Market and symbol lists are replaced with those of the clicked exchange, so both
                // lower drop-downs now match it.
                mListPairs.clear();
                mListPairs.addAll(mList.get(position).getPairs());
                mDealSymbolExchangeNameAdpter.setCurrentStr(pairsStr);
                mDealSymbolExchangeNameAdpter.notifyDataSetChanged();
                mListSymbol.clear();
                mListSymbol.addAll(mList.get(position).getPairs().get(0).getSr());
                mDealSymbolNameAdpter.setCurrentStr(symbolStr);
                mDealSymbolNameAdpter.notifyDataSetChanged();
                // The drop-down closes before the new pair is broadcast and the MQTT topics are
                // moved.
                llDealExchangeLayout.setVisibility(View.GONE);
                imgExchangeName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
                rxBusPostBean();
            }
        });
        
        // A market click updates pairsStr, symol, reference and the symbol list, but not the
        // header labels; nothing is broadcast until a symbol is clicked.
        mDealSymbolExchangeNameAdpter.setOnItemClickListener((adapter, view, position) -> {
            if (null != mListPairs && mListPairs.size() > position
                    && mListPairs.get(position).getSr() != null && mListPairs.get(position).getSr().size() > 0
                    ) {
                pairsStr = mListPairs.get(position).getMarket();
                symol = mListPairs.get(position).getSr().get(0).getSymbol();
                reference = mListPairs.get(position).getSr().get(0).getReference();
                symbolStr = symol + "/" + reference;
                mDealSymbolExchangeNameAdpter.setCurrentStr(pairsStr);
                mDealSymbolExchangeNameAdpter.notifyDataSetChanged();
                mListSymbol.clear();
                mListSymbol.addAll(mListPairs.get(position).getSr());
                mDealSymbolNameAdpter.setCurrentStr(symbolStr);
                mDealSymbolNameAdpter.notifyDataSetChanged();
    
            }
        });
        
        // A symbol click keeps the current exchange and changes only the symbol and reference,
        // then closes the drop-down and broadcasts.
        mDealSymbolNameAdpter.setOnItemClickListener((adapter, view, position) -> {
            if (null != mListSymbol && mListSymbol.size() > position) {
                symol = mListSymbol.get(position).getSymbol();
                reference = mListSymbol.get(position).getReference();
                symbolStr = symol + "/" + reference;
                txvSymbolName.setText(symbolStr);
                imgExchangeName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
                llDealSymbolLayout.setVisibility(View.GONE);
                imgSymbolName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
                mDealSymbolNameAdpter.setCurrentStr(symbolStr);
                mDealSymbolNameAdpter.notifyDataSetChanged();
                rxBusPostBean();
            }
        });
    }
    
    @Override
    protected DealPresenter createPresenter() {
        return new DealPresenter(this);
    }
    
    /**
     * Listener for the order websocket; onOpen posts the string "resetConnect" on RxBus for other
     * subscribers.
     */
    WebSocketHandler mWebSocketOrderHandle = new WebSocketHandler() {
        
        @Override
        public void onOpen() {
            LogUtils.i("ylg", "onOpen");
            RxBus.getDefault().post("resetConnect");
        }
        
        @Override
        public void onClose(int code, String reason) {
            LogUtils.i("ylg", "code=" + code + ",reaon=" + reason);
        }
        
        // Dispatches on the numeric code read from the message: 0 sends the login token and marks
        // the first reply as seen, 1 and 2 are ignored, 10 and 20 parse the "data" field into an
        // entrust bean and post it; any other code is dropped.
        @Override
        public void onTextMessage(String text) {
            LogUtils.i("ylg3", text);
            if (TextUtils.isEmpty(text)) {
                return;
            }
            if (0 == Tools.getCode(text)) {
                if (GlobalVariable.isLogined()) {
                    ConnWebsocketOrderManager.getInstance().sendMsg(GlobalVariable.getUserInfo().getToken());
                }
                if (isFirstWsOrderFlag) {
                    isFirstWsOrderFlag = false;
                }
            } else if (1 == Tools.getCode(text) || 2 == Tools.getCode(text)) {
                //返回订阅成功或者取消成功
            } else if (10 == Tools.getCode(text)) {
                // Tools.getCode is called again for each else-if branch, so a code-10 message is
                // parsed three times before it matches here.
                WsCurrentEntrust mWsCurrentEntrust = GsonUtils.changeGsonToBean(Tools.getChannel("data", text), WsCurrentEntrust.class);
                RxBus.getDefault().post(mWsCurrentEntrust);
            } else if (20 == Tools.getCode(text)) {
                WsExerciseCurrentEntrust mWsExerciseCurrentEntrust = GsonUtils.changeGsonToBean(Tools.getChannel("data", text), WsExerciseCurrentEntrust.class);
                RxBus.getDefault().post(mWsExerciseCurrentEntrust);
            }
        }
    };
    
    /**
     * Undoes the RxBus registration from provideContentViewId, closes the order socket and drops
     * the last subscribed pair's topics, named through the "1" fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        ConnWebsocketOrderManager.getInstance().disconnect();
        MQTTManager.getInstance().unsubscribe("realTime:market:increase");
        MQTTManager.getInstance().unsubscribe(WsSendConten.ticker(exchangeStr1, symol1, reference1));
        MQTTManager.getInstance().unsubscribe(WsSendConten.depth(exchangeStr1, symol1, reference1));
        MQTTManager.getInstance().unsubscribe(WsSendConten.deals(exchangeStr1, symol1, reference1));
    }
    
    @Override
    protected int provideContentViewId() {
        // Registers on RxBus as a side effect of giving the layout id; onDestroy holds the
        // matching unregister.
        RxBus.getDefault().register(this);
        return R.layout.fragment_deal;
    }
    
    @Override
    protected void loadData() {
    
    }
    
    /**
     * The drop-down background layouts are clickable too, so tapping outside a list closes it.
     */
    @OnClick({R.id.ll_exchange_name_layout, R.id.ll_symbol_name_layout, R.id.img_deal_menu,
            R.id.ll_deal_exchange_layout, R.id.ll_deal_symbol_layout, R.id.ll_percent_layout})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_percent_layout:
                // Flipping the order updates the icons first, then re-sorts mListSymbol in place
                // and redraws it.
                upOrDownFlag = !upOrDownFlag;
                updateIncrease();
                listSort();
                mDealSymbolNameAdpter.notifyDataSetChanged();
                break;
            case R.id.ll_exchange_name_layout:
                setExchangeVisibility();
                break;
            case R.id.ll_symbol_name_layout:
                setSymbolVisibility();
                break;
            case R.id.img_deal_menu:
                // The popup is built once and reused; its callbacks come back to onEntrustClick
                // and onWaterBillClick.
                if (mTransactionMorePopWindow == null) {
                    mTransactionMorePopWindow = new TransactionMorePopWindow(getContext());
                    mTransactionMorePopWindow.setOnTransactionMoreListener(this);
                }
                if (!mTransactionMorePopWindow.isShowing()) {
                    mTransactionMorePopWindow.showAsDropDown(txvExchangeName);
                }
                break;
            case R.id.ll_deal_exchange_layout:
                llDealExchangeLayout.setVisibility(View.GONE);
                imgExchangeName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
                txvExchangeName.setTextColor(getResources().getColor(R.color.theme_text_color));
                break;
            case R.id.ll_deal_symbol_layout:
                llDealSymbolLayout.setVisibility(View.GONE);
                imgSymbolName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
                txvSymbolName.setTextColor(getResources().getColor(R.color.theme_text_color));
                break;
            default:
                break;
        }
    }
    
    /**
     * Always closes the symbol drop-down first, so at most one drop-down is open, then toggles the
     * exchange one; the open state uses ic_up and the theme_title colour.
     */
    private void setExchangeVisibility() {
        llDealSymbolLayout.setVisibility(View.GONE);
        imgSymbolName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
        txvSymbolName.setTextColor(getResources().getColor(R.color.theme_text_color));
        if (llDealExchangeLayout.getVisibility() == View.VISIBLE) {
            llDealExchangeLayout.setVisibility(View.GONE);
            imgExchangeName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
            txvExchangeName.setTextColor(getResources().getColor(R.color.theme_text_color));
        } else {
            llDealExchangeLayout.setVisibility(View.VISIBLE);
            imgExchangeName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_up));
            txvExchangeName.setTextColor(getResources().getColor(R.color.theme_title));
        }
    }
    
    /**
     * Mirror of setExchangeVisibility: closes the exchange drop-down, then toggles the symbol one.
     */
    private void setSymbolVisibility() {
        llDealExchangeLayout.setVisibility(View.GONE);
        imgExchangeName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
        txvExchangeName.setTextColor(getResources().getColor(R.color.theme_text_color));
        if (llDealSymbolLayout.getVisibility() == View.VISIBLE) {
            llDealSymbolLayout.setVisibility(View.GONE);
            txvSymbolName.setTextColor(getResources().getColor(R.color.theme_text_color));
            imgSymbolName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
        } else {
            llDealSymbolLayout.setVisibility(View.VISIBLE);
            txvSymbolName.setTextColor(getResources().getColor(R.color.theme_title));
            imgSymbolName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_up));
        }
    }
    
    @Override
    public void getTradeListSuccess(List<TradeListBean> list) {
        // Cleared before the check, so even an empty or rejected list counts as a successful load
        // for the retry view.
        isInitFail = false;
        // The list is taken only if the first exchange has a market with a symbol; otherwise all
        // current lists and choices stay as they were.
        if (null != list && list.size() > 0
                && list.get(0).getPairs() != null && list.get(0).getPairs().size() != 0
                && list.get(0).getPairs().get(0).getSr() != null
                && list.get(0).getPairs().get(0).getSr().size() > 0) {
            mList.clear();
            mList.addAll(list);
            // Shares the list object itself, not a copy.
            ExchangeLimiteStutasManage.mList = mList;
            mListPairs.clear();
            mListPairs.addAll(mList.get(0).getPairs());
            mListSymbol.clear();
            mListSymbol.addAll(mList.get(0).getPairs().get(0).getSr());
            mDealSymbolNameAdpter.notifyDataSetChanged();
            // A pending pair stored as JSON in preferences wins over the default first-exchange
            // choice.
            if(!TextUtils.isEmpty(ShareprefUtils.getString(getContext(), "KEY_DEAL_SELECT_APPOINT_PAIRS"))){
                toAppoint();
            } else {
                // The default choice is the first exchange, its first market and that market's
                // first symbol.
                exchangeStr = mList.get(0).getExchange();
                pairsStr = mList.get(0).getPairs().get(0).getMarket();
                symol = mList.get(0).getPairs().get(0).getSr().get(0).getSymbol();
                reference = mList.get(0).getPairs().get(0).getSr().get(0).getReference();
                symbolStr = symol + "/" + reference;
                txvExchangeName.setText(exchangeStr);
                txvSymbolName.setText(symbolStr);
                mDealExchangeNameAdpter.setCurrentStr(exchangeStr);
                mDealExchangeNameAdpter.notifyDataSetChanged();
                mDealSymbolExchangeNameAdpter.setCurrentStr(pairsStr);
                mDealSymbolExchangeNameAdpter.notifyDataSetChanged();
                mDealSymbolNameAdpter.setCurrentStr(symbolStr);
                mDealSymbolNameAdpter.notifyDataSetChanged();
                rxBusPostBean();
            }
        }
    }

    @Override
    public void getTradeListFail(int code, String message) {
        // Retry is shown through txvExchangeName.post, so it runs later on the main thread's
        // message queue.
        ToastUtil.shortToast(message);
        if (mStateView != null) {
            isInitFail = true;
            txvExchangeName.post(() -> mStateView.showRetry());
        }
    }
    
    @Override
    public void onError() {
        // Same retry handling as getTradeListFail, without a toast.
        if (mStateView != null) {
            isInitFail = true;
            txvExchangeName.post(() -> mStateView.showRetry());
        }
    }
    
    /**
     * The fields are written into the shared bean before posting, and the MQTT subscriptions are
     * moved only after the post.
     */
    private void rxBusPostBean(){
        if(null != mDealSellSymbolBean){
            mDealSellSymbolBean.setExchange(exchangeStr);
            mDealSellSymbolBean.setSymbol(symol);
            mDealSellSymbolBean.setReference(reference);
            RxBus.getDefault().post(mDealSellSymbolBean);
            subscribeMqtt();
        }
    }
    
    /**
     * Does nothing unless the exchange, symbol and reference are all non-empty. For example, with
     * no earlier subscription the "1" fields are null, so it only subscribes; on the next pair it
     * first drops the old ticker, depth, deals and increase topics.
     */
    public void subscribeMqtt(){
        if (!TextUtils.isEmpty(exchangeStr) && !TextUtils.isEmpty(symol) && !TextUtils.isEmpty(reference)) {
            if(!TextUtils.isEmpty(exchangeStr1) && !TextUtils.isEmpty(symol1) && !TextUtils.isEmpty(reference1)) {
                MQTTManager.getInstance().unsubscribe(WsSendConten.ticker(exchangeStr1, symol1, reference1));
                MQTTManager.getInstance().unsubscribe(WsSendConten.depth(exchangeStr1, symol1, reference1));
                MQTTManager.getInstance().unsubscribe(WsSendConten.deals(exchangeStr1, symol1, reference1));
                MQTTManager.getInstance().unsubscribe(WsSendConten.increase());
            }
            // All four topics are subscribed at QoS 2.
            MQTTManager.getInstance().subscribe(WsSendConten.ticker(exchangeStr, symol, reference), 2);
            MQTTManager.getInstance().subscribe(WsSendConten.depth(exchangeStr, symol, reference), 2);
            MQTTManager.getInstance().subscribe(WsSendConten.deals(exchangeStr, symol, reference), 2);
            MQTTManager.getInstance().subscribe(WsSendConten.increase(), 2);
            // Remembers the pair just subscribed so the next call and onDestroy can unsubscribe
            // it.
            exchangeStr1 = new String(exchangeStr);
            symol1 = new String(symol);
            reference1 = new String(reference);
        }
    }
    
    @Override
    public void onResume() {
        // Each resume unsubscribes and resubscribes the current pair's topics, reconnects the
        // order socket and asks entrust views to refresh.
        super.onResume();
        subscribeMqtt();
        ConnWebsocketOrderManager.getInstance().connect();
        RxBus.getDefault().post("fresh_entrust");
    }
    
    /**
     * 1 初始化
     * 2 刷新状态
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(isVisibleToUser) {
            ConnWebsocketOrderManager.getInstance().connect();
            RxBus.getDefault().post("fresh_entrust");
            // updateDataFlag is inherited and simply follows visibility here.
            updateDataFlag = true;
            if (mStateView != null) {
                if (!NetWorkUtils.isAvailable(MyApplication.getInstance().getApplicationContext())) {
                    mStateView.showRetry();
                } else {
                    if (isInitFail) {
                        mStateView.showRetry();
                    } else {
                        mStateView.showContent();
                    }
                }
            }
        } else {
            updateDataFlag = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
    
    /**
     * Each instanceof check is a separate if, so one event is tested against every branch rather
     * than stopping at the first match.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object mBusEvent) {
        if (mBusEvent == null) {
            return;
        }
        if (mBusEvent instanceof LoginBusBean) {
            if (((LoginBusBean) mBusEvent).getLogin()) { //登录
                // The token is sent only if the user is still logged in when the event arrives.
                if (GlobalVariable.isLogined()) {
                    ConnWebsocketOrderManager.getInstance().sendMsg(GlobalVariable.getUserInfo().getToken());
                }
            } else { //退出登录
                ConnWebsocketOrderManager.getInstance().disconnect();
            }
        }
        if (mBusEvent instanceof TimerBean) {
            // Heartbeat pings start only after the server's first code-0 reply.
            if (!isFirstWsOrderFlag) {
                ConnWebsocketOrderManager.getInstance().sendMsg("ping");
            }
        }
        if (mBusEvent instanceof ConnetionBean) {
            // Reconnects only when the event reports the connection as lost.
            if (!((ConnetionBean) mBusEvent).isConnetionFlag()) {
                ConnWebsocketOrderManager.getInstance().connect();
            }
        }
        // Sets the pair straight from the event; pairsStr, mListPairs and mListSymbol are left as
        // they were.
        if (mBusEvent instanceof MoveBrickSymbolBean) { //直接设定币对
            MoveBrickSymbolBean mMoveBrickSymbolBean =(MoveBrickSymbolBean) mBusEvent;
            symol = mMoveBrickSymbolBean.getSymbol();
            reference = mMoveBrickSymbolBean.getReference();
            exchangeStr = mMoveBrickSymbolBean.getExchange();
            txvExchangeName.setText(exchangeStr);
            symbolStr = symol + "/" + reference;
            txvSymbolName.setText(symbolStr);
            txvSymbolName.setTextColor(getResources().getColor(R.color.theme_text_color));
            txvExchangeName.setTextColor(getResources().getColor(R.color.theme_text_color));
            mDealExchangeNameAdpter.setCurrentStr(exchangeStr);
            mDealExchangeNameAdpter.notifyDataSetChanged();
            mDealSymbolNameAdpter.setCurrentStr(symbolStr);
            mDealSymbolNameAdpter.notifyDataSetChanged();
            rxBusPostBean();
        }
        if (mBusEvent instanceof WsIncreaseBean) {
            updateList((WsIncreaseBean) mBusEvent);
        }
        // Matches any event whose toString is that text; before the list has loaded, the stored
        // pair is picked up by getTradeListSuccess instead.
        if ("DEAL_SELECT_APPOINT_PAIRS".equals(mBusEvent.toString()) && mList.size() > 0) {
            toAppoint();
        }
        if (mBusEvent instanceof BroadMarketSymbolBean) {
            if (null == mList || mList.size() == 0) {
                return;
            }
            String exchangeName = ((BroadMarketSymbolBean) mBusEvent).getExchange();
            // If no exchange name matches, index stays 0 and the first exchange's data is used.
            int index = 0;
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getExchange().equals(exchangeName)) {
                    index = i;
                    break;
                }
            }
            // From here on, the same choice, list refresh and broadcast as an exchange click.
            if (mList.get(index).getPairs() != null && mList.get(index).getPairs().size() != 0
                    && mList.get(index).getPairs().get(0).getSr() != null
                    && mList.get(index).getPairs().get(0).getSr().size() != 0) {
                exchangeStr = mList.get(index).getExchange();
                pairsStr = mList.get(index).getPairs().get(0).getMarket();
                symol = mList.get(index).getPairs().get(0).getSr().get(0).getSymbol();
                reference = mList.get(index).getPairs().get(0).getSr().get(0).getReference();
                symbolStr = symol + "/" + reference;
                txvExchangeName.setText(exchangeName);
                txvSymbolName.setText(symbolStr);
                mDealExchangeNameAdpter.setCurrentStr(exchangeName);
                mDealExchangeNameAdpter.notifyDataSetChanged();
                mListPairs.clear();
                mListPairs.addAll(mList.get(index).getPairs());
                mDealSymbolExchangeNameAdpter.setCurrentStr(pairsStr);
                mDealSymbolExchangeNameAdpter.notifyDataSetChanged();
                mListSymbol.clear();
                mListSymbol.addAll(mList.get(index).getPairs().get(0).getSr());
                mDealSymbolNameAdpter.setCurrentStr(symbolStr);
                mDealSymbolNameAdpter.notifyDataSetChanged();
                llDealExchangeLayout.setVisibility(View.GONE);
                imgExchangeName.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.ic_down));
                rxBusPostBean();
            }
        }
    }
    
    /**
     * 更新更多币对对应交易所币对更新
     *
     * @param bean
     */
    private void updateList(WsIncreaseBean bean) {
        // Walks the tree for the exchange named in the event, then each market whose name equals
        // the event's reference, then the symbol with the same symbol and reference, and writes
        // the new increase there; break leaves only the innermost loop.
        if (null == bean || null == mList || mList.size() == 0) {
            return;
        }
        for (TradeListBean tradeListBean :
                mList) {
            if (tradeListBean.getExchange().equals(bean.getExchange())) {
                if (tradeListBean.getPairs() != null && tradeListBean.getPairs().size() != 0) {
                    for (TradeListBean.PairsBean pairsBean :
                            tradeListBean.getPairs()) {
                        if (pairsBean.getMarket().equals(bean.getReference())) {
                            if (pairsBean.getSr() != null && pairsBean.getSr().size() != 0) {
                                for (TradeListBean.PairsBean.SrBean mSrBean :
                                        pairsBean.getSr()) {
                                    if (mSrBean.getSymbol().equals(bean.getSymbol())
                                            && mSrBean.getReference().equals(bean.getReference())) {
                                        mSrBean.setIncrease(bean.getIncrease());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // mListSymbol holds the same element objects as the tree, since addAll copies references,
        // so this second pass writes to the shown rows again.
        if (null == mListSymbol || mListSymbol.size() == 0) {
            return;
        }
        for(TradeListBean.PairsBean.SrBean mSrBean : mListSymbol) {
            // Applies only while the chosen exchange is the event's exchange.
            if (exchangeStr.equals(bean.getExchange())) {
                if (mSrBean.getSymbol().equals(bean.getSymbol())
                        && mSrBean.getReference().equals(bean.getReference())) {
                    mSrBean.setIncrease(bean.getIncrease());
                    break;
                }
            }
        }
        // The list is redrawn without being re-sorted, so rows can fall out of increase order
        // until the next toggle.
        mDealSymbolNameAdpter.notifyDataSetChanged();
    }
    
    /**
     * Descending returns -1 when the first increase is larger; e.g. 1.5, -0.3, 2.0 sorts to 2.0,
     * 1.5, -0.3, and to -0.3, 1.5, 2.0 ascending. Collections.sort is stable, so equal values keep
     * their order, and only mListSymbol is reordered, not the tree.
     */
    private void listSort(){
        if (upOrDownFlag) { //降序
            Collections.sort(mListSymbol, (bean, t1) -> {
                if (bean.getIncrease() > t1.getIncrease()) {
                    return -1;
                } else if (bean.getIncrease() == t1.getIncrease()) {
                    return 0;
                } else {
                    return 1;
                }
            });
        } else {  //升序
            Collections.sort(mListSymbol, (bean, t1) -> {
                if (bean.getIncrease() > t1.getIncrease()) {
                    return 1;
                } else if (bean.getIncrease() == t1.getIncrease()) {
                    return 0;
                } else {
                    return -1;
                }
            });
        }
    }
    
    /**
     * The arrow that matches the current order gets the "click" icon and the other the default
     * one.
     */
    private void updateIncrease() {
        if (upOrDownFlag) {  //降序
            imgIncreaseDown.setImageResource(R.mipmap.ic_down_click);
            imgIncreaseUp.setImageResource(R.mipmap.ic_up_default);
        } else { //升序
            imgIncreaseDown.setImageResource(R.mipmap.ic_down_default);
            imgIncreaseUp.setImageResource(R.mipmap.ic_up_click);
        }
    }
    
    @Override
    public void onEntrustClick() { //点委托
        // Sends logged-out users to login; otherwise opens the entrust screen with IS_QUANTIZATION
        // set to true.
        if (!GlobalVariable.isLogined()) {
            openActivity(LoginV2Activity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_QUANTIZATION", true);
            openActivity(MyEntrustActivity.class, bundle);
        }
    }
    
    @Override
    public void onWaterBillClick() { //点流水账单
        if (!GlobalVariable.isLogined()) {
            openActivity(LoginV2Activity.class);
        } else {
            openActivity(WaterRecordActivity.class);
        }
    }
    
    /**
     * 点击指定币对
     */
    private void toAppoint() {
        // Returns at once when no pair is stored, including after this method has cleared it.
        if(TextUtils.isEmpty(ShareprefUtils.getString(getContext(), "KEY_DEAL_SELECT_APPOINT_PAIRS"))){
            return;
        }
        // This local shares its name with the field, so rxBusPostBean below still fills and posts
        // the field, not this parsed object.
        DealSellSymbolBean mDealSellSymbolBean = GsonUtils.changeGsonToBean(ShareprefUtils.getString(getContext(), "KEY_DEAL_SELECT_APPOINT_PAIRS"), DealSellSymbolBean.class);
        
        symol = mDealSellSymbolBean.getSymbol();
        reference = mDealSellSymbolBean.getReference();
        exchangeStr = mDealSellSymbolBean.getExchange();
        
        // The market highlight is given the reference currency, the same market-to-reference
        // matching that updateList uses.
        pairsStr = mDealSellSymbolBean.getReference();
        symbolStr = symol + "/" + reference;
        txvExchangeName.setText(exchangeStr);
        txvSymbolName.setText(symbolStr);
        txvSymbolName.setTextColor(getResources().getColor(R.color.theme_text_color));
        txvExchangeName.setTextColor(getResources().getColor(R.color.theme_text_color));
        mDealExchangeNameAdpter.setCurrentStr(exchangeStr);
        mDealExchangeNameAdpter.notifyDataSetChanged();
        mDealSymbolExchangeNameAdpter.setCurrentStr(pairsStr);
        mDealSymbolExchangeNameAdpter.notifyDataSetChanged();
        mDealSymbolNameAdpter.setCurrentStr(symbolStr);
        mDealSymbolNameAdpter.notifyDataSetChanged();
        rxBusPostBean();
        // Clears the stored pair after use, so it is applied only once; mListPairs and mListSymbol
        // are not refilled for it.
        ShareprefUtils.saveString(getContext(), "KEY_DEAL_SELECT_APPOINT_PAIRS", "");
    }
}
