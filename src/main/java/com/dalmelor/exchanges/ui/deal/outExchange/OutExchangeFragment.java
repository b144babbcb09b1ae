/*
 * Shows a trading screen with a BUY page and a SELL page, both OutExchangeBuyFragment, held in a
 * pager that cannot be swiped, and a horizontal list of symbols that sets which symbol both pages
 * load. The presenter's screen data fills the shared symbolList, selects its first entry and
 * pushes it to both pages through setTitle. Tapping a symbol does the same push for the tapped
 * entry. The buy and sell tabs switch the pager page, restyle the tab row and call upLoading on
 * the page shown. The order tab opens the login screen or the order screen depending on
 * GlobalVariable.isLogined().
 */
package com.dalmelor.exchanges.ui.deal.outExchange;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.OutExchangeScreenBean;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.widgets.NoScrollViewPager;
import com.dalmelor.exchanges.presenter.OutExchangeSymbolPresenter;
import com.dalmelor.exchanges.ui.adpter.OutExchangeSymbolAdapter;
import com.dalmelor.exchanges.ui.adpter.ViewPagerFragmentAdapter;
import com.dalmelor.exchanges.ui.mine.outExchange.OutExchagneOrderActivity;
import com.dalmelor.exchanges.ui.mine.outExchange.OutExchangeBuyFragment;
import com.dalmelor.exchanges.ui.mine.outExchange.OutExchangeFiltrateActivity;
import com.dalmelor.exchanges.view.OutExchangeSymbolView;

import java.util.ArrayList;
import java.util.List;

public class OutExchangeFragment extends BaseFragment<OutExchangeSymbolPresenter> implements OutExchangeSymbolView {
    @BindView(R.id.txv_out_exchagne_buy)
    TextView txvOutExchagneBuy;
    @BindView(R.id.txv_out_exchagne_sell)
    TextView txvOutExchagneSell;
    @BindView(R.id.txv_out_exchagne_order)
    TextView txvOutExchagneOrder;

    @BindView(R.id.vp_message)
    NoScrollViewPager vpMessage;
    @BindView(R.id.txv_empty)
    TextView txvEmpty;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    @BindView(R.id.rv_symbol_name)
    RecyclerView rvSymbolName;
    /**
     * Pager page 0. setTitle uses it and the sell page below with no null check, so initFragment
     * must run before any symbol is pushed.
     */
    private OutExchangeBuyFragment mOutExchangeBuyFragmentBuy;
    private OutExchangeBuyFragment mOutExchangeBuyFragmentSell;

