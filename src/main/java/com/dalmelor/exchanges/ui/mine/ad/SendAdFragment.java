/*
 * Shows a form for publishing a buy advertisement: the user enters price, amount and per-trade
 * minimum and maximum limits and picks payment ways, and the form shows a read-only total. The
 * host first passes the coin symbol through setSymbolStr and the configuration through
 * setSendAdConf. initTitle then derives the decimal precisions and enables, fills and pre-checks
 * the payment rows. While the user types, text watchers cut surplus decimals and recompute the
 * total through setMoney, and row clicks toggle the payment flags in payTypeSelect. send() checks
 * the user's account state and the inputs in order, then opens SendAdAgainActivity with a Bundle,
 * or shows a hint dialog that routes to the matching setup screen.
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
 * Fragment with no presenter; all state lives in the bound views and the fields below, which
 * setSendAdConf, the text watchers and the click handlers share.
 */
public class SendAdFragment extends BaseFragment {
    @BindView(R.id.txv_current_price)
    TextView txvCurrentPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.txv_bank_status)
    TextView txvBankStatus;
    @BindView(R.id.txv_bank_status1)
    TextView txvBankStatus1;
    @BindView(R.id.txv_bank_status2)
    TextView txvBankStatus2;
    @BindView(R.id.img_bank_check)
    ImageView imgBankCheck;
    @BindView(R.id.ll_pay_set_bank_layout)
    LinearLayout llPaySetBankLayout;
    @BindView(R.id.txv_account_alipay)
    TextView txvAccountAlipay;
    @BindView(R.id.img_alipay_check)
    ImageView imgAlipayCheck;
    @BindView(R.id.ll_pay_set_alipay_layout)
    LinearLayout llPaySetAlipayLayout;
    @BindView(R.id.txv_account_wechat)
    TextView txvAccountWechat;
    @BindView(R.id.img_wechat_check)
    ImageView imgWechatCheck;
    @BindView(R.id.ll_pay_set_wechat_layout)
    LinearLayout llPaySetWechatLayout;

    /**
     * Per-trade limit inputs; their decimals are cut to the price precision, not the amount
     * precision.
     */
    @BindView(R.id.et_turnover_min_volume)
    EditText etTurnoverMinVolume;
    @BindView(R.id.et_turnover_max_volume)
    EditText etTurnoverMaxVolume;

    private String symbolStr; //交易的币种
    private String sendType = "BUY"; //广告类型 买/卖
    /**
     * Raw text of etNum and etPrice, copied on each edit so setMoney can recompute the total.
     */
    private String numStr = "";
    private String priceStr = "";
    /**
     * Last total computed by setMoney; send() compares the minimum limit against this field.
     */
    private String minPrice = "";
    /**
     * Allowed decimal places; both stay 0 until initTitle reads the config, so until then any
     * digit after the dot is cut.
     */
    private int pricePrecision = 0;
    private int numPrecision = 0;

    private SendAdConfigBean mSendAdConfigBean;
    /**
     * Unit strings from the config; pricePrecisionStr is also passed to Tools.moneyStr and is null
     * before the config arrives.
     */
    private String pricePrecisionStr;
    private String numPrecisionStr;

    /**
     * True until the user taps the matching row; while true, initTitle auto-checks an enabled
     * payment way, and after a tap it keeps the user's choice.
     */
    private boolean clickPayBankFlag = true;
    private boolean clickPayAliFlag = true;
    private boolean clickPayWxFlag = true;
    /**
     * Current payment selection read by send(); set by initTitle and toggled by payTypeSelect.
     */
    private boolean payBankFlag = false;
    private boolean payAliFlag = false;
    private boolean payWxFlag = false;

    /**
     * Selects the hint text in showHintDialog and the target screen in the dialog's ok callback: 0
     * payment setting, 1 fund password, 2 identity page.
     */
    private int currentCode;
    private ApplyBussinessDialog mApplyBussinessDialog;


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_send_ad;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View mRootView) {
        // The total field is filled only by setMoney, so typing, focus and key input are all
        // turned off.
        etMinPrice.setEnabled(false);
        etMinPrice.setFocusable(false);
        etMinPrice.setKeyListener(null);
    }

    @Override
    public void initData() {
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
                // The total is recomputed before the decimals are trimmed; deleting from the
                // Editable runs this watcher again, and that second pass stores the trimmed text
                // and recomputes.
                priceStr = s.toString();
                setMoney();

                //超出精度的小数位删除
                String text = s.toString().trim();
                // A missing dot (-1) or a leading dot (0) skips trimming, so ".123" is left as is.
                int posDot = text.indexOf(".");
                if (posDot <= 0)
                    return;
                // Removes one character just past the allowed digits; with precision 0, "12.5" has
                // posDot 2 and 4-2-1=1>0, so index 3 is deleted and "12." remains.
                if (text.length() - posDot - 1 > pricePrecision) {
                    s.delete(posDot + pricePrecision + 1, posDot + pricePrecision + 2);
                }
            }
        });
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same flow as the price watcher: store, recompute the total, then trim to
                // numPrecision.
                numStr = s.toString();
                setMoney();

                boolean isNull = TextUtils.isEmpty(s.toString());

                String text = s.toString().trim();
                int posDot = text.indexOf(".");
                if (posDot <= 0)
                    return;
                // With numPrecision 4, "1.23456" gives 7-1-1=5>4, so index 6 is deleted and the
                // text becomes "1.2345".
                if (text.length() - posDot - 1 > numPrecision) {
                    s.delete(posDot + numPrecision + 1, posDot + numPrecision + 2);
                }
            }
        });

        etTurnoverMinVolume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The minimum limit is trimmed with pricePrecision and does not touch the total.
                String text = s.toString().trim();
                int posDot = text.indexOf(".");
                if (posDot <= 0)
                    return;
                if (text.length() - posDot - 1 > pricePrecision) {
                    s.delete(posDot + pricePrecision + 1, posDot + pricePrecision + 2);
                }
            }
        });
        etTurnoverMaxVolume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same trimming as the minimum limit, also with pricePrecision.
                String text = s.toString().trim();
                int posDot = text.indexOf(".");
                if (posDot <= 0)
                    return;
                if (text.length() - posDot - 1 > pricePrecision) {
                    s.delete(posDot + pricePrecision + 1, posDot + pricePrecision + 2);
                }
            }
        });
    }

    @Override
    protected void loadData() {
    }

    private void setMoney() {
        // Combines the latest price text, amount text and price unit through Tools.moneyStr; the
        // result goes both to the minPrice field and into the read-only total field.
        minPrice = Tools.moneyStr(priceStr, numStr, pricePrecisionStr);
        etMinPrice.setText(minPrice);
    }

    /**
     * Stored and sent as "symbol" in the Bundle; stays null if the host never calls this.
     */
    public void setSymbolStr(String str) {
        symbolStr = str;
    }

    /**
     * Writes to bound views and calls getActivity(), so the fragment must be attached and its
     * views bound before this is called; each call redraws the payment rows.
     */
    public void setSendAdConf(SendAdConfigBean adConfigBean) {
        this.mSendAdConfigBean = adConfigBean;
        initTitle();
    }

    private void initTitle() {
        if (mSendAdConfigBean == null) {
            return;
        }
        txvCurrentPrice.setText(String.format(getActivity().getResources().getString(R.string.current_price), mSendAdConfigBean.getBuyPrice(), "CNY"));
        // Precisions come from the config's unit strings through Tools.getDecimalsLength; the
        // watchers only apply them to the next edit, so text that is already typed is not
        // re-trimmed.
        pricePrecisionStr = mSendAdConfigBean.getPriceUnit();
        numPrecisionStr = mSendAdConfigBean.getAmountUnit();
        pricePrecision = Tools.getDecimalsLength(pricePrecisionStr);
        numPrecision = Tools.getDecimalsLength(numPrecisionStr);

        // The hint shows the config's minimum amount, the same value send() checks the total
        // against.
        etMinPrice.setHint(String.format(getActivity().getResources().getString(R.string.mine_exchange_min_price), mSendAdConfigBean.getMinAmount()));


        // Bank is usable only when present with flag 1; the bank row is the only one that shows
        // name, sub-name and account number on three lines.
        if (mSendAdConfigBean.getPayWayBank() != null) {
            //1启用
            if (mSendAdConfigBean.getPayWayBank().getFlag() == 1) {
                txvBankStatus.setText(mSendAdConfigBean.getPayWayBank().getName());
                txvBankStatus1.setText(mSendAdConfigBean.getPayWayBank().getSubName());
                txvBankStatus2.setText(mSendAdConfigBean.getPayWayBank().getAccountNo());
                llPaySetBankLayout.setEnabled(true);
                txvBankStatus.setTextColor(getResources().getColor(R.color.theme_title));
                txvBankStatus1.setTextColor(getResources().getColor(R.color.theme_title));
                txvBankStatus2.setTextColor(getResources().getColor(R.color.theme_title));

                txvBankStatus1.setVisibility(View.VISIBLE);
                txvBankStatus2.setVisibility(View.VISIBLE);

                // Pre-checks bank only if the user hasn't tapped the bank row; after a tap,
                // payBankFlag keeps whatever the user chose.
                if (clickPayBankFlag) {
                    payBankFlag = true;
                    imgBankCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_check_more));
                }

            } else {
                // A disabled way is always unchecked and shown as not bound, and its extra lines
                // are hidden.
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
        } else {
            // A missing bank entry is treated the same as a disabled one.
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

        if (mSendAdConfigBean.getPayWayAli() != null) {
            //1启用
            if (mSendAdConfigBean.getPayWayAli().getFlag() == 1) {
                // Alipay and WeChat each show a single line, "name(account)".
                txvAccountAlipay.setText(mSendAdConfigBean.getPayWayAli().getName() + "(" + mSendAdConfigBean.getPayWayAli().getAccountNo() + ")");
                llPaySetAlipayLayout.setEnabled(true);
                txvAccountAlipay.setTextColor(getResources().getColor(R.color.theme_title));

                // Same auto-check rule as for bank, using clickPayAliFlag.
                if (clickPayAliFlag) {
                    payAliFlag = true;
                    imgAlipayCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_check_more));
                }

            } else {
                payAliFlag = false;
                llPaySetAlipayLayout.setEnabled(false);
                imgAlipayCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_uncheck_more));
                txvAccountAlipay.setText(getResources().getString(R.string.status_set_not));
                txvAccountAlipay.setTextColor(getResources().getColor(R.color.title_no_color));
            }
        } else {
            // A missing Alipay entry gets the same "not set" state as a disabled one.
            payAliFlag = false;
            llPaySetAlipayLayout.setEnabled(false);
            imgAlipayCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_uncheck_more));
            txvAccountAlipay.setText(getResources().getString(R.string.status_set_not));
            txvAccountAlipay.setTextColor(getResources().getColor(R.color.title_no_color));
        }

        // WeChat follows the same three cases as Alipay: enabled, disabled, or missing.
        if (mSendAdConfigBean.getPayWayWeChat() != null) {
            //1启用
            if (mSendAdConfigBean.getPayWayWeChat().getFlag() == 1) {
                txvAccountWechat.setText(mSendAdConfigBean.getPayWayWeChat().getName() + "(" + mSendAdConfigBean.getPayWayWeChat().getAccountNo() + ")");
                llPaySetWechatLayout.setEnabled(true);
                txvAccountWechat.setTextColor(getResources().getColor(R.color.theme_title));

                if (clickPayWxFlag) {
                    payWxFlag = true;
                    imgWechatCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_check_more));
                }

            } else {
                payWxFlag = false;
                llPaySetWechatLayout.setEnabled(false);
                imgWechatCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_uncheck_more));
                txvAccountWechat.setText(getResources().getString(R.string.status_set_not));
                txvAccountWechat.setTextColor(getResources().getColor(R.color.title_no_color));
            }
        } else {
            payWxFlag = false;
            llPaySetWechatLayout.setEnabled(false);
            imgWechatCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_uncheck_more));
            txvAccountWechat.setText(getResources().getString(R.string.status_set_not));
            txvAccountWechat.setTextColor(getResources().getColor(R.color.title_no_color));
        }

    }

    @OnClick({R.id.txv_send, R.id.ll_pay_set_bank_layout, R.id.ll_pay_set_alipay_layout, R.id.ll_pay_set_wechat_layout, R.id.txv_current_price, R.id.txv_setting_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_send:
                send();
                break;
            case R.id.ll_pay_set_bank_layout:
                // The click flag is cleared before toggling, so a later setSendAdConf no longer
                // auto-checks this way.
                clickPayBankFlag = false;
                payTypeSelect(0);
                break;
            case R.id.ll_pay_set_alipay_layout:
                clickPayAliFlag = false;
                payTypeSelect(1);
                break;
            case R.id.ll_pay_set_wechat_layout:
                clickPayWxFlag = false;
                payTypeSelect(2);
                break;
            // Copies the config's buy price into the price field; this fires the price watcher,
            // which recomputes the total and trims decimals.
            case R.id.txv_current_price:
                if (mSendAdConfigBean != null) {
                    etPrice.setText(mSendAdConfigBean.getBuyPrice());
                }
                break;

            // Opens the payment setting screen directly, without the hint dialog.
            case R.id.txv_setting_pay:
                openActivity(ReceivinSettingActivity.class);
                break;
        }
    }


    /**
     * Checks the user first, then the inputs in a fixed order, and stops at the first failure with
     * a toast. Without the config from setSendAdConf, the send is ignored.
     */
    private void send() {
        // The password and identity checks run only when user info is loaded; otherwise send()
        // goes straight to the input checks.
        if (GlobalVariable.getUserInfo() != null && GlobalVariable.getUserInfo().getInfo() != null) {
            // Status 0 leads to the fund-password hint (code 1); the identity check runs only
            // after that passes.
            if (GlobalVariable.getUserInfo().getInfo().getAssetPasswordStatus() == 0) {
                currentCode = 1;
                showHintDialog(currentCode, getString(R.string.sell));
                return;
            }

            if (!IdAuthUtils.isIdAuth()) {
                currentCode = 2;
                showHintDialog(currentCode, getString(R.string.sell));
                return;
            }
        }

        // These locals hide the fields of the same names; the Bundle gets the trimmed view texts.
        String priceStr = etPrice.getText().toString().trim();
        String numStr = etNum.getText().toString().trim();
        String minPrice = etMinPrice.getText().toString().trim();
        String minVolumeStr = etTurnoverMinVolume.getText().toString().trim();
        String maxVolumeStr = etTurnoverMaxVolume.getText().toString().trim();

        if (TextUtils.isEmpty(priceStr)) {
            ToastUtil.shortToast(R.string.please_input_price);
            return;
        }

        if (TextUtils.isEmpty(numStr)) {
            ToastUtil.shortToast(R.string.please_input_amount);
            return;
        }

        // Only the exact text "0" is rejected here; text such as "0.00" gets past this check.
        if ("0".equals(numStr)) {
            ToastUtil.shortToast(R.string.error_input_data_zero);
            return;
        }

        if (mSendAdConfigBean == null) {
            return;
        }
        // Passes only when Tools.subStr(config min amount, total text) parses to a value not above
        // zero; a positive result means the total is too small.
        double checkAmount = Double.valueOf(Tools.subStr(mSendAdConfigBean.getMinAmount(), minPrice));
        if (checkAmount > 0) {
            ToastUtil.shortToast(R.string.error_less_than_min_amount);
            return;
        }

        // The limit checks run in this order: min empty, min "0", max empty, max "0", min against
        // total, min against max.
        if (TextUtils.isEmpty(minVolumeStr)) {
            ToastUtil.shortToast(R.string.please_input_min_limit);
            return;
        }
        if ("0".equals(minVolumeStr)) {
            ToastUtil.shortToast(R.string.error_min_limit_zero);
            return;
        }

        if (TextUtils.isEmpty(maxVolumeStr)) {
            ToastUtil.shortToast(R.string.please_input_max_limit);
            return;
        }

        if ("0".equals(maxVolumeStr)) {
            ToastUtil.shortToast(R.string.error_max_limit_zero);
            return;
        }

        // Uses the minPrice field from setMoney, not the local copy read from the total view.
        if (Double.valueOf(Tools.subStr(minVolumeStr, this.minPrice)) > 0) {
            ToastUtil.shortToast(R.string.min_limit_higher_transaction_amount);
            return;
        }

        if (Double.valueOf(Tools.subStr(minVolumeStr, maxVolumeStr)) > 0) {
            ToastUtil.shortToast(R.string.min_limit_higher_max_limit);
            return;
        }

        // Joins the getType() values of the checked ways with commas in bank, Alipay, WeChat
        // order; with only bank and WeChat checked it reads "bankType,wechatType". The string is
        // only used to see whether any way is selected.
        StringBuffer sb = new StringBuffer();
        if (payBankFlag) {
            sb.append(mSendAdConfigBean.getPayWayBank().getType());
        }
        if (payAliFlag) {
            if (TextUtils.isEmpty(sb.toString())) {
                sb.append(mSendAdConfigBean.getPayWayAli().getType());
            } else {
                sb.append(",");
                sb.append(mSendAdConfigBean.getPayWayAli().getType());
            }

        }
        if (payWxFlag) {
            if (TextUtils.isEmpty(sb.toString())) {
                sb.append(mSendAdConfigBean.getPayWayWeChat().getType());
            } else {
                sb.append(",");
                sb.append(mSendAdConfigBean.getPayWayWeChat().getType());
            }


        }

        // No way checked, including the case where none is enabled, blocks publishing.
        if (TextUtils.isEmpty(sb.toString())) {
            ToastUtil.shortToast(R.string.select_transaction_way_to_publish);
            return;
        }

        // The next screen gets the raw strings plus one 0/1 flag per payment way; the action is
        // always sendType "BUY" and the reference currency "CNY".
        Bundle mBundle = new Bundle();
        mBundle.putString("action", sendType);
        mBundle.putString("symbol", symbolStr);
        mBundle.putString("reference", "CNY");
        mBundle.putString("price", priceStr);
        mBundle.putString("totalPrice", minPrice);
        mBundle.putString("totalAmount", numStr);
        mBundle.putString("minLimitAmount", minVolumeStr);
        mBundle.putString("maxLimitAmount", maxVolumeStr);
        if (payBankFlag) {
            mBundle.putInt("bankFlag", 1);
        } else {
            mBundle.putInt("bankFlag", 0);
        }
        if (payAliFlag) {
            mBundle.putInt("alipayFlag", 1);
        } else {
            mBundle.putInt("alipayFlag", 0);
        }

        if (payWxFlag) {
            mBundle.putInt("wechatFlag", 1);
        } else {
            mBundle.putInt("wechatFlag", 0);
        }
        // Opens the next screen and leaves this fragment's inputs unchanged.
        openActivity(SendAdAgainActivity.class, mBundle);

    }

    /**
     * Position 0 is bank, 1 is Alipay and 2 is WeChat. A toggle needs only a non-null payment
     * entry; it does not check the enabled flag, because initTitle disables the row instead.
     */
    private void payTypeSelect(int position) {
        if (mSendAdConfigBean == null) {
            return;
        }
        if (position == 0) {
            if (mSendAdConfigBean.getPayWayBank() != null) {
                // Each tap flips the flag and swaps the checkbox image to match.
                payBankFlag = !payBankFlag;
                if (!payBankFlag) {
                    imgBankCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_uncheck_more));
                } else {
                    imgBankCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_check_more));
                }
            }
        } else if (position == 1) {
            if (mSendAdConfigBean.getPayWayAli() != null) {
                payAliFlag = !payAliFlag;
                if (!payAliFlag) {
                    imgAlipayCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_uncheck_more));
                } else {
                    imgAlipayCheck.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_check_more));
                }
            }

        } else if (position == 2) {
            if (mSendAdConfigBean.getPayWayWeChat() != null) {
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
     * Stores the code so the shared ok callback knows which screen to open; content is appended
     * after the message for codes 0 and 1 and ignored for code 2.
     */
    private void showHintDialog(int currentCode, String content) {
        this.currentCode = currentCode;
        // The dialog is created once and reused; applyBussinessDialogDismiss nulls it, so the next
        // call builds a new one.
        if (null == mApplyBussinessDialog) {
            mApplyBussinessDialog = ApplyBussinessDialog.createDialog(getContext());
        }

        mApplyBussinessDialog.setmApplyBussinessFace(mApplyBussinessFace);
        mApplyBussinessDialog.setOk(getString(R.string.to_setting));
        if (currentCode == 0) {
            mApplyBussinessDialog.setContent(getString(R.string.set_payment_setting_fist) + content);
        } else if (1 == currentCode) {
            mApplyBussinessDialog.setContent(getString(R.string.set_found_password_fist) + content);
        } else if (2 == currentCode) {
            mApplyBussinessDialog.setContent(getString(R.string.not_real_name_authentication));
        }
        mApplyBussinessDialog.show();
    }

    /**
     * Dismisses and drops the dialog; calling it when no dialog exists does nothing.
     */
    private void applyBussinessDialogDismiss() {
        if (mApplyBussinessDialog != null) {
            mApplyBussinessDialog.dismiss();
            mApplyBussinessDialog = null;
        }
    }

    /**
     * Shared by every hint dialog; it reads currentCode when ok is pressed, not when the dialog
     * was built.
     */
    ApplyBussinessFace mApplyBussinessFace = new ApplyBussinessFace() {

        @Override
        public void ok() {
            // Opens the screen for the current code, then closes the dialog; any other code value
            // only closes it.
            if (currentCode == 0) {
                openActivity(ReceivinSettingActivity.class);
            } else if (1 == currentCode) {
                openActivity(MoneyPasswordActivity.class);
            } else if (2 == currentCode) {
                openActivity(MineCenterInfoActivity.class);
            }

            applyBussinessDialogDismiss();

        }

        // Cancel only closes and releases the dialog, leaving currentCode as it is.
        @Override
        public void cancel() {
            applyBussinessDialogDismiss();
        }
    };
}
