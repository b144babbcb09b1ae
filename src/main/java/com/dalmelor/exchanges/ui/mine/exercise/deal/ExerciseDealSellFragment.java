/*
 * Builds and places sell orders for one symbol, as a limit order at a typed price or a market
 * order at the last price. Its inputs come from RxBus events. The symbol bean sets the price and
 * amount precisions and fetches the held position. DealSellData supplies the last price and
 * labels, and DealPriceData fills the price field. Two text watchers copy the edit fields into the
 * price and priceNum strings and recompute the total through setMoney. A sale runs sell(), then
 * the confirm dialog or a direct call, then a stored token or the money password dialog, then the
 * presenter. Success refreshes the position and posts "fresh_entrust".
 */
package com.dalmelor.exchanges.ui.mine.exercise.deal;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuInflater;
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
import com.dalmelor.exchanges.bean.ExerciseDealSellSymbolBean;
import com.dalmelor.exchanges.bean.LoginBusBean;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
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
 * Implements the presenter's view callbacks; setMoney, setPrice, sell and the dialogs read the
 * string fields below rather than the views, so a field and its view must be kept in step when
 * either changes.
 */
public class ExerciseDealSellFragment  extends BaseFragment<ExerciseDealSellPresenter> implements ExerciseDealSellView {
    @BindView(R.id.txv_market_money_num)
    TextView txvMarketMoneyNum;
    @BindView(R.id.txv_buy_usable_num)
    TextView txvBuyUsableNum;
    @BindView(R.id.txv_can_buy_num)
    TextView txvCanBuyNum;

    @BindView(R.id.txv_buy_name)
    TextView txvBuyName;
    @BindView(R.id.img_price_sub)
    ImageView imgPriceSub;
    @BindView(R.id.txv_price)
    EditText txvPrice;
    @BindView(R.id.img_price_add)
    ImageView imgPriceAdd;
    @BindView(R.id.txv_money_num)
    TextView txvMoneyNum;
    @BindView(R.id.img_num_sub)
    ImageView imgNumSub;
    @BindView(R.id.txv_num)
    EditText txvNum;
    @BindView(R.id.img_num_add)
    ImageView imgNumAdd;
    @BindView(R.id.ll_buy_num_1_layout)
    RelativeLayout llBuyNum1Layout;

    @BindView(R.id.txv_num_percent_1)
    TextView txvNumPercent1;
    @BindView(R.id.txv_num_percent_2)
    TextView txvNumPercent2;
    @BindView(R.id.txv_num_percent_3)
    TextView txvNumPercent3;
    @BindView(R.id.txv_num_percent_4)
    TextView txvNumPercent4;
    @BindView(R.id.txv_buy_num)
    TextView txvBuyNum;
    @BindView(R.id.ll_buy_num_layout)
    LinearLayout llBuyNumLayout;
    @BindView(R.id.txv_buy)
    TextView txvBuy;

    @BindView(R.id.ll_type_limite_layout)
    LinearLayout llTypeLimiteLayout;
    @BindView(R.id.ll_type_market_layout)
    LinearLayout llTypeMarketLayout;

    /**
     * Set only by a bus event and null until then; sell() and showBuyAgainDialog read it without a
     * null check, and the position requests elsewhere are skipped while it is null.
     */
    ExerciseDealSellSymbolBean mDealSellSymbolBean;
    /**
     * setPrice does nothing until both this and mDealSellData have arrived on the bus.
     */
    DealPriceData mDealPriceData;
    /**
     * Held position from the presenter; null after a failed fetch, which makes every limit sell
     * stop at the over-available toast and makes setPricePercent do nothing.
     */
    DealAppointTradeBean mDealAppointTradeBean;
    /**
     * Until this arrives, the price watcher ignores typing, so the price field and the price
     * string can differ.
     */
    DealSellData mDealSellData;
    private LimitePriceDialog mLimitePriceDialog;
    private MoneyPasswordDialog mMoneyPasswordDialog;
    private SettingMoneyPasswordHintDialog mSettingMoneyPasswordHintDialog;

