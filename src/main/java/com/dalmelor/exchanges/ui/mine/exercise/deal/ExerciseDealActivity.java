/*
 * Hosts a simulated-trading screen where the user picks an exchange, then a market pair, then a
 * symbol from three drop-down lists filled by ExerciseDealPresenter. The current choice lives in
 * exchangeStr, pairsStr, symol, reference and symbolStr. Every confirmed change goes through
 * rxBusPostBean, which posts the choice on RxBus to the two embedded fragments and calls
 * subscribeMqtt to move the ticker, depth and deals subscriptions to the new symbol. Incoming
 * WsIncreaseBean events over RxBus rewrite the percentage change shown in the symbol list, and a
 * header toggle sorts that list by it.
 */
package com.dalmelor.exchanges.ui.mine.exercise.deal;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.badoo.mobile.util.WeakHandler;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.ExerciseDealSellSymbolBean;
import com.dalmelor.exchanges.bean.MoveBrickSymbolBean;
import com.dalmelor.exchanges.bean.TradeListBean;
import com.dalmelor.exchanges.bean.WsIncreaseBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.mqtt.MQTTManager;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.websocket.WsSendConten;
import com.dalmelor.exchanges.presenter.ExerciseDealPresenter;
import com.dalmelor.exchanges.ui.adpter.ExerciseDealExchangeNameAdpter;
import com.dalmelor.exchanges.ui.adpter.ExerciseDealSymbolExchangeNameAdpter;
import com.dalmelor.exchanges.ui.adpter.ExerciseDealSymbolNameAdpter;
import com.dalmelor.exchanges.ui.mine.exercise.ExerciseMyEntrustActivity;
import com.dalmelor.exchanges.ui.mine.exercise.ExerciseWaterRecordActivity;
import com.dalmelor.exchanges.view.ExerciseDealView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 主页- > 交易界面
 **/
public class ExerciseDealActivity extends BaseActivity<ExerciseDealPresenter> implements ExerciseDealView {

    @BindView(R.id.ll_deal_exchange_layout)
    LinearLayout llDealExchangeLayout;
    @BindView(R.id.rv_exchange_name)
    RecyclerView rvExchangeName;
    @BindView(R.id.rv_symbol_exchange)
    RecyclerView rvSymbolExchange;
    @BindView(R.id.rv_symbol)
    RecyclerView rvSymbol;
    @BindView(R.id.ll_deal_symbol_layout)
    LinearLayout llDealSymbolLayout;
    @BindView(R.id.ll_menu_layout)
    LinearLayout llMenuLayout;
    @BindView(R.id.txv_exchange_name)
    TextView txvExchangeName;
    @BindView(R.id.img_exchange_name)
    ImageView imgExchangeName;
    @BindView(R.id.txv_symbol_name)
    TextView txvSymbolName;
    @BindView(R.id.img_symbol_name)
    ImageView imgSymbolName;
    @BindView(R.id.img_increase_down)
    ImageView imgIncreaseDown;
    @BindView(R.id.img_increase_up)
    ImageView imgIncreaseUp;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    /**
     * The three adapters are created once in initRecycler, and each is bound to one of the lists
     * below, so initListener and the data callbacks must run after initRecycler.
     */
    ExerciseDealExchangeNameAdpter mDealExchangeNameAdpter;
    ExerciseDealSymbolExchangeNameAdpter mDealSymbolExchangeNameAdpter;
    ExerciseDealSymbolNameAdpter mDealSymbolNameAdpter;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * These lists are handed to the adapter constructors, so they are changed in place with
     * clear/addAll and never reassigned. mList holds every exchange, mListPairs the pairs of the
     * chosen exchange, and mListSymbol the symbols of the chosen pair.
     */
    List<TradeListBean> mList = new ArrayList<>();
    List<TradeListBean.PairsBean> mListPairs = new ArrayList<>();
    List<TradeListBean.PairsBean.SrBean> mListSymbol = new ArrayList<>();
    /**
     * exchangeStr is first seeded from the launching intent, then overwritten by each selection.
     * symbolStr is always built as symol + "/" + reference, e.g. "BTC" and "USDT" give "BTC/USDT".
     */
    private String exchangeStr;
    private String pairsStr;
    private String symbolStr;
    /**
     * This single instance is updated and posted again on every selection change, so subscribers
     * always receive the same object.
     */
    ExerciseDealSellSymbolBean mDealSellSymbolBean = new ExerciseDealSellSymbolBean();
    private String symol;
    private String reference;
    private long timeNum = 5000;
    private boolean upOrDownFlag = true;//升序降序标志
    /**
     * Triple most recently subscribed in subscribeMqtt, kept so the next switch and onDestroy can
     * unsubscribe exactly those topics; all three are empty until the first subscription.
     */
    private String exchangeStr1;
    private String symol1;
    private String reference1;
    //1 卖出，其余为买入（默认买入）
    private int buyType = 0;
    /**
     * Posts a plain string event telling listeners which side to show: "exercise_sell" when
     * buyType is 1, otherwise "exercise_buy".
     */
    private WeakHandler mHandler = new WeakHandler((Message message) -> {
        if (buyType == 1) {
            RxBus.getDefault().post("exercise_sell");
        } else {
            RxBus.getDefault().post("exercise_buy");
        }
        return false;
    });

