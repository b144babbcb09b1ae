/*
 * Runs a buy order form in two modes chosen by buyType. In mode 0 the user enters a price and a
 * quantity, and the order goes through setLimitePriceOrder. In mode 1 the quantity field holds an
 * amount of money, and the order goes through setMarketPriceOrder at the last quoted price. Symbol
 * settings, quotes and picked prices arrive as RxBus events and are cached in fields, and the
 * presenter's getAppointTradeNum result supplies the balance that the percent buttons and buy()
 * read. Typing, step buttons and percent buttons all write the shared price and priceNum strings
 * and then recompute the shown total, and an order passes through buy() checks, an optional
 * confirmation dialog and a stored token or asset-password certification before it is sent.
 */
package com.dalmelor.exchanges.ui.mine.exercise.deal;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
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
import com.dalmelor.exchanges.bean.ExerciseDealSellSymbolBean;
import com.dalmelor.exchanges.bean.LoginBusBean;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.bean.MoveBrickSymbolBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.NumberUtil;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.utils.TradeConfigUtils;
import com.dalmelor.exchanges.common.widgets.EditInputFilter;
import com.dalmelor.exchanges.iface.DealBuyAgainFace;
import com.dalmelor.exchanges.iface.MoneyPasswordFace;
import com.dalmelor.exchanges.iface.OptionalDelFace;
import com.dalmelor.exchanges.presenter.ExerciseDealSellPresenter;
import com.dalmelor.exchanges.ui.mine.password.MoneyPasswordActivity;
import com.dalmelor.exchanges.ui.view.LimitePriceDialog;
import com.dalmelor.exchanges.ui.view.MoneyPasswordDialog;
import com.dalmelor.exchanges.ui.view.SettingMoneyPasswordHintDialog;
import com.dalmelor.exchanges.view.ExerciseDealSellView;

/**
 * Description:期权买
 */
public class ExerciseDealBuyFragment extends BaseFragment<ExerciseDealSellPresenter> implements ExerciseDealSellView {

    @BindView(R.id.txv_can_buy_num)
    TextView txvCanBuyNum;//可购
    @BindView(R.id.txv_buy_usable_num)
    TextView txvBuyUsableNum;//可用
    /**
     * Shown instead of llBuyNumLayout whenever a total cannot be computed, for example with a
     * missing price, quantity or symbol, or a logged-out user; every place that shows one of the
     * two hides the other.
     */
    @BindView(R.id.ll_buy_num_1_layout)
    RelativeLayout llBuyNum1Layout;//不可用
    @BindView(R.id.ll_buy_num_layout)
    LinearLayout llBuyNumLayout;//可用
    @BindView(R.id.ll_type_market_layout)
    LinearLayout llTypeMarketLayout;//市价类型
    @BindView(R.id.ll_type_limite_layout)
    LinearLayout llTypeLimiteLayout;//限价类型
    @BindView(R.id.txv_num_percent_1)
    TextView txvNumPercent1;//百分比1级
    @BindView(R.id.txv_num_percent_2)
    TextView txvNumPercent2;//百分比2级
    @BindView(R.id.txv_num_percent_3)
    TextView txvNumPercent3;//百分比3级
    @BindView(R.id.txv_num_percent_4)
    TextView txvNumPercent4;//百分比4级
    @BindView(R.id.txv_buy_num)//可用
            TextView txvBuyNum;
    @BindView(R.id.txv_price)//价格
            EditText txvPrice;
    @BindView(R.id.img_price_add)//增加价格
            ImageView imgPriceAdd;
    @BindView(R.id.img_price_sub)//减少价格
            ImageView imgPriceSub;
    @BindView(R.id.txv_num)//数量
            EditText txvNum;
    @BindView(R.id.img_num_add)//增加数量
            ImageView imgNumAdd;
    @BindView(R.id.img_num_sub)//减少数量
            ImageView imgNumSub;
    @BindView(R.id.txv_buy)
    TextView txvBuy;
    @BindView(R.id.txv_buy_name)
    TextView txvBuyName;
    @BindView(R.id.txv_money_num)//预计
            TextView txvMoneyNum;
    @BindView(R.id.txv_market_money_num)//预计
            TextView txvMarketMoneyNum;
    //参数
    int priceType = 1;//百分比类型
    /**
     * Text of txvNum. It is a quantity in mode 0 and an amount of money in mode 1, which is why
     * its rounding and step unit switch with buyType.
     */
    String priceNum = "";
    /**
     * Limit price. The price watcher copies typed text here only once mDealSellData has arrived,
     * while the step buttons and DealPriceData events set it directly.
     */
    String price = "";
    /**
     * Quantity that the whole reference position would buy at the last price, as shown in
     * txvCanBuyNum.
     */
    String priceTotelNum = "";

