/*
 * Takes a buy order on the selected trading pair, at a typed limit price or at market, and shows
 * the order value and usable balance. RxBus events bring the pair, its depth data and chosen
 * prices, and DealSellPresenter callbacks bring the balance and order outcomes. Text watchers and
 * onViewClick keep the string fields price, priceNum and money in step with the two inputs. buy()
 * validates, then passes through an optional confirmation dialog and a stored or new password
 * token before the presenter's order call. DEAL_BUY_AGAIN, DEAL_PASS_AGAIN and DEAL_BUY_TOKEN in
 * SharedPreferences carry those choices between orders, and a pair event must come first.
 */
package com.dalmelor.exchanges.ui.deal;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.bean.DealAppointTradeBean;
import com.dalmelor.exchanges.bean.DealPriceData;
import com.dalmelor.exchanges.bean.DealSellData;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.bean.LoginBusBean;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.bean.MoveBrickSymbolBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.manage.ExchangeLimiteStutasManage;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.IdAuthUtils;
import com.dalmelor.exchanges.common.utils.NumberUtil;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.utils.TradeConfigUtils;
import com.dalmelor.exchanges.common.widgets.EditInputFilter;
import com.dalmelor.exchanges.iface.ApplyBussinessFace;
import com.dalmelor.exchanges.iface.DealBuyAgainFace;
import com.dalmelor.exchanges.iface.MoneyPasswordFace;
import com.dalmelor.exchanges.iface.OptionalDelFace;
import com.dalmelor.exchanges.presenter.DealSellPresenter;
import com.dalmelor.exchanges.ui.mine.detail.MineCenterInfoActivity;
import com.dalmelor.exchanges.ui.mine.detail.kyc.KycModeActivity;
import com.dalmelor.exchanges.ui.mine.password.MoneyPasswordActivity;
import com.dalmelor.exchanges.ui.view.ApplyBussinessDialog;
import com.dalmelor.exchanges.ui.view.LimitePriceDialog;
import com.dalmelor.exchanges.ui.view.MoneyPasswordDialog;
import com.dalmelor.exchanges.ui.view.SettingMoneyPasswordHintDialog;
import com.dalmelor.exchanges.ui.view.ToastDialog;
import com.dalmelor.exchanges.view.DealSellView;

/**
 * Serves as the DealSellView the presenter reports to; createPresenter hands it this instance, so
 * every presenter callback below reads and writes these same fields.
 */
public class DealBuyFragment extends BaseFragment<DealSellPresenter> implements DealSellView {

    @BindView(R.id.txv_buy_name)
    TextView txvBuyName;
    @BindView(R.id.txv_market_money_num)
    TextView txvMarketMoneyNum;
    @BindView(R.id.txv_price)
    EditText txvPrice;
    @BindView(R.id.img_price_add)
    ImageView imgPriceAdd;
    @BindView(R.id.img_price_sub)
    ImageView imgPriceSub;
    @BindView(R.id.txv_money_num)
    TextView txvMoneyNum;
    @BindView(R.id.txv_num)
    EditText txvNum;
    @BindView(R.id.img_num_add)
    ImageView imgNumAdd;
    @BindView(R.id.img_num_sub)
    ImageView imgNumSub;
    @BindView(R.id.txv_num_percent_1)
    TextView txvNumPercent1;
    @BindView(R.id.txv_num_percent_2)
    TextView txvNumPercent2;
    @BindView(R.id.txv_num_percent_3)
    TextView txvNumPercent3;
    @BindView(R.id.txv_num_percent_4)
    TextView txvNumPercent4;
    @BindView(R.id.txv_buy_usable_num)
    TextView txvBuyUsableNum;
    @BindView(R.id.txv_can_buy_num)
    TextView txvCanBuyNum;
    @BindView(R.id.txv_buy)
    TextView txvBuy;
    @BindView(R.id.txv_buy_num)
    TextView txvBuyNum;
    @BindView(R.id.ll_type_market_layout)
    LinearLayout llTypeMarketLayout;
    @BindView(R.id.ll_type_limite_layout)
    LinearLayout llTypeLimiteLayout;
    @BindView(R.id.ll_buy_num_layout)
    LinearLayout llBuyNumLayout;
    @BindView(R.id.ll_buy_num_1_layout)
    RelativeLayout llBuyNum1Layout;


    /**
     * Selected quick-fill button: 1 to 4 match txv_num_percent_1 to _4, and any other value (the
     * balance callbacks set 0) makes setPricePercent blank the amount instead of filling it.
     */
    int priceType = 1;

    /**
     * Content of txvNum as the amount watcher last saw it: a coin quantity in limit mode, but the
     * sum of reference currency to spend in market mode.
     */
    String priceNum = "";

