/*
 * Shows the details of one grid trade, identified by a UUID passed in the launching intent,
 * together with two tabs of its unfinished and finished orders. initView reads the intent extras,
 * labels the price titles with the reference currency, starts the refresh spinner and builds both
 * order fragments. initData asks the presenter for the trade info, and the presenter's callbacks
 * fill the header and stop the spinner. Pull-to-refresh reloads the header and both fragments. The
 * cancel button asks for confirmation first. After a successful cancel, the screen reloads and
 * posts an RxBus event so other screens can refresh their lists.
 */
package com.dalmelor.exchanges.ui.deal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.TradeInfoBean;
import com.dalmelor.exchanges.common.widgets.NoTouchScrollViewpager;
import com.dalmelor.exchanges.presenter.QuantizedTransactionDetailPresenter;
import com.dalmelor.exchanges.ui.adpter.ViewPagerFragmentAdapter;
import com.dalmelor.exchanges.ui.view.DialogCancel;
import com.dalmelor.exchanges.view.QuantizedTransactionDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view that QuantizedTransactionDetailPresenter reports to: the presenter answers each
 * getTradeInfo or cancelGridOrder request through one of the success, fail or onError callbacks
 * below.
 */
public class QuantizedTransactionDetailActivity extends BaseActivity<QuantizedTransactionDetailPresenter> implements QuantizedTransactionDetailView{
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.topBar_ll)
    LinearLayout topBarLl;
    @BindView(R.id.tv_deal_wait)
    TextView tvDealWait;
    @BindView(R.id.tv_deal_finish)
    TextView tvDealFinish;
    @BindView(R.id.vp_message)
    NoTouchScrollViewpager vpMessage;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_input_cost_value)
    TextView tvInputCostValue;
    @BindView(R.id.tv_input_cost_title)
    TextView tvInputCostTitle;
    @BindView(R.id.tv_price_stop_loss_value)
    TextView tvPriceStopLossValue;
    @BindView(R.id.tv_price_stop_loss_title)
    TextView tvPriceStopLossTitle;
    @BindView(R.id.tv_trade_count)
    TextView tvTradeCount;
    @BindView(R.id.tv_lowest_value)
    TextView tvLowestValue;
    @BindView(R.id.tv_lowest_title)
    TextView tvLowestTitle;
    @BindView(R.id.tv_grid_buy_count_unit)
    TextView tvGridBuyCountUnit;
    @BindView(R.id.tv_grid_count)
    TextView tvGridCount;
    @BindView(R.id.tv_highest_value)
    TextView tvHighestValue;
    @BindView(R.id.tv_highest_title)
    TextView tvHighestTitle;
    @BindView(R.id.tv_max_profit)
    TextView tvMaxProfit;
    @BindView(R.id.tv_today_profit)
    TextView tvTodayProfit;
    @BindView(R.id.tv_accumulate_profit)
    TextView tvAccumulateProfit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pairs)
    TextView tvPairs;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.tv_status_name)
    TextView tvStatusName;
    @BindView(R.id.tv_trade_type)
    TextView tvTradeType;

    /**
     * Exchange name from the intent; it is only passed on to the two fragments.
     */
    private String mExchangeStr;
    /**
     * Symbol from the intent, appended as a unit suffix to the executed amount.
     */
    private String mSymbolStr;
    /**
     * Reference currency from the intent, inserted into the price and cost titles.
     */
    private String mReferenceStr;
    /**
     * UUID of the trade. If it is absent or empty, neither the info request nor the cancel request
     * is sent.
     */
    private String mUuidStr;

    /**
     * Kept as fields so that loadRefresh can re-run each fragment's initData.
     */
    private EntrustUnfinishedFragment mEntrustUnfinishedFragment;
    private EntrustFinishFragment mEntrustFinishFragment;
    /**
     * Created on the first cancel click and reused on later clicks.
     */
    private DialogCancel mCancelEntrustDlg = null;

    @Override
    protected QuantizedTransactionDetailPresenter createPresenter() {
        return new QuantizedTransactionDetailPresenter(this);
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        mExchangeStr = getIntent().getStringExtra("EXCHANGE");
        mSymbolStr = getIntent().getStringExtra("SYMBOL");
        mReferenceStr = getIntent().getStringExtra("REFERENCE");
        mUuidStr = getIntent().getStringExtra("UUID");

        txvTitleContent.setText(R.string.trade_detail);

        // Each title resource takes the reference currency as its format argument, so a reference
        // of "USDT" is placed into the resource's placeholder.
        tvHighestTitle.setText(getString(R.string.price_highest_specific, mReferenceStr));
        tvLowestTitle.setText(getString(R.string.price_lowest_specific, mReferenceStr));
        tvPriceStopLossTitle.setText(getString(R.string.price_stop_loss_specific, mReferenceStr));
        tvInputCostTitle.setText(getString(R.string.input_cost_specific, mReferenceStr));

        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner stays on until getTradeInfoSuccessSuccess, getTradeInfoFail or onError turns
        // it off.
        swipeLayout.setRefreshing(true);
        // Must run after the extras are read, because both fragments are created with them.
        initTabFragment();
    }

    @Override
    public void initData() {
        // Relies on initView having already set mUuidStr.
        if(!TextUtils.isEmpty(mUuidStr)){
            mPresenter.getTradeInfo(mUuidStr);
        }
    }

    @Override
    public void initListener() {
        swipeLayout.setOnRefreshListener(() -> {
            loadRefresh();
        });
        // verticalOffset is 0 when the app bar is fully expanded and negative while it is
        // collapsed. Enabling pull-to-refresh only at 0 lets a downward drag re-expand the bar
        // instead of starting a refresh.
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if(verticalOffset >= 0){
                swipeLayout.setEnabled(true);
            }else{
                swipeLayout.setEnabled(false);
            }
        });
    }

    /**
     * The tab buttons restyle both tabs and move the pager together, so the highlighted tab and
     * the shown page stay in step.
     */
    @OnClick({R.id.ll_back_layout, R.id.tv_deal_finish, R.id.tv_deal_wait, R.id.tv_operate})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.tv_deal_wait:
                setTabSelect(0);
                vpMessage.setCurrentItem(0);
                break;
            case R.id.tv_deal_finish:
                setTabSelect(1);
                vpMessage.setCurrentItem(1);
                break;

            case R.id.tv_operate:
                if (mCancelEntrustDlg == null) {
                    mCancelEntrustDlg = DialogCancel.createDialog(this);
                }
                // The confirm action is attached again on each click. It sends the cancel request
                // only when a UUID is present.
                mCancelEntrustDlg.setmOptionalDelFace(() -> {
                    if (!TextUtils.isEmpty(mUuidStr)) {
                        mPresenter.cancelGridOrder(mUuidStr);
                    }
                });
                mCancelEntrustDlg.setTitle(getResources().getString(R.string.tips));
                mCancelEntrustDlg.setContent(getResources().getString(R.string.cancel_entrust_tips));
                mCancelEntrustDlg.show();
                break;
        }
    }

    @Override
    public void getTradeInfoSuccessSuccess(TradeInfoBean bean) {
        swipeLayout.setRefreshing(false);
        if(bean != null){
            tvTradeType.setText(bean.getTradeType());
            // The status is wrapped in parentheses, so a status of X is shown as "(X)".
            tvStatusName.setText("("+bean.getStatusName()+")");
            tvExchange.setText(bean.getExchange());
            tvPairs.setText(bean.getPair());
            tvTime.setText(bean.getTime());

            tvAccumulateProfit.setText(bean.getAccumulatedIncome());
            tvTodayProfit.setText(bean.getToDayIncome());
            tvMaxProfit.setText(bean.getMaxDrawdown());

            tvHighestValue.setText(bean.getHigh());
            tvGridCount.setText(bean.getNum());
            // The amount and symbol are joined with no space: an amount of "0.5" and a symbol of
            // "ETH" show as "0.5ETH".
            tvGridBuyCountUnit.setText(bean.getExecAmount()+mSymbolStr);
            tvLowestValue.setText(bean.getLow());
            tvTradeCount.setText(bean.getOrderCount());
            tvPriceStopLossValue.setText(bean.getLowRisk());
            tvInputCostValue.setText(bean.getTotalCost());
            tvServiceCharge.setText(bean.getServiceCharge());

            // The cancel button is hidden once the order is being cancelled or has finished
            tvOperate.setVisibility(
                    (getString(R.string.cancelling).equals(bean.getStatusName()) || getString(R.string.finished).equals(bean.getStatusName()))
                            ? View.GONE:View.VISIBLE
            );

            // The sign is read from the text itself: "-3.2" gets the fall colour, while "3.2" or
            // "0" gets the rise colour.
            if(bean.getAccumulatedIncome().contains("-")){
                tvAccumulateProfit.setTextColor(getResources().getColor(R.color.text_color_fall));
            }else{
                tvAccumulateProfit.setTextColor(getResources().getColor(R.color.text_color_rise));
            }

            if(bean.getToDayIncome().contains("-")){
                tvTodayProfit.setTextColor(getResources().getColor(R.color.text_color_fall));
            }else{
                tvTodayProfit.setTextColor(getResources().getColor(R.color.text_color_rise));
            }
        }
    }

    @Override
    public void getTradeInfoFail(int code) {
        swipeLayout.setRefreshing(false);
    }


    @Override
    public void cancelGridOrderSuccess() {
        // Reloading the info picks up the new status, which can hide the cancel button. The string
        // event lets any RxBus subscriber to that string refresh its current-order list.
        if(!TextUtils.isEmpty(mUuidStr)){
            mPresenter.getTradeInfo(mUuidStr);
        }
        RxBus.getDefault().post("REFRESH_QUANTIZED_CURRENT_ENTRUST_LIST");
    }

    @Override
    public void cancelGridOrderFail(int code) {

    }

    @Override
    public void onError() {
        swipeLayout.setRefreshing(false);
    }

    /**
     * Highlights one tab and dims the other. Only positions 0 and 1 are handled; any other value
     * leaves both tabs unchanged.
     */
    private void setTabSelect(int position){
        if (position == 0) {
            tvDealWait.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_left));
            tvDealWait.setTextColor(getResources().getColor(R.color.theme_white));
            tvDealFinish.setBackground(getResources().getDrawable(R.drawable.bt_entrust_tab_default_right));
            tvDealFinish.setTextColor(getResources().getColor(R.color.theme_focus));
        } else if(1 == position){
            tvDealWait.setBackground(getResources().getDrawable(R.drawable.bt_entrust_tab_default_left));
            tvDealWait.setTextColor(getResources().getColor(R.color.theme_focus));
            tvDealFinish.setBackground(getResources().getDrawable(R.drawable.bt_record_tab_click_right));
            tvDealFinish.setTextColor(getResources().getColor(R.color.theme_white));
        }
    }

    /**
     * Launches this screen. The extra keys must match the ones read in initView.
     */
    public static void startActivity(Context activity, String exchange, String symbol, String reference, String uuid) {
        Intent intent = new Intent(activity, QuantizedTransactionDetailActivity.class);
        intent.putExtra("EXCHANGE", exchange);
        intent.putExtra("SYMBOL", symbol);
        intent.putExtra("REFERENCE", reference);
        intent.putExtra("UUID", uuid);
        activity.startActivity(intent);
    }

    /**
     * The order of the list sets the pager indexes: 0 is unfinished and 1 is finished, which is
     * what onClick and setTabSelect assume.
     */
    private void initTabFragment(){
        List<Fragment> list = new ArrayList<>();
        mEntrustUnfinishedFragment = EntrustUnfinishedFragment.newInstance(mExchangeStr, mSymbolStr, mReferenceStr, mUuidStr);
        mEntrustFinishFragment = EntrustFinishFragment.newInstance(mExchangeStr, mSymbolStr, mReferenceStr, mUuidStr);
        list.add(mEntrustUnfinishedFragment);
        list.add(mEntrustFinishFragment);

        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), list);
        vpMessage.setAdapter(adapter);
    }

    /**
     * Reloads the header and both order lists together for one pull-to-refresh.
     */
    private void loadRefresh(){
        initData();
        if(null != mEntrustUnfinishedFragment)mEntrustUnfinishedFragment.initData();
        if(null != mEntrustFinishFragment)mEntrustFinishFragment.initData();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_quantized_transaction_detail;
    }
}
