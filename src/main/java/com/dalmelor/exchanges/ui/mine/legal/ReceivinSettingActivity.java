/*
 * Shows whether the user has set up receiving payments by bank card, Alipay and WeChat, and opens
 * the matching editing screen when one of those rows is tapped. Both initData and each onResume
 * ask the presenter for the status. The presenter answers through getPaymentStatusSuccess, which
 * stores the reply in mLegalReceivinBean and repaints the three rows in setData. onClick reads
 * that same stored reply, so a tap does nothing until a first non-null reply has arrived. setData
 * also records in the global user info whether any channel is set.
 */
package com.dalmelor.exchanges.ui.mine.legal;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.LegalReceivinBean;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.presenter.LegalReceivinPresenter;
import com.dalmelor.exchanges.view.LegalReceivinView;

/**
 * 收款设置
 */
public class ReceivinSettingActivity extends BaseActivity<LegalReceivinPresenter> implements LegalReceivinView {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @BindView(R.id.img_bank)
    ImageView imgBank;
    @BindView(R.id.txv_bank)
    TextView txvBank;
    @BindView(R.id.txv_bank_status)
    TextView txvBankStatus;

    @BindView(R.id.img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.txv_alipay)
    TextView txvAlipay;
    @BindView(R.id.txv_alipay_status)
    TextView txvAlipayStatus;
    @BindView(R.id.txv_alipay_status1)
    TextView txvAlipayStatus1;

    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.txv_wx)
    TextView txvWx;
    @BindView(R.id.txv_wx_status)
    TextView txvWxStatus;
    @BindView(R.id.txv_wx_status1)
    TextView txvWxStatus1;

    /**
     * Last non-null status reply; null until the first successful request, and a failed request
     * leaves the earlier value in place.
     */
    LegalReceivinBean mLegalReceivinBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_receivin_setting;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.legal_setting_receiving));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped when there is no presenter; otherwise status is requested again each time the
        // screen returns to the foreground, for example after coming back from an editing screen
        // opened in onClick.
        if(mPresenter!=null){
            mPresenter.getPaymentStatus();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Unlike onResume, this call has no null check and relies on mPresenter already being set.
        mPresenter.getPaymentStatus();
    }

    @Override
    protected LegalReceivinPresenter createPresenter() {
        // The presenter gets this activity as its view, so its replies arrive in
        // getPaymentStatusSuccess, getPaymentStatusFail and onError.
        return new LegalReceivinPresenter(this);
    }

    @OnClick({R.id.ll_bank_layout, R.id.ll_alipay_layot, R.id.ll_wx_layout,R.id.ll_back_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_bank_layout://银行卡信息设置
                // A row reacts only when a reply is stored and holds that channel; otherwise the
                // tap is ignored.
                if(mLegalReceivinBean!=null&&mLegalReceivinBean.getBank()!=null){
                    Bundle bundle = new Bundle();
                    // The "type" extra is 0 only when status is 0 and 1 for any other status, so a
                    // status of 1 or 2 both open the screen with type 1.
                    if(mLegalReceivinBean.getBank().getStatus()==0){
                        bundle.putInt("type",0);
                        openActivity(ReceivinBankActivity.class,bundle);

                    }else{
                        bundle.putInt("type",1);
                        openActivity(ReceivinBankActivity.class,bundle);
                    }
                }
                break;
            case R.id.ll_alipay_layot://支付宝信息设置
                if(mLegalReceivinBean!=null&&mLegalReceivinBean.getAlipay()!=null){
                    Bundle bundle = new Bundle();
                    if(mLegalReceivinBean.getAlipay().getStatus()==0){
                        bundle.putInt("type",0);
                        openActivity(ReceivinAlipayActivity.class,bundle);

                    }else{
                        bundle.putInt("type",1);
                        openActivity(ReceivinAlipayActivity.class,bundle);
                    }
                }
                break;
            case R.id.ll_wx_layout://微信信息设置
                if(mLegalReceivinBean!=null&&mLegalReceivinBean.getWechat()!=null){
                    Bundle bundle = new Bundle();
                    if(mLegalReceivinBean.getWechat().getStatus()==0){
                        bundle.putInt("type",0);
                        openActivity(ReceivinWxpayActivity.class,bundle);

                    }else{
                        bundle.putInt("type",1);
                        openActivity(ReceivinWxpayActivity.class,bundle);
                    }
                }
                break;
        }
    }

    @Override
    public void getPaymentStatusSuccess(LegalReceivinBean bean) {
        // A null reply is ignored and the screen keeps showing the previous data.
        if(bean!=null){
            this.mLegalReceivinBean = bean;
            setData();
        }
    }

    /**
     * Failure codes are ignored; the rows keep whatever they showed before.
     */
    @Override
    public void getPaymentStatusFail(int code) {

    }

    /**
     * For each channel, a status of exactly 1 gives the bound look: bound icon, holder name in
     * theme_title colour and bold, and for Alipay and WeChat the account on a second, visible
     * line. Any other status, or a missing channel, gives the unbound icon, a "not bound" or "not
     * set" text in title_no_color, normal weight and a hidden second line. Each branch resets
     * colour, typeface and visibility, because the same views are repainted on every refresh.
     */
    private void setData(){
        // Becomes true if at least one channel has status 1.
        boolean hasSetting = false;//是否设置过收款方式
        if(mLegalReceivinBean!=null){
            // The bank row has no second line, so only its name is shown.
            if(mLegalReceivinBean.getBank()!=null&&mLegalReceivinBean.getBank().getStatus()==1){
                imgBank.setImageDrawable(getResources().getDrawable(R.mipmap.ic_receivin_bank_bind));
                txvBankStatus.setText(mLegalReceivinBean.getBank().getName());
                txvBankStatus.setTextColor(getResources().getColor(R.color.theme_title));
                txvBankStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                hasSetting = true;
            }else{
                imgBank.setImageDrawable(getResources().getDrawable(R.mipmap.ic_receivin_bank_unbind));
                txvBankStatus.setText(getResources().getString(R.string.status_bind_not));
                txvBankStatus.setTextColor(getResources().getColor(R.color.title_no_color));
                txvBankStatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            if(mLegalReceivinBean.getAlipay()!=null&&mLegalReceivinBean.getAlipay().getStatus()==1){
                imgAlipay.setImageDrawable(getResources().getDrawable(R.mipmap.ic_receivin_alipay_bind));
                txvAlipayStatus.setText(mLegalReceivinBean.getAlipay().getName());
                txvAlipayStatus.setTextColor(getResources().getColor(R.color.theme_title));
                txvAlipayStatus1.setVisibility(View.VISIBLE);
                txvAlipayStatus1.setText(mLegalReceivinBean.getAlipay().getAccount());
                txvAlipayStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                txvAlipayStatus1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                hasSetting = true;
            }else{
                imgAlipay.setImageDrawable(getResources().getDrawable(R.mipmap.ic_receivin_alipay_unbind));
                txvAlipayStatus.setText(getResources().getString(R.string.status_set_not));
                txvAlipayStatus.setTextColor(getResources().getColor(R.color.title_no_color));
                txvAlipayStatus1.setVisibility(View.GONE);
                txvAlipayStatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txvAlipayStatus1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            if(mLegalReceivinBean.getWechat()!=null&&mLegalReceivinBean.getWechat().getStatus()==1){
                imgWx.setImageDrawable(getResources().getDrawable(R.mipmap.ic_receivin_wx_bind));
                txvWxStatus.setText(mLegalReceivinBean.getWechat().getName());
                txvWxStatus.setTextColor(getResources().getColor(R.color.theme_title));
                txvWxStatus1.setVisibility(View.VISIBLE);
                txvWxStatus1.setText(mLegalReceivinBean.getWechat().getAccount());
                txvWxStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                txvWxStatus1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                hasSetting = true;
            }else{
                imgWx.setImageDrawable(getResources().getDrawable(R.mipmap.ic_receivin_wx_unbind));
                txvWxStatus.setText(getResources().getString(R.string.status_set_not));
                txvWxStatus.setTextColor(getResources().getColor(R.color.title_no_color));
                txvWxStatus1.setVisibility(View.GONE);
                txvWxStatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txvWxStatus1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        // Written only when the global user info and its info object exist: 1 if any channel is
        // set, else 0. For example bank status 0, Alipay status 1 and WeChat null give hasSetting
        // true, so 1 is stored.
        if(GlobalVariable.getUserInfo()!=null&&GlobalVariable.getUserInfo().getInfo()!=null){
            //存储是否设置过收款方式
            if(hasSetting){
                GlobalVariable.getUserInfo().getInfo().setPaymentSettingStatus(1);
            }else{
                GlobalVariable.getUserInfo().getInfo().setPaymentSettingStatus(0);
            }
        }
    }

    @Override
    public void onError() {
        // Request errors are handed to requstOnErr.
        requstOnErr();
    }

}
