/*
 * Shows a confirmation of an advertisement described by Intent extras and submits it through the
 * presenter. initData copies the extras into fields and onto the labels, and for a SELL action
 * reveals the password card that send then requires. The presenter reports back through
 * sendAdSuccess or sendAdfigFail; success broadcasts two string events on RxBus and closes the
 * screen, while status 10105 opens a dialog that can lead to ApplyBusinessAdActivity. The activity
 * stays registered on RxBus while it lives and finishes itself when a "Send_Success" event
 * arrives.
 */
package com.dalmelor.exchanges.ui.mine.ad;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.iface.ApplyBussinessFace;
import com.dalmelor.exchanges.presenter.SendAdAgainPresenter;
import com.dalmelor.exchanges.ui.view.ApplyBussinessDialog;
import com.dalmelor.exchanges.view.SendAdAgainView;

public class SendAdAgainActivity extends BaseActivity<SendAdAgainPresenter> implements SendAdAgainView {

    /**
     * Action is compared with "BUY" and "SELL"; any other value leaves the title and password card
     * as the layout defines them and lets send skip the password check.
     */
    private String actionStr = "";
    private String symbolStr;
    private String referenceStr = "";
    private String priceStr = "";
    private String totalAmountStr = "";
    /**
     * totalPrice is only shown on screen; it is not part of the request built in send.
     */
    private String totalPrice = "";
    private String minLimitAmount = "";
    private String maxLimitAmount = "";
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_price_unit)
    TextView txvPriceUnit;
    @BindView(R.id.txv_num)
    TextView txvNum;
    @BindView(R.id.txv_num_unit)
    TextView txvNumUnit;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cv_password)
    CardView cvPassword;
    @BindView(R.id.txv_total_price)
    TextView txvTotalPrice;


    /**
     * Payment flags arrive as int extras and default to 0 when absent; they are forwarded
     * unchanged to the presenter.
     */
    private int alipayFlag;
    private int wechatFlag;
    private int bankFlag;
    private ApplyBussinessDialog mApplyBussinessDialog;

    @Override
    public void initView() {
        enableSwipeFlag = true;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        txvTitleContent.setText(R.string.sure_publish_ad);
        actionStr = getIntent().getStringExtra("action");
        symbolStr = getIntent().getStringExtra("symbol");
        referenceStr = getIntent().getStringExtra("reference");
        priceStr = getIntent().getStringExtra("price");
        totalPrice = getIntent().getStringExtra("totalPrice");
        totalAmountStr = getIntent().getStringExtra("totalAmount");
        minLimitAmount = getIntent().getStringExtra("minLimitAmount");
        maxLimitAmount = getIntent().getStringExtra("maxLimitAmount");
        alipayFlag = getIntent().getIntExtra("alipayFlag", 0);
        wechatFlag = getIntent().getIntExtra("wechatFlag", 0);
        bankFlag = getIntent().getIntExtra("bankFlag", 0);

        txvPrice.setText(priceStr);
        txvPriceUnit.setText(referenceStr);
        txvNum.setText(totalAmountStr);
        txvNumUnit.setText(symbolStr);
        // ad_total_price is formatted with the total price and then the reference string, in that
        // order.
        txvTotalPrice.setText(getString(R.string.ad_total_price, totalPrice, referenceStr));
        if ("BUY".equals(actionStr)) {
            txvTitle.setText(this.getString(R.string.out_exchange_detail_buy, symbolStr));
            // Buying needs no asset password, so its card is hidden; selling shows it.
            cvPassword.setVisibility(View.GONE);
        } else if ("SELL".equals(actionStr)) {
            txvTitle.setText(this.getString(R.string.out_exchange_detail_sell, symbolStr));
            cvPassword.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected SendAdAgainPresenter createPresenter() {
        return new SendAdAgainPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected int provideContentViewId() {
        // Registering here pairs with the unregister in onDestroy; without it
        // onRxBusMainEventThread would receive no events.
        RxBus.getDefault().register(this);
        return R.layout.activity_send_ad_again;
    }

    @OnClick({R.id.ll_back_layout, R.id.txv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.txv_send:
                send();
                break;
            default:
        }
    }

    private void send() {
        // The password is trimmed, so input of only spaces counts as empty; for BUY the hidden
        // field is read anyway and passed along.
        String password = this.etPassword.getText().toString().trim();
        if ("SELL".equals(actionStr) && TextUtils.isEmpty(password)) {
            ToastUtil.shortToast(R.string.input_asset_pw);
            return;
        }
        // minLimitAmount and maxLimitAmount go only into this request, never onto a label.
        this.mPresenter.sendAd(actionStr, symbolStr, referenceStr, priceStr, totalAmountStr, minLimitAmount, maxLimitAmount, password, alipayFlag, wechatFlag, bankFlag);
    }

    @Override
    public void sendAdSuccess(Object o) {
        ToastUtil.shortToast(R.string.publish_success);
        // Both events are posted before finishing; because this activity is itself registered, it
        // also receives "Send_Success", and any other registered instance of this screen closes as
        // well.
        RxBus.getDefault().post("Send_Success");
        RxBus.getDefault().post("on_or_off_cancel_Success");
        SendAdAgainActivity.this.finish();

    }

    @Override
    public void sendAdfigFail(int statusCode, String message) {
        // 10105: the user is not yet a merchant, offer to apply
        if (10105 == statusCode) {
            showDialog();
        } else {
            ToastUtil.shortToast(message);
        }

    }

    @Override
    public void onError() {

    }

    private void showDialog() {
        // The dialog is created lazily and reused until dismissed; dismissal nulls it so the next
        // failure builds a fresh one, and the callback is set again on each show.
        if (mApplyBussinessDialog == null) {
            mApplyBussinessDialog = ApplyBussinessDialog.createDialog(this);
        }
        mApplyBussinessDialog.setmApplyBussinessFace(mApplyBussinessFace);
        mApplyBussinessDialog.show();
    }

    private void applyBussinessDialogDismiss() {
        if (mApplyBussinessDialog != null) {
            mApplyBussinessDialog.dismiss();
            mApplyBussinessDialog = null;
        }
    }

    /**
     * ok opens the business application screen and then closes the dialog; cancel only closes it.
     */
    ApplyBussinessFace mApplyBussinessFace = new ApplyBussinessFace() {
        @Override
        public void ok() {
            applyData();
            applyBussinessDialogDismiss();
        }

        @Override
        public void cancel() {
            applyBussinessDialogDismiss();
        }
    };

    private void applyData() {
        openActivity(ApplyBusinessAdActivity.class);
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object message) {
        // Null and non-string events are ignored; only the exact text "Send_Success" has an effect
        // here.
        if (null == message) {
            return;
        }

        if (message instanceof String) {
            if ("Send_Success".equals(message.toString())) {
                SendAdAgainActivity.this.finish();
            }
        }
    }

}