    /**
     * Balance source; getReferencePosition feeds the usable line, the quick-fill amounts and the
     * over-balance rule in buy(). Set by getAppointTradeSuccess and nulled by getAppointTradeFail.
     */
    DealAppointTradeBean mDealAppointTradeBean;
    /**
     * Latest depth data for the pair, giving the last price and the reference rates. While it is
     * null the price watcher only trims decimals and never updates price.
     */
    DealSellData mDealSellData;
    DealSellSymbolBean mDealSellSymbolBean;
    /**
     * Limit price string, written by the price watcher, the +/- buttons, DealPriceData events and
     * buy().
     */
    String price = "";
    DealPriceData mDealPriceData;
    private LimitePriceDialog mLimitePriceDialog;
    private MoneyPasswordDialog mMoneyPasswordDialog;
    private ApplyBussinessDialog mToAuthDialog;
    /**
     * Coin amount affordable at the last price, computed in setUsable and shown in txvCanBuyNum.
     */
    String priceTotelNum = "";
    /**
     * Last price copied from DealSellData; market orders are sent with it, and while it is empty
     * market mode shows the placeholder layout.
     */
    String priceMarket = "";
    String priceTotelNumMarket = "";
    /**
     * Order value last shown in txvBuyNum; the confirmation dialog displays it, so setMoney must
     * run before showBuyAgainDialog.
     */
    String money = "";

    /**
     * Set only when the hint dialog sends the user to MoneyPasswordActivity, so a later
     * "SettingPassSuccess" event acts just once and only for a password set from this screen.
     */
    private boolean settingPassHintFlag = false;
    /**
     * Digits allowed after the dot for prices and market spend sums; numPrecision below is the
     * same for coin amounts. Both come from setPrecision and stay 0 until a pair arrives.
     */
    private int pricePrecision = 0;
    private int numPrecision = 0;
    private String pricePrecisionStr;
    private String numPrecisionStr;
    /**
     * 0 selects limit ordering, 1 market. Every change is followed by changeBuyTpye so the visible
     * layouts, hint and cleared amount match the mode.
     */
    private int buyType = 0;
    private SettingMoneyPasswordHintDialog mSettingMoneyPasswordHintDialog;

