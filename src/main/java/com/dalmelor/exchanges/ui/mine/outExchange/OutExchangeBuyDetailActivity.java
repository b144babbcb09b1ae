/*
 * Shows one over-the-counter advertisement and lets the user place a buy or sell order against it.
 * initView reads the order number and the direction from the intent, and initData asks the
 * presenter for the ad details. The presenter's success callback fills the screen and sets the
 * decimal precision of both inputs. The total and amount fields are linked by two text watchers
 * that rewrite each other, and each detaches the opposite watcher while it writes. Confirm checks
 * the input against the ad limits and the user's maximum, then asks the presenter to create the
 * order; its callbacks open the order detail screen or show an error.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.OutExchangeAdDetailBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.iface.ApplyBussinessFace;
import com.dalmelor.exchanges.presenter.OutExchangeDetailPresenter;
import com.dalmelor.exchanges.ui.mine.legal.ReceivinSettingActivity;
import com.dalmelor.exchanges.ui.view.ApplyBussinessDialog;
import com.dalmelor.exchanges.view.OutExchangeDetailView;

public class OutExchangeBuyDetailActivity extends BaseActivity<OutExchangeDetailPresenter> implements OutExchangeDetailView {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.txv_name)
    TextView txvName;
    @BindView(R.id.txv_yue_num_1)
    TextView txvYueNum1;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_price_unit)
    TextView txvPriceUnit;
    @BindView(R.id.et_total_price)
    EditText etTotalPrice;
    @BindView(R.id.txv_total_price_unit)
    TextView txvTotalPriceUnit;
    @BindView(R.id.txv_num_unit)
    TextView txvNumUnit;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.txv_all)
    TextView txvAll;
    @BindView(R.id.txv_most_num)
    TextView txvMostNum;
    @BindView(R.id.txv_create_date)
    TextView txvCreateDate;
    @BindView(R.id.txv_bussinuss_stastu)
    TextView txvBussinussStastu;
    @BindView(R.id.txv_get_time)
    TextView txvGetTime;
    @BindView(R.id.txv_wx)
    TextView txvWx;
    @BindView(R.id.txv_alipay)
    TextView txvAlipay;
    @BindView(R.id.txv_bank)
    TextView txvBank;
    @BindView(R.id.txv_ok)
    TextView txvOk;
    @BindView(R.id.cv_password)
    CardView cvPassword;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.et_password)
    EditText etPassword;


    private ApplyBussinessDialog mApplyBussinessDialog;

    /**
     * Replaced by the intent extra in initView, so this default applies only before that call; a
     * missing extra makes it null.
     */
    private String action = "BUY";//方向
    /**
     * Shown as the unit next to the price and the total; this class never changes it.
     */
    private String reference = "CNY";//交易区

    String orderNo = "";
    OutExchangeAdDetailBean mBean;
    OutExchangeAdDetailBean.AdvertisementInfoBean mAdvertisementInfoBean;
    OutExchangeAdDetailBean.MerchantBasicBean mMerchantBasicBean;
    OutExchangeAdDetailBean.UserMaxTradeBean mUserMaxTradeBean;

    /**
     * Allowed fractional digits for the total and amount fields, taken from the ad's minimum
     * units; they stay 0 until the details load, so early entries accept no decimals.
     */
    private int pricePrecision = 0;
    private int numPrecision = 0;
    private String pricePrecisionStr;
    private String numPrecisionStr;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_out_exchange_buy_detail;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        orderNo = getIntent().getStringExtra("orderNo");
        action = getIntent().getStringExtra("action");
        // A limited IP gets the greyed button background; the click handler checks the same flag
        // again.
        txvOk.setBackgroundResource(HttpAddress.isIpLimited ? R.mipmap.ic_button_bg_unclick : R.mipmap.ic_button_bg);
        // Only selling needs the asset password, so its card is shown just for SELL; any other
        // value keeps the layout's visibility.
        if(HttpAddress.ACTION_BUY.equals(action)){
            cvPassword.setVisibility(View.GONE);
        }else if(HttpAddress.ACTION_SELL.equals(action)){
            cvPassword.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // The result arrives in getOutExchangeAdInfoSuccess or getOutExchangeAdInfoFail.
        mPresenter.getOrderNoDetail(orderNo);
    }

    @Override
    public void initListener() {
        etTotalPrice.addTextChangedListener(textWatcherPrice);
        etNum.addTextChangedListener(textWatcherNum);
    }

    TextWatcher textWatcherPrice = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Runs when the total changes: it toggles the total's unit label, recomputes the amount
        // field, then trims excess decimals.
        @Override
        public void afterTextChanged(Editable editable) {
            String numStr = editable.toString();
            if (TextUtils.isEmpty(numStr)) {
                txvTotalPriceUnit.setVisibility(View.GONE);
            } else {
                txvTotalPriceUnit.setVisibility(View.VISIBLE);
            }
            setNumContent(numStr);

            String string = editable.toString().trim();


            // An index of 0 or -1 (dot first, or no dot) skips trimming.
            int editlength = string.indexOf(".");
            if (editlength <= 0)
                return;

            int size = string.length() - editlength - 1;//已输入的小数位数

            // Deletes the one character just past the allowed digits. For example, precision 2 and
            // "12.345" give dot index 2 and size 3, so delete(5,6) leaves "12.34". With precision
            // 0, "5.3" becomes "5.".
            if (size > pricePrecision) {
                editable.delete(editlength + pricePrecision + 1, editlength + pricePrecision + 1 + 1);
            }
        }
    };




    TextWatcher textWatcherNum = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String priceStr = editable.toString();
            if (TextUtils.isEmpty(priceStr)) {
                txvNumUnit.setVisibility(View.GONE);
            } else {
                txvNumUnit.setVisibility(View.VISIBLE);
            }
            // Typing an amount recomputes the total from the ad price.
            setTotalPriceContent(priceStr);


            String string = editable.toString().trim();


            int editlength = string.indexOf(".");
            if (editlength <= 0)
                return;

            int size = string.length() - editlength - 1;//已输入的小数位数

            if (size > numPrecision) {
                editable.delete(editlength + numPrecision + 1, editlength + numPrecision + 1 + 1);
            }

        }
    };



    /**
     * The amount watcher is detached while etNum is set; otherwise that change would rewrite
     * etTotalPrice and fire the price watcher again in a loop. An empty total, or ad data that has
     * not loaded yet, empties the amount field.
     */
    private void setNumContent(String numStr){
        etNum.removeTextChangedListener(textWatcherNum);
        if (!TextUtils.isEmpty(numStr) && mAdvertisementInfoBean != null) {
            // Tools.buyNumStr derives the amount from the typed total and the ad price, formatted
            // to the amount precision.
            etNum.setText(Tools.buyNumStr(numStr,mAdvertisementInfoBean.getPrice(),numPrecisionStr,numPrecision));
            txvNumUnit.setVisibility(View.VISIBLE);
        } else {
            etNum.setText("");
            txvNumUnit.setVisibility(View.GONE);
        }
        etNum.addTextChangedListener(textWatcherNum);
    }


    private void setTotalPriceContent(String priceStr) {
        etTotalPrice.removeTextChangedListener(textWatcherPrice);
        if (!TextUtils.isEmpty(priceStr) && mAdvertisementInfoBean != null) {
            // Tools.moneyStr derives the total from the ad price and the typed amount, using the
            // price precision.
            etTotalPrice.setText(Tools.moneyStr(mAdvertisementInfoBean.getPrice() ,priceStr,pricePrecisionStr));
            txvTotalPriceUnit.setVisibility(View.VISIBLE);
        } else {
            etTotalPrice.setText("");
            txvTotalPriceUnit.setVisibility(View.GONE);
        }
        etTotalPrice.addTextChangedListener(textWatcherPrice);
    }

    @Override
    protected OutExchangeDetailPresenter createPresenter() {
        return new OutExchangeDetailPresenter(this);
    }

    @Override
    public void getOutExchangeAdInfoSuccess(OutExchangeAdDetailBean bean) {
        // A null bean leaves the screen and the precisions unchanged.
        if(bean != null) {
            mBean = bean;
            mAdvertisementInfoBean = bean.getAdvertisementInfo();
            mMerchantBasicBean = bean.getMerchantBasic();
            mUserMaxTradeBean = bean.getUserMaxTrade();


            initAddData();
        }
    }


    private void initAddData(){
        // All four parts must be present; if any is null, nothing is shown and both precisions
        // stay 0.
        if(mBean != null && mAdvertisementInfoBean != null && mMerchantBasicBean != null && mUserMaxTradeBean != null){
            pricePrecisionStr = mAdvertisementInfoBean.getMinReferencePriceUnit();
            numPrecisionStr = mAdvertisementInfoBean.getMinSymbolAmountUnit();

            // Tools.getDecimalsLength of each unit string gives the digit limit that the watchers
            // enforce.
            pricePrecision = Tools.getDecimalsLength(pricePrecisionStr);
            numPrecision = Tools.getDecimalsLength(numPrecisionStr);

            GlideUtils.getInstance(this).loadCircle1(mMerchantBasicBean.getHeadUrl(), imgLogo);
            // Compares with the literal "BUY"; every other direction, null included, gets the sell
            // texts.
            if("BUY".equals(action)) {
                txvTitleContent.setText(getString(R.string.out_exchange_detail_buy, mAdvertisementInfoBean.getSymbol()));//购买
                etNum.setHint(getString(R.string.out_exchange_detail_num_hint, mAdvertisementInfoBean.getSymbol()));
                txvMostNum.setText(getString(R.string.out_exchange_detail_buy_num, mUserMaxTradeBean.getAmount(), mUserMaxTradeBean.getSymbol()));//本次最多可购买数量
            }else {
                txvTitleContent.setText(getString(R.string.out_exchange_detail_sell, mAdvertisementInfoBean.getSymbol()));//出售
                etNum.setHint(getString(R.string.out_exchange_detail_num_sell_hint, mAdvertisementInfoBean.getSymbol()));
                txvMostNum.setText(getString(R.string.out_exchange_detail_sell_num, mUserMaxTradeBean.getAmount(), mUserMaxTradeBean.getSymbol()));//本次最多可出售数量
            }
            txvName.setText(mMerchantBasicBean.getRealName());//姓名
            txvYueNum1.setText(getString(R.string.out_exchange_yue_num_1, mMerchantBasicBean.getDealAmount(), mMerchantBasicBean.getDealRate()));//100笔 | 成交率 99.8%

            txvPrice.setText(mAdvertisementInfoBean.getPrice());//价格
            txvPriceUnit.setText(reference);//单位
            etTotalPrice.setHint(getString(R.string.out_exchange_limite_price, mAdvertisementInfoBean.getMinLimitAmount(), mAdvertisementInfoBean.getMaxLimitAmount()));

            txvTotalPriceUnit.setText(reference);//使用的单位
            txvTotalPriceUnit.setVisibility(View.GONE);//价格框后面的单位

            txvNumUnit.setText(mAdvertisementInfoBean.getSymbol());//数量框后面的单位
            txvNumUnit.setVisibility(View.GONE);//数量框后面的单位

            txvCreateDate.setText(mMerchantBasicBean.getRegisterTime());//创建时间
            txvBussinussStastu.setText(mMerchantBasicBean.getAuthLevel());//认证等级
            txvGetTime.setText(Tools.getTimeToStr(mMerchantBasicBean.getDeliveryTime()));//到账时间


            // Each payment flag is a nullable Integer; the null check comes first, so null counts
            // as unsupported instead of failing on unboxing.
            if(mMerchantBasicBean.getWeiChatPayFlag() != null && mMerchantBasicBean.getWeiChatPayFlag() == 1){
                txvWx.setVisibility(View.VISIBLE);
            }else {
                txvWx.setVisibility(View.GONE);
            }//1支持 0 不支持

            if(mMerchantBasicBean.getAliPayFlag() != null && mMerchantBasicBean.getAliPayFlag() == 1){
                txvAlipay.setVisibility(View.VISIBLE);
            }else {
                txvAlipay.setVisibility(View.GONE);
            }//1支持 0 不支持

            if(mMerchantBasicBean.getBankPayFlag() != null && mMerchantBasicBean.getBankPayFlag() == 1){
                txvBank.setVisibility(View.VISIBLE);
            }else {
                txvBank.setVisibility(View.GONE);
            }//1支持 0 不支持
        }
    }


    @Override
    public void getOutExchangeAdInfoFail(int code) {

    }

    @Override
    public void createLegalOrderSuccess(String orderSno) {
        // Any action other than BUY, null included, opens the sell order screen.
        if(HttpAddress.ACTION_BUY.equals(action)){//买
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderSno);
            bundle.putString("symbol", mAdvertisementInfoBean.getSymbol());
            openActivity(OutExchangeOrderBuyDetailActivity.class, bundle) ;
        }else {//如果卖
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderSno);
            bundle.putString("symbol", mAdvertisementInfoBean.getSymbol());
            openActivity(OutExchangeOrderSellDetailActivity.class, bundle) ;
        }
        // Finishing removes this form, so going back from the order screen does not return to it.
        finish();
    }

    @Override
    public void createLegalOrderFail(int code, String msg) {
        // Code 808007 shows a dialog whose confirm button opens ReceivinSettingActivity; any other
        // code only shows the message as a toast.
        if(808007 == code){
            showHintDialog(msg);
        }else {
            ToastUtil.shortToast(msg);
        }
    }

    @Override
    public void onError() {

    }

    @OnClick({R.id.ll_back_layout, R.id.txv_ok, R.id.txv_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout://返回上一层
                finish();
                break;
            case R.id.txv_ok: //确认
                // Confirm is refused for a limited IP even though the button can still be clicked.
                if (HttpAddress.isIpLimited) {
                   ToastUtil.shortToast(R.string.limited_tip);
                } else {
                    buy();
                }
                break;
            case R.id.txv_all: //全部
                if(mUserMaxTradeBean != null){
                    // Filling the amount fires textWatcherNum, which recomputes the total.
                    etNum.setText(mUserMaxTradeBean.getAmount());
                }

                break;
        }
    }


    private void buy(){
        // Nothing is sent until the ad details have loaded.
        if(mAdvertisementInfoBean == null || mUserMaxTradeBean == null){
            return;
        }

        String amount = etNum.getText().toString().trim();
        String money = etTotalPrice.getText().toString().trim();
        String assetPass = etPassword.getText().toString().trim();

        // These checks run in order and stop at the first failure: empty total, empty amount, then
        // an amount that is exactly the text "0".
        if(TextUtils.isEmpty(money)){
            ToastUtil.shortToast(R.string.buy_market_num_hint);
            return;
        }else if(TextUtils.isEmpty(amount)){
            ToastUtil.shortToast(R.string.please_input_amount);
            return;
        }else if("0".equals(amount)){
            ToastUtil.shortToast(R.string.error_input_data_zero);
            return;
        }

        if("SELL".equals(action)) {//如果卖
            // Each limit check parses a Tools.subStr result as a double and rejects when it is
            // positive. The checks compare the ad minimum against the total, then the total
            // against the ad maximum, then the amount against the user's maximum.
            if (Double.valueOf(Tools.subStr(mAdvertisementInfoBean.getMinLimitAmount(),money)) > 0) {//最小成交额大于成交额
                ToastUtil.shortToast(R.string.sell_money_below_min2);
                return;
            }else if (Double.valueOf(Tools.subStr(money,mAdvertisementInfoBean.getMaxLimitAmount())) > 0) {//最大成交额小于成交额
                ToastUtil.shortToast(R.string.sell_money_over_max);
                return;
            }else if (Double.valueOf(Tools.subStr(amount,mUserMaxTradeBean.getAmount())) > 0) {//可用数量小于成交数量
                ToastUtil.shortToast(R.string.sell_amount_over_useful2);
                return;
            }else if(TextUtils.isEmpty(assetPass)){
                ToastUtil.shortToast(R.string.input_asset_pw);
                return;
            }

            // Only the order number, amount, direction and password are sent; the total is used
            // only for these checks.
            mPresenter.createLegalOrder(orderNo, amount, action, assetPass);
        }else if("BUY".equals(action)){
            if (Double.valueOf(Tools.subStr(mAdvertisementInfoBean.getMinLimitAmount(),money)) > 0) {//最小成交额大于成交额
                ToastUtil.shortToast(R.string.buy_money_below_min_limit);
                return;
            }else if (Double.valueOf(Tools.subStr(money,mAdvertisementInfoBean.getMaxLimitAmount())) > 0) {//最大成交额小于成交额
                ToastUtil.shortToast(R.string.buy_money_over_max_limit);
                return;
            }else if (Double.valueOf(Tools.subStr(amount,mUserMaxTradeBean.getAmount())) > 0) {//可用数量小于成交数量
                ToastUtil.shortToast(R.string.buy_amount_over_useful);
                return;
            }

            // BUY sends an empty asset password; a direction that is neither BUY nor SELL sends
            // nothing.
            mPresenter.createLegalOrder(orderNo, amount, action, "");
        }

    }


    private void showHintDialog(String hint) {
        // Created on first use and reused after that; applyBussinessDialogDismiss drops it, so the
        // next hint builds a fresh dialog.
        if (null == mApplyBussinessDialog) {
            mApplyBussinessDialog = ApplyBussinessDialog.createDialog(this);
        }
        mApplyBussinessDialog.setmApplyBussinessFace(mApplyBussinessFace);
        mApplyBussinessDialog.setOk(getString(R.string.to_setting));
        mApplyBussinessDialog.setContent(hint);
        mApplyBussinessDialog.show();
    }


    private void applyBussinessDialogDismiss(){
        if(null != mApplyBussinessDialog) {
            mApplyBussinessDialog.dismiss();
            mApplyBussinessDialog = null;
        }
    }


    /**
     * Both buttons close the dialog; ok first opens the receiving settings screen.
     */
    ApplyBussinessFace mApplyBussinessFace = new ApplyBussinessFace() {
        @Override
        public void ok() {
            openActivity(ReceivinSettingActivity.class);
            applyBussinessDialogDismiss();
        }

        @Override
        public void cancel() {
            applyBussinessDialogDismiss();
        }
    };

}
