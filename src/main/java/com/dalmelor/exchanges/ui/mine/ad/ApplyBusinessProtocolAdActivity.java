/*
 * Shows the merchant application agreement, fills in its terms from server config and submits the
 * application. initData asks the presenter for the config. getApplyBusinessConfSuccess stores it,
 * and addData writes the contact email, amount and symbol into three protocol lines; the same
 * stored config also feeds the download link and the balance dialog. Ticking the agreement enables
 * the apply button, and a click on it asks the presenter to submit the order. On success the
 * cached merchant status is updated, "Send_Success" is posted on RxBus so the entry screen closes,
 * and this screen finishes. A failure with code 10904 opens a dialog that leads to the transfer
 * screen; other failures show the server message.
 */
package com.dalmelor.exchanges.ui.mine.ad;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.ApplyBusinessConfigBean;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.iface.ApplyBussinessFace;
import com.dalmelor.exchanges.presenter.ApplyBusinessConfigPresenter;
import com.dalmelor.exchanges.ui.mine.wallet.MoneyTransferActivity;
import com.dalmelor.exchanges.ui.view.ApplyBussinessDialog;
import com.dalmelor.exchanges.view.ApplyBusinessConfigView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApplyBusinessProtocolAdActivity extends BaseActivity<ApplyBusinessConfigPresenter> implements ApplyBusinessConfigView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_download)
    TextView txvDownload;
    @BindView(R.id.txv_protocol_3)
    TextView txvProtocol3;
    @BindView(R.id.txv_protocol_5)
    TextView txvProtocol5;
    @BindView(R.id.txv_protocol_9)
    TextView txvProtocol9;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.bt_apply)
    Button btApply;

    /**
     * Agreement state; the apply button stays disabled until this is true.
     */
    private boolean isSelectFlag = false;

    /**
     * Null until the config request succeeds; addData, openUrl and showDialog each check it before
     * use.
     */
    private ApplyBusinessConfigBean mApplyBusinessConfigBean;
    /**
     * Created when first needed, then reused, and set back to null when cancelled.
     */
    private ApplyBussinessDialog mApplyBussinessDialog;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(R.string.business_apply);
        // Starts unticked, so the apply button starts disabled.
        select();

        txvDownload.setText(getDownloadSpan());
        // 必须设置, 否则点击没有效果.
        txvDownload.setMovementMethod(new LinkMovementMethod());

    }

    @Override
    public void initData() {
        // mPresenter comes from createPresenter, and its results arrive through the
        // ApplyBusinessConfigView callbacks below.
        mPresenter.getApplyBusinessConfig();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected ApplyBusinessConfigPresenter createPresenter() {
        return new ApplyBusinessConfigPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_apply_business_protocol;
    }

    @OnClick({R.id.ll_back_layout, R.id.bt_apply, R.id.ll_select_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_layout:
                isSelectFlag = !isSelectFlag;
                select();
                break;
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.bt_apply://申请
                mPresenter.applyBusinessOrder();
                break;
        }
    }

    private void select() {
        if (!isSelectFlag) {
            imgSelect.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_uncheck));
        } else {
            imgSelect.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_check));
        }
        seApplyBtnEnable(isSelectFlag);
    }

    private void seApplyBtnEnable(boolean isSelect) {
        if (btApply != null)
            btApply.setEnabled(isSelect);
    }

    @Override
    public void getApplyBusinessConfSuccess(ApplyBusinessConfigBean applyBusinessConfigBean) {
        // A null result is ignored, which leaves the protocol lines unfilled.
        if (applyBusinessConfigBean != null) {
            mApplyBusinessConfigBean = applyBusinessConfigBean;
            addData();
        }
    }

    @Override
    public void getApplyBusinessConfFail(int i) {

    }

    private void addData() {
        if (mApplyBusinessConfigBean != null) {
            // apply_protocol_5 and apply_protocol_9 take the amount first and then the symbol, in
            // that order.
            txvProtocol3.setText(String.format(getResources().getString(R.string.apply_protocol_3), mApplyBusinessConfigBean.getEmailAddress()));
            txvProtocol5.setText(String.format(getResources().getString(R.string.apply_protocol_5),
                    mApplyBusinessConfigBean.getAmount(), mApplyBusinessConfigBean.getSymbol()));
            txvProtocol9.setText(String.format(getResources().getString(R.string.apply_protocol_9),
                    mApplyBusinessConfigBean.getAmount(), mApplyBusinessConfigBean.getSymbol()));
        }
    }

    @Override
    public void applyBusinessOrderSuccess() {
        ToastUtil.shortToast(R.string.commit_apply_success);
        // Both levels of the cached user info are checked because either may be null; the merchant
        // status is set to 2 only in that cached copy.
        if (GlobalVariable.getUserInfo() != null && GlobalVariable.getUserInfo().getInfo() != null)
            GlobalVariable.getUserInfo().getInfo().setMerchantStatus(2);
        // Posted before finish so that ApplyBusinessAdActivity, which listens for this exact
        // string, closes as well.
        RxBus.getDefault().post("Send_Success");
        finish();
    }

    @Override
    public void applyBusinessOrderFail(int i, String error) {
        // That code gets the transfer dialog instead of a toast; every other code shows the error
        // text as it is.
        if (10904 == i) {//余额不足
            showDialog();
        } else {
            ToastUtil.shortToast(error);
        }
    }

    @Override
    public void onError() {
        requstOnErr();
    }

    private void showDialog() {
        if (mApplyBussinessDialog == null) {
            mApplyBussinessDialog = ApplyBussinessDialog.createDialog(this);
        }
        mApplyBussinessDialog.setmApplyBussinessFace(mApplyBussinessFace);
        // Without config, the message falls back to the symbol "USDT".
        if (mApplyBusinessConfigBean != null)
            mApplyBussinessDialog.setContent(getString(R.string.legal_account_balance_insufficient, mApplyBusinessConfigBean.getSymbol()));
        else
            mApplyBussinessDialog.setContent(getString(R.string.legal_account_balance_insufficient, "USDT"));
        mApplyBussinessDialog.setOk(getString(R.string.transfer));
        mApplyBussinessDialog.show();
    }

    /**
     * ok opens the transfer screen and leaves the dialog open; cancel dismisses and discards the
     * dialog, so the next showDialog builds a new one.
     */
    ApplyBussinessFace mApplyBussinessFace = new ApplyBussinessFace() {
        @Override
        public void ok() {
            //划转
            applyData();
        }

        @Override
        public void cancel() {
            applyBussinessDialogDismiss();
        }
    };

    private void applyBussinessDialogDismiss() {
        if (mApplyBussinessDialog != null) {
            mApplyBussinessDialog.dismiss();
            mApplyBussinessDialog = null;
        }
    }

    private void applyData() {
        openActivity(MoneyTransferActivity.class);
    }

    private SpannableString getDownloadSpan() {
        // The link text is inserted into the full sentence and then searched for again to find
        // where the span goes.
        String checkText = getString(R.string.apply_protocol_1_2);
        SpannableString spannableString = new SpannableString(getString(R.string.apply_protocol_10, checkText));

        // The link text is compiled as a regex pattern, so each occurrence in the sentence gets
        // its own clickable span over its start-to-end range.
        Pattern regexURL = Pattern.compile(checkText);
        Matcher matcher = regexURL.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);

                    ds.setColor(getResources().getColor(R.color.color_157EFB));
                    // The link is drawn in color_157EFB with no underline.
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View v) {
                    openUrl();
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private void openUrl() {
        // A tap before the config arrives, or one made while the template address is empty, does
        // nothing.
        if (mApplyBusinessConfigBean != null && !TextUtils.isEmpty(mApplyBusinessConfigBean.getTemplateAddress())) {
            Uri url = Uri.parse(mApplyBusinessConfigBean.getTemplateAddress());
            Intent intent = new Intent(Intent.ACTION_VIEW, url);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app can open this address, so the tap does nothing.
            }
        }
    }
}