    /**
     * Last price from the latest DealSellData. Mode 1 sends it as the order price and needs it
     * non-empty before it will show a total.
     */
    String priceMarket = "";
    /**
     * Set in setUsable to the raw reference position.
     */
    String priceTotelNumMarket = "";
    /**
     * Total last computed by setMoney or setPercentMoney; the confirmation dialog shows it.
     */
    String money = "";

    /**
     * Created lazily and reused. This dialog and the password dialog are set back to null when
     * dismissed, so the next show builds a new one.
     */
    private LimitePriceDialog mLimitePriceDialog;
    private MoneyPasswordDialog mMoneyPasswordDialog;
    private SettingMoneyPasswordHintDialog mSettingMoneyPasswordHintDialog;
    //外部数据
    ExerciseDealSellSymbolBean mDealSellSymbolBean;
    /**
     * Quote data for the pair. setUsable, setPrice and the mode 1 checks in buy() read its last
     * price and rates.
     */
    DealSellData mDealSellData;
    DealPriceData mDealPriceData;
    /**
     * Result of getAppointTradeNum. It is null after a failed fetch, and buy() then refuses with
     * the over-balance toast.
     */
    DealAppointTradeBean mDealAppointTradeBean;
    /**
     * Step strings from the symbol config, used for rounding and by the +/- buttons. They stay
     * null until an ExerciseDealSellSymbolBean event runs setPrecision.
     */
    private String numPrecisionStr;
    private String pricePrecisionStr;
    //设置密码弹框显示
    private boolean settingPassHintFlag = false;
    //精度
    private int pricePrecision = 0;

    /**
     * Count of digits allowed after the decimal point, taken from the step strings; the text
     * watchers trim input to this count.
     */
    private int numPrecision = 0;

    //买入类型
    private int buyType = 0;

    @Override
    protected int provideContentViewId() {

        // Registers for RxBus events when the layout id is requested; onDestroy holds the matching
        // unregister.
        RxBus.getDefault().register(this);
        return R.layout.fragment_exercise_deal_content_buy;
    }

