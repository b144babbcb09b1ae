/*
 * Shows the user's coin account: the total valuation in a chosen currency, plus the positions held
 * on one selected exchange. initData asks the presenter for the account. getCoinAccountSuccess
 * then stores it, rebuilds exChangeList and picks the exchange saved under showExchange through
 * getExchange. setExchangeData fills the exchange header and copies its details into mList, and
 * showList filters mList into mShowList, which backs the adapter. Three preferences persist
 * between visits: whether zero-balance positions are listed, whether amounts are masked, and the
 * last exchange. RxBus events change the currency index or trigger a refetch, so the activity
 * registers in provideContentViewId and unregisters in onDestroy.
 */
package com.dalmelor.exchanges.ui.mine.coinAccount;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.CoinAccountDataBean;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.bean.ReferenceRateBean;
import com.dalmelor.exchanges.bean.WithdrawSucessBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.presenter.MineCoinAccountPresenter;
import com.dalmelor.exchanges.ui.adpter.MineCoinAccountAdpter;
import com.dalmelor.exchanges.ui.entrust.MyEntrustActivity;
import com.dalmelor.exchanges.ui.entrust.WaterRecordActivity;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.view.MineCoinAccountView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 币币账户Activity
 */
public class MineCoinAccountActivity extends BaseActivity<MineCoinAccountPresenter> implements MineCoinAccountView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_exchange_account)
    TextView txvExchangeAccount;
    @BindView(R.id.txv_exchange_money)
    TextView txvExchangeMoney;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.nd_scrollview)
    NestedScrollView ndScrollview;
    @BindView(R.id.txv_money)
    TextView txvMoney;
    @BindView(R.id.txv_money_type)
    TextView txvMoneyType;

    /**
     * Header views are looked up in initHead from the inflated header layout, because they belong
     * to the adapter's header rather than the bound content view.
     */
    ImageView imgShow;
    LinearLayout llGoneLayout;
    View headerView;

    private MineCoinAccountAdpter mAdpter;
    /**
     * Preference keys for the list filter, the masking toggle and the selected exchange name.
     */
    private String showList = "showList";
    private String showMoney = "showMoney";
    private String showExchange = "showExchange";
    /**
     * True lists every position; false keeps only positions whose available amount parses above
     * zero.
     */
    private boolean showListFlag = true;
    /**
     * True shows the real total; false masks it with "***".
     */
    private boolean showMoneyFlag = true;
    private String[] moneyType;

    /**
     * Currency index used both for moneyType and for the valuation switches; 0 through 4 select
     * the Cny, Usd, Jpy, Krw and Sgd getters.
     */
    int priceType = 1;

    /**
     * Replaced by the response's own list in getCoinAccountSuccess, so it is the bean's list, not
     * a copy.
     */
    List<CoinAccountDataBean.ExchangePositionsBean> mExchangePositionsBeanList = new ArrayList<>();
    /**
     * Full position details of the selected exchange; showList derives mShowList from it.
     */
    List<CoinAccountDataBean.ExchangePositionsBean.PositionDetailsBean> mList = new ArrayList<>();

    /**
     * The adapter was built on this instance, so showList clears and refills it in place instead
     * of reassigning it.
     */
    List<CoinAccountDataBean.ExchangePositionsBean.PositionDetailsBean> mShowList = new ArrayList<>();
    CoinAccountDataBean mCoinAccountDataBean;
    /**
     * Name of the selected exchange, first read from preferences and then overwritten by
     * setExchangeData with the name actually chosen.
     */
    private String exChangeStr;
    /**
     * Exchange names in response order, passed to the select and transfer screens.
     */
    private List<String> exChangeList = new ArrayList<>();
    CoinAccountDataBean.ExchangePositionsBean mExchangePositionsBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in provideContentViewId, so the bus stops delivering to a
        // finished activity.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected int provideContentViewId() {
        RxBus.getDefault().register(this);
        return R.layout.activity_coin_account;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.mine_bb_deal));
        moneyType = getResources().getStringArray(R.array.money_unit);

        // The stored currency index falls back to HttpAddress.defaultPriceType when nothing has
        // been saved.
        priceType = ShareprefUtils.getInt(this, HttpAddress.PriceShow, HttpAddress.defaultPriceType);
        showListFlag = ShareprefUtils.getBoolean(MineCoinAccountActivity.this, showList, true);
        showMoneyFlag = ShareprefUtils.getBoolean(MineCoinAccountActivity.this, showMoney, true);
        exChangeStr = ShareprefUtils.getString(MineCoinAccountActivity.this, showExchange, "");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdpter = new MineCoinAccountAdpter(mShowList);
        // Inflated against xrView's parent for layout params but not attached; it becomes the
        // adapter header further down.
        headerView = getLayoutInflater().inflate(R.layout.money_header, (ViewGroup) xrView.getParent(), false);
        // Must follow the inflation above, and must come before initListener, which attaches a
        // listener to llGoneLayout.
        initHead();

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        xrView.addItemDecoration(decoration);
        mAdpter.addHeaderView(headerView);
        xrView.setAdapter(mAdpter);

    }

    private void initHead() {
        imgShow = headerView.findViewById(R.id.img_show);
        llGoneLayout = headerView.findViewById(R.id.ll_gone_layout);
        showListFlag();
    }

    @Override
    public void initData() {
        mPresenter.getCoinAccount();

    }

    @Override
    public void initListener() {
        // The toggle flips the flag, refilters the list, swaps the icon and persists the new
        // value, so the next visit starts in the same mode.
        llGoneLayout.setOnClickListener(view -> {
            showListFlag = !showListFlag;
            showList();
            showListFlag();
            ShareprefUtils.saveBoolea(MineCoinAccountActivity.this, showList, showListFlag);

        });
    }

    @Override
    protected MineCoinAccountPresenter createPresenter() {
        return new MineCoinAccountPresenter(this);
    }

    @Override
    public void onError() {
        requstOnErr();
    }

    @OnClick({R.id.ll_back_layout, R.id.img_help, R.id.ll_money_layout
            , R.id.ll_real_exchange_account_layout, R.id.ll_real_transfer_layout
            , R.id.ll_real_entrust_layout, R.id.ll_water_bill_layout
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.img_help:

                Bundle bundle_help = new Bundle();
                bundle_help.putString("url", HttpAddress.APP_ADDRESS + "/zh/");
                openActivity(FlightWebAcitvity.class, bundle_help);
                break;
            case R.id.ll_money_layout:
                showMoneyFlag = !showMoneyFlag;
                // showMoney redraws the total from the cached bean, so no refetch is needed.
                showMoney();
                ShareprefUtils.saveBoolea(MineCoinAccountActivity.this, showMoney, showMoneyFlag);

                break;
            case R.id.ll_real_exchange_account_layout:
                Bundle bundle = new Bundle();
                bundle.putSerializable("exchangeList", (Serializable) exChangeList);
                bundle.putString("exchangeStr", exChangeStr);
                // Request code 1 is the one onActivityResult checks for the selected exchange.
                openActivity(CoinAccountSelectActivity.class, 1, bundle);
                break;
            case R.id.ll_real_transfer_layout:
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("exchangeList", (Serializable) exChangeList);
                bundle2.putString("exchangeStr", exChangeStr);
                openActivity(RealTransferActivity.class, bundle2);
                break;
            case R.id.ll_real_entrust_layout:
                // The entrust and water-bill screens both open the login screen instead when the
                // user is not logged in.
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    openActivity(MyEntrustActivity.class);
                }
                break;
            case R.id.ll_water_bill_layout:
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    openActivity(WaterRecordActivity.class);
                }
                break;
            default:

                break;

        }
    }

    /**
     * Only updates the eye icon; the list itself is refiltered by showList.
     */
    private void showListFlag() {
        if (showListFlag) {
            imgShow.setImageDrawable(getResources().getDrawable(R.mipmap.ic_money_show));
        } else {
            imgShow.setImageDrawable(getResources().getDrawable(R.mipmap.ic_money_gone));

        }
    }

    /**
     * Rebuilds mShowList from mList. For example, available values "0", "1.5" and "" with the
     * filter on keep only the "1.5" entry. Empty strings are skipped before parsing.
     */
    private void showList() {

        if (mShowList != null && mShowList.size() > 0) {
            mShowList.clear();
        }
        if (showListFlag) {
            mShowList.addAll(mList);
        } else {
            for (int index = 0; index < mList.size(); index++) {
                if (!TextUtils.isEmpty(mList.get(index).getAvailable()) && Double.valueOf(mList.get(index).getAvailable()) > 0) {
                    mShowList.add(mList.get(index));
                }
            }

        }
        // A full refresh, because the contents can change anywhere in the list.
        mAdpter.notifyDataSetChanged();

    }

    @Override
    public void getCoinAccountSuccess(CoinAccountDataBean mCoinAccountDataBean1) {
        // A null response is ignored and leaves the previous display untouched.
        if (mCoinAccountDataBean1 != null) {
            mCoinAccountDataBean = mCoinAccountDataBean1;
            mExchangePositionsBeanList.clear();
            // exChangeList must be cleared here because getExchangeStr only appends.
            exChangeList.clear();
            mExchangePositionsBeanList = mCoinAccountDataBean.getExchangePositions();
            showMoney();

            getExchangeStr();

            // Reselects the saved exchange by name; getExchange falls back to the first one when
            // that name is gone.
            mExchangePositionsBean = getExchange(exChangeStr);
            setExchangeData();


        }
    }

    @Override
    public void getCoinAccountFail(int flag) {

    }

    /**
     * With masking on, the label switches to balance_account and the amount shows "***".
     */
    private void showMoney() {
        if (showMoneyFlag) {
            setPriceData();
        } else {
            txvMoney.setText("***");
            txvMoneyType.setText(R.string.balance_account);
        }

    }

    private void setPriceData() {
        // Before any response arrives, zeros are shown and the currency label is left as it was.
        if (mCoinAccountDataBean == null) {

            txvMoney.setText("0.00000000");
            return;

        } else {


            // Guards the array index. For example, priceType 1 sets the label from moneyType[1]
            // and the amount from getUsdTotalValuation. An index outside 0 to 4 leaves the amount
            // unchanged.
            if (moneyType.length > priceType) {
                txvMoneyType.setText(String.format(getResources().getString(R.string.money_balance_hint), moneyType[priceType]));
            }

            switch (priceType) {
                case 0:
                    txvMoney.setText(mCoinAccountDataBean.getCnyTotalValuation());

                    break;
                case 1:
                    txvMoney.setText(mCoinAccountDataBean.getUsdTotalValuation());
                    break;
                case 2:
                    txvMoney.setText(mCoinAccountDataBean.getJpyTotalValuation());

                    break;
                case 3:
                    txvMoney.setText(mCoinAccountDataBean.getKrwTotalValuation());

                    break;
                case 4:
                    txvMoney.setText(mCoinAccountDataBean.getSgdTotalValuation());
                    break;

            }
        }
    }

    /**
     * Appends each exchange's name in list order; the caller clears exChangeList first.
     */
    private void getExchangeStr() {
        if (mExchangePositionsBeanList != null && mExchangePositionsBeanList.size() > 0) {

            for (CoinAccountDataBean.ExchangePositionsBean mExchangePositionsBean : mExchangePositionsBeanList) {
                exChangeList.add(mExchangePositionsBean.getExchange());
            }
        }

    }

    /**
     * Returns the position whose exchange name equals exStr, otherwise the first one, and null
     * only when the list is null or empty. For example, with [A, B], "B" gives B, while "C" or ""
     * gives A.
     */
    private CoinAccountDataBean.ExchangePositionsBean getExchange(String exStr) {
        CoinAccountDataBean.ExchangePositionsBean mExchangePositionsBean1 = null;
        if (mExchangePositionsBeanList != null && mExchangePositionsBeanList.size() > 0) {

            if (!TextUtils.isEmpty(exStr)) {
                for (CoinAccountDataBean.ExchangePositionsBean mExchangePositionsBean : mExchangePositionsBeanList) {
                    if (exStr.equals(mExchangePositionsBean.getExchange())) {
                        mExchangePositionsBean1 = mExchangePositionsBean;
                        break;
                    }
                }
                if (mExchangePositionsBean1 == null) {
                    mExchangePositionsBean1 = mExchangePositionsBeanList.get(0);
                }
            } else {
                mExchangePositionsBean1 = mExchangePositionsBeanList.get(0);
            }

        }
        return mExchangePositionsBean1;
    }

    /**
     * A null selection does nothing, so the header and list keep their previous contents.
     */
    private void setExchangeData() {
        if (mExchangePositionsBean != null) {
            exChangeStr = mExchangePositionsBean.getExchange();
            // Saving the resolved name means a fallback to the first exchange becomes the stored
            // choice.
            ShareprefUtils.saveString(MineCoinAccountActivity.this, showExchange, exChangeStr);
            txvExchangeAccount.setText(mExchangePositionsBean.getExchange());
            // Uses the same index-to-currency mapping as setPriceData, applied to this exchange's
            // valuation.
            switch (priceType) {
                case 0:
                    txvExchangeMoney.setText(mExchangePositionsBean.getCnyValuation());

                    break;
                case 1:
                    txvExchangeMoney.setText(mExchangePositionsBean.getUsdValuation());

                    break;
                case 2:
                    txvExchangeMoney.setText(mExchangePositionsBean.getJpyValuation());

                    break;
                case 3:
                    txvExchangeMoney.setText(mExchangePositionsBean.getKrwValuation());
                    break;
                case 4:
                    txvExchangeMoney.setText(mExchangePositionsBean.getSgdValuation());
                    break;

            }

            mList.clear();
            mList.addAll(mExchangePositionsBean.getPositionDetails());
            showList();


        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The selection screen returns the chosen name under "exchangeStr"; an unknown name
        // resolves to the first exchange.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            exChangeStr = data.getExtras().getString("exchangeStr");
            mExchangePositionsBean = getExchange(exChangeStr);

            setExchangeData();

        }
    }

    /**
     * Delivered on the main thread, so the views can be touched directly.
     */
    @RxSubscribe(

            observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {

        if (object == null) {
            return;
        }

        if (object instanceof MinePriceShowBean) {
            // Only the total is redrawn; the exchange valuation keeps the old currency until
            // setExchangeData runs again.
            priceType = ((MinePriceShowBean) object).getType();
            showMoney();

        }
        if (object instanceof WithdrawSucessBean) {
            // After a successful withdrawal the whole account is fetched again.
            if (((WithdrawSucessBean) object).isWithdrawSucessFlag()) {

                initData();

            }
        }
    }

    /**
     * Reference-rate callbacks from the view interface are not used by this screen.
     */
    @Override
    public void getReferenceRateSuccess(ReferenceRateBean mBtcTicker) {

    }

    @Override
    public void getReferenceRateFail(int flag) {

    }
}
