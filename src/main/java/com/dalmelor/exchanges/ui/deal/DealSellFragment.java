/*
 * Drives a sell form: it reads a price and a coin quantity, checks them against the usable
 * position and the symbol's minimums, and places a limit or market sell through DealSellPresenter.
 * Symbol, depth and tapped-price events fill mDealSellSymbolBean, mDealSellData and price.
 * setMoney, setPrice and setUsable recompute the derived rows after each such event or input
 * change. RxBus registration in provideContentViewId is undone in onDestroy. An order passes
 * through confirmation, password and token steps whose choices live in shared preferences, and the
 * presenter callbacks close the dialogs and reload the balance.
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
 * Sell panel of the deal screen, beside DealBuyFragment. buyType 0 is a limit order at the typed
 * price, 1 a market order at the last price; in both the amount field holds the coin quantity to
 * sell, at most the symbol position. The symbol, depth data and tapped prices arrive over RxBus.
 */
public class DealSellFragment extends BaseFragment<DealSellPresenter> implements DealSellView {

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
     * Percent button selection: 1 to 4 pick a share of the symbol position, any other value clears
     * the amount.
     */
    int priceType = 1;

    /**
     * Amount field text: the coin quantity to sell, in both modes.
     */
    String priceNum = "";

    /**
     * Balance for the current symbol; its symbol position caps the amount and feeds the percent
     * buttons. It is null before the first balance load and after a failed one.
     */
    DealAppointTradeBean mDealAppointTradeBean;
    /**
     * Depth data, null until the first DealSellData event; while null, setPrice, setUsable and the
     * price watcher's update step do nothing.
     */
    DealSellData mDealSellData;
    /**
     * Current symbol from RxBus; sell, setMoney, the precision units and the confirmation dialog
     * all read it.
     */
    DealSellSymbolBean mDealSellSymbolBean;
    /**
     * Price field text, set by typing, the +/- buttons and tapped DealPriceData, and cut to price
     * precision in sell before it is sent.
     */
    String price = "";
    DealPriceData mDealPriceData;
    private LimitePriceDialog mLimitePriceDialog;
    private MoneyPasswordDialog mMoneyPasswordDialog;
    private ApplyBussinessDialog mToAuthDialog;
    /**
     * Last price from the depth data. Market mode sends it as the order price and estimates the
     * proceeds with it.
     */
    String priceMarket = "";
    /**
     * Last proceeds computed by setMoney and shown in the confirmation dialog; it keeps its old
     * value while setMoney shows the placeholder row.
     */
    String money = "";

    /**
     * Set when the user leaves to create an asset password; the SettingPassSuccess event acts only
     * while it is true.
     */
    private boolean settingPassHintFlag = false;
    /**
     * Both stay 0 until a symbol arrives, so until then the watchers cut every digit after the
     * dot: "1.5" becomes "1.", with the dot kept.
     */
    private int pricePrecision = 0;
    private int numPrecision = 0;
    /**
     * Unit strings handed to Tools and NumberUtil for stepping and rounding; both are null until
     * setPrecision runs.
     */
    private String pricePrecisionStr;
    private String numPrecisionStr;
    /**
     * 0 is limit and 1 is market.
     */
    private int buyType = 0;
    private SettingMoneyPasswordHintDialog mSettingMoneyPasswordHintDialog;

