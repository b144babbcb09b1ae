/*
 * Shows the buy and sell advert lists for one coin priced in CNY, and lets the user change coin,
 * tab and filter. initView sets a USDT default title, puts BUY and SELL fragments in a pager that
 * cannot be swiped, and builds an empty coin dropdown. initData asks the presenter for screen
 * data; its success callback fills the dropdown and selects the first coin. Every coin change goes
 * through setTitle, which updates the title and pushes the coin to both fragments. Taps from all
 * bound views reach onClick, which toggles the dropdown, switches tabs or opens the order and
 * filter pages.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.OutExchangeScreenBean;
import com.dalmelor.exchanges.common.widgets.NoScrollViewPager;
import com.dalmelor.exchanges.presenter.OutExchangeSymbolPresenter;
import com.dalmelor.exchanges.ui.adpter.SendAdSymbolAdpter;
import com.dalmelor.exchanges.ui.adpter.ViewPagerFragmentAdapter;
import com.dalmelor.exchanges.view.OutExchangeSymbolView;

import java.util.ArrayList;
import java.util.List;

/**
 * 场外交易 买入卖出页
 */

public class OutExchagneActivity extends BaseActivity<OutExchangeSymbolPresenter> implements OutExchangeSymbolView {

    @BindView(R.id.rv_symbol_name)
    RecyclerView rvSymbolName;
    @BindView(R.id.txv_title_1_content)
    TextView txvTitle1Content;
    @BindView(R.id.ll_symbol_layout)
    LinearLayout llSymbolLayout;
    @BindView(R.id.img_dowm)
    ImageView imgDown;
    @BindView(R.id.txv_select)
    TextView txvSelect;
    @BindView(R.id.txv_out_exchagne_buy)
    TextView txvOutExchagneBuy;
    @BindView(R.id.txv_out_exchagne_sell)
    TextView txvOutExchagneSell;
    @BindView(R.id.txv_out_exchagne_order)
    TextView txvOutExchagneOrder;
    @BindView(R.id.vp_message)
    NoScrollViewPager vpMessage;