    @Override
    public void initView(View v) {
        //设置EditText精度
        InputFilter[] filters = {new EditInputFilter()};
        // Both inputs share one EditInputFilter; the per-pair decimal limit is applied separately
        // in the watchers because it changes whenever a new pair arrives.
        txvPrice.setFilters(filters);
        txvNum.setFilters(filters);


        // The buy button is drawn disabled while HttpAddress.isIpLimited is set; the
        // "REFRESH_IP_LIMIT_STATUS" event repaints it and onViewClick refuses the click.
        txvBuy.setBackgroundResource(HttpAddress.isIpLimited?R.drawable.btn_bg_disable_gray:R.drawable.deal_buy_click);
        // Shows the layout for the starting buyType and empties the amount field.
        changeBuyTpye();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Editing the price recalculates the order value and fiat figure and drops the quick-fill
        // highlight, since the filled amount no longer matches a chosen share.
        txvPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mDealSellData != null) {
                    price = s.toString();
                    cleanPercentStatus();
                    setMoney();
                    setPrice();
                    if (!TextUtils.isEmpty(s.toString())) {
                        // Moves the cursor to the end so typing continues after text set by
                        // setText from buttons or events.
                        txvPrice.setSelection(s.toString().length());
                    }


                }
                String text = s.toString().trim();
                /*删除“.”后面超过精度位数的数据*/
                int posDot = text.indexOf(".");
                // posDot 0 (a leading dot) or -1 (no dot) skips trimming. With pricePrecision 2,
                // "1.234" has posDot 1 and three decimals, so delete(4, 5) removes the first
                // excess digit, giving "1.23". Editing the Editable here runs this watcher again,
                // so a longer paste loses one digit per pass until it fits.
                if (posDot <= 0) return;
                if (text.length() - posDot - 1 > pricePrecision) {
                    s.delete(posDot + pricePrecision + 1, posDot + pricePrecision + 2);
                }
            }
        });
        // Runs for typing and for every setText on txvNum, so setPercentMoney, changeBuyTpye and
        // the +/- buttons all pass through here and refresh priceNum and money.
        txvNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                priceNum = s.toString();
                cleanPercentStatus();
                setMoney();
                if (!TextUtils.isEmpty(s.toString())) {
                    txvNum.setSelection(s.toString().length());
                } else {
                    cleanPercentStatus();
                }
                String text = s.toString().trim();
                /*删除“.”后面超过精度位数的数据*/
                int posDot = text.indexOf(".");
                if (posDot <= 0) return;

                // Limit amounts are coin quantities trimmed to numPrecision; market amounts are a
                // reference-currency sum trimmed to pricePrecision. With numPrecision 3, "0.12345"
                // becomes "0.1235", and the re-entered watcher then leaves "0.123".
                if (buyType == 0) {
                    //限价 精度设置为币精度
                    if (text.length() - posDot - 1 > numPrecision) {
                        s.delete(posDot + numPrecision + 1, posDot + numPrecision + 2);
                    }
                } else {
                    //市价
                    if (text.length() - posDot - 1 > pricePrecision) {
                        s.delete(posDot + pricePrecision + 1, posDot + pricePrecision + 2);
                    }
                }
            }
        });
    }

    @Override
    public void onError() {

    }

    @Override
    public void assetPasswordCertificateSuccess(String token) {
        // An empty token is ignored and the password dialog stays open. Otherwise the token is
        // stored under DEAL_BUY_TOKEN for later buys, the order is sent, and only then does the
        // dialog close.
        if (!TextUtils.isEmpty(token)) {
            ShareprefUtils.saveString(getActivity(), HttpAddress.DEAL_BUY_TOKEN, token);
            requestLimitePriceOrder(token);
            moneyPasswordDismiss();
        }
    }

    @Override
    public void assetPasswordCertificateFail(int code, String msg) {
        // Error 207005 sets DEAL_PASS_AGAIN back to true, so a stored token no longer skips the
        // password, and reopens the dialog. The server message is toasted for every failure code.
        if (207005 == code) {//安全密码输入错误
            ShareprefUtils.saveBoolea(getActivity(), HttpAddress.DEAL_PASS_AGAIN, true);
            showMoneyPasswordDialog();
        }
        ToastDialog.makeText(getContext(), msg, ToastDialog.LENGTH_SHORT).show();
    }

    @Override
    public void getAppointTradeSuccess(DealAppointTradeBean bean) {
        // A new balance makes the old amount stale: priceType 0 makes setPricePercent blank the
        // amount and recompute the value rather than reapply an earlier share.
        if (bean != null) {
            mDealAppointTradeBean = bean;
            setUsable();
            priceType = 0;
            setPricePercent();
        }
    }

    @Override
    public void getAppointTradeFail(int code) {
        // With the bean now null, setPricePercent returns at once, so the zero texts and the
        // layout switch here are what reset the view.
        mDealAppointTradeBean = null;
        llBuyNum1Layout.setVisibility(View.VISIBLE);
        llBuyNumLayout.setVisibility(View.GONE);
        priceType = 0;
        setPricePercent();
        txvBuyUsableNum.setText("0");
        txvCanBuyNum.setText("0");
    }

    @Override
    public void getQuotePairSuccess(DealSellData bean) {
    }

    @Override
    public void getQuotePairFail(int code) {

    }

    @Override
    public void limitePriceOrderSuccess(int code) {
        // Closes the confirmation dialog if still open and refreshes the balance. The
        // "fresh_entrust" post also reaches this fragment's own subscriber, which requests the
        // balance again for the same pair.
        mLinitePriceDialogDismiss();
        mPresenter.getAppointTradeNum(mDealSellSymbolBean);
        RxBus.getDefault().post("fresh_entrust");
        ToastUtil.shortToast(R.string.bill_success);
    }

    @Override
    public void limitePriceOrderFail(int code, int subCode, String msg) {
        ToastUtil.shortToast(msg);
        // Only subCode 207005 reopens the password dialog; any other failure just shows the
        // message. The stored token is left as it is.
        if (subCode == 207005) {//购买密码错误  出现输入购买密码框
            showMoneyPasswordDialog();
        }
    }


    @Override
    protected DealSellPresenter createPresenter() {
        return new DealSellPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in provideContentViewId, so bus events stop reaching this
        // fragment once it is destroyed.
        RxBus.getDefault().unregister(this);
    }

    //在onCreateView之前执行  注册RxBus
    @Override
    protected int provideContentViewId() {
        RxBus.getDefault().register(this);
        return R.layout.fragment_deal_content_buy;
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.img_price_add, R.id.img_price_sub, R.id.img_num_add, R.id.img_num_sub, R.id.txv_num_percent_1, R.id.txv_num_percent_2, R.id.txv_num_percent_3, R.id.txv_num_percent_4, R.id.txv_buy, R.id.ll_buy_type_layout})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_price_add:
                // Tools.priceAddStr steps the price using the pair's price unit string. setText
                // then fires the price watcher, which with depth data present also clears the
                // highlight and refreshes the figures.
                price = Tools.priceAddStr(price, true, pricePrecisionStr);
                txvPrice.setText("" + price);
                setPrice();
                break;
            case R.id.img_price_sub:
                price = Tools.priceAddStr(price, false, pricePrecisionStr);
                txvPrice.setText("" + price);
                setPrice();
                break;
            case R.id.img_num_add:
                // The step unit follows what the field holds: the coin's minimum unit in limit
                // mode, the price unit for a market spend sum.
                if (buyType == 0) {
                    priceNum = Tools.priceAddStr(priceNum, true, numPrecisionStr);
                } else {
                    priceNum = Tools.priceAddStr(priceNum, true, pricePrecisionStr);
                }
                txvNum.setText("" + priceNum);
                setMoney();
                cleanPercentStatus();
                break;
            case R.id.img_num_sub:
                if (buyType == 0) {
                    priceNum = Tools.priceAddStr(priceNum, false, numPrecisionStr);
                } else {
                    priceNum = Tools.priceAddStr(priceNum, false, pricePrecisionStr);
                }
                txvNum.setText("" + priceNum);
                setMoney();
                cleanPercentStatus();
                break;
            case R.id.txv_num_percent_1:
                // Each button stores its index in priceType; setPricePercent then fills the amount
                // from the balance through Tools.priceNumPercentStr and highlights that button.
                priceType = 1;
                setPricePercent();
                break;
            case R.id.txv_num_percent_2:
                priceType = 2;
                setPricePercent();
                break;
            case R.id.txv_num_percent_3:
                priceType = 3;
                setPricePercent();
                break;
            case R.id.txv_num_percent_4:
                priceType = 4;
                setPricePercent();
                break;
            case R.id.txv_buy:
                // Gates run in order: IP limit, then login (opens LoginV2Activity), then identity
                // check (auth dialog). Only a logged-in, verified user reaches buy().
                if (HttpAddress.isIpLimited) {
                    ToastUtil.shortToast(R.string.limited_tip);
                    return;
                }
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else if (!IdAuthUtils.isIdAuth()) {
                    showToAuthDialog();
                } else {
                    buy();
                }
                break;
            case R.id.ll_buy_type_layout:
                //非单一状态  才可以切换买入类型
                if (mDealSellSymbolBean != null) {
                    // The type picker opens only when the exchange allows both market and limit
                    // orders; with a single mode the label click does nothing.
                    if (ExchangeLimiteStutasManage.isMarketStatus(mDealSellSymbolBean.getExchange()) && ExchangeLimiteStutasManage.isLimiteStatus(mDealSellSymbolBean.getExchange())) {
                        //显示popupWindow
                        showBuyPopupWindow();
                    }
                }
                break;
        }
    }

    /**
     * Stops at the first failed rule with a toast. On success it normalizes price and priceNum to
     * the pair's precision, refreshes money, then chooses the next step from the stored
     * preferences.
     */
    private void buy() {
        String priceStr = txvPrice.getText().toString().trim();
        String numStr = txvNum.getText().toString().trim();
        if (buyType == 0) {
            if (TextUtils.isEmpty(priceStr)) {
                ToastUtil.shortToast(R.string.please_input_price);
                return;
            }
            if (TextUtils.isEmpty(numStr)) {
                ToastUtil.shortToast(R.string.please_input_amount);
                return;
            }
            if ("0".equals(numStr)) {
                ToastUtil.shortToast(R.string.error_input_data_zero);
                return;
            }
            //业务规则
            //买入金额=数量*价格
            //买入金额<=可用余额（referencePosition）
            //买入金额>=最小成交额
            //买入数量>=最小交易数量
            if (Double.valueOf(Tools.subStr(Tools.moneyStrV2(price, numStr, pricePrecisionStr), mDealAppointTradeBean.getReferencePosition())) > 0) {
                ToastUtil.shortToast(R.string.buy_money_over_useful);
                return;
            } else if (Double.valueOf(Tools.subStr(TradeConfigUtils.getMinTurnover(mDealSellSymbolBean), Tools.moneyStr(price, numStr, pricePrecisionStr))) > 0) {

                ToastUtil.shortToast(R.string.buy_money_below_min);
                return;
            }
            //买入数量
            else if (Double.valueOf(Tools.subStr(TradeConfigUtils.getMinAmount(mDealSellSymbolBean), numStr)) > 0) {
                ToastUtil.shortToast(R.string.buy_amount_below_min_transaction);
                return;
            }
            //小数点校验   限价 买入币精度
            priceNum = NumberUtil.keepPrecision(numStr, numPrecisionStr);
        } else {
            // In market mode txvNum holds the sum to spend, so the same rules are checked against
            // that sum and its coin equivalent.
            if (TextUtils.isEmpty(numStr)) {
                ToastUtil.shortToast(R.string.input_buy_money);
                return;
            }
            if ("0".equals(numStr)) {
                ToastUtil.shortToast(R.string.error_buy_money_zero);
                return;
            } else if (Double.valueOf(Tools.subStr(TradeConfigUtils.getMinTurnover(mDealSellSymbolBean), numStr)) > 0) {
                //买入金额>=最小成交额
                ToastUtil.shortToast(R.string.buy_money_below_min);
                return;
            }
            //买入数量
            else if (Double.valueOf(Tools.subStr(TradeConfigUtils.getMinAmount(mDealSellSymbolBean), NumberUtil.divideStr(numStr, mDealSellData.getLastPrice(), numPrecisionStr)))
                    > 0) {
                ToastUtil.shortToast(R.string.buy_amount_below_min_transaction);
                return;
            }
            //小数点校验   市价 支付币精度
            priceNum = NumberUtil.keepPrecision(numStr, pricePrecisionStr);
        }
        // DEAL_BUY_AGAIN defaults to true, so the confirmation dialog appears until the user
        // unticks it there.
        boolean buyAgain = ShareprefUtils.getBoolean(getActivity(), HttpAddress.DEAL_BUY_AGAIN, true);
        // price is normalized from the field text in both modes; market orders ignore it and send
        // priceMarket instead.
        price = NumberUtil.keepPrecision(priceStr, pricePrecisionStr);
        // Recomputes money from the normalized values so the confirmation dialog shows the figures
        // that will be sent.
        setMoney();

        if (buyAgain) {
            showBuyAgainDialog();
        } else {
            // A saved token skips the password only once DEAL_PASS_AGAIN is false, which ticking
            // "don't ask again" in the password dialog sets. Its default, true, asks each time.
            String token = ShareprefUtils.getString(getActivity(), HttpAddress.DEAL_BUY_TOKEN, "");
            if (!TextUtils.isEmpty(token)) {
                boolean passAgain = ShareprefUtils.getBoolean(getActivity(), HttpAddress.DEAL_PASS_AGAIN, true);
                if (passAgain) {
                    showMoneyPasswordDialog();
                } else {
                    requestLimitePriceOrder(token);
                }
            } else {
                // assetPasswordStatus 0 leads to the set-password hint; otherwise, including when
                // user info is missing, the password dialog asks for the password.
                if (GlobalVariable.getUserInfo() != null && GlobalVariable.getUserInfo().getInfo() != null && 0 == GlobalVariable.getUserInfo().getInfo().getAssetPasswordStatus()) {
                    showSettingMoneyPasswordHintDialog();
                } else {
                    showMoneyPasswordDialog();
                }
            }
        }
    }

    private void requestLimitePriceOrder(String token) {
        // Limit orders carry price and priceNum; market orders carry the last price and the spend
        // sum in priceNum. The remaining arguments are the same constants in both calls.
        if (!TextUtils.isEmpty(token)) {
            if (buyType == 0) {
                mPresenter.setLimitePriceOrder(mDealSellSymbolBean, token, 1, price, priceNum, 0);
            } else {
                mPresenter.setMarketPriceOrder(mDealSellSymbolBean, token, 1, priceMarket, priceNum, 0);
            }
        }
    }

    private void setUsable() {
        // Needs both the balance and depth data, so whichever arrives second (presenter callback
        // or DealSellData event) fills the line. The affordable amount comes from Tools.buyNumStr
        // with the balance and last price at coin precision.
        if (mDealAppointTradeBean != null && mDealSellData != null) {
            txvBuyUsableNum.setText(mDealAppointTradeBean.getReferencePosition() + " " + mDealSellData.getReference());
            priceTotelNum = Tools.buyNumStr(mDealAppointTradeBean.getReferencePosition(), mDealSellData.getLastPrice(), numPrecisionStr, numPrecision);
            txvCanBuyNum.setText(priceTotelNum + " " + mDealSellData.getSymbolCode());
            priceTotelNumMarket = mDealAppointTradeBean.getReferencePosition();
        }
    }

    //数量占比 价格变化需要重新计算数量
    private void setPricePercent() {
        // Without a balance nothing changes, not even the highlight. setPercentMoney runs before
        // the colouring because its txvNum.setText fires the amount watcher, which clears all four
        // buttons; colouring afterwards keeps the chosen one lit.
        if (mDealAppointTradeBean != null) {
            if (1 == priceType) {
                setPercentMoney(priceType);
                txvNumPercent1.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_percent_click_left));
                txvNumPercent1.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                txvNumPercent2.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent2.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                txvNumPercent3.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent3.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                txvNumPercent4.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent4.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
            } else if (2 == priceType) {
                setPercentMoney(priceType);
                txvNumPercent2.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_percent_click));
                txvNumPercent2.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                txvNumPercent1.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent1.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                txvNumPercent3.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent3.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                txvNumPercent4.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent4.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
            } else if (3 == priceType) {
                setPercentMoney(priceType);
                txvNumPercent3.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_percent_click));
                txvNumPercent3.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                txvNumPercent2.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent2.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                txvNumPercent1.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent1.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                txvNumPercent4.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent4.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
            } else if (4 == priceType) {
                setPercentMoney(priceType);
                txvNumPercent4.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_percent_click_right));
                txvNumPercent4.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                txvNumPercent2.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent2.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                txvNumPercent3.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent3.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                txvNumPercent1.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent1.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
            } else {
                // For priceType 0 the highlight and amount are cleared; the setText also empties
                // priceNum again through the watcher.
                cleanPercentStatus();
                priceNum = "";
                txvNum.setText("" + priceNum);
                setMoney();
            }
        }
    }

    //计算百分比对应  该币对可购买的数量
    private void setPercentMoney(int priceType) {
        // Shows the placeholder layout when the price, pair or login is missing. Otherwise the
        // money for the chosen button is derived from the balance via Tools.priceNumPercentStr at
        // price precision.
        if (buyType == 0) {
            if (TextUtils.isEmpty(price) || mDealSellSymbolBean == null || !GlobalVariable.isLogined()) {
                llBuyNum1Layout.setVisibility(View.VISIBLE);
                llBuyNumLayout.setVisibility(View.GONE);
            } else {//根据价格 计算  买入占比
                money = Tools.priceNumPercentStr(mDealAppointTradeBean.getReferencePosition(), priceType, pricePrecisionStr);
                llBuyNum1Layout.setVisibility(View.GONE);
                llBuyNumLayout.setVisibility(View.VISIBLE);
                txvBuyNum.setText(money + mDealSellSymbolBean.getReference());
                // Limit mode turns that money into a coin amount at the typed price. The following
                // setText runs the amount watcher, whose setMoney recomputes money from price and
                // the trimmed amount.
                priceNum = Tools.buyNumStr(money, price, numPrecisionStr, numPrecision);
                txvNum.setText("" + priceNum);
            }
        } else {
            if (TextUtils.isEmpty(priceMarket) || mDealSellSymbolBean == null || !GlobalVariable.isLogined()) {
                llBuyNum1Layout.setVisibility(View.VISIBLE);
                llBuyNumLayout.setVisibility(View.GONE);
            } else {//根据价格 计算  买入占比
                llBuyNum1Layout.setVisibility(View.GONE);
                llBuyNumLayout.setVisibility(View.VISIBLE);
                money = Tools.priceNumPercentStr(mDealAppointTradeBean.getReferencePosition(), priceType, pricePrecisionStr);
                txvBuyNum.setText(money + mDealSellSymbolBean.getReference());
                // In market mode the amount field is itself the spend sum, so the money goes in
                // unchanged.
                priceNum = money;
                txvNum.setText("" + priceNum);
            }
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof DealSellSymbolBean) {
            // For a new pair the balance is requested and precision recomputed before the mode is
            // chosen, so trimming and steps use the new pair's units.
            mDealSellSymbolBean = (DealSellSymbolBean) obj;
            mPresenter.getAppointTradeNum(mDealSellSymbolBean);
            setPrecision();
            //接收币对 根据对应的币对 显示 市价 或者 限价
            if (mDealSellSymbolBean != null) {
                // When the exchange allows both modes, the limit check runs second and wins, so
                // limit is the default. When it allows neither, buyType keeps its previous value.
                if (ExchangeLimiteStutasManage.isMarketStatus(mDealSellSymbolBean.getExchange())) {
                    //市价
                    buyType = 1;
                    txvBuyName.setText(getActivity().getResources().getString(R.string.buy_market_price_name));
                    changeBuyTpye();
                }
                if (ExchangeLimiteStutasManage.isLimiteStatus(mDealSellSymbolBean.getExchange())) {
                    //限价
                    buyType = 0;
                    txvBuyName.setText(getActivity().getResources().getString(R.string.buy_limited_price_name));
                    changeBuyTpye();
                }
            }
        }
        if (obj instanceof DealSellData) {//当前币对  深度数据
            mDealSellData = (DealSellData) obj;
            // Depth data sets the button label and last price, keeps priceMarket for market orders
            // and retries setUsable, which may now have both inputs.
            txvBuy.setText(String.format(getString(R.string.btn_buy_name), mDealSellData.getSymbolCode()));
            txvMarketMoneyNum.setText(mDealSellData.getLastPrice());
            priceMarket = mDealSellData.getLastPrice();
            setUsable();
        }
        if (obj instanceof MinePriceShowBean) {//价格显示类型切换 刷新价格
            setPrice();
        }
        if (obj instanceof String) {
            // Acts only after the hint dialog led to MoneyPasswordActivity. Clearing the flag
            // stops later "SettingPassSuccess" events from repeating the long click.
            if ("SettingPassSuccess".equals(obj.toString()) && settingPassHintFlag) {
                txvBuy.performLongClick();
                settingPassHintFlag = false;
            }
            //当前币对 挂单操作之后 刷新数据
            if ("fresh_entrust".equals(obj.toString()) && mDealSellSymbolBean != null) {
                mPresenter.getAppointTradeNum(mDealSellSymbolBean);
            }
            if (HttpAddress.FRESH_SYMBOL.equals(obj.toString()) && mDealSellSymbolBean != null) {
                mPresenter.getAppointTradeNum(mDealSellSymbolBean);
            }

            if ("REFRESH_IP_LIMIT_STATUS".equals(obj.toString())) {
                // txvBuy is null-checked because the fragment receives events from
                // provideContentViewId on, which the existing comment there places before
                // onCreateView.
                if(txvBuy!=null){
                    txvBuy.setBackgroundResource(HttpAddress.isIpLimited?R.drawable.btn_bg_disable_gray:R.drawable.deal_buy_click);
                }
            }
        }
        if (obj instanceof LoginBusBean) {
            // After a login event the stored token is blanked, so the next buy asks for the
            // password or shows the set-password hint again, and any typed password is cleared.
            if (mDealSellSymbolBean != null) {
                mPresenter.getAppointTradeNum(mDealSellSymbolBean);
                ShareprefUtils.saveString(getActivity(), HttpAddress.DEAL_BUY_TOKEN, "");
                if (mMoneyPasswordDialog != null) {
                    mMoneyPasswordDialog.clearEdt();
                }
            }
        }
        //买一价 卖一价  等价格数据
        if (obj instanceof DealPriceData) {
            mDealPriceData = (DealPriceData) obj;
            // A price posted on the bus is trimmed to price precision. setText then runs the price
            // watcher, which updates price and the figures once depth data has arrived.
            price = NumberUtil.keepPrecision(mDealPriceData.getPrice(), pricePrecisionStr);
            txvPrice.setText(price);
            setPrice();
        }
        if (obj instanceof MoveBrickSymbolBean) {
            //  限价
            buyType = 0;
            txvBuyName.setText(getActivity().getResources().getString(R.string.buy_limited_price_name));
            changeBuyTpye();
        }
    }

    private void setPrice() {
        // Converts the limit price for display. The PriceShow preference (default 1) is passed
        // both to Tools.priceToSymbolNum with the five reference rates and to Tools.priceStr.
        // Nothing changes while depth data is missing.
        if (mDealSellData != null) {
            txvMoneyNum.setText(Tools.priceStr(price, Tools.priceToSymbolNum(mDealSellData.getReferenceToCnyRate(),
                    mDealSellData.getReferenceToUsdRate(),
                    mDealSellData.getReferenceToJpyRate(),
                    mDealSellData.getReferenceToKrwRate(),
                    mDealSellData.getReferenceToSgdRate(),
                    ShareprefUtils.getInt(getActivity(), HttpAddress.PriceShow, 1)),
                    ShareprefUtils.getInt(getActivity(), HttpAddress.PriceShow, 1)));
        }
    }

    private void setMoney() {
        // Limit mode shows Tools.moneyStr of price and amount at price precision; market mode
        // shows the amount itself. Missing inputs or a logged-out user switch to the placeholder
        // layout.
        if (buyType == 0) {
            if (TextUtils.isEmpty(price) || TextUtils.isEmpty(priceNum) || mDealSellSymbolBean == null || !GlobalVariable.isLogined()) {
                llBuyNum1Layout.setVisibility(View.VISIBLE);
                llBuyNumLayout.setVisibility(View.GONE);
            } else {//根据价格 计算  买入金额
                llBuyNum1Layout.setVisibility(View.GONE);
                llBuyNumLayout.setVisibility(View.VISIBLE);
                money = Tools.moneyStr(price, priceNum, pricePrecisionStr);
                txvBuyNum.setText(money + mDealSellSymbolBean.getReference());
            }
        } else {
            if (TextUtils.isEmpty(priceMarket) || TextUtils.isEmpty(priceNum) || mDealSellSymbolBean == null || !GlobalVariable.isLogined()) {
                llBuyNum1Layout.setVisibility(View.VISIBLE);
                llBuyNumLayout.setVisibility(View.GONE);
            } else {//根据价格 计算  买入金额
                llBuyNum1Layout.setVisibility(View.GONE);
                llBuyNumLayout.setVisibility(View.VISIBLE);
                money = priceNum;
                txvBuyNum.setText(money + mDealSellSymbolBean.getReference());
            }
        }
    }

    //限价委托 再次下单  model
    DealBuyAgainFace mDealBuyAgainFace = new DealBuyAgainFace() {
        @Override
        public void ok(boolean flag) {
            // Unticking in the confirmation dialog (flag false) stores DEAL_BUY_AGAIN false so
            // later buys skip it. Unlike buy(), this path sends a stored token straight to the
            // order without checking DEAL_PASS_AGAIN.
            if (!flag) {
                ShareprefUtils.saveBoolea(getActivity(), HttpAddress.DEAL_BUY_AGAIN, false);
            }
            String token = ShareprefUtils.getString(getActivity(), HttpAddress.DEAL_BUY_TOKEN, "");
            if (!TextUtils.isEmpty(token)) {
                requestLimitePriceOrder(token);
            } else {
                if (GlobalVariable.getUserInfo() != null && GlobalVariable.getUserInfo().getInfo() != null && 0 == GlobalVariable.getUserInfo().getInfo().getAssetPasswordStatus()) {
                    showSettingMoneyPasswordHintDialog();
                } else {
                    showMoneyPasswordDialog();
                }
            }
            // The confirmation dialog closes after the next step starts, whether the order was
            // sent or a password dialog opened.
            mLinitePriceDialogDismiss();
        }

        @Override
        public void cancel() {
            mLinitePriceDialogDismiss();
        }
    };


    private void showBuyAgainDialog() {
        // Created lazily; the dismiss helper nulls the field, so a new dialog is built after each
        // dismissal. Market orders show fixed texts in place of a price and amount.
        if (mLimitePriceDialog == null)
            mLimitePriceDialog = LimitePriceDialog.createDialog(getActivity());
        mLimitePriceDialog.setmOptionalDelFace(mDealBuyAgainFace);
        if (buyType == 0) {
            mLimitePriceDialog.setContent(getString(R.string.buy_limited_price_name));
            mLimitePriceDialog.setPrice(price + " " + mDealSellSymbolBean.getReference());
            mLimitePriceDialog.setNum(priceNum + " " + mDealSellSymbolBean.getSymbol());
        } else {
            mLimitePriceDialog.setContent(getString(R.string.buy_market_price_name));
            mLimitePriceDialog.setPrice(getString(R.string.market_price));
            mLimitePriceDialog.setNum(getString(R.string.entrust_no_data));
        }
        // money must already be current; buy() calls setMoney just before this dialog opens.
        mLimitePriceDialog.setMoney(money + " " + mDealSellSymbolBean.getReference());
        mLimitePriceDialog.setClickFlag(true);
        mLimitePriceDialog.show();
    }


    /**
     * An empty password keeps the dialog open. Ticking "don't ask again" sets DEAL_PASS_AGAIN to
     * false, so a saved token then bypasses the dialog.
     */
    MoneyPasswordFace moneyPasswordFace = new MoneyPasswordFace() {
        @Override
        public void ok(String pass, boolean flag) {
            if (TextUtils.isEmpty(pass)) {
                ToastDialog.makeText(getContext(), R.string.input_asset_pw, ToastDialog.LENGTH_SHORT).show();
                return;
            }
            if (!flag) {
                ShareprefUtils.saveBoolea(getActivity(), HttpAddress.DEAL_PASS_AGAIN, false);
            }
            // The dialog stays open here; the result arrives in assetPasswordCertificateSuccess,
            // which closes it, or in assetPasswordCertificateFail.
            mPresenter.assetPasswordCertificate(pass);
        }

        @Override
        public void cancel() {
            moneyPasswordDismiss();
        }
    };


    private void showMoneyPasswordDialog() {

        // Reused while it exists and rebuilt after moneyPasswordDismiss nulls it. Focus is
        // requested 400 ms later through a post on txvBuyName, while the soft keyboard is asked
        // for at once.
        if (mMoneyPasswordDialog == null) {
            mMoneyPasswordDialog = MoneyPasswordDialog.createDialog(getActivity());
        }

        mMoneyPasswordDialog.setmMoneyPasswordFace(moneyPasswordFace);
        mMoneyPasswordDialog.setClickFlag(true);
        mMoneyPasswordDialog.show();
        txvBuyName.postDelayed(() -> mMoneyPasswordDialog.etRequestFocus(),400);
        showSoftKeyboard();
    }


    private void mLinitePriceDialogDismiss() {
        // Nulling the field makes the next show build a new dialog instead of reusing this one.
        if (mLimitePriceDialog != null) {
            mLimitePriceDialog.dismiss();
            mLimitePriceDialog = null;
        }
    }

    private void moneyPasswordDismiss() {
        if (mMoneyPasswordDialog != null) {
            mMoneyPasswordDialog.dismiss();
            mMoneyPasswordDialog = null;
        }
    }
    OptionalDelFace mOptionalDelFace = ()->{
        // Sets the flag before leaving so the "SettingPassSuccess" handler knows the password was
        // set from here.
        settingPassHintFlag = true;
        openActivity(MoneyPasswordActivity.class);

    };

    private void showSettingMoneyPasswordHintDialog() {
        // Unlike the other dialogs, this one is never nulled, so the same instance is shown again
        // on later buys.
        if (mSettingMoneyPasswordHintDialog == null)
            mSettingMoneyPasswordHintDialog = SettingMoneyPasswordHintDialog.createDialog(getActivity());
        mSettingMoneyPasswordHintDialog.setOptionalDelFace(mOptionalDelFace);
        mSettingMoneyPasswordHintDialog.show();

    }



    /**
     * Resets all four quick-fill buttons to the unselected look; called whenever price or amount
     * changes other than through a quick-fill button.
     */
    private void cleanPercentStatus() {
        txvNumPercent4.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
        txvNumPercent4.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
        txvNumPercent2.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
        txvNumPercent2.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
        txvNumPercent3.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
        txvNumPercent3.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
        txvNumPercent1.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
        txvNumPercent1.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
    }

    /**
     * 币对变更之后 设置币对精度
     */
    private void setPrecision() {
        // Requires mDealSellSymbolBean, which the pair event sets just before. The unit strings
        // are the +/- steps and keepPrecision targets; their decimal lengths cap digits after the
        // dot in the watchers.
        pricePrecisionStr = TradeConfigUtils.getPriceUnit(mDealSellSymbolBean);//单位精度
        numPrecisionStr = TradeConfigUtils.getMinUnit(mDealSellSymbolBean);//数量精度 即minUnit(币对购买数量)


        pricePrecision = Tools.getDecimalsLength(pricePrecisionStr);
        numPrecision = Tools.getDecimalsLength(numPrecisionStr);
    }

    //弹出切换买入类型 popup
    private void showBuyPopupWindow() {
        // Anchored on the type label; choosing an item sets buyType and resets the form the same
        // way a pair change does.
        PopupMenu popupMenu = new PopupMenu(getActivity(), txvBuyName);
        popupMenu.getMenuInflater().inflate(R.menu.menu_deal_buy, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_buy_limited:
                    //限价
                    buyType = 0;
                    txvBuyName.setText(getActivity().getResources().getString(R.string.buy_limited_price_name));
                    changeBuyTpye();
                    break;
                case R.id.menu_buy_market:
                    //市价
                    buyType = 1;
                    txvBuyName.setText(getActivity().getResources().getString(R.string.buy_market_price_name));
                    changeBuyTpye();
                    break;
            }
            return true;
        });
        popupMenu.show();
    }

    //切换买入类型  初始化ui
    private void changeBuyTpye() {
        // Each switch empties the amount; the setText runs the amount watcher, so priceNum and
        // money follow the new mode.
        if (buyType == 0) {
            //限价
            llTypeMarketLayout.setVisibility(View.GONE);
            llTypeLimiteLayout.setVisibility(View.VISIBLE);
            txvNum.setHint(getResources().getString(R.string.buy_limited_num_hint));
        } else {
            //市价
            llTypeMarketLayout.setVisibility(View.VISIBLE);
            llTypeLimiteLayout.setVisibility(View.GONE);
            txvNum.setHint(getResources().getString(R.string.buy_market_num_hint));
        }
        priceNum = "";
        txvNum.setText("" + priceNum);
    }

    private void showToAuthDialog() {
        // Created once and reused until applyToAuthDialogDismiss nulls it; its buttons are handled
        // by mToAuthFace.
        if (mToAuthDialog == null) {
            mToAuthDialog = ApplyBussinessDialog.createDialog(getContext());
        }
        mToAuthDialog.setmApplyBussinessFace(mToAuthFace);
        mToAuthDialog.setOk(getString(R.string.auth_go));
        mToAuthDialog.setContent(getString(R.string.not_real_name_authentication));
        mToAuthDialog.show();
    }


    ApplyBussinessFace mToAuthFace = new ApplyBussinessFace() {
        @Override
        public void ok() {
            // Users for whom IdAuthUtils.isChineseUser holds go to MineCenterInfoActivity, all
            // others to KycModeActivity; the dialog closes either way.
            if (IdAuthUtils.isChineseUser()) {
                openActivity(MineCenterInfoActivity.class);
            } else {
                openActivity(KycModeActivity.class);
            }
            applyToAuthDialogDismiss();
        }

        @Override
        public void cancel() {
            applyToAuthDialogDismiss();
        }
    };
    private void applyToAuthDialogDismiss() {
        // Nulling the field makes the next showToAuthDialog build a new dialog.
        if (mToAuthDialog != null) {
            mToAuthDialog.dismiss();
            mToAuthDialog = null;
        }
    }

}
