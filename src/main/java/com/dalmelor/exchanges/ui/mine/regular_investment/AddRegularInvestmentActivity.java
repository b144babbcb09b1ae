/*
 * Lets the user set up a recurring purchase plan by choosing an exchange, a trading pair, an
 * amount, and a weekly, two-weekly or monthly deduction day, then submits it through
 * AddRegularInvestmentPresenter. initView reads an optional existing plan from the intent.
 * initData fills the schedule fields from that plan or from today's date, then asks the presenter
 * for the list of tradable exchanges. The presenter callbacks, the exchange picker result (request
 * code 1), the pair popup and the period popup all write into the same selection fields. The
 * confirm button reads those fields, and on success the new plan id is returned to the caller.
 */
package com.dalmelor.exchanges.ui.mine.regular_investment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.LinkBean;
import com.dalmelor.exchanges.bean.RegularHistoryProfitBean;
import com.dalmelor.exchanges.bean.RegularTradeBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.interfaces.LinkClickListener;
import com.dalmelor.exchanges.common.utils.RegularUtils;
import com.dalmelor.exchanges.common.utils.StringLinkUtils;
import com.dalmelor.exchanges.common.utils.StringUtils;
import com.dalmelor.exchanges.common.utils.TimeUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.AddRegularInvestmentPresenter;
import com.dalmelor.exchanges.ui.mine.coinAccount.CoinAccountSelectActivity;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.view.AddRegularInvestmentView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the presenter's view callback and as the listener for protocol links, the period popup
 * and the pair popup, so user choices come back into the fields below.
 */