    /**
     * Percent button choice 1 to 4; the position callbacks set 0, which makes setPricePercent
     * clear the highlight and empty the amount.
     */
    int priceType = 1;
    /**
     * Amount as text, rewritten by the amount watcher on every change of txvNum.
     */
    String priceNum = "";
    /**
     * Limit price as text; setMoney, the limit order and the confirm dialog use it only while
     * buyType is 0.
     */
    String price = "";
    String priceMarket = "";  //市价时传的参数。
    /**
     * Last total computed by setMoney; it is only overwritten when both inputs are non-empty, and
     * the confirm dialog shows whatever value it holds.
     */
    String money = "";
    /**
     * Set when the user leaves the hint dialog to set a money password; a later
     * "SettingPassSuccess" string uses it once and clears it.
     */
    private boolean settingPassHintFlag = false;
    /**
     * Decimal count taken from pricePrecisionStr by Tools.getDecimalsLength; stays 0 until a
     * symbol bean arrives, so the watchers cut every digit after the dot until then.
     */
    private int pricePrecision = 0;
    private int numPrecision = 0;
    /**
     * Unit strings from the symbol bean, null until it arrives; they are passed to the Tools and
     * NumberUtil helpers as the step and rounding precision.
     */
    private String pricePrecisionStr;
    private String numPrecisionStr;
    private int buyType = 0; //0限价卖出，1市价卖出。
    /**
     * True only while setPricePercent writes txvNum, so that the amount watcher keeps the percent
     * highlight.
     */
    private boolean percentSetting = false;