    /**
     * Runs the setup in order: fragments, then list wiring, then the sort icons, then the delayed
     * side message. The adapters must exist before initListener attaches their click listeners.
     */
    @Override
    public void initView() {
        enableSwipeFlag = true;
        setTopBar(getResources().getColor(R.color.exercuse_window_bg));
        txvTitleContent.setText(getString(R.string.main_tab_bb_deal)+getResources().getString(R.string.exercise_add_name));
        // The extra key is read as "buyTpye"; when it is absent the screen defaults to 0, i.e.
        // buying.
        buyType = getIntent().getIntExtra("buyTpye", 0);
        exchangeStr = getIntent().getStringExtra("exchangeStr");
        addContent();
        initRecycler();
        updateIncrease();
        // The side message goes out 500 ms later, not at once. The fragment commits in addContent
        // are scheduled, not immediate, so posting right away could reach the bus before the
        // fragments are attached.
        mHandler.sendEmptyMessageDelayed(1, 500);
        // The new params are built from the existing ones and given a top margin of
        // HttpAddress.screenTopHeight, so the pop-up menu starts below the top area.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(llMenuLayout.getLayoutParams());
        layoutParams.setMargins(0, HttpAddress.screenTopHeight, 0, 0);
        llMenuLayout.setLayoutParams(layoutParams);
    }

    /**
     * Adds the order-entry fragment and the entrust-list fragment into their two containers.
     * commitAllowingStateLoss lets the commits go through even if state has already been saved.
     */
    private void addContent() {
        ExerciseDealContentFragment mFragment = new ExerciseDealContentFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ftr = manager.beginTransaction();
        ftr.add(R.id.fragment_container, mFragment).show(mFragment);
        ftr.commitAllowingStateLoss();

        ExerciseDealEntrustFragment mEntrustFragment = new ExerciseDealEntrustFragment();
        FragmentManager entrustManager = getSupportFragmentManager();
        FragmentTransaction entrustFtr = entrustManager.beginTransaction();
        entrustFtr.add(R.id.fragment_container_entrust, mEntrustFragment).show(mEntrustFragment);
        entrustFtr.commitAllowingStateLoss();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        // One divider decoration is shared by the exchange list and the symbol list; the pair list
        // gets none.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = getResources().getDrawable(R.drawable.rxview_line_exercise);
        dividerItemDecoration.setDrawable(drawable);
        rvExchangeName.setLayoutManager(manager);
        rvExchangeName.addItemDecoration(dividerItemDecoration);
        mDealExchangeNameAdpter = new ExerciseDealExchangeNameAdpter(mList);
        rvExchangeName.setAdapter(mDealExchangeNameAdpter);

        LinearLayoutManager mSymbolExchangeManager = new LinearLayoutManager(this);
        mSymbolExchangeManager.setOrientation(RecyclerView.VERTICAL);
        rvSymbolExchange.setLayoutManager(mSymbolExchangeManager);
        mDealSymbolExchangeNameAdpter = new ExerciseDealSymbolExchangeNameAdpter(mListPairs);
        rvSymbolExchange.setAdapter(mDealSymbolExchangeNameAdpter);

        LinearLayoutManager mSymbolManager = new LinearLayoutManager(this);
        mSymbolManager.setOrientation(RecyclerView.VERTICAL);
        rvSymbol.setLayoutManager(mSymbolManager);
        rvSymbol.addItemDecoration(dividerItemDecoration);
        mDealSymbolNameAdpter = new ExerciseDealSymbolNameAdpter(mListSymbol);
        rvSymbol.setAdapter(mDealSymbolNameAdpter);

    }