    /**
     * Symbols shown in the horizontal list. It is handed to the adapter in initRecycler and
     * afterwards only changed in place (clear, then addAll), followed by notifyDataSetChanged.
     */
    private List<String> symbolList = new ArrayList<String>();
    /**
     * Currently selected symbol. It stays "USDT" until screen data with a non-empty symbol list
     * arrives or the user taps a symbol.
     */
    private String symbolStr = "USDT";
    private OutExchangeSymbolAdapter mOutExchangeSymbolAdapter;
    /**
     * Last screen data received from the presenter. While it is null,
     * openOutExchangeFiltrateActivity does nothing.
     */
    private OutExchangeScreenBean mOutExchangeScreenBean;


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_out_exchange;
    }

    @Override
    public void initView(View view) {
        initFragment();
        initRecycler();
        // With swiping off, the page changes only through the tab taps in onClick, which also
        // restyle the tabs and reload the page.
        vpMessage.setScrollEnable(false);


    }

    private void initFragment() {
        List<Fragment> fList = new ArrayList<>();
        // The order of the list fixes the indices: BUY is page 0 and SELL is page 1, matching the
        // indices used by onClick and setTabSelect.
        mOutExchangeBuyFragmentBuy =OutExchangeBuyFragment.newInstance("BUY");
        mOutExchangeBuyFragmentSell =OutExchangeBuyFragment.newInstance("SELL");
        fList.add(mOutExchangeBuyFragmentBuy);
        fList.add(mOutExchangeBuyFragmentSell);
        // The child fragment manager is used because the two pages are nested inside this
        // fragment.
        ViewPagerFragmentAdapter mAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fList);
        vpMessage.setAdapter(mAdapter);
        vpMessage.setCurrentItem(0);
    }

    private void initRecycler() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSymbolName.setLayoutManager(mLayoutManager);
        mOutExchangeSymbolAdapter = new OutExchangeSymbolAdapter(symbolList);
        rvSymbolName.setAdapter(mOutExchangeSymbolAdapter);
    }

    @Override
    protected void loadData() {


    }

    @Override
    public void initData() {

       mPresenter.getOutExchangeScreenList();

    }

    @Override
    public void initListener() {
        // This uses the adapter created in initRecycler, so it must run after initView.
        mOutExchangeSymbolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes symbolList directly; the guard ignores taps while the list is
                // still empty.
                if (symbolList != null && symbolList.size() > 0) {
                    symbolStr = symbolList.get(position);
                    mOutExchangeSymbolAdapter.setCurrentStr(symbolStr);
                    mOutExchangeSymbolAdapter.notifyDataSetChanged();
                    // The tapped symbol goes to both pages, so switching between BUY and SELL
                    // afterwards keeps the same symbol.
                    setTitle();

                }
            }
        });

    }

    @Override
    protected OutExchangeSymbolPresenter createPresenter() {
        return new OutExchangeSymbolPresenter(this);
    }

    @Override
    public void onError() {

    }

    @OnClick({R.id.txv_out_exchagne_buy, R.id.txv_out_exchagne_order, R.id.txv_out_exchagne_sell})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_out_exchagne_buy:
                setTabSelect(0);
                vpMessage.setCurrentItem(0);
                if (mOutExchangeBuyFragmentBuy != null) {
                    // Reloads the buy page each time its tab is tapped, even when it is already
                    // shown.
                    mOutExchangeBuyFragmentBuy.upLoading();
                }
                break;
            // The order tab neither changes the pager page nor restyles the tabs; it only opens
            // another screen.
            case R.id.txv_out_exchagne_order:
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    openActivity(OutExchagneOrderActivity.class);

                }
                break;
            case R.id.txv_out_exchagne_sell:
                setTabSelect(1);
                vpMessage.setCurrentItem(1);
                if (mOutExchangeBuyFragmentSell != null) {
                    mOutExchangeBuyFragmentSell.upLoading();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Exactly one tab gets its "click" drawable and white text, and the other two get their
     * default drawable and focus colour. Index 0 is buy, 1 is sell and 2 is order; any other value
     * leaves the styles unchanged. onClick passes only 0 and 1.
     */
    private void setTabSelect(int postion) {

        if (postion == 0) {
            txvOutExchagneBuy.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_left));
            txvOutExchagneBuy.setTextColor(getResources().getColor(R.color.theme_white));
            txvOutExchagneSell.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_center));
            txvOutExchagneSell.setTextColor(getResources().getColor(R.color.theme_focus));
            txvOutExchagneOrder.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_right));
            txvOutExchagneOrder.setTextColor(getResources().getColor(R.color.theme_focus));
        } else if (1 == postion) {
            txvOutExchagneBuy.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_left));
            txvOutExchagneBuy.setTextColor(getResources().getColor(R.color.theme_focus));
            txvOutExchagneSell.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_center));
            txvOutExchagneSell.setTextColor(getResources().getColor(R.color.theme_white));
            txvOutExchagneOrder.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_right));
            txvOutExchagneOrder.setTextColor(getResources().getColor(R.color.theme_focus));
        } else if (2 == postion) {
            txvOutExchagneBuy.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_left));
            txvOutExchagneBuy.setTextColor(getResources().getColor(R.color.theme_focus));
            txvOutExchagneSell.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_center));
            txvOutExchagneSell.setTextColor(getResources().getColor(R.color.theme_focus));
            txvOutExchagneOrder.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_right));
            txvOutExchagneOrder.setTextColor(getResources().getColor(R.color.theme_white));
        }

    }


    @Override
    public void getOutExchangeScreenListSuccess(OutExchangeScreenBean mOutExchangeScreenBean) {
        // A null result is ignored. A result with a null or empty symbol list is still stored for
        // the filter screen, but the current symbols and selection stay as they were.
        if (mOutExchangeScreenBean != null) {
            this.mOutExchangeScreenBean = mOutExchangeScreenBean;
            if (this.mOutExchangeScreenBean.getSymbolList() != null && this.mOutExchangeScreenBean.getSymbolList().size() > 0) {
                // The first symbol becomes the selection. For example, a list ["A", "B"] selects
                // "A", highlights it in the adapter and loads both pages with "A".
                symbolStr = this.mOutExchangeScreenBean.getSymbolList().get(0);
                symbolList.clear();
                symbolList.addAll(this.mOutExchangeScreenBean.getSymbolList());
                mOutExchangeSymbolAdapter.setCurrentStr(symbolStr);
                mOutExchangeSymbolAdapter.notifyDataSetChanged();
                setTitle();
            }
        }
    }


    @Override
    public void getOutExchangeScreenListFail(int error) {

    }

    /**
     * Passes the current symbol to the buy page and the sell page through setLoading.
     */
    private void setTitle() {
        mOutExchangeBuyFragmentBuy.setLoading(symbolStr);
        mOutExchangeBuyFragmentSell.setLoading(symbolStr);
    }

    public void openOutExchangeFiltrateActivity() {
        if (mOutExchangeScreenBean != null) {
            Bundle bundle = new Bundle();
            // The target activity must read the data back as a Serializable under this exact key.
            bundle.putSerializable("mOutExchangeScreenBean", mOutExchangeScreenBean);
            openActivity(OutExchangeFiltrateActivity.class, bundle);
        }


    }


}
