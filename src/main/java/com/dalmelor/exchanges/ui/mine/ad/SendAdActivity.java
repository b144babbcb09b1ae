/*
 * Hosts the post-ad screen: a two-page ViewPager with a buy form and a sell form, plus a drop-down
 * list of symbols to choose from. initData asks the presenter for the supported symbols; the first
 * one becomes the current symbol, sets the title and triggers a config request whose result is
 * handed to both fragments. Picking another symbol repeats the config request, and once the symbol
 * list has arrived every onResume refreshes the config too. Tab buttons and page swipes keep tab
 * styling and page in step, and a "Send_Success" RxBus string closes the screen.
 */
package com.dalmelor.exchanges.ui.mine.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.SendAdConfigBean;
import com.dalmelor.exchanges.presenter.SendAdPresenter;
import com.dalmelor.exchanges.ui.adpter.SendAdSymbolAdpter;
import com.dalmelor.exchanges.ui.adpter.ViewPagerFragmentAdapter;
import com.dalmelor.exchanges.view.SendAdView;

import java.util.ArrayList;
import java.util.List;

public class SendAdActivity extends BaseActivity<SendAdPresenter> implements SendAdView {

    @BindView(R.id.txv_send_ad_sell)
    TextView txvSendAdSell;
    @BindView(R.id.txv_send_ad_buy)
    TextView txvSendAdBuy;
    @BindView(R.id.txv_title_1_content)
    TextView txvTitle1Content;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;
    @BindView(R.id.img_dowm)
    ImageView imgDown;
    @BindView(R.id.ll_symbol_layout)
    LinearLayout llSymbolLayout;
    @BindView(R.id.rv_symbol_name)
    RecyclerView rvSymbolName;
    /**
     * Page 0 is the buy form and page 1 the sell form; the tab handlers and setTabSelect rely on
     * that order.
     */
    SendSellAdFragment sellSendAdFragment;
    SendAdFragment buySendAdFragment;

    private SendAdSymbolAdpter mSendAdSymbolAdpter;
    private List<String> symbolList = new ArrayList<>();
    /**
     * Currently selected symbol; null until getSymbolListSuccess sets it, then passed with each
     * config request and shown in the title.
     */
    private String symbolStr;
    private SendAdConfigBean mSendAdConfigBean;
    /**
     * Set once symbols are loaded, so onResume asks for config only when a symbol exists.
     */
    private boolean isFreshFlag = false;

    @Override
    public void initView() {
        this.enableSwipeFlag = true;
        txvTitle1Content.setText(getResources().getString(R.string.send_ad));
        initFragment();
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Rows are separated by the rxview_line drawable instead of the default divider.
        decoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        rvSymbolName.setLayoutManager(manager);
        rvSymbolName.addItemDecoration(decoration);
        mSendAdSymbolAdpter = new SendAdSymbolAdpter(symbolList);
        rvSymbolName.setAdapter(mSendAdSymbolAdpter);
    }

