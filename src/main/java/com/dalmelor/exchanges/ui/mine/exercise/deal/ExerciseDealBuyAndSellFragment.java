/*
 * Hosts a buy page and a sell page as child fragments in one container and switches between them
 * by showing one and hiding the other. initView builds a two-element list with buy at index 0 and
 * sell at index 1, and index and lastIndex point into that list. A tap on the buy or sell tab and
 * an RxBus event both run the same hide-then-show transaction, update lastIndex and restyle the
 * tabs through setBuy. The fragment registers with RxBus when its content view id is requested and
 * unregisters in onDestroy.
 */
package com.dalmelor.exchanges.ui.mine.exercise.deal;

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

public class ExerciseDealBuyAndSellFragment extends BaseFragment {

    @BindView(R.id.txv_buy)
    TextView txvBuy;
    @BindView(R.id.txv_sell)
    TextView txvSell;

    /**
     * index is the page shown after a switch, and lastIndex is the page currently visible that the
     * next switch hides; both start at 0, matching the buy page that addBuyAndSell shows first.
     */
    private int index, lastIndex;

    /**
     * Must be filled by addBuyAndSell before any switch, because every switch path indexes into
     * it.
     */
    public ArrayList<BaseFragment> fragments;       //存放Fragment的集合

    @Override
    protected int provideContentViewId() {
        // Registering here lets bus events reach the fragment from the moment its layout id is
        // requested; onDestroy undoes it.
        RxBus.getDefault().register(this);
        return R.layout.fragment_exercise_deal_content_buy_and_sell;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View view) {
        addBuyAndSell();
    }

    @Override
    public void initData() {

    }

    /*Fragment初始化*/
    private void addBuyAndSell() {
        // A fresh list is built on each call, so the order set below always puts buy at 0 and sell
        // at 1.
        fragments = new ArrayList<>();
        ExerciseDealBuyFragment emFragment = null;
        ExerciseDealSellFragment eiFragment = null;
        // Reuse children that the child manager restored, so no second pair is added.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof ExerciseDealBuyFragment) {
                emFragment = (ExerciseDealBuyFragment) f;
            } else if (f instanceof ExerciseDealSellFragment) {
                eiFragment = (ExerciseDealSellFragment) f;
            }
        }

        // 定义FragmentTransaction事务
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Only missing children are added; a restored child is already in the container, and
        // adding it again would create a duplicate.
        if (emFragment == null) {
            emFragment = new ExerciseDealBuyFragment();
            transaction.add(R.id.fragment_container, emFragment);
        }
        if (eiFragment == null) {
            eiFragment = new ExerciseDealSellFragment();
            transaction.add(R.id.fragment_container, eiFragment);
        }
        // This list order, not the transaction, is what index and lastIndex rely on.
        Collections.addAll(fragments, emFragment, eiFragment);
        // 显示买入页
        transaction.show(emFragment);
        // 隐藏卖出页
        transaction.hide(eiFragment);
        // 事务管理提交
        transaction.commitAllowingStateLoss();
    }

    /**
     * Both tab ids share this handler; each branch sets index, then the shared steps follow.
     */
    @OnClick({R.id.txv_buy, R.id.txv_sell})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.txv_buy:
                // Example: with sell showing (lastIndex 1), tapping buy sets index 0, hides
                // fragments[1], shows fragments[0] and leaves lastIndex at 0; tapping buy again
                // hides and shows the same fragment in one transaction, so it stays visible.
                index = 0;
                // 隐藏上一个显示的 Fragment,显示选中的 Fragment
                this.getChildFragmentManager().beginTransaction().hide(fragments.get(this.lastIndex)).show(fragments.get(index)).commitAllowingStateLoss();
                //修改lastindex
                lastIndex = index;
                setBuy();
                break;
            case R.id.txv_sell:
                index = 1;
                // 隐藏上一个显示的 Fragment,显示选中的 Fragment
                this.getChildFragmentManager().beginTransaction().hide(fragments.get(this.lastIndex)).show(fragments.get(index)).commitAllowingStateLoss();
                //修改lastindex
                lastIndex = index;
                // setBuy reads index, so it must run after index has been set.
                setBuy();
                break;
        }
    }

    /**
     * Styles both tabs from index alone: 0 highlights buy with the left selected background and
     * white text, and any other value highlights sell. It needs the fragment attached, since it
     * reads resources through getActivity().
     */
    private void setBuy() {
        if (index == 0) {
            txvBuy.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_click_left));
            txvBuy.setTextColor(getActivity().getResources().getColor(R.color.theme_white));
            txvSell.setBackground(getActivity().getResources().getDrawable(R.drawable.exercise_deal_buy_enclick_tran));
            txvSell.setTextColor(getActivity().getResources().getColor(R.color.text_color_rise));
        } else {
            txvBuy.setBackground(getActivity().getResources().getDrawable(R.drawable.exercise_deal_sale_enclick_tran));
            txvBuy.setTextColor(getActivity().getResources().getColor(R.color.text_color_fall));
            txvSell.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_click_right));
            txvSell.setTextColor(getActivity().getResources().getColor(R.color.theme_white));
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Events are delivered on the main thread, so the fragment transactions and view updates below
     * run there.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        // Null events are ignored before any type check.
        if (object == null) {
            return;
        }
        // Only these two exact strings switch pages; any other string has no effect.
        if (object instanceof String) {
            if ("exercise_buy".equals(object.toString())) {
                index = 0;
                // 隐藏上一个显示的 Fragment,显示选中的 Fragment
                this.getChildFragmentManager().beginTransaction().hide(fragments.get(this.lastIndex)).show(fragments.get(index)).commitAllowingStateLoss();
                //修改lastindex
                lastIndex = index;
                setBuy();
            }
            if ("exercise_sell".equals(object.toString())) {
                index = 1;
                // 隐藏上一个显示的 Fragment,显示选中的 Fragment
                this.getChildFragmentManager().beginTransaction().hide(fragments.get(this.lastIndex)).show(fragments.get(index)).commitAllowingStateLoss();
                //修改lastindex
                lastIndex = index;
                setBuy();
            }
        }
        // A MoveBrickSymbolBean always brings the buy page forward, whatever its contents.
        if (object instanceof MoveBrickSymbolBean) {
            index = 0;
            // 隐藏上一个显示的 Fragment,显示选中的 Fragment
            this.getChildFragmentManager().beginTransaction().hide(fragments.get(this.lastIndex)).show(fragments.get(index)).commitAllowingStateLoss();
            //修改lastindex
            lastIndex = index;
            setBuy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in provideContentViewId, so the bus stops delivering to
        // this fragment.
        RxBus.getDefault().unregister(this);
    }
}
