/*
 * Shows a buy panel and a sell panel as two child fragments in one container, with only one
 * visible at a time. The switch can come from the two tab labels or from events on the app-wide
 * RxBus. initView calls addBuyAndSell, which fills fragments with buy at index 0 and sell at index
 * 1. Every switch path hides fragments.get(lastIndex), shows fragments.get(index), copies index
 * into lastIndex and calls setBuy to restyle the tabs.
 */
package com.dalmelor.exchanges.ui.deal;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.MoveBrickSymbolBean;

import java.util.ArrayList;
import java.util.Collections;

public class DealBuyAndSellFragment extends BaseFragment {

    @BindView(R.id.txv_buy)
    TextView txvBuy;
    @BindView(R.id.txv_sell)
    TextView txvSell;

    /**
     * Filled only in addBuyAndSell. The switch paths index into it, so it must be filled before
     * any click or bus event is handled.
     */
    public ArrayList<BaseFragment> fragments;

    /**
     * index is the tab being switched to and lastIndex the one now visible. lastIndex starts at 0,
     * which matches addBuyAndSell showing buy first.
     */
    private int index = 0, lastIndex;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View v) {
        addBuyAndSell();
    }

    private void addBuyAndSell() {
        // A fresh list on each call, so a repeated initView rebuilds it from the manager's
        // children instead of appending a second pair.
        fragments = new ArrayList<>();
        DealBuyFragment buyFragment = null;
        DealSellFragment sellFragment = null;
        // Reuse children that the child manager restored, so no second pair is added.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof DealBuyFragment) {
                buyFragment = (DealBuyFragment) f;
            } else if (f instanceof DealSellFragment) {
                sellFragment = (DealSellFragment) f;
            }
        }
        // One transaction adds any missing child and also sets visibility, so the adds and the
        // show/hide take effect together.
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        if (buyFragment == null) {
            buyFragment = new DealBuyFragment();
            beginTransaction.add(R.id.fragment_container, buyFragment);
        }
        if (sellFragment == null) {
            sellFragment = new DealSellFragment();
            beginTransaction.add(R.id.fragment_container, sellFragment);
        }
        // This order fixes the mapping that the click and bus handlers rely on: 0 is buy and 1 is
        // sell.
        Collections.addAll(fragments, buyFragment, sellFragment);
        beginTransaction.show(buyFragment);
        // Sell is hidden, so only buy is visible at first.
        beginTransaction.hide(sellFragment);
        // Lets the commit run even after the host state has been saved, at the cost that this
        // change can be lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in provideContentViewId, so the destroyed fragment stops
        // receiving events.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected int provideContentViewId() {
        // Subscribes to bus events; unregistered in onDestroy
        RxBus.getDefault().register(this);
        return R.layout.fragment_deal_content_buy_and_sell;
    }

    @OnClick({R.id.txv_buy, R.id.txv_sell})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.txv_buy:
                // Example: sell is shown (lastIndex 1) and buy is tapped. Sell is hidden, buy is
                // shown and lastIndex becomes 0. Tapping the tab that is already active hides and
                // then shows the same fragment, so it stays visible.
                index = 0;
                getChildFragmentManager().beginTransaction()
                        .hide(fragments.get(lastIndex))
                        .show(fragments.get(index))
                        .commitAllowingStateLoss();
                lastIndex = index;
                // setBuy reads index, so it must run after index is set.
                setBuy();
                break;
            case R.id.txv_sell:
                index = 1;
                getChildFragmentManager().beginTransaction()
                        .hide(fragments.get(lastIndex))
                        .show(fragments.get(index))
                        .commitAllowingStateLoss();
                lastIndex = index;
                setBuy();
                break;
        }
    }

    /**
     * Restyles both tabs from index. At 0 the buy tab gets the solid drawable with white text and
     * sell gets the outline drawable with theme text colour. Any other index mirrors this. It
     * needs getActivity, so the fragment must be attached.
     */
    private void setBuy() {
        if (index == 0) {
            txvBuy.setBackground(getActivity().getResources().getDrawable(R.drawable.rb_left_rect_solid_157efb));
            txvBuy.setTextColor(getActivity().getResources().getColor(R.color.theme_white));
            txvSell.setBackground(getActivity().getResources().getDrawable(R.drawable.rb_right_rect_stroke_157efb));
            txvSell.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
        } else {
            txvBuy.setBackground(getActivity().getResources().getDrawable(R.drawable.rb_leftt_rect_stroke_157efb));
            txvBuy.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
            txvSell.setBackground(getActivity().getResources().getDrawable(R.drawable.rb_right_rect_solid_157efb));
            txvSell.setTextColor(getActivity().getResources().getColor(R.color.theme_white));
        }
    }

    /**
     * Delivered on the main thread because the handler commits fragment transactions and changes
     * views.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object response) {
        // Null events are ignored.
        if (null == response) return;
        if (response instanceof String) {
            // String events are matched by exact text, "buy" or "sell". Any other string falls
            // through with no effect.
            if ("buy".equals(response.toString())) {
                index = 0;
                getChildFragmentManager().beginTransaction()
                        .hide(fragments.get(lastIndex))
                        .show(fragments.get(index))
                        .commitAllowingStateLoss();
                lastIndex = index;
                setBuy();
            }
            if ("sell".equals(response.toString())) {
                index = 1;
                getChildFragmentManager().beginTransaction()
                        .hide(fragments.get(lastIndex))
                        .show(fragments.get(index))
                        .commitAllowingStateLoss();
                lastIndex = index;
                setBuy();
            }
        }
        // A selected symbol always switches to the buy tab
        if (response instanceof MoveBrickSymbolBean) {
            index = 0;
            getChildFragmentManager().beginTransaction()
                    .hide(fragments.get(lastIndex))
                    .show(fragments.get(index))
                    .commitAllowingStateLoss();
            lastIndex = index;
            setBuy();
        }
    }
}