    /**
     * Requests the exchange/pair/symbol tree. The result arrives in getTradeListSuccess, or in
     * getTradeListFail, which does nothing.
     */
    @Override
    public void initData() {
        mPresenter.tradeSymbolList();

    }


    @Override
    public void initListener() {
        // Picking an exchange resets the selection to its first pair and that pair's first symbol.
        // An exchange without pairs, or whose first pair has no symbols, is ignored.
        mDealExchangeNameAdpter.setOnItemClickListener((adapter, view, i) -> {
            // The guard is checked before anything changes, so clicking an unusable exchange
            // leaves the header, the lists and the subscriptions untouched.
            if (mList != null && mList.size() > i && mList.get(i).getPairs() != null && mList.get(i).getPairs().size() > 0
                    && mList.get(i).getPairs().get(0).getSr() != null
                    && mList.get(i).getPairs().get(0).getSr().size() > 0) {
                exchangeStr = mList.get(i).getExchange();
                pairsStr = mList.get(i).getPairs().get(0).getMarket();
                symol = mList.get(i).getPairs().get(0).getSr().get(0).getSymbol();
                reference = mList.get(i).getPairs().get(0).getSr().get(0).getReference();
                symbolStr = symol + "/" + reference;
                txvExchangeName.setText(exchangeStr);
                txvSymbolName.setText(symbolStr);
                txvExchangeName.setTextColor(getResources().getColor(R.color.exercuse_text_no));
                mDealExchangeNameAdpter.setCurrentStr(exchangeStr);
                mDealExchangeNameAdpter.notifyDataSetChanged();
                // The pair and symbol lists are replaced with this exchange's data, so the other
                // two drop-downs now show its first pair and that pair's symbols.
                mListPairs.clear();
                mListPairs.addAll(mList.get(i).getPairs());
                mDealSymbolExchangeNameAdpter.setCurrentStr(pairsStr);
                mDealSymbolExchangeNameAdpter.notifyDataSetChanged();
                mListSymbol.clear();
                mListSymbol.addAll(mList.get(i).getPairs().get(0).getSr());
                mDealSymbolNameAdpter.setCurrentStr(symbolStr);
                mDealSymbolNameAdpter.notifyDataSetChanged();
                llDealExchangeLayout.setVisibility(View.GONE);
                imgExchangeName.setImageDrawable(getResources().getDrawable(R.mipmap.ic_exercise_down));
                // Only this path and the symbol click confirm a new selection to the fragments and
                // the MQTT topics.
                rxBusPostBean();
            }
        });

        // Picking a pair moves the selection fields to its first symbol and refills the symbol
        // list. It does not update the header text, post the bean or change subscriptions; that
        // waits until a symbol is clicked.
        mDealSymbolExchangeNameAdpter.setOnItemClickListener((adapter, view, i) -> {
            if (mListPairs != null && mListPairs.size() > i) {
                pairsStr = mListPairs.get(i).getMarket();
                // getSr() is read without the null and empty checks used in the exchange listener.
                symol = mListPairs.get(i).getSr().get(0).getSymbol();
                reference = mListPairs.get(i).getSr().get(0).getReference();
                symbolStr = symol + "/" + reference;
                mDealSymbolExchangeNameAdpter.setCurrentStr(pairsStr);
                mDealSymbolExchangeNameAdpter.notifyDataSetChanged();
                mListSymbol.clear();
                mListSymbol.addAll(mListPairs.get(i).getSr());
                mDealSymbolNameAdpter.setCurrentStr(symbolStr);
                mDealSymbolNameAdpter.notifyDataSetChanged();
            }
        });

        // Picking a symbol keeps the current exchange and pair, updates the header, closes the
        // symbol drop-down and broadcasts the new choice.
        mDealSymbolNameAdpter.setOnItemClickListener((adapter, view, i) -> {
            if (mListSymbol != null && mListSymbol.size() > i) {
                symol = mListSymbol.get(i).getSymbol();
                reference = mListSymbol.get(i).getReference();
                symbolStr = symol + "/" + reference;
                txvSymbolName.setText(symbolStr);
                imgExchangeName.setImageDrawable(getResources().getDrawable(R.mipmap.ic_exercise_down));
                llDealSymbolLayout.setVisibility(View.GONE);
                imgSymbolName.setImageDrawable(getResources().getDrawable(R.mipmap.ic_exercise_down));
                mDealSymbolNameAdpter.setCurrentStr(symbolStr);
                mDealSymbolNameAdpter.notifyDataSetChanged();
                rxBusPostBean();
            }
        });
    }