public class AddRegularInvestmentActivity extends BaseActivity<AddRegularInvestmentPresenter> implements LinkClickListener,AddRegularInvestmentView,InvestmentPeriodPopWindow.OnSelectPeriodListener,PWRegularSelectPairs.OnSelectPairListener{


    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.tv_regular_investment_protocol)
    TextView tvRegularInvestmentProtocol;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_deduction_time)
    TextView tvDeductionTime;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_pairs)
    TextView tvPairs;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_free_rate)
    TextView tvFreeRate;
    @BindView(R.id.tv_amount_unit)
    TextView tvAmountUnit;

    /**
     * Exchange names rebuilt from mRegularTradeList after each non-empty load and handed to the
     * exchange picker screen.
     */
    private List<String> mExchangeList = new ArrayList<>();
    /**
     * Exchanges with their pair groups as loaded by the presenter; empty until
     * getRegularTradeListSuccess runs, so the pair popup cannot open before then.
     */
    private List<RegularTradeBean> mRegularTradeList = new ArrayList<>();

    /**
     * Created lazily on the first period or day click and reused afterwards.
     */
    private InvestmentPeriodPopWindow mPeriodPw;
    /**
     * Current exchange, base symbol and reference (quote) symbol; the pair label is always written
     * as symbol/reference.
     */
    private String mSelectExchange;
    private String mSelectSymbol;
    private String mSelectReference;
    //周期 ： 周 两周 月
    private int mPeriodIndex;
    /**
     * Zero-based index into R.array.regular_week, 0 to 6; sent to the presenter as mWeekIndex + 1.
     */
    private int mWeekIndex;
    /**
     * Zero-based day of month; sent to the presenter as mDateIndex + 1.
     */
    private int mDateIndex;

    private PWRegularSelectPairs mPWRegularSelectPairs;

    /**
     * Existing plan passed by the caller, or null; when set it fixes exchange, pair and period and
     * keeps the trade-list load from replacing them with defaults.
     */
    private RegularHistoryProfitBean mRegularHistoryProfitBean;


    @Override
    protected int provideContentViewId() {
        return R.layout.act_add_regular_investment;
    }

    @Override
    public void initView() {
        txvTitleContent.setText(getString(R.string.regular_add_new));
        // The extra may be absent, leaving the bean null and sending initRegularPlan down the
        // default path.
        mRegularHistoryProfitBean = (RegularHistoryProfitBean) getIntent().getSerializableExtra("REGULAR_HISTORY_PROFIT_BEAN");
        CharSequence charSequence = StringLinkUtils.getProtocolSpan(getString(R.string.regular_investment_protocol), getResources().getColor(R.color.color_157EFB), this);
        tvRegularInvestmentProtocol.setText(charSequence);
        // Without a LinkMovementMethod the clickable spans would not react to taps and onLinkClick
        // would never run.
        tvRegularInvestmentProtocol.setMovementMethod(new LinkMovementMethod());
    }

    @Override
    public void initData() {
        //根据是否持有定投计划初始化方案
        initRegularPlan();
        // Runs after initRegularPlan so the schedule views are filled first; the list arrives
        // later in getRegularTradeListSuccess or getRegularTradeListFail.
        mPresenter.getRegularTradeList();
    }

    /**
     * Without a bean this falls back to a monthly plan deducting on today's day of month.
     */
    private void initRegularPlan(){
        // Exchange, pair, minimum-amount hint, fee rate and period all come from the bean; this
        // hint appends the reference unit, unlike the hints set from a pair entry.
        if (mRegularHistoryProfitBean != null){
            //持有计划
            mSelectExchange = mRegularHistoryProfitBean.getExchange();
            tvExchange.setText(mRegularHistoryProfitBean.getExchange());

            mSelectSymbol = mRegularHistoryProfitBean.getSymbol();
            mSelectReference = mRegularHistoryProfitBean.getReference();
            tvPairs.setText(mSelectSymbol + "/" + mSelectReference);
            etAmount.setHint(getString(R.string.hint_regular_min_amount,mRegularHistoryProfitBean.getReferenceMinAccount()) + mRegularHistoryProfitBean.getReference());
            tvAmountUnit.setText(Html.fromHtml(getString(R.string.regular_period_amount_1,mRegularHistoryProfitBean.getReference())));

            setFeeRateString(mRegularHistoryProfitBean.getFeeRate());

            // The bean's type is used directly as the period index; a value outside 0 to 2 matches
            // no case and only stores the index.
            initRegularPeriod(mRegularHistoryProfitBean.getType());

        }else{
            //默认持有计划
            initRegularPeriod(2);

        }

    }

    /**
     * 默认定投计划，周期设置为默认值
     */
    private void initRegularPeriod(int periodIndex){
        // Loaded first so the week cases can show the label for mWeekIndex.
        List<String> weekList = Arrays.asList(getResources().getStringArray(R.array.regular_week));

        mPeriodIndex = periodIndex;
        // The two week-based cases set the same fields and differ only in the period label; today
        // is the default deduction day.
        switch (mPeriodIndex){
            // A TimeUtils.getDayOfWeek() value of 1 maps to index 6 and other values shift down by
            // two, so 2 gives 0 and 7 gives 5; getDayInOneWeek then receives the one-based form.
            case 0:
                // 周
                mWeekIndex = (TimeUtils.getDayOfWeek() == 1) ? 6 : (TimeUtils.getDayOfWeek()-2);
                tvPeriod.setText(getString(R.string.per_week));
                tvDate.setText(weekList.get(mWeekIndex));
                tvDeductionTime.setText(TimeUtils.getDayInOneWeek(mWeekIndex + 1));
                break;
            case 1:
                // 两周
                mWeekIndex = (TimeUtils.getDayOfWeek() == 1) ? 6 : (TimeUtils.getDayOfWeek()-2);
                tvPeriod.setText(getString(R.string.per_two_week));
                tvDate.setText(weekList.get(mWeekIndex));
                tvDeductionTime.setText(TimeUtils.getDayInOneWeek(mWeekIndex + 1));
                break;
            // The date index is zero-based, so on the 15th mDateIndex is 14 while the label and
            // the deduction time use 15.
            case 2:
                // 月
                mDateIndex = TimeUtils.getDayOfMonth() - 1;
                tvPeriod.setText(getString(R.string.per_month));
                tvDate.setText(getString(R.string.date,"" + TimeUtils.getDayOfMonth()));
                tvDeductionTime.setText(TimeUtils.getDayInOneMonth(TimeUtils.getDayOfMonth()));
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected AddRegularInvestmentPresenter createPresenter() {
        return new AddRegularInvestmentPresenter(this);
    }

    /**
     * All six click targets share this handler and are told apart by view id.
     */
    @OnClick({R.id.ll_back_layout, R.id.ll_exchange_layout,R.id.ll_pairs, R.id.ll_period, R.id.ll_day, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            // Request code 1 is the one onActivityResult checks; the picker also receives the
            // current exchange name under "exchangeStr".
            case R.id.ll_exchange_layout:
                Bundle bundle = new Bundle();
                bundle.putSerializable("exchangeList", (Serializable)mExchangeList);
                bundle.putString("exchangeStr", mSelectExchange);
                openActivity(CoinAccountSelectActivity.class,1,bundle);
                break;
            // A new popup is built on each click from the trade bean of the current exchange; if
            // RegularUtils finds none, for example before the list loads, nothing is shown.
            case R.id.ll_pairs:
                if (mPWRegularSelectPairs != null){
                    mPWRegularSelectPairs = null;
                }
                if (RegularUtils.getRegularTradeBean(mRegularTradeList,mSelectExchange) != null){
                    mPWRegularSelectPairs = new PWRegularSelectPairs(this,RegularUtils.getRegularTradeBean(mRegularTradeList,mSelectExchange));
                    mPWRegularSelectPairs.setOnSelectPairListener(this);
                    mPWRegularSelectPairs.setMarketPairs(mSelectSymbol,mSelectReference);
                    mPWRegularSelectPairs.showAsDropDown(tvPairs);
                }
                break;

            // Passes 0 as the first argument of setCurrentItem together with the current period,
            // week and date indices, then shows the shared popup under the title only if it is not
            // already open.
            case R.id.ll_period:
                if (mPeriodPw == null) {
                    mPeriodPw = new InvestmentPeriodPopWindow(this);
                    mPeriodPw.setOnSelectPeriodListener(this);
                }
                mPeriodPw.setCurrentItem(0,mPeriodIndex,mWeekIndex,mDateIndex);
                if (!mPeriodPw.isShowing()) {
                    mPeriodPw.showAsDropDown(txvTitleContent);
                }
                break;
            // Passes 1 for week-based periods and 2 for monthly ones; for any other period index
            // the popup is shown without setCurrentItem being called.
            case R.id.ll_day:
                if (mPeriodPw == null) {
                    mPeriodPw = new InvestmentPeriodPopWindow(this);
                    mPeriodPw.setOnSelectPeriodListener(this);
                }
                if (mPeriodIndex == 0 || mPeriodIndex == 1){
                    mPeriodPw.setCurrentItem(1,mPeriodIndex,mWeekIndex,mDateIndex);
                }else if (mPeriodIndex == 2){
                    mPeriodPw.setCurrentItem(2,mPeriodIndex,mWeekIndex,mDateIndex);
                }
                if (!mPeriodPw.isShowing()) {
                    mPeriodPw.showAsDropDown(txvTitleContent);
                }
                break;
            case R.id.btn_confirm:
                //创建定投计划
                createRegularPlan();
                break;
        }
    }


    /**
     * Checks that the exchange label, the pair label and the amount text are non-empty, in that
     * order, and stops with a toast at the first empty one.
     */
    private void createRegularPlan(){
       //校验
        if (TextUtils.isEmpty(tvExchange.getText().toString())){
            ToastUtil.shortToast(getString(R.string.please_select_regular_exchange));
            return;
        }
        if (TextUtils.isEmpty(tvPairs.getText().toString())){
            ToastUtil.shortToast(getString(R.string.please_select_regular_symbol));
            return;
        }
        if (TextUtils.isEmpty(etAmount.getText().toString())){
            ToastUtil.shortToast(getString(R.string.please_select_regular_amount));
            return;
        }

        // Week and date indices are both sent one-based whatever the period, e.g. week index 0
        // becomes 1 and date index 14 becomes 15.
        mPresenter.createRegularPlan(mSelectExchange,tvPairs.getText().toString(),etAmount.getText().toString(), mPeriodIndex, mDateIndex + 1, mWeekIndex + 1);
    }

    /**
     * Only the period index and label change; the stored week and date indices and the date text
     * stay as they were.
     */
    @Override
    public void OnSelectPeriod(String period, int periodIndex){
        mPeriodIndex = periodIndex;
        tvPeriod.setText(period);
    }

    @Override
    public void OnSelectWeek(String week, int weekIndex) {
        mWeekIndex = weekIndex;
        tvDate.setText(week);
        tvDeductionTime.setText(TimeUtils.getDayInOneWeek(weekIndex + 1));

    }

    /**
     * dateIndex is zero-based, so index 0 shows a deduction on day 1.
     */
    @Override
    public void OnSelectDate(String date, int dateIndex) {
        mDateIndex = dateIndex;
        tvDate.setText(getString(R.string.date,date));
        tvDeductionTime.setText(TimeUtils.getDayInOneMonth(dateIndex + 1));

    }

    /**
     * Returns the new plan id to the caller under REGULAR_PLAN_ID with RESULT_OK, then closes.
     */
    @Override
    public void createRegularPlanSuccess(String planId) {
        ToastUtil.shortToast(getString(R.string.create_regular_success));
        Intent intent = new Intent();
        intent.putExtra("REGULAR_PLAN_ID",planId);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void createRegularPlanFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    /**
     * The stored list is cleared even for a null or empty result, while mExchangeList is rebuilt
     * only for a non-empty one.
     */
    @Override
    public void getRegularTradeListSuccess(ArrayList<RegularTradeBean> list) {
        mRegularTradeList.clear();
        if (list != null && list.size() > 0){
            mRegularTradeList.addAll(list);
            // With no existing plan, the first exchange and the first pair of its first pair group
            // become the default; the nested checks skip the pair part when either level is empty.
            if (mRegularHistoryProfitBean == null){
                mSelectExchange =  list.get(0).getExchange();
                tvExchange.setText(mSelectExchange);
                if (list.get(0).getPairs() != null && list.get(0).getPairs().size() > 0  &&  list.get(0).getPairs().get(0).getSrList() != null && list.get(0).getPairs().get(0).getSrList().size() >0){
                    RegularTradeBean.PairsBean.SrListBean srListBean = list.get(0).getPairs().get(0).getSrList().get(0);
                    mSelectSymbol = srListBean.getSymbol();
                    mSelectReference = srListBean.getReference();
                    tvPairs.setText(mSelectSymbol + "/" + mSelectReference);
                    tvAmountUnit.setText(Html.fromHtml(getString(R.string.regular_period_amount_1,srListBean.getReference())));
                    etAmount.setHint(getString(R.string.hint_regular_min_amount,srListBean.getReferenceMinAccount()));
                    setFeeRateString(srListBean.getFeeRate());
                }
            }

            mExchangeList.clear();
            for (RegularTradeBean bean : mRegularTradeList){
                mExchangeList.add(bean.getExchange());
            }
        }
    }

    @Override
    public void getRegularTradeListFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void onError() {
        requstOnErr();
    }

    /**
     * Handles only request code 1 with RESULT_OK; an empty name or the exchange already selected
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK){
           if (TextUtils.isEmpty(data.getExtras().getString("exchangeStr"))){
               return;
           }
           if (data.getExtras().getString("exchangeStr").equals(mSelectExchange)){
               return;
           }
            mSelectExchange = data.getExtras().getString("exchangeStr");
            tvExchange.setText(mSelectExchange);
           //切换交易所后Pairs,最小购买额，费率随着发生变化
           for (RegularTradeBean bean : mRegularTradeList){
               // Takes the first pair of the first group of the matching exchange; if several
               // entries match, the last one wins, and unlike OnSelectPair the typed amount is
               // kept.
               if (mSelectExchange.equals(bean.getExchange()) && bean.getPairs() != null && bean.getPairs().size() > 0 && bean.getPairs().get(0) != null && bean.getPairs().get(0).getSrList() != null && bean.getPairs().get(0).getSrList().size() > 0){
                    RegularTradeBean.PairsBean.SrListBean srListBean = bean.getPairs().get(0).getSrList().get(0);
                   mSelectSymbol = srListBean.getSymbol();
                   mSelectReference = srListBean.getReference();
                   tvPairs.setText(mSelectSymbol + "/" + mSelectReference);
                   tvAmountUnit.setText(Html.fromHtml(getString(R.string.regular_period_amount_1,srListBean.getReference())));
                   etAmount.setHint(getString(R.string.hint_regular_min_amount,srListBean.getReferenceMinAccount()));
                   setFeeRateString(srListBean.getFeeRate());
               }
           }
        }
    }

    /**
     * Updates the pair label, amount unit, minimum hint and fee rate for the chosen pair and
     * clears the typed amount.
     */
    @Override
    public void OnSelectPair(RegularTradeBean.PairsBean.SrListBean srListBean) {
        mSelectSymbol = srListBean.getSymbol();
        mSelectReference = srListBean.getReference();
        tvPairs.setText(mSelectSymbol + "/" + mSelectReference);
        tvAmountUnit.setText(Html.fromHtml(getString(R.string.regular_period_amount_1,srListBean.getReference())));
        etAmount.setHint(getString(R.string.hint_regular_min_amount,srListBean.getReferenceMinAccount()));
        etAmount.setText("");
        setFeeRateString(srListBean.getFeeRate());
    }

    /**
     * Plus signs are stripped from both the full text and the rate so the rate can still be found
     * inside the text for highlighting; a rate of "+0.1%" becomes "0.1%" in both.
     */
    private void setFeeRateString(String feeRate){
        String feerateAll = getString(R.string.regular_investment_free_rate,feeRate);
        feerateAll = feerateAll.replace("+","");
        feeRate = feeRate.replace("+","");
        int color = getResources().getColor(R.color.text_color_fall);
        CharSequence spannableString = StringUtils.highlight(feerateAll,feeRate,color);
        tvFreeRate.setText(spannableString);
    }
    /**
     * Opens the in-app web screen with the address under the "url" key.
     */
    private void toWebActivity(String urlStr){
        Bundle bundle = new Bundle();
        bundle.putString("url", urlStr);
        openActivity(FlightWebAcitvity.class , bundle);
    }
    /**
     * Link indices 0 to 2 come from the spans built in initView and map to three pages under
     * HttpAddress.APP_ADDRESS; other indices are ignored.
     */
    @Override
    public void onLinkClick(LinkBean link) {
        switch (link.getLinkIndex()) {
            case 0:
                //协议1：
                toWebActivity(HttpAddress.APP_ADDRESS + "/api/regular_essay/ctc_agreement");
                break;
            case 1:
                //协议2：
                toWebActivity(HttpAddress.APP_ADDRESS + "/api/regular_essay/regular_agreement");
                break;
            case 2:
                //协议3：
                toWebActivity(HttpAddress.APP_ADDRESS + "/protocol.html");
                break;
            default:
                break;
        }
    }

}