    /**
     * Coin names listed in the dropdown; this list starts empty and is filled only from the screen
     * data.
     */
    private List<String> symbolList = new ArrayList<>();
    /**
     * Currently selected coin; it stays USDT until screen data arrives or the user picks another
     * coin.
     */
    private String symbolStr = "USDT";
    private SendAdSymbolAdpter mSendAdSymbolAdpter;
    private OutExchangeBuyFragment mOutExchangeBuyFragmentBuy;
    private OutExchangeBuyFragment mOutExchangeBuyFragmentSell;
    /**
     * Last screen data received, passed as it is to the filter page; it is null until the first
     * successful load.
     */
    private OutExchangeScreenBean mOutExchangeScreenBean;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitle1Content.setText(symbolStr+"/CNY");
        // The fragments and the adapter must exist before later callbacks run: initListener
        // registers on the adapter, and the success callback calls setTitle on both fragments.
        initFragment();
        initRecycler();
        // Swiping is off, so the page changes only through the buy and sell taps in onClick.
        vpMessage.setScrollEnable(false);
    }

    private void initFragment(){
        List<Fragment> mFragmentList = new ArrayList<>();
        // Page 0 is BUY and page 1 is SELL; onClick and setTabSelect both rely on this order.
        mOutExchangeBuyFragmentBuy = OutExchangeBuyFragment.newInstance("BUY");
        mOutExchangeBuyFragmentSell = OutExchangeBuyFragment.newInstance("SELL");
        mFragmentList.add(mOutExchangeBuyFragmentBuy);
        mFragmentList.add(mOutExchangeBuyFragmentSell);
        ViewPagerFragmentAdapter fm = new ViewPagerFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        vpMessage.setAdapter(fm);
        vpMessage.setCurrentItem(0);
    }

    private void initRecycler(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        rvSymbolName.setLayoutManager(manager);
        rvSymbolName.addItemDecoration(itemDecoration);
        // The adapter is built with symbolList, which the success callback later clears and
        // refills before notifying the adapter.
        mSendAdSymbolAdpter = new SendAdSymbolAdpter(symbolList);
        rvSymbolName.setAdapter(mSendAdSymbolAdpter);
    }

    @Override
    public void initData() {
        mPresenter.getOutExchangeScreenList();
    }

    @Override
    public void initListener() {
        // On a tap, the chosen coin becomes current and is highlighted in the list. It is shown in
        // the title and pushed to both fragments, and the dropdown closes with the arrow pointing
        // down. For example, with [USDT, BTC], tapping position 1 makes the title BTC/CNY. Taps on
        // an empty list are ignored.
        mSendAdSymbolAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (symbolList!=null&&symbolList.size()>0) {
                    symbolStr = symbolList.get(position);
                    mSendAdSymbolAdpter.setCurrentStr(symbolStr);
                    mSendAdSymbolAdpter.notifyDataSetChanged();
                    setTitle();
                    llSymbolLayout.setVisibility(View.GONE);
                    imgDown.setImageDrawable(getResources().getDrawable(R.mipmap.ic_down));
                }
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_out_exchagne;
    }

    @Override
    protected OutExchangeSymbolPresenter createPresenter() {
        return new OutExchangeSymbolPresenter(this);
    }

    @OnClick({R.id.ll_back_layout, R.id.ll_change_exchange_layout, R.id.ll_symbol_layout, R.id.txv_out_exchagne_buy, R.id.txv_out_exchagne_order, R.id.txv_out_exchagne_sell, R.id.txv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_change_exchange_layout:
                // The header toggles the dropdown. If it is visible, it becomes gone and the arrow
                // points down; any other state makes it visible and the arrow points up.
                if (llSymbolLayout.getVisibility()==View.VISIBLE) {
                    llSymbolLayout.setVisibility(View.GONE);
                    imgDown.setImageDrawable(getResources().getDrawable(R.mipmap.ic_down));
                }else {
                    llSymbolLayout.setVisibility(View.VISIBLE);
                    imgDown.setImageDrawable(getResources().getDrawable(R.mipmap.ic_up));
                }
                break;
            case R.id.ll_symbol_layout:
                // Tapping the dropdown container itself only closes it.
                llSymbolLayout.setVisibility(View.GONE);
                imgDown.setImageDrawable(getResources().getDrawable(R.mipmap.ic_down));
                break;
            // Tab styling and the pager page are set by separate calls, so both are needed to keep
            // the highlight and the shown list in step.
            case R.id.txv_out_exchagne_buy:
                setTabSelect(0);
                vpMessage.setCurrentItem(0);
                break;
            case R.id.txv_out_exchagne_sell:
                setTabSelect(1);
                vpMessage.setCurrentItem(1);
                break;
            // The order tab selects no page here; it opens the order activity instead.
            case R.id.txv_out_exchagne_order:
                openActivity(OutExchagneOrderActivity.class);
                break;
            case R.id.txv_select:
                // If the screen data has not arrived yet, the bundle carries null under this key.
                Bundle bundle = new Bundle();
                bundle.putSerializable("mOutExchangeScreenBean",mOutExchangeScreenBean);
                openActivity(OutExchangeFiltrateActivity.class,bundle);
                break;
        }
    }

    /**
     * Highlights one tab: 0 is buy (left shape), 1 is sell (center shape), 2 is order (right
     * shape). The highlighted tab gets white text and the other two get the plain shape and focus
     * color. Any other value leaves all three unchanged.
     */
    private void setTabSelect(int position){
        if (position == 0) {
            txvOutExchagneBuy.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_left));
            txvOutExchagneBuy.setTextColor(getResources().getColor(R.color.theme_white));
            txvOutExchagneSell.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_center));
            txvOutExchagneSell.setTextColor(getResources().getColor(R.color.theme_focus));
            txvOutExchagneOrder.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_right));
            txvOutExchagneOrder.setTextColor(getResources().getColor(R.color.theme_focus));
        } else if (1 == position) {
            txvOutExchagneBuy.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_left));
            txvOutExchagneBuy.setTextColor(getResources().getColor(R.color.theme_focus));
            txvOutExchagneSell.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_center));
            txvOutExchagneSell.setTextColor(getResources().getColor(R.color.theme_white));
            txvOutExchagneOrder.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_right));
            txvOutExchagneOrder.setTextColor(getResources().getColor(R.color.theme_focus));
        } else if (2 == position) {
            txvOutExchagneBuy.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_left));
            txvOutExchagneBuy.setTextColor(getResources().getColor(R.color.theme_focus));
            txvOutExchagneSell.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_center));
            txvOutExchagneSell.setTextColor(getResources().getColor(R.color.theme_focus));
            txvOutExchagneOrder.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_right));
            txvOutExchagneOrder.setTextColor(getResources().getColor(R.color.theme_white));
        }
    }

    @Override
    public void getOutExchangeScreenListSuccess(OutExchangeScreenBean outExchangeScreenBean) {
        // A null result is ignored. A non-null result is stored even when its coin list is empty,
        // so the filter page still receives it. Only a non-empty list replaces the coins and
        // resets the selection to its first entry; for example, [BTC, USDT] selects BTC and titles
        // the page BTC/CNY.
        if (outExchangeScreenBean!=null){
            mOutExchangeScreenBean = outExchangeScreenBean;
            if (mOutExchangeScreenBean.getSymbolList()!=null&&mOutExchangeScreenBean.getSymbolList().size()>0){
                symbolStr = mOutExchangeScreenBean.getSymbolList().get(0);
                symbolList.clear();
                symbolList.addAll(mOutExchangeScreenBean.getSymbolList());
                mSendAdSymbolAdpter.setCurrentStr(symbolStr);
                mSendAdSymbolAdpter.notifyDataSetChanged();
                setTitle();
            }
        }
    }

    /**
     * The single place a coin change is applied. It needs both fragments, so it can only run after
     * initView.
     */
    private void setTitle(){
        txvTitle1Content.setText(symbolStr+"/CNY");
        mOutExchangeBuyFragmentBuy.setLoading(symbolStr);
        mOutExchangeBuyFragmentSell.setLoading(symbolStr);
    }

    /**
     * On failure the page keeps what initView set: the USDT/CNY title, an empty coin list, and no
     * coin pushed to the fragments.
     */
    @Override
    public void getOutExchangeScreenListFail(int code) {

    }

    @Override
    public void onError() {

    }
}