    /**
     * Both edit fields share one EditInputFilter instance; the sell button background reflects the
     * IP limit flag here and again on the refresh bus string.
     */
    @Override
    public void initView(View view) {
        //输入框过滤器
        InputFilter[] contentFilters = new InputFilter[1];
        contentFilters[0] = new EditInputFilter();
        txvPrice.setFilters(contentFilters);
        txvNum.setFilters(contentFilters);
        txvBuy.setBackgroundResource(HttpAddress.isIpLimited?R.drawable.btn_bg_disable_gray:R.drawable.deal_sale_click);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        //对输入的价格进行输入限制
        txvPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // When the field changes, the price string is stored and the total and converted price
            // are refreshed, but only after DealSellData has arrived; unlike the amount watcher,
            // this one always clears the percent highlight.
            @Override
            public void afterTextChanged(Editable s) {
                if (mDealSellData != null) {
                    price = s.toString();
                    cleanPercentStatus();
                    setMoney();
                    setPrice();
                    if (!TextUtils.isEmpty(s.toString())) {
                        // Keeps the cursor at the end, including after a button or bus event sets
                        // the text.
                        txvPrice.setSelection(s.toString().length());
                    }
                }
                String text = s.toString().trim();
                int posDot = text.indexOf(".");
                // An index of -1 (no dot) or 0 (leading dot, as in ".123") skips trimming.
                if (posDot <= 0) {
                    return;
                }
                // With pricePrecision 2 and "1.234", posDot is 1 and 5 - 1 - 1 = 3 > 2, so the
                // character at index 4 is deleted, giving "1.23"; the deletion fires this watcher
                // again, so a longer tail is cut one digit per pass.
                if (text.length() - posDot - 1 > pricePrecision) {
                    s.delete(posDot + pricePrecision + 1, posDot + pricePrecision + 1 + 1);
                }
            }
        });
        //对输入的数量进行限制
        txvNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the amount field, typed or set in code, overwrites priceNum and
                // refreshes the total; all but percent-button updates clear the percent highlight.
                priceNum = s.toString();
                if (!percentSetting) {
                    cleanPercentStatus();
                }
                setMoney();

                String text = s.toString().trim();
                int posDot = text.indexOf(".");
                if (posDot <= 0) {
                    return;
                }
                // Same trimming against numPrecision: with 4 places, "0.123456" loses one trailing
                // digit per pass until "0.1234" remains.
                if (text.length() - posDot - 1 > numPrecision) {
                    s.delete(posDot + numPrecision + 1, posDot + numPrecision + 1 + 1);
                }
            }
        });
    }

    @Override
    protected ExerciseDealSellPresenter createPresenter() {
        return new ExerciseDealSellPresenter(this);
    }

    /**
     * Undoes the bus registration made in provideContentViewId.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Registers this fragment with the bus as a side effect of supplying the layout id, so events
     * start arriving from that point until onDestroy.
     */
    @Override
    protected int provideContentViewId() {
        RxBus.getDefault().register(this);
        return R.layout.fragment_exercise_deal_content_sell;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Dispatches every bound click; setText in the step cases also fires the matching watcher, so
     * the total may be computed twice.
     */
    @OnClick({R.id.img_num_add, R.id.img_num_sub, R.id.img_price_add, R.id.img_price_sub,
            R.id.txv_num_percent_1, R.id.txv_num_percent_2, R.id.txv_num_percent_3,
            R.id.txv_num_percent_4, R.id.txv_buy, R.id.ll_buy_type_layout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_num_add:
                // Steps the amount up or down by the unit string; with numPrecisionStr still null,
                // the helper gets null.
                priceNum = Tools.priceAddStr(priceNum, true,numPrecisionStr);
                txvNum.setText("" + priceNum);
                setMoney();
                cleanPercentStatus();
                break;
            case R.id.img_num_sub:
                priceNum = Tools.priceAddStr(priceNum, false,numPrecisionStr);
                txvNum.setText("" + priceNum);
                setMoney();
                cleanPercentStatus();
                break;
            case R.id.img_price_add:
                // The price watcher only copies the field back into price once DealSellData is
                // present; this case sets the string directly either way.
                price = Tools.priceAddStr(price, true,pricePrecisionStr);
                txvPrice.setText("" + price);
                setPrice();
                break;
            case R.id.img_price_sub:
                price = Tools.priceAddStr(price, false,pricePrecisionStr);
                txvPrice.setText("" + price);
                setPrice();
                break;

            // Each percent button records its index; setPricePercent derives the amount from the
            // held position and does nothing before a position is loaded.
            case R.id.txv_num_percent_1:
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
            case R.id.ll_buy_type_layout:
                showBuyPopupWindow();
                break;
            // The sell button checks the IP limit flag, then login, and only then runs the
            // validation in sell().
            case R.id.txv_buy:
                if(HttpAddress.isIpLimited){
                    ToastUtil.shortToast(R.string.limited_tip);
                    return;
                }
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                    return;
                }
                sell();
                break;
        }
    }

    //卖出按钮点击
    private void sell() {
        String priceStr = txvPrice.getText().toString().trim();
        String numstr = txvNum.getText().toString().trim();
        if(buyType==0) {
            if (TextUtils.isEmpty(priceStr)) {
                ToastUtil.shortToast(R.string.please_input_price);
                return;
            }
            if (TextUtils.isEmpty(numstr)) {
                ToastUtil.shortToast(R.string.please_input_amount);
                return;
            }
            // Only the exact text "0" is caught here; "0.00" passes on to the minimum amount
            // check.
            if ("0".equals(numstr)) {
                ToastUtil.shortToast(R.string.error_input_data_zero);
                return;
            }
            //判断可用数量不足
            if (mDealAppointTradeBean == null || Double.valueOf(Tools.subStr(numstr, mDealAppointTradeBean.getSymbolPosition())) > 0) {
                ToastUtil.shortToast(R.string.sell_amount_over_useful);
                return;
            }
            //不满足最小交易数量
            if (Double.valueOf(Tools.subStr(TradeConfigUtils.getMinAmount(mDealSellSymbolBean), numstr)) > 0) {
                ToastUtil.shortToast(R.string.sell_amount_below_min_transaction);
                return;
            }
            //不满足最小交易金额
            if (Double.valueOf(Tools.subStr(TradeConfigUtils.getMinTurnover(mDealSellSymbolBean), Tools.moneyStr(price, numstr,pricePrecisionStr))) > 0) {
                ToastUtil.shortToast(R.string.sell_money_below_min);
                return;
            }
        }else{
            if (TextUtils.isEmpty(numstr)) {
                ToastUtil.shortToast(R.string.please_input_amount);
                return;
            }
            if ("0".equals(numstr)) {
                ToastUtil.shortToast(R.string.error_input_data_zero);
                return;
            }
            //不满足最小交易数量
            if (Double.valueOf(Tools.subStr(TradeConfigUtils.getMinAmount(mDealSellSymbolBean), numstr)) > 0) {
                ToastUtil.shortToast(R.string.sell_amount_below_min_transaction);
                return;
            }
            //不满足最小交易金额
            if (Double.valueOf(Tools.subStr(TradeConfigUtils.getMinTurnover(mDealSellSymbolBean), Tools.moneyStr(priceMarket, numstr,pricePrecisionStr))) > 0) {
                ToastUtil.shortToast(R.string.sell_money_below_min);
                return;
            }
        }
        // Both strings are rounded to the symbol's unit strings before the dialog or order reads
        // them; the edit fields keep the unrounded text.
        price = NumberUtil.keepPrecision(priceStr, pricePrecisionStr);
        priceNum = NumberUtil.keepPrecision(numstr, numPrecisionStr);
        setMoney();
        // The order is confirmed in a dialog first unless the user turned that off; either way any
        // stored token is sent, and some failures then bring up the money password dialog.
        if (ShareprefUtils.getBoolean(getActivity(), HttpAddress.DEAL_BUY_AGAIN, true)) {
            showBuyAgainDialog();
        } else {
            mDealBuyAgainFace.ok(true);
        }
    }

    //请求下单
    private void requestLimitePriceOrder(String token) {
        if(buyType==0) {
            mPresenter.setLimitePriceOrder(mDealSellSymbolBean, token, 2, price, priceNum, 0);
        }else{
            mPresenter.setMarketPriceOrder(mDealSellSymbolBean, token, 2, priceMarket, priceNum, 0);
        }
    }

    /**
     * Storing the position and then running setPricePercent with priceType 0 clears the percent
     * highlight and empties the amount, so each successful refresh, including the one after an
     * order, resets the amount.
     */
    @Override
    public void getAppointTradeSuccess(DealAppointTradeBean data) {
        if (data != null) {
            mDealAppointTradeBean = data;
            setUsable();
            priceType = 0;
            setPricePercent();
        }
    }

    /**
     * setPricePercent returns at once here because the position is now null, so the amount field
     * keeps its text while the available labels show "0".
     */
    @Override
    public void getAppointTradeFail(int code) {
        mDealAppointTradeBean = null;
        priceType = 0;
        setPricePercent();
        txvBuyUsableNum.setText("0");
        txvCanBuyNum.setText("0");
    }

    /**
     * Closes the confirm dialog and refreshes the position. The posted "fresh_entrust" also
     * reaches this fragment's own handler, which asks for the position a second time when a symbol
     * is set.
     */
    @Override
    public void limitePriceOrderSuccess(int code) {
        mLinitePriceDialogDismiss();
        mPresenter.getAppointTradeNum(mDealSellSymbolBean);
        RxBus.getDefault().post("fresh_entrust");
        ToastUtil.shortToast(R.string.bill_success);
    }

    /**
     * Three error codes open the money password dialog so the order can be retried with a new
     * token; the server message is shown in every case.
     */
    @Override
    public void limitePriceOrderFail(int code, int errorCode, String msg) {
        if (900001 == errorCode||400 == errorCode||207005 == errorCode) {
            showMoneyPasswordDialog();
        }
        ToastUtil.shortToast(msg);
    }

    /**
     * An empty token does nothing and leaves the password dialog open; otherwise the token is
     * stored for later sales, the order is sent, and the dialog is closed.
     */
    @Override
    public void assetPasswordCertificateSuccess(String token) {
        if (!TextUtils.isEmpty(token)) {
            ShareprefUtils.saveString(getActivity(), HttpAddress.DEAL_BUY_TOKEN, token);
            requestLimitePriceOrder(token);
            moneyPasswordDismiss();
        }
    }

    /**
     * Code 207005 marks the password as needing re-entry and reopens the dialog; other codes only
     * show the message.
     */
    @Override
    public void assetPasswordCertificateFail(int code, String msg) {
        ToastUtil.shortToast(msg);
        if (207005 == code) {
            ShareprefUtils.saveBoolea(getActivity(), HttpAddress.DEAL_PASS_AGAIN, true);
            showMoneyPasswordDialog();
        }
    }

    /**
     * The quote pair callbacks are empty; DealSellData reaches this fragment from the bus.
     */
    @Override
    public void getQuotePairSuccess(DealSellData data) {

    }

    @Override
    public void getQuotePairFail(int code) {

    }

    @Override
    public void onError() {

    }

    /**
     * Handles every bus post on the main thread; the type checks are separate ifs rather than an
     * else chain, and the last check calls toString() on any non-null object.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null) {
            return;
        }
        if (object instanceof MinePriceShowBean) {
            // A change of price display settings only redraws the converted price.
            setPrice();
        }
        if (object instanceof DealSellData) {
            mDealSellData = (DealSellData) object;
            // The sell button label, the market price string and its label all come from this
            // bean, then the available labels are redrawn once a position is present.
            txvBuy.setText(String.format(getString(R.string.btn_sell_name),mDealSellData.getSymbolCode()));
            priceMarket = mDealSellData.getLastPrice();
            txvMarketMoneyNum.setText(mDealSellData.getLastPrice());
            setUsable();
        }
        if (object instanceof ExerciseDealSellSymbolBean) {
            // Only the practice subtype is taken; a spot symbol posted by the deal screen is not.
            // The position request fires before the precision strings below are set.
            mDealSellSymbolBean = (ExerciseDealSellSymbolBean) object;
            mPresenter.getAppointTradeNum(mDealSellSymbolBean);
            pricePrecisionStr = TradeConfigUtils.getPriceUnit(mDealSellSymbolBean);
            numPrecisionStr = TradeConfigUtils.getMinUnit(mDealSellSymbolBean);
            pricePrecision = Tools.getDecimalsLength(pricePrecisionStr);
            numPrecision = Tools.getDecimalsLength(numPrecisionStr);
        }

        if (object instanceof String) {
            if ("SettingPassSuccess".equals(object.toString())) {
                if (settingPassHintFlag) {
                    // Resumes the flow with a long click on the sell button only when the password
                    // screen was opened from the hint dialog, then clears the flag.
                    txvBuy.performLongClick();
                    settingPassHintFlag = false;
                }
            }
            // Both refresh strings re-request the position, and only when a symbol bean has
            // arrived.
            if ("fresh_entrust".equals(object.toString())) {
                if(mDealSellSymbolBean!=null) {
                    mPresenter.getAppointTradeNum(mDealSellSymbolBean);
                }
            }
            if (HttpAddress.FRESH_SYMBOL.equals(object.toString())) {
                if(mDealSellSymbolBean!=null) {
                    mPresenter.getAppointTradeNum(mDealSellSymbolBean);
                }
            }
        }

        // After a login the position is fetched again and any open password dialog has its input
        // cleared.
        if (object instanceof LoginBusBean) {
            if(mDealSellSymbolBean!=null) {
                mPresenter.getAppointTradeNum(mDealSellSymbolBean);
            }
            if(mMoneyPasswordDialog!=null) {
                mMoneyPasswordDialog.clearEdt();
            }
        }
        if (object instanceof DealPriceData) {
            mDealPriceData = (DealPriceData) object;
            // The incoming price is rounded to the current unit string before it is shown; setting
            // the text then fires the price watcher.
            price = NumberUtil.keepPrecision(mDealPriceData.getPrice(), pricePrecisionStr);
            txvPrice.setText(price);
            setPrice();
        }

        if("REFRESH_IP_LIMIT_STATUS".equals(object.toString())){
            // txvBuy is checked because this string can arrive when the view is not bound.
            if(txvBuy!=null){
                txvBuy.setBackgroundResource(HttpAddress.isIpLimited?R.drawable.btn_bg_disable_gray:R.drawable.deal_sale_click);
            }
        }
    }

    /**
     * Needs both the position and DealSellData; the second label is Tools.sellNumStr of the
     * position and the last price, rounded with the amount unit and followed by the reference
     * code.
     */
    private void setUsable() {
        if (mDealAppointTradeBean != null && mDealSellData != null) {
            txvBuyUsableNum.setText(mDealAppointTradeBean.getSymbolPosition() + " " + mDealSellData.getSymbolCode());
            txvCanBuyNum.setText(Tools.sellNumStr(mDealAppointTradeBean.getSymbolPosition(),
                    mDealSellData.getLastPrice(),numPrecisionStr) + " " + mDealSellData.getReference());
        }
    }

    //设置百分按钮点击，数量和金额变化
    private void setPricePercent() {
        if (mDealAppointTradeBean != null) {
            priceNum = Tools.priceNumPercentStr(mDealAppointTradeBean.getSymbolPosition(),
                    priceType,numPrecisionStr);
            if (1 == priceType) {
                txvNumPercent1.setBackground(getActivity().getResources().getDrawable(R.drawable.exercise_deal_sale_percent_click_left));
                txvNumPercent1.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                txvNumPercent2.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent2.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                txvNumPercent3.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent3.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                txvNumPercent4.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent4.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
            } else if (2 == priceType) {
                txvNumPercent2.setBackground(getActivity().getResources().getDrawable(R.drawable.exercise_deal_sale_percent_click));
                txvNumPercent2.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                txvNumPercent1.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent1.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                txvNumPercent3.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent3.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                txvNumPercent4.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent4.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
            } else if (3 == priceType) {
                txvNumPercent3.setBackground(getActivity().getResources().getDrawable(R.drawable.exercise_deal_sale_percent_click));
                txvNumPercent3.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                txvNumPercent2.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent2.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                txvNumPercent1.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent1.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                txvNumPercent4.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent4.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
            } else if (4 == priceType) {
                txvNumPercent4.setBackground(getActivity().getResources().getDrawable(R.drawable.exercise_deal_sale_percent_click_right));
                txvNumPercent4.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                txvNumPercent2.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent2.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                txvNumPercent3.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent3.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
                txvNumPercent1.setBackground(getActivity().getResources().getDrawable(R.drawable.deal_sale_enclick_tran));
                txvNumPercent1.setTextColor(getActivity().getResources().getColor(R.color.theme_text_color));
            } else {
                cleanPercentStatus();
                priceNum = "";
            }
            // This setText fires the amount watcher, which stores priceNum again; the flag keeps
            // it from clearing the highlight set above.
            percentSetting = true;
            txvNum.setText("" + priceNum);
            percentSetting = false;
            setMoney();
        }
    }

    ///设置单价
    private void setPrice() {
        if (mDealPriceData != null && mDealSellData != null) {
            if(buyType==0) {
                txvMoneyNum.setText(Tools.priceStr(price, Tools.priceToSymbolNum(mDealSellData.getReferenceToCnyRate(),
                        mDealSellData.getReferenceToUsdRate(), mDealSellData.getReferenceToJpyRate(),
                        mDealSellData.getReferenceToKrwRate(),mDealSellData.getReferenceToSgdRate(),
                        ShareprefUtils.getInt(getActivity(), HttpAddress.PriceShow, HttpAddress.defaultPriceType)),
                        ShareprefUtils.getInt(getActivity(), HttpAddress.PriceShow, HttpAddress.defaultPriceType)));
            }else{
                txvMoneyNum.setText(Tools.priceStr(priceMarket, Tools.priceToSymbolNum(mDealSellData.getReferenceToCnyRate(),
                        mDealSellData.getReferenceToUsdRate(), mDealSellData.getReferenceToJpyRate(),
                        mDealSellData.getReferenceToKrwRate(),mDealSellData.getReferenceToSgdRate(),
                        ShareprefUtils.getInt(getActivity(), HttpAddress.PriceShow, HttpAddress.defaultPriceType)),
                        ShareprefUtils.getInt(getActivity(), HttpAddress.PriceShow, HttpAddress.defaultPriceType)));
            }
        }
    }

    //设置总额
    private void setMoney() {
        if(buyType==0) {
            if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(priceNum)) {
                money = Tools.moneyStr(price, priceNum,pricePrecisionStr);
                txvBuyNum.setText("" + money);
            }
        }else{
            if (!TextUtils.isEmpty(priceMarket) && !TextUtils.isEmpty(priceNum)) {
                money = Tools.moneyStr(priceMarket, priceNum,pricePrecisionStr);
                txvBuyNum.setText("" + money);
            }
        }
    }

    /**
     * Callback of the money password dialog; the result returns through
     * assetPasswordCertificateSuccess or assetPasswordCertificateFail.
     */
    MoneyPasswordFace moneyPasswordFace = new MoneyPasswordFace() {
        @Override
        public void ok(String passstr, boolean isFirst) {
            if (TextUtils.isEmpty(passstr)) {
                ToastUtil.shortToast(R.string.input_asset_pw);
                return;
            }
            // A re-entry, where isFirst is false, clears the flag that the 207005 failure sets.
            if (!isFirst) {
                ShareprefUtils.saveBoolea(getActivity(), HttpAddress.DEAL_PASS_AGAIN, false);
            }
            mPresenter.assetPasswordCertificate(passstr);
        }

        @Override
        public void cancel() {
            moneyPasswordDismiss();
        }
    };

    /**
     * Called by the confirm dialog, or directly from sell() with true when confirmation is turned
     * off. False stores the preference so that sell() skips the dialog next time.
     */
    DealBuyAgainFace mDealBuyAgainFace = new DealBuyAgainFace() {
        @Override
        public void ok(boolean cancelFlag) {
            if (!cancelFlag) {
                ShareprefUtils.saveBoolea(getActivity(), HttpAddress.DEAL_BUY_AGAIN, false);
            }
            // A stored token from an earlier password check is reused directly. Without one, a
            // user whose asset password status is 0 gets the hint dialog, and any other user gets
            // the password dialog.
            String dealBuyToken = ShareprefUtils.getString(getActivity(), HttpAddress.DEAL_BUY_TOKEN, "");
            if (!TextUtils.isEmpty(dealBuyToken)) {
                requestLimitePriceOrder(dealBuyToken);
            } else {
                if (GlobalVariable.getUserInfo() != null && GlobalVariable.getUserInfo().getInfo() != null
                        && GlobalVariable.getUserInfo().getInfo().getAssetPasswordStatus() == 0) {
                    showSettingMoneyPasswordHintDialog();
                } else {
                    showMoneyPasswordDialog();
                }
            }
            // The confirm dialog is closed on every path, after the request or the next dialog has
            // been started.
            mLinitePriceDialogDismiss();
        }

        @Override
        public void cancel() {
            mLinitePriceDialogDismiss();
        }
    };

    /**
     * Builds the dialog lazily; mLinitePriceDialogDismiss nulls it, so each sale normally gets a
     * fresh one showing the rounded amount, the last computed money and, for limit sells, the
     * price.
     */
    private void showBuyAgainDialog() {
        if (mLimitePriceDialog == null) {
            mLimitePriceDialog = LimitePriceDialog.createDialog(getActivity());
        }
        mLimitePriceDialog.setmOptionalDelFace(mDealBuyAgainFace);
        if(buyType==0) {
            mLimitePriceDialog.setContent(getString(R.string.sell_limited_price_name));
            mLimitePriceDialog.setPrice(price + " " + mDealSellSymbolBean.getReference());
        }else{
            mLimitePriceDialog.setContent(getString(R.string.sell_market_price_name));
            mLimitePriceDialog.setPrice(getString(R.string.market_price));
        }
        mLimitePriceDialog.setNum(priceNum + " " + mDealSellSymbolBean.getSymbol());
        mLimitePriceDialog.setMoney(money + " " + mDealSellSymbolBean.getReference());
        mLimitePriceDialog.setClickFlag(true);
        mLimitePriceDialog.show();
    }

    /**
     * The instance is reused until moneyPasswordDismiss nulls it; the callback and click flag are
     * set again before each show, and the soft keyboard is raised.
     */
    private void showMoneyPasswordDialog() {
        if (mMoneyPasswordDialog == null) {
            mMoneyPasswordDialog = MoneyPasswordDialog.createDialog(getActivity());
        }
        mMoneyPasswordDialog.setmMoneyPasswordFace(moneyPasswordFace);
        mMoneyPasswordDialog.setClickFlag(true);
        mMoneyPasswordDialog.show();
        showSoftKeyboard();
    }

    private void mLinitePriceDialogDismiss() {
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

    /**
     * Unlike the other two dialogs, this one is never nulled, so one instance is reused for the
     * fragment's lifetime.
     */
    private void showSettingMoneyPasswordHintDialog() {
        if (mSettingMoneyPasswordHintDialog == null) {
            mSettingMoneyPasswordHintDialog = SettingMoneyPasswordHintDialog.createDialog(getActivity());
        }
        mSettingMoneyPasswordHintDialog.setOptionalDelFace(mOptionalDelFace);
        mSettingMoneyPasswordHintDialog.show();
    }

    /**
     * Marks that the password screen came from the hint dialog, so the "SettingPassSuccess" bus
     * string can resume the sale.
     */
    OptionalDelFace mOptionalDelFace = () -> {
        settingPassHintFlag = true;
        openActivity(MoneyPasswordActivity.class);
    };

    /**
     * Puts all four percent buttons back to the unselected drawable and text colour.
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
     * The menu is anchored to the order type label; either choice sets buyType, swaps the layouts
     * and empties the amount, then redraws the converted price and the total for the new mode.
     */
    private void showBuyPopupWindow() {
        //创建弹出式菜单对象
        PopupMenu popup = new PopupMenu(getActivity(), txvBuyName);//第二个参数是绑定的那个view
        //获取菜单填充器
        MenuInflater inflater = popup.getMenuInflater();
        //填充菜单
        inflater.inflate(R.menu.menu_deal_sell, popup.getMenu());

        //绑定菜单项的点击事件
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_sell_limited:
                    buyType=0;
                    txvBuyName.setText(getActivity().getResources().getString(R.string.sell_limited_price_name));
                    changeBuyTpye();
                    setPrice();
                    setMoney();
                    break;
                case R.id.menu_sell_market:
                    buyType=1;
                    txvBuyName.setText(getActivity().getResources().getString(R.string.sell_market_price_name));
                    changeBuyTpye();
                    setPrice();
                    setMoney();
                    break;
            }
            return true;
        });
        //显示
        popup.show();
    }

    /**
     * Shows the layout for the chosen mode and empties the amount; setting the text fires the
     * amount watcher, which clears the percent highlight.
     */
    private void changeBuyTpye(){
        if(buyType==0){
            llTypeMarketLayout.setVisibility(View.GONE);
            llTypeLimiteLayout.setVisibility(View.VISIBLE);
        }else{
            llTypeMarketLayout.setVisibility(View.VISIBLE);
            llTypeLimiteLayout.setVisibility(View.GONE);
        }
        priceNum = "";
        txvNum.setText(""+priceNum);
    }
}