    @Override
    protected ExerciseDealSellPresenter createPresenter() {
        return new ExerciseDealSellPresenter(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View view) {
        // Both fields share the same filter, and the watchers in initListener also trim extra
        // decimals.
        InputFilter[] filters = {new EditInputFilter()};
        txvPrice.setFilters(filters);
        txvNum.setFilters(filters);
        // Uses the grey background when the IP is limited; the click handler checks the same flag
        // before acting.
        txvBuy.setBackgroundResource(HttpAddress.isIpLimited ? R.drawable.btn_bg_disable_gray : R.drawable.deal_buy_click);
        // Applies the starting mode 0 layout and clears the quantity field.
        changeBuyTpye();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        txvPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until quote data arrives, typed text is not copied into price, so the totals and
                // the converted price are not updated.
                if (mDealSellData != null) {
                    price = s.toString();
                    // A manually typed price no longer matches a percent level, so the highlight
                    // is dropped.
                    cleanPercentStatus();
                    setMoney();
                    setPrice();
                    if (!TextUtils.isEmpty(s.toString())) {
                        // Keeps the cursor at the end after the text changes.
                        txvPrice.setSelection(s.toString().length());
                    }
                }
                String text = s.toString().trim();
                int dot = text.indexOf(".");
                if (dot > 0) {
                    // Counts the digits after the first dot. Only a dot past index 0 is checked,
                    // so text that starts with "." is left as is.
                    if (((text.length() - dot) - 1) > pricePrecision) {
                        // Deleting from the Editable fires this watcher again with the shorter
                        // text, so extra digits are cut one per pass. For example, with
                        // pricePrecision 2, "1.2345" has dot 1 and 4 decimals, so index 4 is
                        // removed to give "1.235", and the next pass gives "1.23".
                        s.delete((dot + pricePrecision + 1), (dot + pricePrecision + 2));
                    }
                }
            }
        });
        txvNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the price watcher, this one copies the text whether or not quote data
                // exists.
                priceNum = s.toString();
                cleanPercentStatus();
                setMoney();
                String text = s.toString().trim();
                int dot = text.indexOf(".");
                if (dot > 0) {
                    // Mode 1 holds money in this field, so it is cut to the price precision
                    // instead of the quantity precision.
                    if (buyType == 0) {
                        if (((text.length() - dot) - 1) > numPrecision) {
                            s.delete((dot + numPrecision + 1), (dot + numPrecision + 2));
                        }
                    } else {
                        if (((text.length() - dot) - 1) > pricePrecision) {
                            s.delete((dot + pricePrecision + 1), (dot + pricePrecision + 2));
                        }
                    }

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @OnClick({R.id.img_num_add, R.id.img_num_sub, R.id.txv_buy, R.id.img_price_add, R.id.img_price_sub
            , R.id.txv_num_percent_1, R.id.txv_num_percent_2, R.id.txv_num_percent_3, R.id.txv_num_percent_4,
            R.id.ll_buy_type_layout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_num_add://增加数量
                // Steps by the quantity unit in mode 0 and by the price unit in mode 1, to match
                // what the field holds.
                if (buyType == 0) {
                    priceNum = Tools.priceAddStr(priceNum, true, numPrecisionStr);
                } else {
                    priceNum = Tools.priceAddStr(priceNum, true, pricePrecisionStr);
                }
                this.txvNum.setText("" + priceNum);
                setMoney();
                cleanPercentStatus();
                break;
            case R.id.img_num_sub://减少数量
                if (buyType == 0) {
                    priceNum = Tools.priceAddStr(priceNum, false, numPrecisionStr);
                } else {
                    priceNum = Tools.priceAddStr(priceNum, false, pricePrecisionStr);
                }
                this.txvNum.setText("" + priceNum);
                setMoney();
                cleanPercentStatus();
                break;
            case R.id.img_price_add://增加价格
                // The price steps by the price unit. setText fires the price watcher, which copies
                // the text into price again only when quote data exists.
                price = Tools.priceAddStr(price, true, pricePrecisionStr);
                this.txvPrice.setText("" + price);
                setPrice();
                break;
            case R.id.img_price_sub://减少价格
                price = Tools.priceAddStr(price, false, pricePrecisionStr);
                this.txvPrice.setText("" + price);
                setPrice();
                break;
            case R.id.txv_num_percent_1://百分比类型1
                // Levels 1 to 4 are passed to Tools.priceNumPercentStr by setPercentMoney, which
                // uses them to derive an amount from the balance.
                priceType = 1;
                setPricePercent();
                break;
            case R.id.txv_num_percent_2://百分比类型2
                priceType = 2;
                setPricePercent();
                break;
            case R.id.txv_num_percent_3://百分比类型3
                priceType = 3;
                setPricePercent();
                break;
            case R.id.txv_num_percent_4://百分比类型4
                priceType = 4;
                setPricePercent();
                break;
            case R.id.txv_buy://确认
                // The IP limit is checked before login, so a limited user is never sent to the
                // login screen.
                if (HttpAddress.isIpLimited) {
                    ToastUtil.shortToast(R.string.limited_tip);
                    return;
                }
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    buy();
                }
                break;
            case R.id.ll_buy_type_layout://选择买入类型
                showBuyPopupWindow();
                break;
        }
    }

    private void buy() {
        //判断输入
        String price = txvPrice.getText().toString().trim();
        // The local price shadows the field. The empty check uses this local text, but the totals
        // below use this.price, the last value set by the watcher or buttons.
        String numStr = txvNum.getText().toString().trim();
        if (buyType == 0) {
            if (TextUtils.isEmpty(price)) {
                ToastUtil.shortToast(R.string.please_input_price);
                return;
            }
            if (TextUtils.isEmpty(numStr)) {
                ToastUtil.shortToast(R.string.please_input_amount);
                return;
            }
            // Only the exact text "0" is caught here; other zero spellings are left to the minimum
            // checks below.
            if ("0".equals(numStr)) {
                ToastUtil.shortToast(R.string.error_input_data_zero);
                return;
            }
            //总价超过金额，最小交易超出，数写超出
            if (mDealAppointTradeBean == null || Double.valueOf(Tools.subStr(Tools.moneyStr(this.price, numStr, pricePrecisionStr),
                    mDealAppointTradeBean.getReferencePosition())) > 0) {
                ToastUtil.shortToast(R.string.buy_money_over_useful);
                return;
            }
            // Each limit is checked by taking Tools.subStr of two values and parsing the result,
            // where a positive difference means the first operand is larger. The check above
            // refuses a total above the reference position. Here, a minimum turnover of 10 against
            // a total of 8 gives 2 > 0, so the order is refused.
            if (Double.valueOf(Tools.subStr(TradeConfigUtils.getMinTurnover(mDealSellSymbolBean),
                    Tools.moneyStr(this.price, numStr, pricePrecisionStr))) > 0) {
                ToastUtil.shortToast(R.string.buy_money_below_min);
                return;
            }
            // Compares the minimum amount with the typed quantity, using the same subtraction
            // test.
            if (Double.valueOf(Tools.subStr(TradeConfigUtils.getMinAmount(mDealSellSymbolBean),
                    numStr)) > 0) {
                ToastUtil.shortToast(R.string.buy_amount_below_min_transaction);
                return;
            }
            // Rounds the quantity to the quantity step before the dialog shows it and the order
            // sends it.
            priceNum = NumberUtil.keepPrecision(numStr, numPrecisionStr);
        } else {
            // In mode 1 the field holds money, so it is compared directly with the balance and the
            // minimum turnover.
            if (TextUtils.isEmpty(numStr)) {
                ToastUtil.shortToast(R.string.input_buy_money);
                return;
            }
            if ("0".equals(numStr)) {
                ToastUtil.shortToast(R.string.error_buy_money_zero);
                return;
            }
            if (mDealAppointTradeBean == null || Double.valueOf(Tools.subStr(numStr,
                    mDealAppointTradeBean.getReferencePosition())) > 0) {
                ToastUtil.shortToast(R.string.buy_money_over_useful);
                return;
            }
            if (Double.valueOf(Tools.subStr(TradeConfigUtils.getMinTurnover(mDealSellSymbolBean),
                    numStr)) > 0) {
                ToastUtil.shortToast(R.string.buy_money_below_min);
                return;
            }
            // mDealSellData must be non-null here. The result of NumberUtil.divideStr on the money
            // and the last price, at quantity precision, is checked against the minimum amount.
            if (Double.valueOf(Tools.subStr(TradeConfigUtils.getMinAmount(mDealSellSymbolBean),
                    NumberUtil.divideStr(numStr, mDealSellData.getLastPrice(), numPrecisionStr))) > 0) {
                ToastUtil.shortToast(R.string.buy_amount_below_min_transaction);
                return;
            }
            // Mode 1 money is rounded to the price step, matching the precision its watcher
            // enforces.
            priceNum = NumberUtil.keepPrecision(numStr, pricePrecisionStr);
        }
        // this.price takes the rounded local text in both modes, but only mode 0 sends it.
        this.price = NumberUtil.keepPrecision(price, pricePrecisionStr);
        // Recomputes money so the confirmation dialog shows the total from the rounded values.
        setMoney();
        // The order is confirmed in a dialog first unless the user turned that off; either way any
        // stored token is sent, a refused order with code 207005 opens the password dialog, and
        // a certified token resends the order.
        if (ShareprefUtils.getBoolean(getActivity(), HttpAddress.DEAL_BUY_AGAIN, true)) {
            showBuyAgainDialog();
        } else {
            // Calling the callback with true skips the dialog without changing the stored
            // preference.
            mDealBuyAgainFace.ok(true);
        }
    }

    //下单
    private void requestLimitePriceOrder(String token) {
        // Mode 0 sends the typed price and mode 1 sends the last quoted price; both send priceNum.
        if (buyType == 0) {
            mPresenter.setLimitePriceOrder(mDealSellSymbolBean, token, 1, price, priceNum, 0);
        } else {
            mPresenter.setMarketPriceOrder(mDealSellSymbolBean, token, 1, priceMarket, priceNum, 0);
        }

    }

    //指定交易对获取数量成功
    @Override
    public void getAppointTradeSuccess(DealAppointTradeBean mDealAppointTradeBean) {
        if (mDealAppointTradeBean != null) {
            this.mDealAppointTradeBean = mDealAppointTradeBean;
            //设置可用购买
            setUsable();
            // priceType 0 sends setPricePercent to its reset branch, so every balance refresh,
            // including the one after each order, clears the quantity and the highlights.
            priceType = 0;
            setPricePercent();
        }
    }

    private void setUsable() {
        // Needs both the balance and the quote. It runs from getAppointTradeSuccess and from
        // DealSellData events, so whichever of the two arrives later fills the labels.
        if (mDealAppointTradeBean != null && mDealSellData != null) {
            //设置可用
            txvBuyUsableNum.setText(mDealAppointTradeBean.getReferencePosition() + " "
                    + mDealSellData.getReference());
            // The buyable quantity is Tools.buyNumStr of the reference position and the last
            // price, at quantity precision.
            priceTotelNum = Tools.buyNumStr(mDealAppointTradeBean.getReferencePosition(),
                    mDealSellData.getLastPrice(), numPrecisionStr, numPrecision);
            txvCanBuyNum.setText(priceTotelNum + " " + mDealSellData.getSymbolCode());
            priceTotelNumMarket = mDealAppointTradeBean.getReferencePosition();
        }
    }

    private void setPricePercent() {
        // Does nothing until a balance is known. For levels 1 to 4 it recomputes the quantity
        // first and then highlights the chosen button; levels 1 and 4 use the left and right edge
        // drawables, and 2 and 3 use the middle one.
        if (mDealAppointTradeBean != null) {
            if (1 == priceType) {
                setPercentMoney(priceType);
                //设置样式
                txvNumPercent1.setBackground(getActivity().getResources().getDrawable(R.drawable.exercise_deal_sale_percent_click_left));

                txvNumPercent1.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));

                txvNumPercent2.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent2.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));

                txvNumPercent3.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent3.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));

                txvNumPercent4.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent4.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
            } else if (2 == priceType) {
                setPercentMoney(priceType);
                //设置样式
                txvNumPercent2.setBackground(getActivity().getResources().getDrawable(R.drawable.exercise_deal_sale_percent_click));
                txvNumPercent2.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));

                txvNumPercent1.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent1.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));

                txvNumPercent3.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent3.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));

                txvNumPercent4.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent4.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
            } else if (3 == priceType) {
                setPercentMoney(priceType);
                txvNumPercent3.setBackground(getActivity().getResources().getDrawable(R.drawable.exercise_deal_sale_percent_click));
                txvNumPercent3.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));

                txvNumPercent2.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent2.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));

                txvNumPercent1.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent1.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));

                txvNumPercent4.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent4.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
            } else if (4 == priceType) {
                setPercentMoney(priceType);
                txvNumPercent4.setBackground(getActivity().getResources().getDrawable(R.drawable.exercise_deal_sale_percent_click_right));
                txvNumPercent4.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));

                txvNumPercent2.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent2.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));

                txvNumPercent3.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent3.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));

                txvNumPercent1.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent1.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
            } else {
                // Any other level, such as the 0 set after a balance fetch, clears the quantity.
                // setText fires the quantity watcher, and setMoney then shows the unavailable
                // layout because priceNum is empty.
                cleanPercentStatus();
                priceNum = "";
                this.txvNum.setText("" + priceNum);
                setMoney();
            }
        }
    }

    //设置百分比金额
    private void setPercentMoney(int type) {
        if (buyType == 0) {
            // Mode 0 needs a price, because the quantity is derived from the chosen amount at that
            // price.
            if (TextUtils.isEmpty(price) || mDealSellSymbolBean == null
                    || !GlobalVariable.isLogined()) {
                llBuyNum1Layout.setVisibility(View.VISIBLE);
                llBuyNumLayout.setVisibility(View.GONE);
                return;
            }
            // mDealAppointTradeBean is non-null here because setPricePercent checks it before
            // calling.
            money = Tools.priceNumPercentStr(mDealAppointTradeBean.getReferencePosition(), type, pricePrecisionStr);
            llBuyNum1Layout.setVisibility(View.GONE);
            llBuyNumLayout.setVisibility(View.VISIBLE);
            txvBuyNum.setText(money + mDealSellSymbolBean.getReference());
            // The quantity is the chosen amount converted through Tools.buyNumStr at the typed
            // price.
            priceNum = Tools.buyNumStr(money, price, numPrecisionStr, numPrecision);
            // setText fires the quantity watcher, which clears the highlight and recomputes money
            // from price and quantity. setPricePercent sets the highlight again after this
            // returns.
            this.txvNum.setText("" + priceNum);
        } else {
            // Mode 1 needs the last quoted price, even though the amount itself does not depend on
            // it.
            if (TextUtils.isEmpty(priceMarket) || mDealSellSymbolBean == null
                    || !GlobalVariable.isLogined()) {
                llBuyNum1Layout.setVisibility(View.VISIBLE);
                llBuyNumLayout.setVisibility(View.GONE);
                return;
            }
            llBuyNum1Layout.setVisibility(View.GONE);
            llBuyNumLayout.setVisibility(View.VISIBLE);
            money = Tools.priceNumPercentStr(mDealAppointTradeBean.getReferencePosition(), type, pricePrecisionStr);
            txvBuyNum.setText(money + mDealSellSymbolBean.getReference());
            // In mode 1 the chosen amount is itself the value placed in the field.
            priceNum = money;
            this.txvNum.setText("" + priceNum);
        }
    }

    //指定交易对获取数量失败
    @Override
    public void getAppointTradeFail(int code) {
        // Dropping the balance makes buy() refuse until a later fetch succeeds. setPricePercent
        // then returns at once because the bean is null, so the quantity is left as typed.
        mDealAppointTradeBean = null;
        llBuyNum1Layout.setVisibility(View.VISIBLE);
        llBuyNumLayout.setVisibility(View.GONE);
        priceType = 0;
        setPricePercent();
        txvBuyUsableNum.setText("" + 0);
        txvCanBuyNum.setText("" + 0);
    }

    //下单成功
    @Override
    public void limitePriceOrderSuccess(int code) {
        // Dismissing sets the confirmation dialog to null. The fresh_entrust string posted below
        // also reaches this fragment's own subscriber, which requests the balance again when a
        // symbol is set.
        mLinitePriceDialogDismiss();
        //设置可购数量
        mPresenter.getAppointTradeNum(mDealSellSymbolBean);
        //交易委托成功，刷新交易委托信息
        RxBus.getDefault().post("fresh_entrust");
        ToastUtil.shortToast(R.string.bill_success);
    }

    //下单失败
    @Override
    public void limitePriceOrderFail(int status, int code, String message) {
        ToastUtil.shortToast(message);
        // Code 207005 opens the password dialog here; in certification failure the same code also
        // sets DEAL_PASS_AGAIN.
        if (code == 207005) {
            showMoneyPasswordDialog();
        }
    }

    @Override
    public void assetPasswordCertificateSuccess(String result) {
        // A non-empty token is stored for later orders, the pending order is resent with it, and
        // the password dialog is dismissed and dropped.
        if (!TextUtils.isEmpty(result)) {
            ShareprefUtils.saveString(getActivity(), HttpAddress.DEAL_BUY_TOKEN, result);
            requestLimitePriceOrder(result);
            moneyPasswordDismiss();
        }
    }

    @Override
    public void assetPasswordCertificateFail(int code, String message) {
        ToastUtil.shortToast(message);
        if (207005 == code) {
            //凭证失效
            ShareprefUtils.saveBoolea(getActivity(), HttpAddress.DEAL_PASS_AGAIN, true);
            showMoneyPasswordDialog();
        }
    }

    @Override
    public void getQuotePairSuccess(DealSellData data) {

    }

    @Override
    public void getQuotePairFail(int code) {

    }

    @Override
    public void onError() {

    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object obj) {
        // The checks below are separate ifs, so every matching branch runs, and the last check
        // calls toString on every non-null object.
        if (obj == null) {
            return;
        }
        if (obj instanceof ExerciseDealSellSymbolBean) {
            mDealSellSymbolBean = (ExerciseDealSellSymbolBean) obj;
            //获取可购数量
            mPresenter.getAppointTradeNum(mDealSellSymbolBean);
            // Precision is set right after the balance request, so rounding and the step buttons
            // have their units only after the first symbol event.
            setPrecision();
        }
        if (obj instanceof DealSellData) {
            mDealSellData = (DealSellData) obj;
            // The buy button label carries the pair's symbol code.
            this.txvBuy.setText(String.format(getString(R.string.btn_buy_name), mDealSellData.getSymbolCode()));
            txvMarketMoneyNum.setText(mDealSellData.getLastPrice());
            priceMarket = mDealSellData.getLastPrice();
            setUsable();
        }
        if (obj instanceof MinePriceShowBean) {
            setPrice();
        }
        if (obj instanceof String) {
            // The flag is set only after the user chose to go set a password from the hint dialog,
            // so other SettingPassSuccess posts are ignored, and it is cleared so that this acts
            // once.
            if ("SettingPassSuccess".equals(obj.toString()) && settingPassHintFlag) {
                txvBuy.performLongClick();
                settingPassHintFlag = false;
            }
            //fresh_entrust
            if ("fresh_entrust".equals(obj.toString()) && mDealSellSymbolBean != null) {
                //获取可购数量
                mPresenter.getAppointTradeNum(mDealSellSymbolBean);
            }
            if (HttpAddress.FRESH_SYMBOL.equals(obj.toString()) && mDealSellSymbolBean != null) {
                //获取可购数量
                mPresenter.getAppointTradeNum(mDealSellSymbolBean);
            }
        }
        if (obj instanceof LoginBusBean) {
            if (mDealSellSymbolBean != null) {
                //获取可购数量
                mPresenter.getAppointTradeNum(mDealSellSymbolBean);
                // A login change clears the stored token, so the next order goes through the
                // password flow.
                ShareprefUtils.saveString(getActivity(), HttpAddress.DEAL_BUY_TOKEN, "");
                // Only a dialog still held is cleared, since a dismissed one has already been
                // dropped.
                if (mMoneyPasswordDialog != null) {
                    mMoneyPasswordDialog.clearEdt();
                }
            }
        }
        if (obj instanceof DealPriceData) {
            mDealPriceData = (DealPriceData) obj;
            // Rounded to the price step. setText fires the price watcher, which also copies the
            // value into price when quote data is present.
            price = NumberUtil.keepPrecision(mDealPriceData.getPrice(), pricePrecisionStr);
            txvPrice.setText(price);
            setPrice();
        }
        if (obj instanceof MoveBrickSymbolBean) {
            // This event forces mode 0 and clears the quantity.
            buyType = 0;
            txvBuyName.setText(getActivity().getResources().getString(R.string.buy_limited_price_name));
            changeBuyTpye();
        }
        if ("REFRESH_IP_LIMIT_STATUS".equals(obj.toString())) {
            // txvBuy can be null if the event arrives while the views are not bound.
            if (null != txvBuy) {
                txvBuy.setBackgroundResource(HttpAddress.isIpLimited ? R.drawable.btn_bg_disable_gray : R.drawable.deal_buy_click);
            }
        }
    }

    private void setPrice() {
        if (mDealSellData != null) {
            // Converts the price with the rates from the quote, using the currency chosen by the
            // PriceShow preference, which defaults to HttpAddress.defaultPriceType. Without quote
            // data the label is left as it is.
            txvMoneyNum.setText(Tools.priceStr(price, Tools.priceToSymbolNum(mDealSellData.getReferenceToCnyRate(),
                    mDealSellData.getReferenceToUsdRate(), mDealSellData.getReferenceToJpyRate(), mDealSellData.getReferenceToKrwRate(),
                    mDealSellData.getReferenceToSgdRate(), ShareprefUtils.getInt(getActivity(),
                            HttpAddress.PriceShow, HttpAddress.defaultPriceType)), ShareprefUtils.getInt(getActivity(),
                    HttpAddress.PriceShow, HttpAddress.defaultPriceType)));
        }
    }

    private void setMoney() {
        // In mode 0 the total is Tools.moneyStr(price, quantity) at price precision, and in mode 1
        // it is the typed amount. Missing inputs or a logged-out user switch to the unavailable
        // layout and leave money unchanged.
        if (buyType == 0) {
            if (TextUtils.isEmpty(price) || TextUtils.isEmpty(priceNum)
                    || mDealSellSymbolBean == null || !GlobalVariable.isLogined()) {
                llBuyNum1Layout.setVisibility(View.VISIBLE);
                llBuyNumLayout.setVisibility(View.GONE);
                return;
            }
            llBuyNum1Layout.setVisibility(View.GONE);
            llBuyNumLayout.setVisibility(View.VISIBLE);
            money = Tools.moneyStr(price, priceNum, pricePrecisionStr);
            txvBuyNum.setText(money + mDealSellSymbolBean.getReference());
        } else {
            if (TextUtils.isEmpty(priceMarket) || TextUtils.isEmpty(priceNum)
                    || mDealSellSymbolBean == null || !GlobalVariable.isLogined()) {
                llBuyNum1Layout.setVisibility(View.VISIBLE);
                llBuyNumLayout.setVisibility(View.GONE);
                return;
            }
            llBuyNum1Layout.setVisibility(View.GONE);
            llBuyNumLayout.setVisibility(View.VISIBLE);
            money = priceNum;
            txvBuyNum.setText(money + mDealSellSymbolBean.getReference());
        }
    }

    DealBuyAgainFace mDealBuyAgainFace = new DealBuyAgainFace() {
        @Override
        public void ok(boolean isCheck) {
            // Unticking the box stores DEAL_BUY_AGAIN false, so buy() skips this dialog from then
            // on.
            if (!isCheck) {
                ShareprefUtils.saveBoolea(getActivity(), HttpAddress.DEAL_BUY_AGAIN, false);
            }
            String token = ShareprefUtils.getString(getActivity(), HttpAddress.DEAL_BUY_TOKEN, "");
            if (!TextUtils.isEmpty(token)) {
                //凭证存在
                requestLimitePriceOrder(token);
            } else {
                // With no token, user info whose asset password status is 0 gets the setting hint
                // instead of the password prompt; missing user info falls back to the prompt.
                if (GlobalVariable.getUserInfo() != null&&GlobalVariable.getUserInfo().getInfo()!=null) {
                    if (GlobalVariable.getUserInfo().getInfo().getAssetPasswordStatus()==0) {
                        showSettingMoneyPasswordHintDialog();
                    } else {
                        showMoneyPasswordDialog();
                    }
                } else {
                    //凭证不存在
                    showMoneyPasswordDialog();
                }
            }
            // The confirmation dialog closes in every branch, including after the order is sent.
            mLinitePriceDialogDismiss();
        }

        @Override
        public void cancel() {
            mLinitePriceDialogDismiss();
        }
    };
    //输入交易密码
    MoneyPasswordFace moneyPasswordFace = new MoneyPasswordFace() {
        @Override
        public void ok(String passWord, boolean isCheck) {
            if (TextUtils.isEmpty(passWord)) {
                ToastUtil.shortToast(R.string.input_asset_pw);
                return;
            }
            // Unticking the box stores DEAL_PASS_AGAIN false.
            if (!isCheck) {
                ShareprefUtils.saveBoolea(getActivity(), HttpAddress.DEAL_PASS_AGAIN, false);
            }
            // The result comes back through assetPasswordCertificateSuccess or
            // assetPasswordCertificateFail.
            mPresenter.assetPasswordCertificate(passWord);
        }

        @Override
        public void cancel() {
            moneyPasswordDismiss();
        }
    };
    //去设置资产密码
    OptionalDelFace mOptionalDelFace = new OptionalDelFace() {
        @Override
        public void ok() {
            // The flag lets the later SettingPassSuccess event act on the buy button once.
            settingPassHintFlag = true;
            openActivity(MoneyPasswordActivity.class);
        }
    };

    private void showBuyAgainDialog() {
        if (mLimitePriceDialog == null) {
            mLimitePriceDialog = LimitePriceDialog.createDialog(getActivity());
        }
        // The callback is set on every show, because a dismissed dialog is rebuilt from scratch.
        mLimitePriceDialog.setmOptionalDelFace(mDealBuyAgainFace);
        if (buyType == 0) {
            mLimitePriceDialog.setContent(getString(R.string.buy_limited_price_name));
        } else {
            mLimitePriceDialog.setContent(getString(R.string.buy_market_price_name));
        }
        // Mode 1 shows fixed texts for price and quantity, while the money line shows the typed
        // amount.
        if (buyType == 0) {
            mLimitePriceDialog.setPrice(price + " " + mDealSellSymbolBean.getReference());
            mLimitePriceDialog.setNum(priceNum + " " + mDealSellSymbolBean.getSymbol());
        } else {
            mLimitePriceDialog.setPrice(getString(R.string.market_price));
            mLimitePriceDialog.setNum(getString(R.string.entrust_no_data));
        }
        mLimitePriceDialog.setMoney(money + " " + mDealSellSymbolBean.getReference());
        mLimitePriceDialog.setClickFlag(true);
        mLimitePriceDialog.show();
    }

    private void showMoneyPasswordDialog() {
        // The password dialog is reused until moneyPasswordDismiss drops it, and the soft keyboard
        // is opened together with it.
        if (mMoneyPasswordDialog == null) {
            mMoneyPasswordDialog = MoneyPasswordDialog.createDialog(getActivity());
        }
        mMoneyPasswordDialog.setmMoneyPasswordFace(moneyPasswordFace);
        mMoneyPasswordDialog.setClickFlag(true);
        mMoneyPasswordDialog.show();
        showSoftKeyboard();
    }

    private void mLinitePriceDialogDismiss() {
        // Setting the field to null makes the next showBuyAgainDialog create a new dialog.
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

    private void showSettingMoneyPasswordHintDialog() {
        // Unlike the other two dialogs, this one is never set to null and is reused for the life
        // of the fragment.
        if (mSettingMoneyPasswordHintDialog == null) {
            mSettingMoneyPasswordHintDialog = SettingMoneyPasswordHintDialog.createDialog(getActivity());
        }
        mSettingMoneyPasswordHintDialog.setOptionalDelFace(mOptionalDelFace);
        mSettingMoneyPasswordHintDialog.show();
    }

    //清空百分比状态
    private void cleanPercentStatus() {
        // Resets all four levels to the unselected look. Every manual edit of the price or
        // quantity calls this.
        txvNumPercent4.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
        txvNumPercent4.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));

        txvNumPercent2.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
        txvNumPercent2.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));

        txvNumPercent3.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
        txvNumPercent3.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));

        txvNumPercent1.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
        txvNumPercent1.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
    }

    private void setPrecision() {
        // The step strings come from the symbol config, and the precision counts are derived from
        // them with Tools.getDecimalsLength.
        pricePrecisionStr = TradeConfigUtils.getPriceUnit(mDealSellSymbolBean);
        numPrecisionStr = TradeConfigUtils.getMinUnit(mDealSellSymbolBean);
        pricePrecision = Tools.getDecimalsLength(pricePrecisionStr);
        numPrecision = Tools.getDecimalsLength(numPrecisionStr);
    }

    private void changeBuyTpye() {
        // Switching modes clears the quantity, since the field changes between quantity and money.
        // setText fires the watcher, which shows the unavailable layout.
        if (buyType == 0) {
            llTypeMarketLayout.setVisibility(View.GONE);
            llTypeLimiteLayout.setVisibility(View.VISIBLE);
            txvNum.setHint(getResources().getString(R.string.buy_limited_num_hint));
        } else {
            llTypeMarketLayout.setVisibility(View.VISIBLE);
            llTypeLimiteLayout.setVisibility(View.GONE);
            txvNum.setHint(getResources().getString(R.string.buy_market_num_hint));
        }
        priceNum = "";
        this.txvNum.setText("" + priceNum);
    }

    private void showBuyPopupWindow() {
        // The menu is anchored to the mode label, and a pick updates buyType, the label and the
        // layout together.
        PopupMenu popupMenu = new PopupMenu(getActivity(), txvBuyName);
        popupMenu.getMenuInflater().inflate(R.menu.menu_deal_buy, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_buy_limited:
                        buyType = 0;
                        txvBuyName.setText(getActivity().getResources().getString(R.string.buy_limited_price_name));
                        changeBuyTpye();
                        break;
                    case R.id.menu_buy_market:
                        buyType = 1;
                        txvBuyName.setText(getActivity().getResources().getString(R.string.buy_market_price_name));
                        changeBuyTpye();
                        break;
                }
                return true;
            }
        });
        popupMenu.show();
    }
}