    @Override
    protected ExerciseDealPresenter createPresenter() {
        return new ExerciseDealPresenter(this);
    }

    /**
     * Unregisters from RxBus and drops the increase channel plus the ticker, depth and deals
     * topics of the last subscribed triple.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
//        取消订阅
        MQTTManager.getInstance().unsubscribe("realTime:market:increase");
        MQTTManager.getInstance().unsubscribe(WsSendConten.ticker(exchangeStr1, symol1, reference1));
        MQTTManager.getInstance().unsubscribe(WsSendConten.depth(exchangeStr1, symol1, reference1));
        MQTTManager.getInstance().unsubscribe(WsSendConten.deals(exchangeStr1, symol1, reference1));
    }

    @Override
    protected int provideContentViewId() {
        RxBus.getDefault().register(this);
        return R.layout.activity_exercise_deal;
    }

    /**
     * Handles the back button, the two drop-down headers, their overlay layouts, the sort toggle
     * and the items of the pop-up menu. Tapping an open overlay (ll_deal_exchange_layout /
     * ll_deal_symbol_layout) or vw_tran closes it.
     */
    @OnClick({R.id.ll_back_layout, R.id.ll_exchange_name_layout, R.id.ll_symbol_name_layout, R.id.ll_percent_layout,
            R.id.ll_my_entrust_layout, R.id.ll_water_bill_layout, R.id.img_deal_menu, R.id.ll_deal_exchange_layout,
            R.id.ll_deal_symbol_layout,R.id.vw_tran})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.vw_tran:
                llMenuLayout.setVisibility(View.GONE);
                break;
            case R.id.img_deal_menu:
                setMenuVisibility();
                break;

            case R.id.ll_deal_exchange_layout:
                llDealExchangeLayout.setVisibility(View.GONE);
                imgExchangeName.setImageDrawable(getResources().getDrawable(R.mipmap.ic_exercise_down));
                txvExchangeName.setTextColor(getResources().getColor(R.color.exercuse_text_no));
                break;
            case R.id.ll_deal_symbol_layout:
                llDealSymbolLayout.setVisibility(View.GONE);
                imgSymbolName.setImageDrawable(getResources().getDrawable(R.mipmap.ic_exercise_down));
                txvSymbolName.setTextColor(getResources().getColor(R.color.exercuse_text_no));
                break;
            case R.id.ll_back_layout:
                finish();
                break;

            case R.id.ll_exchange_name_layout:
                setExchangeVisibility();
                break;

            case R.id.ll_symbol_name_layout:
                setSymbolVisibility();
                break;

            // The flag starts true, so the first tap sorts ascending. The sort runs only on tap;
            // later increase updates refresh the values without sorting again.
            case R.id.ll_percent_layout:
                upOrDownFlag = !upOrDownFlag;
                updateIncrease();
                listSort();
                mDealSymbolNameAdpter.notifyDataSetChanged();
                break;

