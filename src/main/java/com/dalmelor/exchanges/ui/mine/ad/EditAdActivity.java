/*
 * Lets the user edit an existing buy or sell ad, which is identified by an order number passed in
 * the Intent. initView copies the ad's price and its min and max limits from the Intent into the
 * edit fields. initData asks SendAdPresenter for the symbol's ad config. getSendAdConfigSuccess
 * stores that config, shows the current price and sets the decimal precision that the price
 * watcher enforces. send() checks the fields in a fixed order against the config and the derived
 * minPrice before calling editAd. On success it posts an RxBus string event and closes the screen.
 */
package com.dalmelor.exchanges.ui.mine.ad;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.SendAdConfigBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.presenter.SendAdPresenter;
import com.dalmelor.exchanges.view.SendAdView;

import java.util.List;

public class EditAdActivity extends BaseActivity<SendAdPresenter> implements SendAdView {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_current_price)
    TextView txvCurrentPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_turnover_min_volume)
    EditText etTurnoverMinVolume;
    @BindView(R.id.et_turnover_max_volume)
    EditText etTurnoverMaxVolume;
    @BindView(R.id.txv_send)
    TextView txvSend;
    /**
     * Taken from the Intent and passed to Tools.moneyStr with the price and precision string
     * whenever minPrice is recomputed.
     */
    private String balanceAmountStr;

    String action;

    SendAdConfigBean mSendAdConfigBean;
    /**
     * Stays 0 until the config arrives, so before that the watchers allow no digits after the dot:
     * "12.5" becomes "12.".
     */
    private int pricePrecision = 0;//价格小数位
    private int numPrecision = 0;//数量小数位
    private String pricePrecisionStr;
    private String numPrecisionStr;

    /**
     * Result of Tools.moneyStr, recomputed on every price edit and when the config arrives; send()
     * compares both the config's minimum amount and the min limit against it.
     */
    private String minPrice;
    String symbolStr;
    String orderNoStr;
    String priceStr;
    String minLimitAmountStr;
    String maxLimitAmountStr;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.send_ad));
        symbolStr = getIntent().getStringExtra("symbolStr");
        orderNoStr = getIntent().getStringExtra("orderNo");
        priceStr = getIntent().getStringExtra("price");
        minLimitAmountStr = getIntent().getStringExtra("minLimitAmount");
        maxLimitAmountStr = getIntent().getStringExtra("maxLimitAmount");
        action = getIntent().getStringExtra("action");
        balanceAmountStr = getIntent().getStringExtra("balanceAmount");
        bindData();
    }

    /**
     * Fills the three fields with the passed values and moves each cursor to the end of its text;
     * cursors are skipped for empty or null values.
     */
    private void bindData() {

        etPrice.setText(priceStr);
        etTurnoverMinVolume.setText(minLimitAmountStr);
        etTurnoverMaxVolume.setText(maxLimitAmountStr);

        if (!TextUtils.isEmpty(priceStr)) {
            etPrice.setSelection(priceStr.length());
        }

        if (!TextUtils.isEmpty(minLimitAmountStr)) {
            etTurnoverMinVolume.setSelection(minLimitAmountStr.length());
        }

        if (!TextUtils.isEmpty(maxLimitAmountStr)) {
            etTurnoverMaxVolume.setSelection(maxLimitAmountStr.length());
        }

        // Only the exact string "BUY" picks the buy title; a null or any other action shows the
        // sell title.
        if ("BUY".equals(action)) {
            txvTitleContent.setText(getResources().getString(R.string.edit_buy_ad) + "(" + symbolStr + "/CNY" + ")");
        } else {
            txvTitleContent.setText(getResources().getString(R.string.edit_sell_ad) + "(" + symbolStr + "/CNY" + ")");
        }
    }

    @Override
    public void initData() {
        // The config comes back asynchronously in getSendAdConfigSuccess; until then
        // mSendAdConfigBean is null and send() re-requests it.
        mPresenter.getSendAdConfig(symbolStr);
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
                // priceStr and minPrice are refreshed before truncation. The delete below
                // re-enters this watcher, so the refresh runs again on the shortened text.
                priceStr = s.toString();
                setMoney();
                String text = s.toString().trim();
                int posDot = text.indexOf(".");
                // -1 means there is no dot and 0 means a leading dot; both leave the text as
                // typed.
                if (posDot <= 0)
                    return;
                // With pricePrecision 2, "12.345" gives posDot 2 and 3 fractional digits, so
                // delete(5,6) drops the last '5' and leaves "12.34"; one character is removed per
                // pass.
                if (text.length() - posDot - 1 > pricePrecision) {
                    s.delete(posDot + pricePrecision + 1, posDot + pricePrecision + 2);
                }

            }

        });

        etTurnoverMinVolume.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same one-character truncation as the price field, also bounded by
                // pricePrecision, but it does not touch priceStr or minPrice.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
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

    /**
     * Called from the price watcher and initTitle, so minPrice follows the latest price text and
     * precision string.
     */
    private void setMoney() {
        minPrice = Tools.moneyStr(priceStr, balanceAmountStr, pricePrecisionStr);
    }

    @Override
    protected SendAdPresenter createPresenter() {
        return new SendAdPresenter(this);
    }

    @OnClick({R.id.ll_back_layout, R.id.txv_current_price, R.id.txv_send})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;

            case R.id.txv_current_price:
                // Copies the config's buy price into the price field, which fires the price
                // watcher and so recomputes minPrice; before the config loads the tap does
                // nothing.
                if(mSendAdConfigBean!=null){
                    etPrice.setText(mSendAdConfigBean.getBuyPrice());
                }
                break;

            case R.id.txv_send:
                send();
                break;

            default:
                break;
        }

    }

    @Override
    public void getSymbolListSuccess(List<String> symbolList) {
        if (null != symbolList) {
            symbolList.size();
        }
    }

    @Override
    public void getSymbolListFail(int code) {

    }

    /**
     * The checks stop at the first failure and each one shows its own toast, so their order
     * decides which message the user sees. The config must be loaded before any amount comparison.
     */
    private void send() {

        String price = etPrice.getText().toString().trim();
        String minLimit = etTurnoverMinVolume.getText().toString().trim();
        String maxLimit = etTurnoverMaxVolume.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            ToastUtil.shortToast(R.string.please_input_price);
            return;
        }

        if (TextUtils.isEmpty(minLimit)) {
            ToastUtil.shortToast(R.string.please_input_min_limit);
            return;
        }

        // Without the config there is no minimum to compare against, so the request is sent again
        // and the user must tap send once more.
        if (mSendAdConfigBean == null) {
            mPresenter.getSendAdConfig(symbolStr);
            return;
        }

        // Rejects the ad when Tools.subStr(config min amount, minPrice) parses to a positive
        // number; Double.valueOf throws if the returned text is not numeric.
        if (Double.valueOf(Tools.subStr(mSendAdConfigBean.getMinAmount(), minPrice)) > 0) {
            ToastUtil.shortToast(R.string.error_less_than_min_amount);
            return;
        }

        // A plain string comparison, so only the exact text "0" is rejected here; "0.00" passes on
        // to the numeric checks.
        if ("0".equals(minLimit)) {
            ToastUtil.shortToast(R.string.error_min_limit_zero);
            return;
        }

        if (TextUtils.isEmpty(maxLimit)) {
            ToastUtil.shortToast(R.string.please_input_max_limit);
            return;
        }

        if ("0".equals(maxLimit)) {
            ToastUtil.shortToast(R.string.error_max_limit_zero);
            return;
        }

        // The same subStr sign test is used here and in the next check: min limit against
        // minPrice, then min limit against max limit.
        if (Double.valueOf(Tools.subStr(minLimit, minPrice)) > 0) {
            ToastUtil.shortToast(R.string.min_limit_higher_transaction_amount);
            return;
        }

        if (Double.valueOf(Tools.subStr(minLimit, maxLimit)) > 0) {
            ToastUtil.shortToast(R.string.min_limit_higher_max_limit);
            return;
        }

        mPresenter.editAd(price, minLimit, maxLimit, orderNoStr);
    }


    @Override
    public void getSendAdConfigSuccess(SendAdConfigBean sendAdConfigBean) {
        if (sendAdConfigBean != null) {
            mSendAdConfigBean = sendAdConfigBean;
            initTitle();
        }
    }

    @Override
    public void getSendAdConfigFail(int code) {

    }

    @Override
    public void editAdSuccess() {
        ToastUtil.shortToast(R.string.edit_success);
        // Other screens can listen for this string on RxBus; the activity finishes right after
        // posting it.
        RxBus.getDefault().post("on_or_off_cancel_Success");
        finish();
    }

    @Override
    public void editAdFail(int state, String msgInfo) {
        ToastUtil.shortToast(msgInfo);
    }

    @Override
    public void onError() {
        requstOnErr();
    }

    private void initTitle() {
        if (mSendAdConfigBean != null) {
            // Precision strings come from the config, and Tools.getDecimalsLength turns each into
            // a digit count for the watchers. setMoney then recomputes minPrice with the new price
            // precision string.
            txvCurrentPrice.setText(String.format(getResources().getString(R.string.current_price), mSendAdConfigBean.getBuyPrice(), "CNY"));
            pricePrecisionStr = mSendAdConfigBean.getPriceUnit();
            numPrecisionStr = mSendAdConfigBean.getAmountUnit();
            pricePrecision = Tools.getDecimalsLength(pricePrecisionStr);
            numPrecision = Tools.getDecimalsLength(numPrecisionStr);
            setMoney();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_edit_ad;
    }

}
