/*
 * Form for publishing a sell advertisement priced in CNY. The host passes in the symbol through
 * setSymbolStr and the server config through setSendAdConf. The config fills in the current price
 * hint, the decimal precision, the hint for the available amount and the rows for each payment
 * method. Watchers on the price and amount fields recompute the read-only total through setMoney
 * and trim any digits past the allowed precision. Clicks toggle payment methods, copy config
 * values into the fields, or call send. send first checks the account, prompting through a dialog
 * whose answer is routed by currentCode, then validates the inputs and the checked payment flags,
 * and opens SendAdAgainActivity with everything in a Bundle.
 */
package com.dalmelor.exchanges.ui.mine.ad;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.SendAdConfigBean;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.IdAuthUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.iface.ApplyBussinessFace;
import com.dalmelor.exchanges.ui.mine.detail.MineCenterInfoActivity;
import com.dalmelor.exchanges.ui.mine.legal.ReceivinSettingActivity;
import com.dalmelor.exchanges.ui.mine.password.MoneyPasswordActivity;
import com.dalmelor.exchanges.ui.view.ApplyBussinessDialog;

/**
 * @des    法币-广告-出售
*/
public class SendSellAdFragment extends BaseFragment {
    @BindView(R.id.txv_current_price)
    TextView txvCurrentPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.et_turnover_min_volume)
    EditText etTurnoverMinVolume;
    @BindView(R.id.et_turnover_max_volume)
    EditText etTurnoverMaxVolume;
    @BindView(R.id.img_bank_check)
    ImageView imgBankCheck;
    @BindView(R.id.txv_bank_status)
    TextView txvBankStatus;
    @BindView(R.id.txv_bank_status1)
    TextView txvBankStatus1;
    @BindView(R.id.txv_bank_status2)
    TextView txvBankStatus2;
    @BindView(R.id.ll_pay_set_bank_layout)
    LinearLayout llPaySetBankLayout;
    @BindView(R.id.img_alipay_check)
    ImageView imgAlipayCheck;
    @BindView(R.id.txv_account_alipay)
    TextView txvAccountAlipay;
    @BindView(R.id.ll_pay_set_alipay_layout)
    LinearLayout llPaySetAlipayLayout;
    @BindView(R.id.img_wechat_check)
    ImageView imgWechatCheck;
    @BindView(R.id.txv_account_wechat)
    TextView txvAccountWechat;
    @BindView(R.id.ll_pay_set_wechat_layout)
    LinearLayout llPaySetWechatLayout;

    /**
     * Put into the Bundle as "action", so this form always publishes the sell side.
     */
    private String sendType = "SELL";
    private String symbolStr;
    /**
     * numStr and priceStr hold the raw text from the last watcher call. setMoney combines them, so
     * each stays as last typed even while the other field changes.
     */
    private String numStr = "";
    private String priceStr = "";
    /**
     * Output of setMoney, the same text shown in etMinPrice. send compares the minimum limit
     * against it.
     */
    private String minPrice = "";

    /**
     * Number of decimal places allowed, taken from the unit strings in initTitle. They stay 0
     * until config arrives, so until then the watchers cut everything after the dot.
     */
    private int pricePrecision = 0;
    private int numPrecision = 0;

    private String pricePrecisionStr;
    private String numPrecisionStr;

    private SendAdConfigBean mSendAdConfigBean;

    public void setSymbolStr(String symbolStr) {
        this.symbolStr = symbolStr;
    }

    /**
     * initTitle writes straight into the bound views and calls getActivity(), so this must only be
     * called once the layout is bound and the fragment is attached.
     */
    public void setSendAdConf(SendAdConfigBean mSendAdConfigBean) {
        this.mSendAdConfigBean = mSendAdConfigBean;
        initTitle();
    }

    private ApplyBussinessDialog mApplyBussinessDialog;

    /**
     * Shared dialog callback. ok() uses the currentCode saved by showHintDialog to choose which
     * setup screen to open, then closes the dialog either way.
     */
    ApplyBussinessFace mApplyBussinessFace = new ApplyBussinessFace() {
        @Override
        public void ok() {
            // Code 0 opens payment settings, 1 opens the fund password screen and 2 opens the
            // personal info screen.
            if (currentCode==0){
                openActivity(ReceivinSettingActivity.class);
            }else if (1==currentCode){
                openActivity(MoneyPasswordActivity.class);
            }else if (2==currentCode){
                openActivity(MineCenterInfoActivity.class);
            }
            applyBussinessDialogDismiss();
        }

        @Override
        public void cancel() {
            applyBussinessDialogDismiss();
        }
    };

    /**
     * Gates used in initTitle. While one is true, a method whose flag is 1 starts out checked.
     * Nothing in this class sets them false, so calling setSendAdConf again re-checks a method the
     * user had unchecked.
     */
    private boolean clickPayBankFlag = true;
    private boolean clickPayAliFlag = true;
    private boolean clickPayWxFlag = true;

    /**
     * Each of the three payment methods has the same three-way case. If the config has no object
     * for it, or its flag is not 1, the row is disabled, unchecked, its select flag is cleared and
     * it shows the not-bound text. Only when the flag is 1 does the row show the account details
     * and become selectable.
     */
    private void initTitle() {
        if (mSendAdConfigBean != null) {
            // The current_price format receives the config's sell price and the fixed "CNY" unit.
            txvCurrentPrice.setText(String.format(getActivity().getResources().getString(R.string.current_price), mSendAdConfigBean.getSellPrice(), "CNY"));
            //价格精度
            pricePrecisionStr = mSendAdConfigBean.getPriceUnit();
            //数量精度
            numPrecisionStr = mSendAdConfigBean.getAmountUnit();
            // These lengths become the limits the watchers enforce. The price one is also reused
            // for both turnover limit fields.
            pricePrecision = Tools.getDecimalsLength(pricePrecisionStr);
            numPrecision = Tools.getDecimalsLength(numPrecisionStr);
            etNum.setHint(getString(R.string.can_use) + mSendAdConfigBean.getAvailable());
            etMinPrice.setHint(String.format(getActivity().getResources().getString(R.string.mine_exchange_min_price), mSendAdConfigBean.getMinAmount()));
            //银行卡
            if (mSendAdConfigBean.getPayWayBank() != null){
                if (mSendAdConfigBean.getPayWayBank().getFlag()== 1) {//是否设置
                    txvBankStatus.setText(mSendAdConfigBean.getPayWayBank().getName());
                    txvBankStatus1.setText(mSendAdConfigBean.getPayWayBank().getSubName());
                    txvBankStatus2.setText(mSendAdConfigBean.getPayWayBank().getAccountNo());
                    llPaySetBankLayout.setEnabled(true);
                    txvBankStatus.setTextColor(getResources().getColor(R.color.theme_title));
                    txvBankStatus1.setTextColor(getResources().getColor(R.color.theme_title));
                    txvBankStatus2.setTextColor(getResources().getColor(R.color.theme_title));
                    txvBankStatus1.setVisibility(View.VISIBLE);
                    txvBankStatus2.setVisibility(View.VISIBLE);
                    // When the gate is false, payBankFlag keeps whatever value it had, so a user's
                    // choice survives a refresh.
                    if (clickPayBankFlag){
                        payBankFlag = true;
                        imgBankCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_check_more));
                    }
                }else {
                    llPaySetBankLayout.setEnabled(false);
                    imgBankCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_uncheck_more));
                    payBankFlag = false;
                    txvBankStatus.setText(getResources().getString(R.string.status_bind_not));
                    txvBankStatus.setTextColor(getResources().getColor(R.color.title_no_color));
                    txvBankStatus1.setText(getResources().getString(R.string.status_bind_not));
                    txvBankStatus1.setTextColor(getResources().getColor(R.color.title_no_color));
                    txvBankStatus2.setText(getResources().getString(R.string.status_bind_not));
                    txvBankStatus2.setTextColor(getResources().getColor(R.color.title_no_color));
                    txvBankStatus1.setVisibility(View.GONE);
                    txvBankStatus2.setVisibility(View.GONE);
                }
            }else {
                // With no bank object the two detail lines are hidden, leaving a single not-bound
                // label.
                payBankFlag = false;
                llPaySetBankLayout.setEnabled(false);
                imgBankCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_uncheck_more));
                txvBankStatus.setText(getResources().getString(R.string.status_bind_not));
                txvBankStatus.setTextColor(getResources().getColor(R.color.title_no_color));
                txvBankStatus1.setText(getResources().getString(R.string.status_bind_not));
                txvBankStatus1.setTextColor(getResources().getColor(R.color.title_no_color));
                txvBankStatus2.setText(getResources().getString(R.string.status_bind_not));
                txvBankStatus2.setTextColor(getResources().getColor(R.color.title_no_color));
                txvBankStatus1.setVisibility(View.GONE);
                txvBankStatus2.setVisibility(View.GONE);
            }

            //支付宝
            if (mSendAdConfigBean.getPayWayAli() != null){
                if (mSendAdConfigBean.getPayWayAli().getFlag()== 1) {//是否设置
                    // Shown as name(account), for example "Li(138...)" built from getName and
                    // getAccountNo.
                    txvAccountAlipay.setText(mSendAdConfigBean.getPayWayAli().getName()+"("+mSendAdConfigBean.getPayWayAli().getAccountNo()+")");
                    llPaySetAlipayLayout.setEnabled(true);
                    txvAccountAlipay.setTextColor(getResources().getColor(R.color.theme_title));
                    if (clickPayAliFlag) {
                        payAliFlag = true;
                        imgAlipayCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_check_more));
                    }
                }else {
                    payAliFlag = false;
                    llPaySetAlipayLayout.setEnabled(false);
                    imgAlipayCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_uncheck_more));
                    txvAccountAlipay.setText(getResources().getString(R.string.status_set_not));
                    txvAccountAlipay.setTextColor(getResources().getColor(R.color.title_no_color));
                }
            }else {
                payAliFlag = false;
                llPaySetAlipayLayout.setEnabled(false);
                imgAlipayCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_uncheck_more));
                txvAccountAlipay.setText(getResources().getString(R.string.status_set_not));
                txvAccountAlipay.setTextColor(getResources().getColor(R.color.title_no_color));
            }
            //微信
            if (mSendAdConfigBean.getPayWayWeChat() != null){
                if (mSendAdConfigBean.getPayWayWeChat().getFlag()== 1) {//是否设置
                    txvAccountWechat.setText(mSendAdConfigBean.getPayWayWeChat().getName()+"("+mSendAdConfigBean.getPayWayWeChat().getAccountNo()+")");
                    llPaySetWechatLayout.setEnabled(true);
                    txvAccountWechat.setTextColor(getResources().getColor(R.color.theme_title));
                    if (clickPayWxFlag) {
                        payWxFlag = true;
                        imgWechatCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_check_more));
                    }
                }else {
                    payWxFlag = false;
                    llPaySetWechatLayout.setEnabled(false);
                    imgWechatCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_uncheck_more));
                    txvAccountWechat.setText(getResources().getString(R.string.status_set_not));
                    txvAccountWechat.setTextColor(getResources().getColor(R.color.title_no_color));
                }
            }else {
                payWxFlag = false;
                llPaySetWechatLayout.setEnabled(false);
                imgWechatCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_uncheck_more));
                txvAccountWechat.setText(getResources().getString(R.string.status_set_not));
                txvAccountWechat.setTextColor(getResources().getColor(R.color.title_no_color));
            }
        }

    }

    /**
     * Which payment methods are currently checked. initTitle sets them, payTypeSelect flips them,
     * and send reads them both to build the method list and to fill the 1/0 Bundle flags.
     */
    private boolean payBankFlag = false;
    private boolean payAliFlag = false;
    private boolean payWxFlag = false;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, because this form makes no requests itself. Publishing is passed on to
        // SendAdAgainActivity.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_send_ad_sell;
    }

    @Override
    public void initView(View view) {
        //不能获取焦点,不能填写输入,不能删除字符
        etMinPrice.setEnabled(false);
        etMinPrice.setFocusable(false);
        etMinPrice.setKeyListener(null);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initListener() {
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // priceStr is stored before trimming. s.delete below changes the Editable, which
                // calls afterTextChanged again, so priceStr and the total are updated once more
                // with the trimmed text.
                priceStr = s.toString();
                setMoney();
                String text = s.toString().trim();
                int posDot = text.indexOf(".");
                // When there is no dot (-1), or the dot is the first character (0), nothing is
                // trimmed, so an input like ".12345" is left alone.
                if (posDot <= 0) {
                    return;
                }
                // Example with pricePrecision 2 and text "12.345": posDot is 2 and 6-2-1 is 3,
                // which is more than 2. delete(5,6) removes the trailing 5 to give "12.34". One
                // character goes per call, and the recursive callback removes any further extra
                // digits.
                if (text.length() - posDot - 1 > pricePrecision) {
                    s.delete(posDot + pricePrecision + 1, posDot + pricePrecision + 2);
                }
            }
        });

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same as the price watcher, but the amount uses numPrecision. Filling this field
                // from txv_all_num also passes through here and refreshes the total.
                numStr = s.toString();
                setMoney();
                // Both branches are empty, so this check has no effect.
                if (TextUtils.isEmpty(s.toString())) {
                } else {
                }
                String text = s.toString().trim();
                int posDot = text.indexOf(".");
                if (posDot <= 0) {
                    return;
                }
                if (text.length() - posDot - 1 > numPrecision) {
                    s.delete(posDot + numPrecision + 1, posDot + numPrecision + 2);
                }
            }
        });

        // The minimum limit only gets decimal trimming at price precision. It does not touch the
        // total, which is checked against it only in send.
        etTurnoverMinVolume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                int posDot = text.indexOf(".");
                if (posDot <= 0) {
                    return;
                }
                if (text.length() - posDot - 1 > pricePrecision) {
                    s.delete(posDot + pricePrecision + 1, posDot + pricePrecision + 2);
                }
            }
        });

        // The maximum limit gets the same trimming as the minimum limit.
        etTurnoverMaxVolume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                int posDot = text.indexOf(".");
                if (posDot <= 0) {
                    return;
                }
                if (text.length() - posDot - 1 > pricePrecision) {
                    s.delete(posDot + pricePrecision + 1, posDot + pricePrecision + 2);
                }
            }
        });
    }

    //设置计算金额
    private void setMoney() {
        // Combines the latest price and amount text with the price unit. The result is shown in
        // the read-only field and kept in minPrice, and both copies reach send.
        minPrice = Tools.moneyStr(priceStr, numStr,pricePrecisionStr);
        etMinPrice.setText(minPrice);
    }

    @OnClick({R.id.ll_pay_set_bank_layout, R.id.txv_setting_pay,R.id.txv_all_num,R.id.txv_send,
            R.id.ll_pay_set_alipay_layout,R.id.ll_pay_set_wechat_layout,R.id.txv_current_price})
    public void onClick(View view) {
        // Copying the sell price or the available amount into a field goes through setText, so the
        // matching watcher fires and recomputes the total.
        switch (view.getId()) {
            //设置支付
            case R.id.txv_setting_pay:
                openActivity(ReceivinSettingActivity.class);
                break;
            //选择银行卡
            case R.id.ll_pay_set_bank_layout:
                // The codes passed here match the ones payTypeSelect checks: 0 bank, 1 Alipay, 2
                // WeChat.
                payTypeSelect(0);
                break;
            //选择支付宝
            case R.id.ll_pay_set_alipay_layout:
                payTypeSelect(1);
                break;
            //选择微信
            case R.id.ll_pay_set_wechat_layout:
                payTypeSelect(2);
                break;
            //全部
            case R.id.txv_all_num:
                if (mSendAdConfigBean != null){
                    etNum.setText(mSendAdConfigBean.getAvailable());
                }
                break;
            case R.id.txv_current_price:
                if (mSendAdConfigBean != null){
                    etPrice.setText(mSendAdConfigBean.getSellPrice());
                }
                break;
            case R.id.txv_send://确认发布
                send();
                break;
        }
    }

    //发布
    private void send() {
        // Both account checks are skipped when the user info or its inner info is null, and
        // validation continues anyway.
        if (GlobalVariable.getUserInfo() != null&&  GlobalVariable.getUserInfo().getInfo() != null){
            // A status of 0 leads to the fund password prompt (code 1). The identity check runs
            // only after that passes, so at most one dialog is shown per tap.
            if (GlobalVariable.getUserInfo().getInfo().getAssetPasswordStatus() == 0){
                currentCode = 1;
                showHintDialog(currentCode, getString(R.string.sell));
                return;
            }
            if (!IdAuthUtils.isIdAuth()){
                currentCode = 2;
                showHintDialog(currentCode, getString(R.string.sell));
                return;
            }
        }
        // All inputs are trimmed before checking. totalPrice comes from the read-only field that
        // setMoney fills.
        String svPrice = etPrice.getText().toString().trim();
        String ivNum = etNum.getText().toString().trim();
        String totalPrice = etMinPrice.getText().toString().trim();
        String ivMinTurnover = etTurnoverMinVolume.getText().toString().trim();
        String ivMaxTurnover = etTurnoverMaxVolume.getText().toString().trim();
        if (TextUtils.isEmpty(svPrice)) {
            ToastUtil.shortToast(R.string.please_input_price);
            return;
        }
        if (TextUtils.isEmpty(ivNum)) {
            ToastUtil.shortToast(R.string.please_input_amount);
            return;
        }
        // This is an exact string match, so "0" is rejected while "0.0" or "00" get past this
        // check.
        if ("0".equals(ivNum)){//输入数值是否为0
            ToastUtil.shortToast(R.string.error_input_data_zero);
            return;
        }
        // A missing config ends the flow with no toast, even though the empty-field toasts above
        // already ran.
        if (mSendAdConfigBean == null){
            return;
        }
        //输入数值大于可用数值
        if (Double.valueOf(Tools.subStr(ivNum,mSendAdConfigBean.getAvailable())) > 0){
            ToastUtil.shortToast(R.string.sell_amount_big_than_have);
            return;
        }
        if (Double.valueOf(Tools.subStr(mSendAdConfigBean.getMinAmount(),totalPrice)) >0 ){//输入金额小于最小交易额
            ToastUtil.shortToast(R.string.error_less_than_min_amount);
            return;
        }
        if (TextUtils.isEmpty(ivMinTurnover)) {
            ToastUtil.shortToast(R.string.please_input_min_limit);
            return;
        }
        if ("0".equals(ivMinTurnover)){//最小限额不能为0
            ToastUtil.shortToast(R.string.error_min_limit_zero);
            return;
        }
        if (TextUtils.isEmpty(ivMaxTurnover)) {
            ToastUtil.shortToast(R.string.please_input_max_limit);
            return;
        }
        if ("0".equals(ivMaxTurnover)){//最大限额不能为0
            ToastUtil.shortToast(R.string.error_max_limit_zero);
            return;
        }
        //最小限额不能大于交易金额
        if (Double.valueOf(Tools.subStr(ivMinTurnover,minPrice)) > 0){
            ToastUtil.shortToast(R.string.min_limit_higher_transaction_amount);
            return;
        }
        //最小限额不能大于最大限额
        if (Double.valueOf(Tools.subStr(ivMinTurnover,ivMaxTurnover)) > 0){
            ToastUtil.shortToast(R.string.min_limit_higher_max_limit);
            return;
        }
        // Builds a comma-separated list in fixed order: bank, Alipay, WeChat. A comma goes in only
        // when the buffer already has text, so checking bank and WeChat gives
        // "bankType,wechatType" with no leading or doubled comma.
        StringBuffer transactionWayBuffer = new StringBuffer();
        if (payBankFlag){
            transactionWayBuffer.append(mSendAdConfigBean.getPayWayBank().getType());
        }
        if (payAliFlag){//支付宝
            if (TextUtils.isEmpty(transactionWayBuffer.toString())){
                transactionWayBuffer.append(mSendAdConfigBean.getPayWayAli().getType());
            }else {
                transactionWayBuffer.append(",");
                transactionWayBuffer.append(mSendAdConfigBean.getPayWayAli().getType());
            }
        }
        if (payWxFlag){//微信
            if (TextUtils.isEmpty(transactionWayBuffer.toString())){
                transactionWayBuffer.append(mSendAdConfigBean.getPayWayWeChat().getType());
            }else {
                transactionWayBuffer.append(",");
                transactionWayBuffer.append(mSendAdConfigBean.getPayWayWeChat().getType());
            }
        }
        // An empty list means no method is checked, so publishing is blocked.
        if (TextUtils.isEmpty(transactionWayBuffer.toString())) {//交易方式
            ToastUtil.shortToast(R.string.select_transaction_way_to_publish_sell);
            return;
        }
        // The reference currency is always "CNY". The three method flags are sent as ints, 1 for
        // checked and 0 for not, in addition to the type list.
        Bundle bundle = new Bundle();
        bundle.putString("action", sendType);
        bundle.putString("symbol", symbolStr);
        bundle.putString("reference", "CNY");
        bundle.putString("price", svPrice);//买（卖）价格
        bundle.putString("totalPrice", totalPrice);//交易金额
        bundle.putString("totalAmount", ivNum);//数量
        bundle.putString("minLimitAmount", ivMinTurnover);//最小限额
        bundle.putString("maxLimitAmount", ivMaxTurnover);//最大限额
        if (payBankFlag){
            bundle.putInt("bankFlag", 1);//是否银行卡
        }else {
            bundle.putInt("bankFlag", 0);//是否银行卡
        }
        if (payAliFlag){
            bundle.putInt("alipayFlag", 1);//是否支付宝
        }else {
            bundle.putInt("alipayFlag", 0);//是否支付宝
        }
        if (payWxFlag){
            bundle.putInt("wechatFlag", 1);//是否微信
        }else {
            bundle.putInt("wechatFlag", 0);//是否微信
        }
        // The Bundle carries no transaction way string, only the per-method flags.
        openActivity(SendAdAgainActivity.class, bundle);
    }

    //支付方式
    private void payTypeSelect(int payType) {
        if (mSendAdConfigBean==null){
            return;
        }
        //是否已设置的选择
        if (payType == 0) {
            if (mSendAdConfigBean.getPayWayBank() != null){//是否已设置
                payBankFlag = !payBankFlag;
                if (!payBankFlag) {
                    imgBankCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_uncheck_more));
                } else {
                    imgBankCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_check_more));
                }
            }
        } else if (payType == 1) {
            if (mSendAdConfigBean.getPayWayAli() != null){//是否已设置
                payAliFlag = !payAliFlag;
                if (!payAliFlag) {
                    imgAlipayCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_uncheck_more));
                } else {
                    imgAlipayCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_check_more));
                }
            }
        }else if (payType == 2) {
            if (mSendAdConfigBean.getPayWayWeChat() != null){//是否已设置
                payWxFlag = !payWxFlag;
                if (!payWxFlag) {
                    imgWechatCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_uncheck_more));
                } else {
                    imgWechatCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_check_more));
                }
            }
        }

    }

    /**
     * Which setup screen the dialog's ok button opens. send sets it, and showHintDialog stores it
     * again.
     */
    private int currentCode;

    //未设置提示dialog
    private void showHintDialog(int code, String content) {
        currentCode = code;
        if (mApplyBussinessDialog == null) {
            mApplyBussinessDialog = ApplyBussinessDialog.createDialog(getContext());
        }
        mApplyBussinessDialog.setmApplyBussinessFace(mApplyBussinessFace);
        mApplyBussinessDialog.setOk(getString(R.string.to_setting));
        if (code==0){
            mApplyBussinessDialog.setContent(getString(R.string.set_payment_setting_fist) + content);
        }else if (1 == code){
            mApplyBussinessDialog.setContent(getString(R.string.set_found_password_fist) + content);
        }
        else if (2 == code){
            mApplyBussinessDialog.setContent(getString(R.string.not_real_name_authentication));
        }
        mApplyBussinessDialog.show();
    }

    //隐藏提示dialog
    private void applyBussinessDialogDismiss() {
        // Clearing the reference means the next showHintDialog creates a fresh dialog instead of
        // reusing a dismissed one.
        if (mApplyBussinessDialog != null) {
            mApplyBussinessDialog.dismiss();
            mApplyBussinessDialog = null;
        }
    }
}