    @Override
    public void initView(View v) {
        //设置EditText精度
        InputFilter[] filters = {new EditInputFilter()};
        // One filter array serves both fields.
        txvPrice.setFilters(filters);
        txvNum.setFilters(filters);

        // An IP-limited session gets the grey button here; REFRESH_IP_LIMIT_STATUS redraws it
        // later, and the sell click checks the flag again.
        txvBuy.setBackgroundResource(HttpAddress.isIpLimited ? R.drawable.btn_bg_disable_gray : R.drawable.deal_sale_click);
        // Applies the limit layout, since buyType starts at 0, and empties the amount.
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
                // Until depth data has arrived, typed text is not copied into price and no row is
                // refreshed; only the trim below runs.
                if (mDealSellData != null) {
                    price = s.toString();
                    cleanPercentStatus();
                    setMoney();
                    setPrice();
                    if (!TextUtils.isEmpty(s.toString())) {
                        // Keeps the cursor at the end, because the buttons and tapped prices
                        // replace the whole text.
                        txvPrice.setSelection(s.toString().length());
                    }
                }
                // Deletes one digit past the price precision; the delete re-enters this watcher
                // until the text fits.
                String text = s.toString().trim();
                /*删除“.”后面超过精度位数的数据*/
                int posDot = text.indexOf(".");
                // posDot is -1 without a dot and 0 for a leading dot; both leave the text
                // unchanged.
                if (posDot <= 0) return;
                // Example with pricePrecision 2: "1.234" has posDot 1 and three decimals, so
                // delete(4, 5) drops the trailing 4 and leaves "1.23".
                if (text.length() - posDot - 1 > pricePrecision) {
                    s.delete(posDot + pricePrecision + 1, posDot + pricePrecision + 2);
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
                // Unlike price, priceNum follows every edit, including the setText calls from the
                // buttons, the percent choices and changeBuyTpye.
                priceNum = s.toString();
                // Any edit, typed or programmatic, clears the percent highlight; setPricePercent
                // draws it again after its own setText.
                cleanPercentStatus();
                setMoney();
                if (!TextUtils.isEmpty(s.toString())) {
                    txvNum.setSelection(s.toString().length());
                }
                // The amount is a coin quantity in both modes, so it is cut to the coin unit.
                String text = s.toString().trim();
                /*删除“.”后面超过精度位数的数据*/
                int posDot = text.indexOf(".");
                if (posDot <= 0) return;
                // Example with numPrecision 4: "0.123456" loses the digit at index 6 twice, first
                // '5', then '6' on re-entry, leaving "0.1234".
                if (text.length() - posDot - 1 > numPrecision) {
                    s.delete(posDot + numPrecision + 1, posDot + numPrecision + 2);
                }
            }
        });
    }

    @Override
    public void onError() {

    }

    @Override
    public void assetPasswordCertificateSuccess(String token) {
        // The token is stored for later orders and this order is placed with it at once; an empty
        // token leaves the dialog open.
        if (!TextUtils.isEmpty(token)) {
            ShareprefUtils.saveString(getActivity(), HttpAddress.DEAL_BUY_TOKEN, token);
            requestLimitePriceOrder(token);
            moneyPasswordDismiss();
        }
    }

    @Override
    public void assetPasswordCertificateFail(int code, String msg) {
        // Code 207005 also sets DEAL_PASS_AGAIN, so sell keeps asking for the password even while
        // a token is stored, and the dialog reopens; every failure shows msg.
        if (207005 == code) {//安全密码输入错误
            ShareprefUtils.saveBoolea(getActivity(), HttpAddress.DEAL_PASS_AGAIN, true);
            showMoneyPasswordDialog();
        }
        ToastDialog.makeText(getContext(), msg, ToastDialog.LENGTH_SHORT).show();
    }

    @Override
    public void getAppointTradeSuccess(DealAppointTradeBean bean) {
        // A null bean leaves the old balance, amount and highlight as they were.
        if (bean != null) {
            mDealAppointTradeBean = bean;
            // Draws the usable rows only if depth data is also present.
            setUsable();
            // Every balance load empties the amount and the percent highlight.
            priceType = 0;
            setPricePercent();
        }
    }

    @Override
    public void getAppointTradeFail(int code) {
        // With the bean nulled, the setPricePercent below returns at once, so the amount field
        // keeps its text; only the rows below are reset to zero.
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
        mLinitePriceDialogDismiss();
        // The balance is reloaded, and fresh_entrust also reaches this fragment's own subscriber,
        // which reloads it again when a symbol is set.
        mPresenter.getAppointTradeNum(mDealSellSymbolBean);
        RxBus.getDefault().post("fresh_entrust");
        ToastUtil.shortToast(R.string.bill_success);
    }

    @Override
    public void limitePriceOrderFail(int code, int subCode, String msg) {
        ToastUtil.shortToast(msg);
        // Only subCode 207005 reopens the password dialog; other failures just show msg.
        if (subCode == 207005) {//密码错误  出现输入密码框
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
        // Pairs with the register call in provideContentViewId.
        RxBus.getDefault().unregister(this);
    }

    //在onCreateView之前执行  注册RxBus
    @Override
    protected int provideContentViewId() {
        RxBus.getDefault().register(this);
        return R.layout.fragment_deal_content_sell;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Each id listed must exist in the layout; ll_buy_type_layout has no field and is bound only
     * for this click.
     */
    @OnClick({R.id.img_price_add, R.id.img_price_sub, R.id.img_num_add, R.id.img_num_sub, R.id.txv_num_percent_1, R.id.txv_num_percent_2, R.id.txv_num_percent_3, R.id.txv_num_percent_4, R.id.txv_buy, R.id.ll_buy_type_layout})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_price_add:
                // setText also runs the price watcher, which refreshes money and the converted
                // price once depth data exists.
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
                priceNum = Tools.priceAddStr(priceNum, true, numPrecisionStr);
                txvNum.setText("" + priceNum);
                setMoney();
                cleanPercentStatus();
                break;
            case R.id.img_num_sub:
                priceNum = Tools.priceAddStr(priceNum, false, numPrecisionStr);
                txvNum.setText("" + priceNum);
                setMoney();
                cleanPercentStatus();
                break;
            case R.id.txv_num_percent_1:
                // Each of 1 to 4 picks a share of the usable position; setPricePercent computes
                // the amount and sets the highlight.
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
                // The IP limit is checked first, then login, then identity verification; only a
                // user passing all three reaches sell.
                if (HttpAddress.isIpLimited) {
                    ToastUtil.shortToast(R.string.limited_tip);
                    return;
                }
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else if (!IdAuthUtils.isIdAuth()) {
                    showToAuthDialog();
                } else {
                    sell();
                }
                break;
            case R.id.ll_buy_type_layout:
                //非单一状态  才可以切换卖出类型
                if (mDealSellSymbolBean != null) {
                    // The popup opens only when the exchange value allows both market and limit; a
                    // symbol with one mode keeps the mode set when it arrived.
                    if (ExchangeLimiteStutasManage.isMarketStatus(mDealSellSymbolBean.getExchange()) && ExchangeLimiteStutasManage.isLimiteStatus(mDealSellSymbolBean.getExchange())) {
                        showSellPopupWindow();
                    }
                }
                break;
        }
    }

    /**
     * Validates the input for the current mode and cuts it to precision. Then it shows the
     * confirmation dialog, or goes straight to the password or token path.
     */
    private void sell() {
        String priceStr = txvPrice.getText().toString().trim();
        String numStr = txvNum.getText().toString().trim();
        // Market mode needs no typed price, since priceMarket from the depth data is used instead.
        if (buyType == 0) {
            if (TextUtils.isEmpty(priceStr)) {
                ToastUtil.shortToast(R.string.please_input_price);
                return;
            }
        }
        if (TextUtils.isEmpty(numStr)) {
            ToastUtil.shortToast(R.string.please_input_amount);
            return;
        }
        // Only the literal "0" is caught here; other zero spellings such as "0.00" go on to the
        // checks below.
        if ("0".equals(numStr)) {
            ToastUtil.shortToast(R.string.error_input_data_zero);
            return;
        }
        //业务规则
        //卖出数量<=可用数量（symbolPosition）
        //卖出数量>=最小交易数量
        //卖出金额=数量*价格>=最小成交额
        String dealPrice = buyType == 0 ? priceStr : priceMarket;
        // Each check parses Tools.subStr(a, b) as a double and stops on a result above 0, where a
        // must not exceed b: amount against position, minimum amount against amount, then minimum
        // turnover against dealPrice times amount. A null balance stops with the over-usable
        // message.
        if (mDealAppointTradeBean == null || Double.valueOf(Tools.subStr(numStr, mDealAppointTradeBean.getSymbolPosition())) > 0) {
            ToastUtil.shortToast(R.string.sell_amount_over_useful);
            return;
        } else if (Double.valueOf(Tools.subStr(TradeConfigUtils.getMinAmount(mDealSellSymbolBean), numStr)) > 0) {
            ToastUtil.shortToast(R.string.sell_amount_below_min_transaction);
            return;
        } else if (Double.valueOf(Tools.subStr(TradeConfigUtils.getMinTurnover(mDealSellSymbolBean), Tools.moneyStr(dealPrice, numStr, pricePrecisionStr))) > 0) {
            ToastUtil.shortToast(R.string.sell_money_below_min);
            return;
        }
        //小数点校验   卖出币精度
        priceNum = NumberUtil.keepPrecision(numStr, numPrecisionStr);
        boolean buyAgain = ShareprefUtils.getBoolean(getActivity(), HttpAddress.DEAL_BUY_AGAIN, true);
        // price is rebuilt from the field in market mode too, though that order sends priceMarket.
        price = NumberUtil.keepPrecision(priceStr, pricePrecisionStr);
        // Must precede showSellAgainDialog, which displays money.
        setMoney();

        // DEAL_BUY_AGAIN defaults to true, so the confirmation shows until it is accepted with its
        // flag false.
        if (buyAgain) {
            showSellAgainDialog();
        } else {
            // With confirmation off, a stored token is reused unless DEAL_PASS_AGAIN (default
            // true) asks for the password. Without a token, a user whose asset password status is
            // 0 is sent to create one, and anyone else enters it.
            String token = ShareprefUtils.getString(getActivity(), HttpAddress.DEAL_BUY_TOKEN, "");
            if (!TextUtils.isEmpty(token)) {
                boolean passAgain = ShareprefUtils.getBoolean(getActivity(), HttpAddress.DEAL_PASS_AGAIN, true);
                if (passAgain) {
                    showMoneyPasswordDialog();
                } else {
                    requestLimitePriceOrder(token);
                }
            } else {
                if (GlobalVariable.getUserInfo() != null && GlobalVariable.getUserInfo().getInfo() != null && 0 == GlobalVariable.getUserInfo().getInfo().getAssetPasswordStatus()) {
                    showSettingMoneyPasswordHintDialog();
                } else {
                    showMoneyPasswordDialog();
                }
            }
        }
    }

    /**
     * Places either order type as a sell (action 2); an empty token sends nothing.
     */
    private void requestLimitePriceOrder(String token) {
        // Reads price, priceNum and priceMarket as sell left them; an empty token sends nothing
        // and shows nothing.
        if (!TextUtils.isEmpty(token)) {
            if (buyType == 0) {
                mPresenter.setLimitePriceOrder(mDealSellSymbolBean, token, 2, price, priceNum, 0);
            } else {
                mPresenter.setMarketPriceOrder(mDealSellSymbolBean, token, 2, priceMarket, priceNum, 0);
            }
        }
    }

    /**
     * Needs both the balance and the depth data: the usable symbol position, and what selling all
     * of it at the last price brings in the reference coin.
     */
    private void setUsable() {
        // Called from both the balance and the depth callbacks, since either may arrive first; it
        // draws only once both exist.
        if (mDealAppointTradeBean != null && mDealSellData != null) {
            txvBuyUsableNum.setText(mDealAppointTradeBean.getSymbolPosition() + " " + mDealSellData.getSymbolCode());
            txvCanBuyNum.setText(Tools.sellNumStr(mDealAppointTradeBean.getSymbolPosition(), mDealSellData.getLastPrice(), pricePrecisionStr) + " " + mDealSellData.getReference());
        }
    }

    //数量占比  可用数量的百分比
    private void setPricePercent() {
        if (mDealAppointTradeBean != null) {
            if (priceType >= 1 && priceType <= 4) {
                // The setText fires the amount watcher, which clears all highlights, so the
                // chosen one is set afterwards.
                priceNum = Tools.priceNumPercentStr(mDealAppointTradeBean.getSymbolPosition(), priceType, numPrecisionStr);
                txvNum.setText("" + priceNum);
                setMoney();
                cleanPercentStatus();
                // Button 1 takes the left background and 4 the right one; 2 and 3 share the middle
                // background.
                TextView selected = txvNumPercent1;
                int background = R.drawable.deal_sale_percent_click_left;
                if (2 == priceType) {
                    selected = txvNumPercent2;
                    background = R.drawable.deal_sale_percent_click;
                } else if (3 == priceType) {
                    selected = txvNumPercent3;
                    background = R.drawable.deal_sale_percent_click;
                } else if (4 == priceType) {
                    selected = txvNumPercent4;
                    background = R.drawable.deal_sale_percent_click_right;
                }
                selected.setBackground(getActivity().getResources().getDrawable(background));
                selected.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
            } else {
                // Any other priceType, such as the 0 set after a balance load, empties the amount
                // and money row.
                cleanPercentStatus();
                priceNum = "";
                txvNum.setText("" + priceNum);
                setMoney();
            }
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object obj) {
        if (obj == null) {
            return;
        }
        // A new symbol reloads the balance and precision, and its exchange value picks the mode.
        // When both modes are allowed, the limit check runs last, so limit wins.
        if (obj instanceof DealSellSymbolBean) {
            mDealSellSymbolBean = (DealSellSymbolBean) obj;
            mPresenter.getAppointTradeNum(mDealSellSymbolBean);
            setPrecision();
            //接收币对 根据对应的币对 显示 市价 或者 限价
            if (ExchangeLimiteStutasManage.isMarketStatus(mDealSellSymbolBean.getExchange())) {
                //市价
                buyType = 1;
                txvBuyName.setText(getActivity().getResources().getString(R.string.sell_market_price_name));
                // changeBuyTpye also empties the amount.
                changeBuyTpye();
            }
            if (ExchangeLimiteStutasManage.isLimiteStatus(mDealSellSymbolBean.getExchange())) {
                //限价
                buyType = 0;
                txvBuyName.setText(getActivity().getResources().getString(R.string.sell_limited_price_name));
                changeBuyTpye();
            }
        }
        if (obj instanceof DealSellData) {//当前币对  深度数据
            mDealSellData = (DealSellData) obj;
            // Depth data sets the button label, the last price used by market mode and the usable
            // rows.
            txvBuy.setText(String.format(getString(R.string.btn_sell_name), mDealSellData.getSymbolCode()));
            txvMarketMoneyNum.setText(mDealSellData.getLastPrice());
            priceMarket = mDealSellData.getLastPrice();
            setUsable();
        }
        if (obj instanceof MinePriceShowBean) {//价格显示类型切换 刷新价格
            setPrice();
        }
        if (obj instanceof String) {
            // Acts only when this fragment opened the password setup, then clears the flag so a
            // later SettingPassSuccess is ignored.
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
                if (txvBuy != null) {
                    txvBuy.setBackgroundResource(HttpAddress.isIpLimited ? R.drawable.btn_bg_disable_gray : R.drawable.deal_sale_click);
                }
            }
        }
        if (obj instanceof LoginBusBean) {
            if (mDealSellSymbolBean != null) {
                mPresenter.getAppointTradeNum(mDealSellSymbolBean);
                // A login change clears the stored token, so the next order asks for the password
                // again, and any typed password is wiped.
                ShareprefUtils.saveString(getActivity(), HttpAddress.DEAL_BUY_TOKEN, "");
                if (mMoneyPasswordDialog != null) {
                    mMoneyPasswordDialog.clearEdt();
                }
            }
        }
        //买一价 卖一价  等价格数据
        if (obj instanceof DealPriceData) {
            mDealPriceData = (DealPriceData) obj;
            // A tapped price is cut to price precision before it fills the field; the setText runs
            // the price watcher as well.
            price = NumberUtil.keepPrecision(mDealPriceData.getPrice(), pricePrecisionStr);
            txvPrice.setText(price);
            setPrice();
        }
    }

    /**
     * Converts price into the display currency chosen by the PriceShow preference (default 1),
     * using the reference-to-fiat rates.
     */
    private void setPrice() {
        // The PriceShow preference is read twice, once to pick the rate and once to format, both
        // with default 1.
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

    /**
     * money = price times amount: the typed price for limit, the last price for market. Empty
     * input, no symbol or no login hides the money row.
     */
    private void setMoney() {
        String dealPrice = buyType == 0 ? price : priceMarket;
        // Login is required as well, so a logged-out user always sees the placeholder row. The
        // reference code is appended to money without a space, unlike in the dialog.
        if (TextUtils.isEmpty(dealPrice) || TextUtils.isEmpty(priceNum) || mDealSellSymbolBean == null || !GlobalVariable.isLogined()) {
            llBuyNum1Layout.setVisibility(View.VISIBLE);
            llBuyNumLayout.setVisibility(View.GONE);
        } else {//根据价格 计算  卖出金额
            llBuyNum1Layout.setVisibility(View.GONE);
            llBuyNumLayout.setVisibility(View.VISIBLE);
            money = Tools.moneyStr(dealPrice, priceNum, pricePrecisionStr);
            txvBuyNum.setText(money + mDealSellSymbolBean.getReference());
        }
    }

    //委托 再次确认  model
    DealBuyAgainFace mDealBuyAgainFace = new DealBuyAgainFace() {
        @Override
        public void ok(boolean flag) {
            // Accepting with the flag false turns this confirmation off for later sells.
            if (!flag) {
                ShareprefUtils.saveBoolea(getActivity(), HttpAddress.DEAL_BUY_AGAIN, false);
            }
            // A stored token places the order right away, without the DEAL_PASS_AGAIN check that
            // sell makes when this dialog is off.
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
            // The dialog is closed and dropped after either choice, so showSellAgainDialog builds
            // a new one next time.
            mLinitePriceDialogDismiss();
        }

        @Override
        public void cancel() {
            mLinitePriceDialogDismiss();
        }
    };

    private void showSellAgainDialog() {
        if (mLimitePriceDialog == null)
            mLimitePriceDialog = LimitePriceDialog.createDialog(getActivity());
        mLimitePriceDialog.setmOptionalDelFace(mDealBuyAgainFace);
        if (buyType == 0) {
            mLimitePriceDialog.setContent(getString(R.string.sell_limited_price_name));
            // Limit shows the cut price with the reference code; market shows only a label, not
            // priceMarket.
            mLimitePriceDialog.setPrice(price + " " + mDealSellSymbolBean.getReference());
        } else {
            mLimitePriceDialog.setContent(getString(R.string.sell_market_price_name));
            mLimitePriceDialog.setPrice(getString(R.string.market_price));
        }
        mLimitePriceDialog.setNum(priceNum + " " + mDealSellSymbolBean.getSymbol());
        mLimitePriceDialog.setMoney(money + " " + mDealSellSymbolBean.getReference());
        mLimitePriceDialog.setClickFlag(true);
        mLimitePriceDialog.show();
    }

    MoneyPasswordFace moneyPasswordFace = new MoneyPasswordFace() {
        @Override
        public void ok(String pass, boolean flag) {
            // An empty password only shows a hint; the dialog stays and nothing is sent.
            if (TextUtils.isEmpty(pass)) {
                ToastDialog.makeText(getContext(), R.string.input_asset_pw, ToastDialog.LENGTH_SHORT).show();
                return;
            }
            // Accepting with the flag false clears DEAL_PASS_AGAIN, so sell can reuse the token
            // later without asking.
            if (!flag) {
                ShareprefUtils.saveBoolea(getActivity(), HttpAddress.DEAL_PASS_AGAIN, false);
            }
            // The result comes back through assetPasswordCertificateSuccess or
            // assetPasswordCertificateFail.
            mPresenter.assetPasswordCertificate(pass);
        }

        @Override
        public void cancel() {
            moneyPasswordDismiss();
        }
    };

    private void showMoneyPasswordDialog() {
        if (mMoneyPasswordDialog == null) {
            mMoneyPasswordDialog = MoneyPasswordDialog.createDialog(getActivity());
        }
        mMoneyPasswordDialog.setmMoneyPasswordFace(moneyPasswordFace);
        mMoneyPasswordDialog.setClickFlag(true);
        mMoneyPasswordDialog.show();
        // Focus is requested 400 ms after show, posted through txvBuyName.
        txvBuyName.postDelayed(() -> mMoneyPasswordDialog.etRequestFocus(), 400);
        showSoftKeyboard();
    }

    private void mLinitePriceDialogDismiss() {
        if (mLimitePriceDialog != null) {
            mLimitePriceDialog.dismiss();
            // Nulling the field makes the next show build a fresh dialog.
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
     * The flag is set before leaving, so "SettingPassSuccess" knows to resume.
     */
    OptionalDelFace mOptionalDelFace = () -> {
        settingPassHintFlag = true;
        openActivity(MoneyPasswordActivity.class);
    };

    private void showSettingMoneyPasswordHintDialog() {
        if (mSettingMoneyPasswordHintDialog == null)
            mSettingMoneyPasswordHintDialog = SettingMoneyPasswordHintDialog.createDialog(getActivity());
        mSettingMoneyPasswordHintDialog.setOptionalDelFace(mOptionalDelFace);
        mSettingMoneyPasswordHintDialog.show();
    }

    /**
     * Resets all four percent buttons to the unselected look.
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
        // Both units come from the symbol's trade config; their decimal lengths set how far the
        // two watchers let the text run after the dot.
        pricePrecisionStr = TradeConfigUtils.getPriceUnit(mDealSellSymbolBean);//单位精度
        numPrecisionStr = TradeConfigUtils.getMinUnit(mDealSellSymbolBean);//数量精度

        pricePrecision = Tools.getDecimalsLength(pricePrecisionStr);
        numPrecision = Tools.getDecimalsLength(numPrecisionStr);
    }

    //弹出切换卖出类型 popup
    private void showSellPopupWindow() {
        PopupMenu popupMenu = new PopupMenu(getActivity(), txvBuyName);
        popupMenu.getMenuInflater().inflate(R.menu.menu_deal_sell, popupMenu.getMenu());
        // Only the two menu ids change the mode; the listener returns true for any item.
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_sell_limited:
                    //限价
                    buyType = 0;
                    txvBuyName.setText(getActivity().getResources().getString(R.string.sell_limited_price_name));
                    changeBuyTpye();
                    break;
                case R.id.menu_sell_market:
                    //市价
                    buyType = 1;
                    txvBuyName.setText(getActivity().getResources().getString(R.string.sell_market_price_name));
                    changeBuyTpye();
                    break;
            }
            return true;
        });
        popupMenu.show();
    }

    //切换卖出类型  初始化ui
    private void changeBuyTpye() {
        if (buyType == 0) {
            //限价
            llTypeMarketLayout.setVisibility(View.GONE);
            llTypeLimiteLayout.setVisibility(View.VISIBLE);
        } else {
            //市价
            llTypeMarketLayout.setVisibility(View.VISIBLE);
            llTypeLimiteLayout.setVisibility(View.GONE);
        }
        // Switching mode empties the amount, and through the amount watcher also clears the
        // highlights and hides the money row.
        priceNum = "";
        txvNum.setText("" + priceNum);
    }

    private void showToAuthDialog() {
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
            // The verification screen opened depends on IdAuthUtils.isChineseUser.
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
        if (mToAuthDialog != null) {
            mToAuthDialog.dismiss();
            mToAuthDialog = null;
        }
    }

}