    private void initFragment() {
        List<Fragment> domesticBestList = new ArrayList<>();
        buySendAdFragment = new SendAdFragment();
        sellSendAdFragment = new SendSellAdFragment();
        domesticBestList.add(buySendAdFragment);
        domesticBestList.add(sellSendAdFragment);

        // The list order fixes the page indexes used by the tab handlers.
        ViewPagerFragmentAdapter viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), domesticBestList);
        vpMessage.setAdapter(viewPagerFragmentAdapter);
        vpMessage.setCurrentItem(0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips resumes before any symbol is known, so no config request goes out with a null
        // symbol.
        if (isFreshFlag) {
            getSendAdConfig();
        }
    }

    @Override
    public void initData() {
        mPresenter.getLegalAccountSupportSymbolList();
    }

    @Override
    public void initListener() {
        // Keeps the tab buttons styled to match the page after a swipe; positions other than 0 and
        // 1 change nothing.
        vpMessage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    setTabSelect(0);
                } else if (1 == position) {
                    setTabSelect(1);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mSendAdSymbolAdpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks while the list is empty; otherwise marks the picked symbol,
                // reloads config for it, updates the title and closes the drop-down.
                if (symbolList != null && symbolList.size() > 0) {
                    symbolStr = symbolList.get(position);
                    mSendAdSymbolAdpter.setCurrentStr(symbolStr);
                    mSendAdSymbolAdpter.notifyDataSetChanged();
                    getSendAdConfig();
                    setTitle();
                    llSymbolLayout.setVisibility(View.GONE);
                    imgDown.setImageDrawable(getResources().getDrawable(R.mipmap.ic_down));
                }
            }
        });
    }


    @Override
    protected SendAdPresenter createPresenter() {
        return new SendAdPresenter(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected int provideContentViewId() {
        RxBus.getDefault().register(this);
        return R.layout.activity_send_ad;
    }

    /**
     * One handler for the drop-down toggle, the drop-down layout, both tab buttons and the back
     * button.
     */
    @OnClick({R.id.ll_symbol_layout, R.id.txv_send_ad_buy, R.id.txv_send_ad_sell, R.id.ll_back_layout,  R.id.ll_change_exchange_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            //左边返回按键
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_change_exchange_layout:
                // Toggles the symbol drop-down and flips the arrow between down and up to match.
                if (llSymbolLayout.getVisibility() == View.VISIBLE) {
                    llSymbolLayout.setVisibility(View.GONE);
                    imgDown.setImageDrawable(getResources().getDrawable(R.mipmap.ic_down));
                } else {
                    llSymbolLayout.setVisibility(View.VISIBLE);
                    imgDown.setImageDrawable(getResources().getDrawable(R.mipmap.ic_up));
                }
                break;
            case R.id.ll_symbol_layout:
                // A tap on the open drop-down layout itself closes it.
                llSymbolLayout.setVisibility(View.GONE);
                imgDown.setImageDrawable(getResources().getDrawable(R.mipmap.ic_down));
                break;
            case R.id.txv_send_ad_buy:
                // Tab taps style the buttons first and then move the page; the page listener then
                // restyles to the same tab.
                setTabSelect(0);
                vpMessage.setCurrentItem(0);
                break;
            case R.id.txv_send_ad_sell:
                setTabSelect(1);
                vpMessage.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * 0 highlights buy and 1 highlights sell by swapping clicked and default backgrounds and white
     * and focus text colors; other values leave the tabs unchanged.
     */
    private void setTabSelect(int select) {
        if (select == 0) {
            txvSendAdBuy.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_left));
            txvSendAdBuy.setTextColor(getResources().getColor(R.color.theme_white));
            txvSendAdSell.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_right));
            txvSendAdSell.setTextColor(getResources().getColor(R.color.theme_focus));
        } else if (1 == select) {
            txvSendAdBuy.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_default_left));
            txvSendAdBuy.setTextColor(getResources().getColor(R.color.theme_focus));
            txvSendAdSell.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_right));
            txvSendAdSell.setTextColor(getResources().getColor(R.color.theme_white));
        }
    }

    @Override
    public void getSymbolListSuccess(List<String> list) {
        // A null or empty list leaves the current symbol and isFreshFlag untouched.
        if (list == null || list.size() <= 0) {
            return;
        }

        // The first symbol becomes the default selection, e.g. a reply of A then B selects A and
        // requests its config.
        symbolStr = list.get(0);
        symbolList.clear();
        symbolList.addAll(list);
        mSendAdSymbolAdpter.setCurrentStr(symbolStr);
        mSendAdSymbolAdpter.notifyDataSetChanged();
        setTitle();
        getSendAdConfig();
        isFreshFlag = true;
    }

    @Override
    public void getSymbolListFail(int code) {

    }

    private void getSendAdConfig() {
        mPresenter.getSendAdConfig(symbolStr);
    }

    @Override
    public void getSendAdConfigSuccess(SendAdConfigBean bean) {
        // A null bean is dropped; otherwise both forms get the same symbol and config, so they
        // stay in step whichever tab is shown.
        if (bean != null) {
            mSendAdConfigBean = bean;
            buySendAdFragment.setSymbolStr(symbolStr);
            buySendAdFragment.setSendAdConf(mSendAdConfigBean);
            sellSendAdFragment.setSymbolStr(symbolStr);
            sellSendAdFragment.setSendAdConf(mSendAdConfigBean);
        }

    }

    @Override
    public void getSendAdConfigFail(int code) {

    }

    @Override
    public void onError() {
        requstOnErr();
    }

    private void setTitle() {
        // Appends the pair against CNY in brackets, so symbol X gives the send_ad text followed by
        // (X/CNY).
        txvTitle1Content.setText(getResources().getString(R.string.send_ad) + "(" + symbolStr + "/CNY" + ")");
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object data) {
        if (data == null) return;
        // Closes the screen only on the exact "Send_Success" string; other events are ignored.
        if (data instanceof String && "Send_Success".equals(data.toString())) {
            finish();
        }
    }

    @Override
    public void editAdSuccess() {

    }

    @Override
    public void editAdFail(int code, String msg) {

    }
}
