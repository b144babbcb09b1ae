/*
 * Screen for one market entry. It shows the entry's K-line chart with its price, time and volume,
 * the account's holdings on the selected exchange, and a notice fragment in a pager. The entry
 * comes from HttpAddress.mFirstKlineList at the intent's position. MineCoinAccountPresenter loads
 * the coin account and the reference rate; its callbacks set exChangeStr, fill the holdings list
 * and push the exchange name to both fragments through updateFragment. Prices are scaled by a rate
 * and formatted to a precision, both chosen by the saved price type. It registers with RxBus while
 * setting up its layout and unregisters in onDestroy, reacting to login and IP-limit events.
 */
package com.dalmelor.exchanges.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.BroadMarketSymbolBean;
import com.dalmelor.exchanges.bean.CoinAccountDataBean;
import com.dalmelor.exchanges.bean.FisrtKlineListBean;
import com.dalmelor.exchanges.bean.LoginBusBean;
import com.dalmelor.exchanges.bean.ReferenceRateBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.interfaces.KLineClick;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.NumberUtil;
import com.dalmelor.exchanges.common.utils.ReferenceRateUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.views.AutoFirstDetailKLineView;
import com.dalmelor.exchanges.presenter.MineCoinAccountPresenter;
import com.dalmelor.exchanges.ui.adpter.BroadMarketPagerAdapter;
import com.dalmelor.exchanges.ui.adpter.MineCoinAccountAdpter;
import com.dalmelor.exchanges.ui.entrust.MyEntrustActivity;
import com.dalmelor.exchanges.ui.mine.coinAccount.CoinAccountSelectActivity;
import com.dalmelor.exchanges.ui.mine.coinAccount.RealTransferActivity;
import com.dalmelor.exchanges.view.MineCoinAccountView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BroadMarketActivity extends BaseActivity<MineCoinAccountPresenter> implements MineCoinAccountView {


    @BindView(R.id.txv_title_1_content)
    TextView txvTitle1Content;
    @BindView(R.id.txv_line_price)
    TextView txvLinePrice;
    @BindView(R.id.txv_line_time)
    TextView txvLineTime;
    @BindView(R.id.txv_line_valume)
    TextView txvLineValume;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.tab_title_layout)
    SlidingTabLayout tabTitleLayout;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;
    @BindView(R.id.atline_layout)
    AutoFirstDetailKLineView mAutoFirstDetailKLineView;
    @BindView(R.id.txv_exchange)
    TextView txvExchange;
    @BindView(R.id.img_detail_dowm)
    ImageView imgDetailDowm;
    @BindView(R.id.txv_exchange_money)
    TextView txvExchangeMoney;
    @BindView(R.id.txv_deal)
    TextView txvDeal;


    /**
     * Index of the saved display currency; it selects the symbol in HttpAddress.moneyType, the
     * rate and precision from ReferenceRateUtils, and the valuation shown in setExchangeData.
     */
    int priceType = 1;
    /**
     * Holdings shown by mAdpter for the selected exchange; refilled in place by setExchangeData.
     */
    List<CoinAccountDataBean.ExchangePositionsBean.PositionDetailsBean> mList = new ArrayList<>();

    private MineCoinAccountAdpter mAdpter;
    /**
     * Per-exchange positions from the last coin account response; replaced by that response's
     * list.
     */
    List<CoinAccountDataBean.ExchangePositionsBean> mExchangePositionsBeanList = new ArrayList<>();
    CoinAccountDataBean mCoinAccountDataBean;
    /**
     * Name of the selected exchange; written by setKline, setExchangeData and the selector result,
     * and read by updateFragment and the click handlers.
     */
    private String exChangeStr;
    /**
     * Names of every exchange in the account, passed on to the transfer and selector screens.
     */
    private List<String> exChangeList = new ArrayList<>();
    CoinAccountDataBean.ExchangePositionsBean mExchangePositionsBean;
    ExchangeInfoFragment mExchangeInfoFragment;
    ExchangeNoticeFragment mExchangeNoticeFragment;

    FisrtKlineListBean mFisrtKlineListBean;
    List<FisrtKlineListBean.KLinesBean> mKList = new ArrayList<>();
    ReferenceRateBean mReferenceRateBean;
    /**
     * Multiplier applied to K-line close prices; 1 until ReferenceRateUtils supplies one.
     */
    private double rateDou = 1;
    /**
     * Number of decimal places used when formatting displayed prices.
     */
    private int precision = 2;

    /**
     * Index into HttpAddress.mFirstKlineList; taken from the intent, then moved by selectKLine to
     * the entry that matches the chosen exchange.
     */
    private int position = 0;

    @Override
    protected int provideContentViewId() {
        // Registers during layout setup so onRxBusMainEventThread receives events; onDestroy
        // undoes this.
        RxBus.getDefault().register(this);
        return R.layout.activity_broad_market;
    }


    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitle1Content.setText(exChangeStr);
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        // Rate and precision are read for the saved price type before any K-line text is
        // formatted.
        priceType = ShareprefUtils.getInt(this, HttpAddress.PriceShow, HttpAddress.defaultPriceType);
        mReferenceRateBean = ReferenceRateUtils.getReferenceRateBean();
        rateDou = ReferenceRateUtils.getRate(priceType);
        precision =ReferenceRateUtils.getPrecision(priceType);

        // Bounds check: an out-of-range position leaves mFisrtKlineListBean null, so setKline does
        // nothing and initData requests no reference rate.
        if (HttpAddress.mFirstKlineList!=null&&HttpAddress.mFirstKlineList.size()>position){
            mFisrtKlineListBean=HttpAddress.mFirstKlineList.get(position);
        }

        // The trade button is hidden while the IP is limited; onRxBusMainEventThread reapplies
        // this when the status changes.
        if (HttpAddress.isIpLimited) {
            txvDeal.setVisibility(View.GONE);
        } else {
            txvDeal.setVisibility(View.VISIBLE);
        }

        // The adapter and fragments must exist before setKline runs and before any presenter
        // callback reaches updateFragment.
        addAdpter();
        addFragment();
        setKline();
    }

    private void setKline() {
        if (mFisrtKlineListBean != null) {
            exChangeStr = mFisrtKlineListBean.getExchange();
            // The first K-line fills the price, time and volume texts until another one is tapped
            // on the chart.
            mKList = mFisrtKlineListBean.getKLines();
            if (mKList != null && mKList.size() > 0) {
                setKLineData(mKList.get(0));
            }
            mAutoFirstDetailKLineView.setReference(mFisrtKlineListBean.getReference());
            // Taps on the chart reach setKLineData through mKLineClick.
            mAutoFirstDetailKLineView.setKLineClick(mKLineClick);
            mAutoFirstDetailKLineView.addData(mKList);
        }

    }

    private void addFragment() {
        List<Fragment> list = new ArrayList<>();
        mExchangeInfoFragment = new ExchangeInfoFragment();
        mExchangeNoticeFragment = new ExchangeNoticeFragment();
        // Only the notice fragment goes into the pager; the info fragment is still kept so that
        // updateFragment can update it.
        list.add(mExchangeNoticeFragment);
        BroadMarketPagerAdapter broadMarketPagerAdapter = new BroadMarketPagerAdapter(getSupportFragmentManager(), list);
        vpMessage.setAdapter(broadMarketPagerAdapter);
        tabTitleLayout.setViewPager(vpMessage);

    }


    private void addAdpter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xrView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdpter = new MineCoinAccountAdpter(mList);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        xrView.addItemDecoration(dividerItemDecoration);
        xrView.setAdapter(mAdpter);
    }

    @Override
    public void initData() {

        // The coin account is always requested; the reference rate is requested only when a K-line
        // entry was found, keyed by its reference.
        mPresenter.getCoinAccount();
        if (mFisrtKlineListBean != null) {
            mPresenter.getReferenceRate(mFisrtKlineListBean.getReference());
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    protected MineCoinAccountPresenter createPresenter() {
        return new MineCoinAccountPresenter(this);
    }

    KLineClick mKLineClick = new KLineClick() {
        @Override
        public void kLineClick(FisrtKlineListBean.KLinesBean data) {
            setKLineData(data);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Every action except back and the detail toggle first checks login and opens LoginV2Activity
     * when the user is not logged in.
     */
    @OnClick({R.id.ll_change_exchange_layout, R.id.ll_back_layout,R.id.ll_detail_layout,R.id.ll_entrust_layout,R.id.ll_transfer_layout,R.id.txv_deal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_deal:
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    // Posts the exchange name on RxBus for a subscriber elsewhere, then closes
                    // this screen.
                    BroadMarketSymbolBean broadMarketSymbolBean = new BroadMarketSymbolBean();
                    broadMarketSymbolBean.setExchange(exChangeStr);
                    RxBus.getDefault().post(broadMarketSymbolBean);
                    finish();
                }

                break;
            case R.id.ll_transfer_layout:
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    Bundle bundle = new Bundle();
                    // exChangeList is an ArrayList, so the Serializable cast holds.
                    bundle.putSerializable("exchangeList", (Serializable) exChangeList);
                    bundle.putString("exchangeStr", exChangeStr);
                    openActivity(RealTransferActivity.class, bundle);

                }
                break;
            case R.id.ll_entrust_layout:
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    openActivity(MyEntrustActivity.class);
                }
                break;
            case R.id.ll_change_exchange_layout:
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("exchangeList", (Serializable) exChangeList);
                    bundle.putString("exchangeStr", exChangeStr);
                    // Request code 1 is the one matched in onActivityResult.
                    openActivity(CoinAccountSelectActivity.class, 1, bundle);
                }
                break;
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_detail_layout:
                setDetail();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On a selection, re-resolve the positions for the chosen name, refresh the texts and
        // fragments, then move the chart to the matching K-line entry.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            exChangeStr = data.getExtras().getString("exchangeStr");
            mExchangePositionsBean = getExchange(exChangeStr);
            setExchangeData();

            updateFragment();
            selectKLine();
        }
    }

    private void selectKLine() {
        // First resets the bean to the entry at the current position, then looks for the first
        // entry whose exchange equals exChangeStr. A match moves position there and redraws the
        // chart; with no match the chart is not redrawn. E.g. entries A, B, C with position 0 and
        // B chosen: position becomes 1 and setKline runs with B.
        if (!TextUtils.isEmpty(exChangeStr)&&HttpAddress.mFirstKlineList!=null&&HttpAddress.mFirstKlineList.size()>0){
            if (HttpAddress.mFirstKlineList.size()>position) {
                mFisrtKlineListBean=HttpAddress.mFirstKlineList.get(position);
            }
            for (int i=0;i<HttpAddress.mFirstKlineList.size();i++){
                if (exChangeStr.equals(HttpAddress.mFirstKlineList.get(i).getExchange())) {
                    position=i;
                    mFisrtKlineListBean = HttpAddress.mFirstKlineList.get(i);
                    setKline();

                    return;
                }
            }
        }
    }

    private void setDetail() {
        // Toggles the holdings list; the arrow shows ic_down while the list is open and ic_up
        // while it is collapsed.
        if (xrView.getVisibility() == View.GONE) {
            xrView.setVisibility(View.VISIBLE);
            imgDetailDowm.setImageDrawable(getResources().getDrawable(R.mipmap.ic_down));
        } else {
            xrView.setVisibility(View.GONE);
            imgDetailDowm.setImageDrawable(getResources().getDrawable(R.mipmap.ic_up));
        }
    }

    @Override
    public void getCoinAccountSuccess(CoinAccountDataBean coinAccountDataBean) {
        if (coinAccountDataBean != null) {
            mCoinAccountDataBean = coinAccountDataBean;
            if (mExchangePositionsBeanList != null) {
                mExchangePositionsBeanList.clear();
            }
            // exChangeList is rebuilt from each response so it holds no names from an earlier
            // load.
            exChangeList.clear();
            mExchangePositionsBeanList = coinAccountDataBean.getExchangePositions();
            getExchangeStr();
            // Keeps the current exchange if the account still has it, otherwise falls back to the
            // first one.
            mExchangePositionsBean = getExchange(exChangeStr);
            setExchangeData();
        }
    }

    @Override
    public void getCoinAccountFail(int errorCode) {

    }

    @Override
    public void getReferenceRateSuccess(ReferenceRateBean referenceRateBean) {
        if (referenceRateBean != null) {
            mReferenceRateBean = referenceRateBean;
            ReferenceRateUtils.saveReferenceRateBean(referenceRateBean);

            // Rate and precision are recomputed after saving the new bean, so the headline price
            // is formatted again with the fresh rate.
            rateDou = ReferenceRateUtils.getRate(priceType);
            precision = ReferenceRateUtils.getPrecision(priceType);
            if (mKList != null && mKList.size() > 0) {
                setKLineData(mKList.get(0));
            }
        }
        // Runs whether or not a bean arrived, just as the failure callback does, so the fragments
        // and titles are updated either way.
        updateFragment();
    }

    @Override
    public void getReferenceRateFail(int errorCode) {
        updateFragment();
    }

    @Override
    public void onError() {
        requstOnErr();

    }

    private void getExchangeStr() {
        // Appends without clearing, so callers must clear exChangeList first, as
        // getCoinAccountSuccess does.
        if (mExchangePositionsBeanList != null && mExchangePositionsBeanList.size() > 0) {
            for (CoinAccountDataBean.ExchangePositionsBean exchangePositionsBean : mExchangePositionsBeanList) {
                exChangeList.add(exchangePositionsBean.getExchange());
            }
        }
    }

    private void setExchangeData() {
        if (mExchangePositionsBean != null) {
            // exChangeStr follows the resolved entry, which differs from the requested name when
            // getExchange fell back to the first one.
            exChangeStr = mExchangePositionsBean.getExchange();
            // Picks the valuation getter that matches priceType and prefixes it with the symbol at
            // that index of moneyType; a value outside 0 to 4 leaves the text unchanged.
            switch (priceType) {
                case 4:
                    txvExchangeMoney.setText("≈" + HttpAddress.moneyType[priceType] + mExchangePositionsBean.getSgdValuation());

                    break;
                case 3:
                    txvExchangeMoney.setText("≈" + HttpAddress.moneyType[priceType] + mExchangePositionsBean.getKrwValuation());

                    break;
                case 2:
                    txvExchangeMoney.setText("≈" + HttpAddress.moneyType[priceType] + mExchangePositionsBean.getJpyValuation());

                    break;
                case 1:
                    txvExchangeMoney.setText("≈" + HttpAddress.moneyType[priceType] + mExchangePositionsBean.getUsdValuation());
                    break;
                case 0:
                    txvExchangeMoney.setText("≈" + HttpAddress.moneyType[priceType] + mExchangePositionsBean.getCnyValuation());

                    break;
                default:
                    break;
            }

            mList.clear();
            // Refilled in place because mAdpter holds this list.
            mList.addAll(mExchangePositionsBean.getPositionDetails());
            mAdpter.notifyDataSetChanged();
            updateFragment();
        }
    }

    /**
     * 切换交易所
     */
    private CoinAccountDataBean.ExchangePositionsBean getExchange(String exChangeStr) {
        // Returns the first position whose exchange equals the name; an empty name or no match
        // gives the first position, and a null or empty list gives null. E.g. list A, B with name
        // C returns A.
        CoinAccountDataBean.ExchangePositionsBean exchangePositionsBean = null;
        if (mExchangePositionsBeanList != null && mExchangePositionsBeanList.size() > 0) {

            if (!TextUtils.isEmpty(exChangeStr)) {
                for (CoinAccountDataBean.ExchangePositionsBean exchangePositionsBean1 : mExchangePositionsBeanList) {
                    if (exChangeStr.equals(exchangePositionsBean1.getExchange())) {
                        exchangePositionsBean = exchangePositionsBean1;
                        break;
                    }
                }
                if (exchangePositionsBean == null) {
                    exchangePositionsBean = mExchangePositionsBeanList.get(0);
                }
            } else {
                exchangePositionsBean = mExchangePositionsBeanList.get(0);
            }
        }
        return exchangePositionsBean;
    }

    private void updateFragment() {
        // Uses both fragments created in addFragment, so it may run only after initView.
        mExchangeInfoFragment.setExchange(exChangeStr);
        mExchangeInfoFragment.updateData();
        mExchangeNoticeFragment.setExchange(exChangeStr);
        mExchangeNoticeFragment.updateData();
        txvTitle1Content.setText(exChangeStr);
        txvExchange.setText(exChangeStr);
    }

    private void setKLineData(FisrtKlineListBean.KLinesBean data) {
        if (data != null) {
            txvLineTime.setText(Tools.getHourOrminus(data.getTime()));
            // Close price and rate go to NumberUtil.multiplyStr as strings, together with
            // precision, behind the currency symbol.
            txvLinePrice.setText(HttpAddress.moneyType[priceType] +
                    NumberUtil.multiplyStr(data.getClose() + "", rateDou + "", precision));
            // Volume is inserted into the valume_num format string and followed by the entry's
            // symbol.
            txvLineValume.setText(String.format(getResources().getString(R.string.valume_num), data.getVolume() + "") + mFisrtKlineListBean.getSymbol());
        }
    }


    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        // The two checks are independent: a LoginBusBean with login true reloads the account, and
        // any object whose toString equals REFRESH_IP_LIMIT_STATUS reapplies the trade-button
        // visibility.
        if (object == null) return;
        if (object instanceof LoginBusBean && ((LoginBusBean) object).getLogin()) {
            mPresenter.getCoinAccount();
        }
        if ("REFRESH_IP_LIMIT_STATUS".equals(object.toString())) {
            if (txvDeal != null) {
                txvDeal.setVisibility(HttpAddress.isIpLimited ? View.GONE : View.VISIBLE);
            }
        }
    }
}