            case R.id.ll_my_entrust_layout:
                // Both menu entries send a logged-out user to the login screen instead, and the
                // menu closes either way.
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    openActivity(ExerciseMyEntrustActivity.class);
                }
                llMenuLayout.setVisibility(View.GONE);
                break;

            case R.id.ll_water_bill_layout:
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    openActivity(ExerciseWaterRecordActivity.class);
                }
                llMenuLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Toggles the pop-up menu between GONE and VISIBLE.
     */
    private void setMenuVisibility() {
        if (View.GONE == llMenuLayout.getVisibility()) {
            llMenuLayout.setVisibility(View.VISIBLE);
        } else {
            llMenuLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The two drop-downs are mutually exclusive: opening the exchange list first closes the symbol
     * list. The up arrow and exercuse_text colour mark the open one.
     */
    private void setExchangeVisibility() {
//        把可能已经显现的交易界面对手隐藏
        llDealSymbolLayout.setVisibility(View.GONE);
        imgSymbolName.setImageDrawable(getResources().getDrawable(R.mipmap.ic_exercise_down));
        txvSymbolName.setTextColor(getResources().getColor(R.color.exercuse_text_no));
        if (llDealExchangeLayout.getVisibility() == View.VISIBLE) {
            llDealExchangeLayout.setVisibility(View.GONE);
            imgExchangeName.setImageDrawable(getResources().getDrawable(R.mipmap.ic_exercise_down));
            txvExchangeName.setTextColor(getResources().getColor(R.color.exercuse_text_no));
        } else {
            llDealExchangeLayout.setVisibility(View.VISIBLE);
            imgExchangeName.setImageDrawable(getResources().getDrawable(R.mipmap.ic_exercise_up));
            txvExchangeName.setTextColor(getResources().getColor(R.color.exercuse_text));
        }
    }

    /**
     * Mirror of setExchangeVisibility: the exchange list is always closed first, then the symbol
     * list flips state.
     */
    private void setSymbolVisibility() {
        llDealExchangeLayout.setVisibility(View.GONE);
        imgExchangeName.setImageDrawable(getResources().getDrawable(R.mipmap.ic_exercise_down));
        txvExchangeName.setTextColor(getResources().getColor(R.color.exercuse_text_no));
        if (llDealSymbolLayout.getVisibility() == View.VISIBLE) {
            llDealSymbolLayout.setVisibility(View.GONE);
            txvSymbolName.setTextColor(getResources().getColor(R.color.exercuse_text_no));
            imgSymbolName.setImageDrawable(getResources().getDrawable(R.mipmap.ic_exercise_down));
        } else {
            llDealSymbolLayout.setVisibility(View.VISIBLE);
            txvSymbolName.setTextColor(getResources().getColor(R.color.exercuse_text));
            imgSymbolName.setImageDrawable(getResources().getDrawable(R.mipmap.ic_exercise_up));
        }
    }


    /**
     * A null or empty result is ignored, keeping whatever was shown. Otherwise the exchange passed
     * in the intent is selected if present, else index 0. For example, exchangeStr "X" not found
     * among the returned exchanges falls back to the first one.
     */
    @Override
    public void getTradeListSuccess(List<TradeListBean> tradeListBeanList) {
        if (tradeListBeanList != null && tradeListBeanList.size() > 0) {
            mList.clear();
            mList.addAll(tradeListBeanList);
            boolean isHad = false;
            if (!TextUtils.isEmpty(exchangeStr)) {
                for (int i = 0; i < tradeListBeanList.size(); i++) {
                    if (exchangeStr.equals(tradeListBeanList.get(i).getExchange())) {
                        setData(i);
                        isHad = true;
                        break;
                    }
                }
                if (!isHad) {
                    setData(0);
                }
            } else {
                setData(0);
            }
        }
    }

    /**
     * Selects exchange i with its first pair and first symbol, refreshes all three adapters and
     * broadcasts. If that exchange has no pairs, or its first pair has no symbols, nothing
     * changes; there is no fallback to another exchange.
     */
    private void setData(int i) {
        if (mList.get(i).getPairs() != null && mList.get(i).getPairs().size() > 0
                && mList.get(i).getPairs().get(0).getSr() != null
                && mList.get(i).getPairs().get(0).getSr().size() > 0) {

            mListPairs.clear();
            mListPairs.addAll(mList.get(i).getPairs());
            mListSymbol.clear();
            mListSymbol.addAll(mList.get(i).getPairs().get(0).getSr());
            mDealSymbolNameAdpter.notifyDataSetChanged();
            exchangeStr = mList.get(i).getExchange();
            pairsStr = mList.get(i).getPairs().get(0).getMarket();
            symol = mList.get(i).getPairs().get(0).getSr().get(0).getSymbol();
            reference = mList.get(i).getPairs().get(0).getSr().get(0).getReference();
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

    /**
     * Copies the current selection into the shared bean, posts it, and then re-subscribes the
     * market topics. The null check is on the field, which is initialised at declaration.
     */
    private void rxBusPostBean() {
        if (mDealSellSymbolBean != null) {
            mDealSellSymbolBean.setExchange(exchangeStr);
            mDealSellSymbolBean.setSymbol(symol);
            mDealSellSymbolBean.setReference(reference);
            RxBus.getDefault().post(mDealSellSymbolBean);
            subscribeMqtt();
        }
    }

    /**
     * Unsubscribes the previous triple only when all three stored parts are non-empty, so the
     * first call just subscribes.
     */
    public void subscribeMqtt() {
        if (!TextUtils.isEmpty(exchangeStr1) && !TextUtils.isEmpty(symol1) && !TextUtils.isEmpty(reference1)) {
            MQTTManager.getInstance().unsubscribe(WsSendConten.ticker(exchangeStr1, symol1, reference1));
            MQTTManager.getInstance().unsubscribe(WsSendConten.depth(exchangeStr1, symol1, reference1));
            MQTTManager.getInstance().unsubscribe(WsSendConten.deals(exchangeStr1, symol1, reference1));
        }
        // Subscribes to the ticker, depth and deals topics for the current triple. The increase
        // channel is subscribed again on every call.
        MQTTManager.getInstance().subscribe(WsSendConten.ticker(exchangeStr, symol, reference), 2);
        MQTTManager.getInstance().subscribe(WsSendConten.depth(exchangeStr, symol, reference), 2);
        MQTTManager.getInstance().subscribe(WsSendConten.deals(exchangeStr, symol, reference), 2);
//        行情频道
        MQTTManager.getInstance().subscribe(WsSendConten.increase(), 2);
        // Recorded after subscribing, so the next switch and onDestroy release these exact topics
        // even if the selection fields change meanwhile.
        exchangeStr1 = new String(exchangeStr);
        symol1 = new String(symol);
        reference1 = new String(reference);

    }

    @Override
    public void getTradeListFail(int i) {

    }

    @Override
    public void onError() {

    }

    /**
     * Each time the screen returns to the foreground, e.g. after ExerciseMyEntrustActivity, a
     * "fresh_entrust" event asks listeners to reload their entrust data.
     */
    @Override
    public void onResume() {
        super.onResume();
        RxBus.getDefault().post("fresh_entrust");
    }

    /**
     * Delivered on the main thread, so the views can be touched directly. Null events are dropped,
     * and other types are ignored.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null) return;
        // A MoveBrickSymbolBean sets the exchange and symbol directly and broadcasts them.
        // pairsStr, mListPairs and mListSymbol are left as they were, so the drop-down contents
        // may still show the previous exchange.
        if (object instanceof MoveBrickSymbolBean) {
            MoveBrickSymbolBean moveBrickSymbolBean = (MoveBrickSymbolBean) object;
            symol = moveBrickSymbolBean.getSymbol();
            reference = moveBrickSymbolBean.getReference();
            exchangeStr = moveBrickSymbolBean.getExchange();
            txvExchangeName.setText(exchangeStr);
            symbolStr = symol + "/" + reference;
            txvSymbolName.setText(symbolStr);
            txvSymbolName.setTextColor(getResources().getColor(R.color.exercuse_text_no));
            txvExchangeName.setTextColor(getResources().getColor(R.color.exercuse_text_no));
            mDealExchangeNameAdpter.setCurrentStr(exchangeStr);
            mDealExchangeNameAdpter.notifyDataSetChanged();
            mDealSymbolNameAdpter.setCurrentStr(symbolStr);
            mDealSymbolNameAdpter.notifyDataSetChanged();
            rxBusPostBean();
        }
        // Increase updates feed both the full tree and the visible symbol list.
        if (object instanceof WsIncreaseBean) {
            updateList((WsIncreaseBean) object);
        }
    }

    /**
     * Writes an incoming percentage change into the matching symbol, searching exchange, then
     * pair, then symbol. Nothing happens when the update is null or the tree is not loaded yet.
     */
    private void updateList(WsIncreaseBean wsIncreaseBean) {
        if (wsIncreaseBean == null || mList == null || mList.size() == 0) {
            return;
        }
        //需要整理数据
        for (TradeListBean tradeListBean : mList) {
            // Pairs are matched by comparing their market with the update's reference, and symbols
            // by both symbol and reference. Only the first matching symbol in each matching pair
            // is changed.
            if (tradeListBean.getExchange().equals(wsIncreaseBean.getExchange()) && tradeListBean.getPairs() != null
                    && tradeListBean.getPairs().size() != 0) {
                for (TradeListBean.PairsBean pairsBean : tradeListBean.getPairs()) {
                    if (pairsBean.getMarket().equals(wsIncreaseBean.getReference()) && pairsBean.getSr() != null
                            && pairsBean.getSr().size() != 0) {
                        for (TradeListBean.PairsBean.SrBean srBean : pairsBean.getSr()) {
                            if (srBean.getSymbol().equals(wsIncreaseBean.getSymbol()) && srBean.getReference().equals(wsIncreaseBean.getReference())) {
                                srBean.setIncrease(wsIncreaseBean.getIncrease());
                                break;
                            }
                        }
                    }
                }
            }
        }

        // The visible symbol list is updated only when the update belongs to the currently
        // selected exchange, and the adapter is then redrawn even if nothing matched.
        if (mListSymbol == null || mListSymbol.size() == 0) {
            return;
        }

        for (TradeListBean.PairsBean.SrBean srBean : mListSymbol) {
            if (exchangeStr.equals(wsIncreaseBean.getExchange()) && srBean.getSymbol().equals(wsIncreaseBean.getSymbol()) && srBean.getReference().equals(wsIncreaseBean.getReference())) {
                srBean.setIncrease(wsIncreaseBean.getIncrease());
                break;
            }
        }
        mDealSymbolNameAdpter.notifyDataSetChanged();
    }

    /**
     * Sorts mListSymbol in place by increase. A true flag puts the largest first, e.g. 2.0, -0.3,
     * 1.5 becomes 2.0, 1.5, -0.3, and a false flag reverses that. The caller must then notify the
     * adapter.
     */
    private void listSort() {
        if (upOrDownFlag) {
            // Returns -1 when the first bean has the larger increase, which places larger values
            // first.
            Collections.sort(mListSymbol, (bean, bean1) -> {
                if (bean.getIncrease() > bean1.getIncrease()) {
                    return -1;
                } else if (bean.getIncrease() == bean1.getIncrease()) {
                    return 0;
                } else {
                    return 1;
                }
            });

        } else {
            Collections.sort(mListSymbol, (bean, bean1) -> {
                if (bean.getIncrease() > bean1.getIncrease()) {
                    return 1;
                } else if (bean.getIncrease() == bean1.getIncrease()) {
                    return 0;
                } else {
                    return -1;
                }
            });

        }
    }

    /**
     * Highlights the down arrow when the order is highest-first, and the up arrow otherwise.
     */
    private void updateIncrease() {
        if (upOrDownFlag) {
            imgIncreaseDown.setImageResource(R.mipmap.ic_down_click);
            imgIncreaseUp.setImageResource(R.mipmap.ic_up_default);
        } else {
            imgIncreaseDown.setImageResource(R.mipmap.ic_down_default);
            imgIncreaseUp.setImageResource(R.mipmap.ic_up_click);
        }
    }
}
