/*
 * Shows one sell-side out-exchange order, named by the "orderNo" intent extra, and lets the seller
 * follow it through to releasing the coin. Each onResume asks the presenter for the order.
 * getOutExchangeOrderBuyInfoSuccess stores the order, complaint and appeal beans and the pay-way
 * list in fields. addData then redraws the status steps, amounts, pay card, complaint card and
 * appeal card based on the order's process code (0, 5, 6 or 7). A CountDownTimer seeded from the
 * server countdown updates the remaining-time text and any open confirm-receipt dialog each
 * second, and closes the screen when it runs out. On success, the cancel and confirm actions post
 * a list-refresh event on RxBus and finish.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.OutExchangeOrderBuyDetailBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.interfaces.StareAddFrequencyFace;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.iface.OptionalDelFace;
import com.dalmelor.exchanges.presenter.OutExchangeOrderBuyDetailPresenter;
import com.dalmelor.exchanges.ui.mine.legal.ReceivinBigImgActivity;
import com.dalmelor.exchanges.ui.view.AgainPayWayDialog;
import com.dalmelor.exchanges.ui.view.ChangePayWayDialog;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.view.OutExchangeOrderBuyDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the buy-detail view interface so the shared presenter can report load, cancel and
 * confirm results back to this screen through the callback methods below.
 */
public class OutExchangeOrderSellDetailActivity extends BaseActivity<OutExchangeOrderBuyDetailPresenter> implements OutExchangeOrderBuyDetailView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_remind_hint_1)
    TextView txvRemindHint1;
    @BindView(R.id.txv_remind_hint_2)
    TextView txvRemindHint2;
    @BindView(R.id.vw_status_0)
    View vwStatus0;
    @BindView(R.id.img_status_1)
    ImageView imgStatus1;
    @BindView(R.id.vw_status_1)
    View vwStatus1;
    @BindView(R.id.txv_status_0)
    TextView txvStatus0;
    @BindView(R.id.txv_status_1)
    TextView txvStatus1;
    @BindView(R.id.ll_status_0_layout)
    LinearLayout llStatus0Layout;
    @BindView(R.id.txv_order_status)
    TextView txvOrderStatus;
    /**
     * Bottom action button that opens the confirm-receipt dialog; addData greys it out and
     * disables it in process 0 and enables it in process 5.
     */
    @BindView(R.id.txv_save_not_pay)
    TextView txvSaveNotPay;
    @BindView(R.id.txv_save_not_pay_time)
    TextView txvSaveNotPayTime;
    @BindView(R.id.ll_save_not_pay_layout)
    LinearLayout llSaveNotPayLayout;
    /**
     * Shown instead of the pay-time row while the order is in process 6 or 7.
     */
    @BindView(R.id.txv_save_kefu_time)
    TextView txvSaveKefuTime;
    @BindView(R.id.ll_save_kefu_layout)
    LinearLayout llSaveKefuLayout;
    @BindView(R.id.txv_total_price)
    TextView txvTotalPrice;
    @BindView(R.id.txv_real_name)
    TextView txvRealName;
    @BindView(R.id.txv_amount)
    TextView txvAmount;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_order)
    TextView txvOrder;
    @BindView(R.id.txv_order_time)
    TextView txvOrderTime;
    @BindView(R.id.cv_contact_layout)
    CardView cvContactLayout;
    /**
     * Bank, second and third pay-way blocks written by setNotPayVisible, which shows one of them
     * per call.
     */
    @BindView(R.id.txv_bank_name)
    TextView txvBankName;
    @BindView(R.id.txv_bank_banlance)
    TextView txvBankBanlance;
    @BindView(R.id.txv_bank_title)
    TextView txvBankTitle;
    @BindView(R.id.txv_bank_account)
    TextView txvBankAccount;
    @BindView(R.id.txv_bank_rean_name)
    TextView txvBankReanName;
    @BindView(R.id.ll_bank_layout)
    LinearLayout llBankLayout;
    @BindView(R.id.img_wechat_code)
    ImageView imgWechatCode;
    @BindView(R.id.txv_wechat_name)
    TextView txvWechatName;
    @BindView(R.id.txv_wechat_account)
    TextView txvWechatAccount;
    @BindView(R.id.txv_wechat_title)
    TextView txvWechatTitle;
    @BindView(R.id.ll_wechat_layout)
    LinearLayout llWechatLayout;
    @BindView(R.id.img_alipay_code)
    ImageView imgAlipayCode;
    @BindView(R.id.txv_alipay_account)
    TextView txvAlipayAccount;
    @BindView(R.id.txv_alipay_name)
    TextView txvAlipayName;
    @BindView(R.id.txv_alipay_title)
    TextView txvAlipayTitle;
    @BindView(R.id.ll_alipay_layout)
    LinearLayout llAlipayLayout;
    /**
     * Pay card fields filled by setPayVisible for the pay way that matches currentPayWay.
     */
    @BindView(R.id.txv_pay_type)
    TextView txvPayType;
    @BindView(R.id.txv_pay_total_price)
    TextView txvPayTotalPrice;
    @BindView(R.id.txv_pay_time)
    TextView txvPayTime;
    @BindView(R.id.txv_pay_bank_name)
    TextView txvPayBankName;
    @BindView(R.id.txv_pay_bank_banlance_name)
    TextView txvPayBankBanlanceName;
    @BindView(R.id.txv_pay_bank_account)
    TextView txvPayBankAccount;
    @BindView(R.id.txv_pay_bank_real_name)
    TextView txvPayBankRealName;
    @BindView(R.id.ll_pay_bank_layout)
    LinearLayout llPayBankLayout;
    @BindView(R.id.txv_pay_wechat_name)
    TextView txvPayWechatName;
    @BindView(R.id.txv_pay_wechat_account)
    TextView txvPayWechatAccount;
    @BindView(R.id.ll_pay_wechat_layout)
    LinearLayout llPayWechatLayout;
    @BindView(R.id.txv_pay_alipay_name)
    TextView txvPayAlipayName;
    @BindView(R.id.txv_pay_alipay_account)
    TextView txvPayAlipayAccount;
    @BindView(R.id.ll_pay_alipay_layout)
    LinearLayout llPayAlipayLayout;
    @BindView(R.id.cv_pay_layout)
    CardView cvPayLayout;
    /**
     * Entry point to the complaint form; initProcess hides it and shows it again only in process
     * 5.
     */
    @BindView(R.id.cv_apply_complaint_layout)
    CardView cvApplyComplaintLayout;
    @BindView(R.id.cv_complaint_layout)
    CardView cvComplaintLayout;
    @BindView(R.id.txv_complaint_bussiness)
    TextView txvComplaintBussiness;
    @BindView(R.id.txv_complaint_title)
    TextView txvComplaintTitle;
    @BindView(R.id.txv_complaint_reason)
    TextView txvComplaintReason;
    @BindView(R.id.txv_complaint_content)
    TextView txvComplaintContent;
    @BindView(R.id.img_complaint_picture_1)
    ImageView imgComplaintPicture1;
    @BindView(R.id.img_complaint_picture_2)
    ImageView imgComplaintPicture2;
    @BindView(R.id.img_complaint_picture_3)
    ImageView imgComplaintPicture3;
    @BindView(R.id.cv_appeal_layout)
    CardView cvAppealLayout;
    @BindView(R.id.txv_appeal_bussiness)
    TextView txvAppealBussiness;
    @BindView(R.id.txv_appeal_title)
    TextView txvAppealTitle;
    @BindView(R.id.txv_appeal_reason)
    TextView txvAppealReason;
    @BindView(R.id.txv_appeal_content)
    TextView txvAppealContent;
    @BindView(R.id.img_appeal_picture_1)
    ImageView imgAppealPicture1;
    @BindView(R.id.img_appeal_picture_2)
    ImageView imgAppealPicture2;
    @BindView(R.id.img_appeal_picture_3)
    ImageView imgAppealPicture3;

    /**
     * Type string of the pay way shown in the pay card. It starts empty, so initPayWay matches no
     * entry until a load or the change-pay-way dialog sets it.
     */
    private String currentPayWay = "";
    /**
     * Replaced on each successful load; the three beans below may be null when the server omits
     * that part.
     */
    OutExchangeOrderBuyDetailBean mOutExchangeOrderBuyDetailBean;
    OutExchangeOrderBuyDetailBean.OrderLegalBasicVOBean mOrderLegalBasicVOBean;
    OutExchangeOrderBuyDetailBean.ComplaintBasicVOBean mComplaintBasicVOBean;
    OutExchangeOrderBuyDetailBean.AppealBasicVOBean mAppealBasicVOBean;
    String orderNo = "";
    String symbol;
    /**
     * Same list instance for the whole lifetime, cleared and refilled on each load so old entries
     * don't pile up across onResume reloads.
     */
    List<OutExchangeOrderBuyDetailBean.PayWayListBean> mPayWayList = new ArrayList<>();

    ChangePayWayDialog mChangePayWayDialog;
    /**
     * Code last reported by the change-pay-way dialog; setFrequencyContent maps 1, 2 and 3 to the
     * three pay-way type constants.
     */
    int frequencyType;
    /**
     * First pay way of the last load; the confirm-receipt dialog describes this entry, not the one
     * picked through the change dialog.
     */
    OutExchangeOrderBuyDetailBean.PayWayListBean mPayWayItem;
    AgainPayWayDialog mAgainPayWayDialog;

    @BindView(R.id.ll_cancel_layout)
    LinearLayout llCancelLayout;
    private ClipboardManager cm;
    private ClipData mClipData;
    /**
     * Set in onDestroy so a timer that still reaches onFinish afterwards neither toasts nor calls
     * finish again.
     */
    private boolean isFirstFinishFlag = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_out_exchange_order_sell_detail;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        orderNo = getIntent().getStringExtra("orderNo");
        symbol = getIntent().getStringExtra("symbol");
        // Formats the coin symbol from the intent into the title string resource.
        txvTitleContent.setText(getString(R.string.out_exchange_detail_sell, symbol));
        // Html.fromHtml lets markup inside the hint string resources render as styled text.
        txvRemindHint1.setText(Html.fromHtml(getString(R.string.out_exchange_order_buy_remind_hint_1)));
        txvRemindHint2.setText(Html.fromHtml(getString(R.string.out_exchange_order_buy_remind_hint_2)));
        // Clipboard service cached once for copyStr.
        cm = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
    }

    @Override
    public void initListener() {

    }

    /**
     * Reloads on every return to the screen, for example after the complaint form, so status
     * changes made elsewhere show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void initData() {
        // Asynchronous; the result arrives in getOutExchangeOrderBuyInfoSuccess or
        // getOutExchangeOrderBuyInfoFail.
        mPresenter.getLegalOrderInfo(orderNo);
    }

    @Override
    public void onError() {

    }

    @Override
    protected OutExchangeOrderBuyDetailPresenter createPresenter() {
        return new OutExchangeOrderBuyDetailPresenter(this);
    }

    @OnClick({R.id.ll_back_layout, R.id.ll_change_pay_layout, R.id.txv_cancel, R.id.txv_real_name, R.id.cv_apply_complaint_layout
            , R.id.cv_contact_layout, R.id.img_complaint_picture_1, R.id.img_complaint_picture_2, R.id.img_complaint_picture_3
            , R.id.img_appeal_picture_1, R.id.img_appeal_picture_2, R.id.img_appeal_picture_3, R.id.txv_total_price
            , R.id.txv_save_not_pay, R.id.img_help})
    public void onClick(View view) {
        // Dispatches every view id listed in @OnClick; ids without a case do nothing.
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_change_pay_layout:
                dialogChangePayWay();
                break;
            case R.id.txv_cancel:
                // Success lands in cancelLegalOrderSuccess, which refreshes the order list and
                // closes this screen.
                mPresenter.cancelLegalOrder(orderNo);
                break;
            case R.id.txv_real_name:
                // Tapping the counterparty name or the total price copies the text as currently
                // displayed, including the formatted unit.
                copyStr(txvRealName.getText().toString().trim());
                break;
            case R.id.txv_total_price:
                copyStr(txvTotalPrice.getText().toString().trim());
                break;
            case R.id.cv_apply_complaint_layout:
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putInt("complaintType", 0);//0订单内的
                openActivity(ComplaintActivity.class, bundle);
                break;
            case R.id.cv_contact_layout:
                if (mOrderLegalBasicVOBean != null) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call, so no call permission is needed.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mOrderLegalBasicVOBean.getContactWay()));
                    startActivity(intent);
                }
                break;
            case R.id.img_complaint_picture_1:
                // Each picture tap passes that picture's URL to the full-size image viewer; it
                // does nothing until a complaint bean has been loaded.
                if (mComplaintBasicVOBean != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("url", mComplaintBasicVOBean.getImg1());
                    openActivity(ReceivinBigImgActivity.class, bundle1);
                }
                break;
            case R.id.img_complaint_picture_2:
                if (mComplaintBasicVOBean != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("url", mComplaintBasicVOBean.getImg2());
                    openActivity(ReceivinBigImgActivity.class, bundle2);
                }
                break;
            case R.id.img_complaint_picture_3:
                if (mComplaintBasicVOBean != null) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("url", mComplaintBasicVOBean.getImg3());
                    openActivity(ReceivinBigImgActivity.class, bundle3);
                }
                break;
            case R.id.img_appeal_picture_1:
                // Same as the complaint pictures, but reads from the appeal bean.
                if (mAppealBasicVOBean != null) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("url", mAppealBasicVOBean.getImg1());
                    openActivity(ReceivinBigImgActivity.class, bundle4);
                }
                break;
            case R.id.img_appeal_picture_2:
                if (mAppealBasicVOBean != null) {
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("url", mAppealBasicVOBean.getImg2());
                    openActivity(ReceivinBigImgActivity.class, bundle5);
                }
                break;
            case R.id.img_appeal_picture_3:
                if (mAppealBasicVOBean != null) {
                    Bundle bundle6 = new Bundle();
                    bundle6.putString("url", mAppealBasicVOBean.getImg3());
                    openActivity(ReceivinBigImgActivity.class, bundle6);
                }
                break;
            case R.id.txv_save_not_pay:
                // Shows nothing while no pay way has been loaded, because dialogAgainPayWay
                // returns on a null item.
                dialogAgainPayWay(mPayWayItem);
                break;
            case R.id.img_help:
                Bundle bundle7 = new Bundle();
                // Opens the help page under the app's base address in the in-app web screen.
                bundle7.putString("url", HttpAddress.APP_ADDRESS + "/zh/");
                openActivity(FlightWebAcitvity.class, bundle7);
                break;
        }
    }

    @Override
    public void getOutExchangeOrderBuyInfoSuccess(OutExchangeOrderBuyDetailBean mOutExchangeOrderBuyDetailBean) {
        // A null result is ignored, leaving whatever the previous load drew on screen.
        if (mOutExchangeOrderBuyDetailBean != null) {
            this.mOutExchangeOrderBuyDetailBean = mOutExchangeOrderBuyDetailBean;
            mOrderLegalBasicVOBean = mOutExchangeOrderBuyDetailBean.getOrderLegalBasicVO();
            // getPayWayList must not be null here, because ArrayList.addAll throws on a null
            // collection. Entries replace what earlier loads added.
            mPayWayList.clear();
            mPayWayList.addAll(mOutExchangeOrderBuyDetailBean.getPayWayList());
            mComplaintBasicVOBean = mOutExchangeOrderBuyDetailBean.getComplaintBasicVO();
            mAppealBasicVOBean = mOutExchangeOrderBuyDetailBean.getAppealBasicVO();
            // Resets the pay card to the first pay way on every load. Example: the user picks bank
            // in the change dialog, leaves and comes back; onResume reloads and currentPayWay
            // becomes list.get(0).getType() again.
            if (mPayWayList != null && mPayWayList.size() > 0) {
                currentPayWay = mPayWayList.get(0).getType();
                mPayWayItem = mPayWayList.get(0);
            }
            // Redraws only after all fields above are set, since addData and its helpers read
            // them.
            addData();
        }
    }

    @Override
    public void getOutExchangeOrderBuyInfoFail(int errCode, String errMsg) {
        // Load failures only toast; the screen keeps its previous content.
        ToastUtil.shortToast(errMsg);
    }

    @Override
    public void cancelLegalOrderSuccess() {
        ToastUtil.shortToast(R.string.cancel_order_success);
        // Each success callback posts the same RxBus event so the order list screen can refresh
        // before this one closes.
        RxBus.getDefault().post(HttpAddress.UPDATE_OUT_EXCHANGE_ORDER_LIST_DATA);
        finish();
    }

    @Override
    public void cancelLegalOrderFail(int errCode, String errMsg) {
        ToastUtil.shortToast(errMsg);
    }

    @Override
    public void confirmLegalOrderSuccess() {
        ToastUtil.shortToast(R.string.pay_success);
        RxBus.getDefault().post(HttpAddress.UPDATE_OUT_EXCHANGE_ORDER_LIST_DATA);
        finish();
    }

    @Override
    public void confirmLegalOrderFail(int errCode, String errMsg) {
        ToastUtil.shortToast(errMsg);
    }

    @Override
    public void confirmArrivalLegalOrderSuccess() {
        // Reached after the seller confirms receipt in the dialog and the presenter's
        // confirmArrivalLegalOrder succeeds.
        ToastUtil.shortToast(R.string.release_coin_success);
        RxBus.getDefault().post(HttpAddress.UPDATE_OUT_EXCHANGE_ORDER_LIST_DATA);
        finish();
    }

    @Override
    public void confirmArrivalLegalOrderFail(int errCode, String errMsg) {
        ToastUtil.shortToast(errMsg);
    }

    /**
     * Order of steps matters: initProcess first resets the step views, then the bottom area is set
     * per process code, then the timer, text fields, pay card, complaint and appeal are drawn. A
     * process code other than 0, 5, 6 or 7 skips the bottom-area branches, but the shared text
     * fields are still written.
     */
    private void addData() {
        if (mOrderLegalBasicVOBean != null) {
            initProcess();
            if (mOrderLegalBasicVOBean.getProcess() == 0) {
                txvSaveNotPay.setBackgroundColor(getResources().getColor(R.color.title_no_color));
                txvSaveNotPay.setEnabled(false);
                llSaveNotPayLayout.setVisibility(View.VISIBLE);
                // Shows the server countdown once; the timer's onTick overwrites this text every
                // second afterwards.
                txvSaveNotPayTime.setText(Tools.getTimeToStr(mOrderLegalBasicVOBean.getCountdownTime()));
            } else if (mOrderLegalBasicVOBean.getProcess() == 5) {
                // In process 5 the contact card is hidden; in process 0 setContactVisible shows it
                // once half the countdown has passed.
                cvContactLayout.setVisibility(View.GONE);
                txvSaveNotPay.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                llSaveNotPayLayout.setVisibility(View.VISIBLE);
                txvSaveNotPay.setEnabled(true);
                txvSaveNotPayTime.setText(Tools.getTimeToStr(mOrderLegalBasicVOBean.getCountdownTime()));
            } else if (mOrderLegalBasicVOBean.getProcess() == 6 || mOrderLegalBasicVOBean.getProcess() == 7) {
                cvContactLayout.setVisibility(View.VISIBLE);
                llSaveNotPayLayout.setVisibility(View.GONE);
                llSaveKefuLayout.setVisibility(View.VISIBLE);
                txvSaveKefuTime.setText(getString(R.string.out_exchange_order_buy_kefu_time));
            }
            // The countdown string must be a decimal count of milliseconds, because Long.valueOf
            // throws NumberFormatException on empty or non-numeric text.
            initCountDownTime(Long.valueOf(mOrderLegalBasicVOBean.getCountdownTime()));
            txvOrderStatus.setText(mOrderLegalBasicVOBean.getStatusStr());
            txvOrder.setText(mOrderLegalBasicVOBean.getOrderNo());
            txvOrderTime.setText(mOrderLegalBasicVOBean.getCreateTime());
            // Total price and unit price use the reference unit, while the amount uses the order's
            // coin symbol, all through the same format resource.
            txvTotalPrice.setText(getString(R.string.out_exchange_price, mOrderLegalBasicVOBean.getTotalPrice(), mOrderLegalBasicVOBean.getReference()));
            txvRealName.setText(mOrderLegalBasicVOBean.getRealName());
            txvAmount.setText(getString(R.string.out_exchange_price, mOrderLegalBasicVOBean.getAmount(), mOrderLegalBasicVOBean.getSymbol()));
            txvPrice.setText(getString(R.string.out_exchange_price, mOrderLegalBasicVOBean.getPrice(), mOrderLegalBasicVOBean.getReference()));
            initPayWay();
            initComplaint();
            initAppeal();
        }
    }

    /**
     * Fills the complaint card only in process 6 or 7; this method only ever shows the card, never
     * hides it.
     */
    private void initComplaint() {
        if (mComplaintBasicVOBean == null) {
            return;
        }
        if (mOrderLegalBasicVOBean.getProcess() == 6 || mOrderLegalBasicVOBean.getProcess() == 7) {
            cvComplaintLayout.setVisibility(View.VISIBLE);
            txvComplaintBussiness.setText(mComplaintBasicVOBean.getAuthStr());
            txvComplaintTitle.setText(mComplaintBasicVOBean.getTitle());
            txvComplaintReason.setText(mComplaintBasicVOBean.getReason());
            txvComplaintContent.setText(mComplaintBasicVOBean.getInstructions());
            // Hides all three pictures first so that a reload with fewer image URLs doesn't keep
            // showing an earlier picture.
            imgComplaintPicture1.setVisibility(View.GONE);
            imgComplaintPicture2.setVisibility(View.GONE);
            imgComplaintPicture3.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(mComplaintBasicVOBean.getImg1())) {
                GlideUtils.getInstance(this).load(mComplaintBasicVOBean.getImg1(), imgComplaintPicture1);
                imgComplaintPicture1.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mComplaintBasicVOBean.getImg2())) {
                GlideUtils.getInstance(this).load(mComplaintBasicVOBean.getImg2(), imgComplaintPicture2);
                imgComplaintPicture2.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mComplaintBasicVOBean.getImg3())) {
                GlideUtils.getInstance(this).load(mComplaintBasicVOBean.getImg3(), imgComplaintPicture3);
                imgComplaintPicture3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Appeal card appears only in process 7; its reason line comes from getTypeStr rather than a
     * free-text reason.
     */
    private void initAppeal() {
        if (mAppealBasicVOBean == null) {
            return;
        }
        if (mOrderLegalBasicVOBean.getProcess() == 7) {
            cvAppealLayout.setVisibility(View.VISIBLE);
            txvAppealBussiness.setText(mAppealBasicVOBean.getAuthStr());
            txvAppealTitle.setText(mAppealBasicVOBean.getTitle());
            txvAppealReason.setText(mAppealBasicVOBean.getTypeStr());
            txvAppealContent.setText(mAppealBasicVOBean.getInstructions());
            imgAppealPicture1.setVisibility(View.GONE);
            imgAppealPicture2.setVisibility(View.GONE);
            imgAppealPicture3.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(mAppealBasicVOBean.getImg1())) {
                GlideUtils.getInstance(this).load(mAppealBasicVOBean.getImg1(), imgAppealPicture1);
                imgAppealPicture1.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mAppealBasicVOBean.getImg2())) {
                GlideUtils.getInstance(this).load(mAppealBasicVOBean.getImg2(), imgAppealPicture2);
                imgAppealPicture2.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mAppealBasicVOBean.getImg3())) {
                GlideUtils.getInstance(this).load(mAppealBasicVOBean.getImg3(), imgAppealPicture3);
                imgAppealPicture3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Process 0 hides the pay card. Processes 5 to 7 show it and fill it from every entry whose
     * type equals currentPayWay, so with duplicates the last match wins. Example: currentPayWay is
     * the bank type and the list holds a bank entry and another type; only the bank entry reaches
     * setPayVisible.
     */
    private void initPayWay() {
        if (mOrderLegalBasicVOBean == null) {
            return;
        }
        if (mPayWayList == null || mPayWayList.size() <= 0) {
            return;
        }
        // Any process code other than 0, 5, 6 or 7 leaves the pay card's visibility as it was.
        if (mOrderLegalBasicVOBean.getProcess() == 0) {
            cvPayLayout.setVisibility(View.GONE);
        } else if (mOrderLegalBasicVOBean.getProcess() == 5 || mOrderLegalBasicVOBean.getProcess() == 6 || mOrderLegalBasicVOBean.getProcess() == 7) {
            cvPayLayout.setVisibility(View.VISIBLE);
            for (OutExchangeOrderBuyDetailBean.PayWayListBean item : mPayWayList) {
                if (currentPayWay.equals(item.getType())) {
                    setPayVisible(item.getType(), item);
                }
            }
        }
    }

    /**
     * Shows exactly one of the three pay-way blocks for the given type and fills it from item; an
     * unknown type leaves every block unchanged.
     */
    private void setNotPayVisible(String currentPayWay, OutExchangeOrderBuyDetailBean.PayWayListBean item) {
        if (HttpAddress.PAY_WAY_BANK.equals(currentPayWay)) {
            llBankLayout.setVisibility(View.VISIBLE);
            llAlipayLayout.setVisibility(View.GONE);
            llWechatLayout.setVisibility(View.GONE);
            txvBankName.setText(item.getBankName());
            txvBankBanlance.setText(item.getSubName());
            txvBankAccount.setText(item.getAccountNo());
            txvBankTitle.setText(item.getTypeStr());
            txvBankReanName.setText(item.getName());
        } else if (HttpAddress.PAY_WAY_WECHAT.equals(currentPayWay)) {
            llBankLayout.setVisibility(View.GONE);
            llAlipayLayout.setVisibility(View.GONE);
            llWechatLayout.setVisibility(View.VISIBLE);
            txvWechatName.setText(item.getName());
            txvWechatAccount.setText(item.getAccountNo());
            txvWechatTitle.setText(item.getTypeStr());
            // The bank branch has no code image; the other two load item.getImg() into their image
            // view.
            GlideUtils.getInstance(this).load(item.getImg(), imgWechatCode);
        } else if (HttpAddress.PAY_WAY_ALIPAY.equals(currentPayWay)) {
            llBankLayout.setVisibility(View.GONE);
            llAlipayLayout.setVisibility(View.VISIBLE);
            llWechatLayout.setVisibility(View.GONE);
            txvAlipayAccount.setText(item.getAccountNo());
            txvAlipayName.setText(item.getName());
            txvAlipayTitle.setText(item.getTypeStr());
            GlideUtils.getInstance(this).load(item.getImg(), imgAlipayCode);
        }
    }

    /**
     * The header lines are filled for any type, even an unknown one. Only a known type switches
     * the three sub-layouts, and no code image is loaded here.
     */
    private void setPayVisible(String currentPayWay, OutExchangeOrderBuyDetailBean.PayWayListBean item) {
        txvPayType.setText(item.getTypeStr());
        // Total and time come from the order, not the pay-way item, so they are the same whichever
        // pay way is shown.
        txvPayTotalPrice.setText(getString(R.string.out_exchange_price, mOrderLegalBasicVOBean.getTotalPrice(), mOrderLegalBasicVOBean.getReference()));
        txvPayTime.setText(mOrderLegalBasicVOBean.getCreateTime());
        if (HttpAddress.PAY_WAY_BANK.equals(currentPayWay)) {
            llPayBankLayout.setVisibility(View.VISIBLE);
            llPayAlipayLayout.setVisibility(View.GONE);
            llPayWechatLayout.setVisibility(View.GONE);
            txvPayBankName.setText(item.getBankName());
            txvPayBankBanlanceName.setText(item.getSubName());
            txvPayBankAccount.setText(item.getAccountNo());
            txvPayBankRealName.setText(item.getName());
        } else if (HttpAddress.PAY_WAY_WECHAT.equals(currentPayWay)) {
            llPayBankLayout.setVisibility(View.GONE);
            llPayAlipayLayout.setVisibility(View.GONE);
            llPayWechatLayout.setVisibility(View.VISIBLE);
            txvPayWechatName.setText(item.getName());
            txvPayWechatAccount.setText(item.getAccountNo());
        } else if (HttpAddress.PAY_WAY_ALIPAY.equals(currentPayWay)) {
            llPayBankLayout.setVisibility(View.GONE);
            llPayAlipayLayout.setVisibility(View.VISIBLE);
            llPayWechatLayout.setVisibility(View.GONE);
            txvPayAlipayAccount.setText(item.getAccountNo());
            txvPayAlipayName.setText(item.getName());
        }
    }

    /**
     * Resets the status views to the plain state and then highlights them for the current process.
     * Process 5 marks step 1 and offers the complaint entry. Processes 6 and 7 show step 0
     * labelled complaining or appealing, with the status text in the fall colour.
     */
    private void initProcess() {
        if (mOrderLegalBasicVOBean == null) {
            return;
        }
        txvOrderStatus.setTextColor(getResources().getColor(R.color.colorAccent));
        llStatus0Layout.setVisibility(View.GONE);
        vwStatus0.setVisibility(View.GONE);
        txvStatus0.setVisibility(View.GONE);
        // Hidden here on every redraw, so it stays visible only while the order is in process 5.
        cvApplyComplaintLayout.setVisibility(View.GONE);
        if (mOrderLegalBasicVOBean.getProcess() == 5) {
            cvApplyComplaintLayout.setVisibility(View.VISIBLE);
            imgStatus1.setImageDrawable(getResources().getDrawable(R.mipmap.mine_price_show_select));
            txvStatus1.setTextColor(this.getResources().getColor(R.color.colorAccent));
            vwStatus1.setBackgroundColor(this.getResources().getColor(R.color.colorAccent));
        } else if (mOrderLegalBasicVOBean.getProcess() == 6 || mOrderLegalBasicVOBean.getProcess() == 7) {
            txvOrderStatus.setTextColor(this.getResources().getColor(R.color.text_color_fall));
            llStatus0Layout.setVisibility(View.VISIBLE);
            vwStatus0.setVisibility(View.VISIBLE);
            txvStatus0.setVisibility(View.VISIBLE);
            if (mOrderLegalBasicVOBean.getProcess() == 6) {
                txvStatus0.setText(R.string.complaining);
            } else {
                txvStatus0.setText(R.string.appealing);
            }
        }
    }

    /**
     * The dialog is created once and reused; the listener is set again before each show.
     */
    private void dialogChangePayWay() {
        if (mChangePayWayDialog == null) {
            mChangePayWayDialog = ChangePayWayDialog.createDialog(this);
        }
        mChangePayWayDialog.setStareAddFrequencyFace(mStareAddFrequencyFace);
        mChangePayWayDialog.show();
    }

    StareAddFrequencyFace mStareAddFrequencyFace = new StareAddFrequencyFace() {
        @Override
        public void callBack(int mfrequencyType) {
            frequencyType = mfrequencyType;
            setFrequencyContent();
        }
    };

    /**
     * An unknown code keeps currentPayWay as it was but still reruns initPayWay. Example: code 2
     * selects PAY_WAY_ALIPAY; if the list has no entry of that type, the loop in initPayWay
     * matches nothing and the card keeps its earlier values.
     */
    private void setFrequencyContent() {
        if (1 == frequencyType) {
            currentPayWay = HttpAddress.PAY_WAY_BANK;
        } else if (2 == frequencyType) {
            currentPayWay = HttpAddress.PAY_WAY_ALIPAY;
        } else if (3 == frequencyType) {
            currentPayWay = HttpAddress.PAY_WAY_WECHAT;
        }
        initPayWay();
    }

    /**
     * 确认收款弹窗
     */
    private void dialogAgainPayWay(OutExchangeOrderBuyDetailBean.PayWayListBean item) {
        if (item == null) {
            return;
        }
        if (mAgainPayWayDialog == null) {
            mAgainPayWayDialog = AgainPayWayDialog.createDialog(this);
        }
        mAgainPayWayDialog.setmOptionalDelFace(mOptionalDelFace);
        mAgainPayWayDialog.setTitle(getString(R.string.confirm_receipts));
        mAgainPayWayDialog.setTotalPrice(getString(R.string.out_exchange_price, mOrderLegalBasicVOBean.getTotalPrice(), mOrderLegalBasicVOBean.getReference()));
        mAgainPayWayDialog.setPayWay(item.getTypeStr());
        // The hint first uses the server countdown; while the dialog stays open,
        // updateDialogAgainPayWay rewrites it from countTime on every tick.
        mAgainPayWayDialog.setHint(getString(R.string.out_exchange_order_buy_remind_hint_7, Tools.getTimeToStr(mOrderLegalBasicVOBean.getCountdownTime())));
        // Bank details take three lines (bank, branch, account); any other type shows only the
        // account in parentheses.
        if (HttpAddress.PAY_WAY_BANK.equals(item.getType())) {
            mAgainPayWayDialog.setPayWayContent(item.getBankName() + "\n" + item.getSubName() + "\n" + item.getAccountNo());
        } else {
            mAgainPayWayDialog.setPayWayContent("(" + item.getAccountNo() + ")");
        }
        mAgainPayWayDialog.setOk(getString(R.string.confirm_receipts_release_coin));
        mAgainPayWayDialog.show();
    }

    /**
     * Confirming in the dialog asks the presenter to release the coin; success closes this screen
     * through confirmArrivalLegalOrderSuccess.
     */
    OptionalDelFace mOptionalDelFace = new OptionalDelFace() {
        @Override
        public void ok() {
            //放币
            mPresenter.confirmArrivalLegalOrder(orderNo);
        }
    };

    /**
     * Milliseconds left at the last tick; it stays 0 until the timer ticks for the first time.
     */
    long countTime = 0L;

    private void updateDialogAgainPayWay() {
        // Skipped when the dialog was never created or is closed, so ticks don't touch a hidden
        // dialog.
        if (mAgainPayWayDialog != null && mAgainPayWayDialog.isShowing()) {
            mAgainPayWayDialog.setHint(getString(R.string.out_exchange_order_buy_remind_hint_7, Tools.getTimeToStr(String.valueOf(countTime))));
        }
    }

    //倒计时
    CountDownTimer countDownTimer;

    /**
     * Cancels any earlier timer first, because each onResume reload calls this again and the old
     * timers would otherwise keep ticking side by side. A countdown under 1000 ms starts no timer,
     * leaving the text that addData set.
     */
    private void initCountDownTime(long countdownTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countdownTime < 1000) {
            return;
        }
        // Ticks once a second for countdownTime ms. Example: 90500 starts ticks near 90500, 89500
        // and so on, until onFinish.
        countDownTimer = new CountDownTimer(countdownTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Every tick records the time and refreshes the dialog whatever the process. Only
                // processes 0 and 5 also rewrite the time text, and only 0 checks the contact
                // card.
                countTime = millisUntilFinished;
                updateDialogAgainPayWay();
                if (mOrderLegalBasicVOBean.getProcess() == 0) {//待付款
                    txvSaveNotPayTime.setText(Tools.getTimeToStr(String.valueOf(millisUntilFinished)));
                    setContactVisible(millisUntilFinished);
                } else if (mOrderLegalBasicVOBean.getProcess() == 5) {//已付款
                    txvSaveNotPayTime.setText(Tools.getTimeToStr(String.valueOf(millisUntilFinished)));
                }
            }

            @Override
            public void onFinish() {
                // Branches on getStatus while the tick code uses getProcess. A status other than 0
                // or 5 gives no toast but the screen still closes.
                if (!isFirstFinishFlag) {
                    if (mOrderLegalBasicVOBean.getStatus() == 0) {//待付款
                        ToastUtil.shortToast(R.string.already_cancel_order_auto);
                    } else if (mOrderLegalBasicVOBean.getStatus() == 5) {//已付款
                        ToastUtil.shortToast(R.string.auto_release_coin_order_complete);
                    }
                    finish();
                }
                countDownTimer.cancel();
            }
        };

        countDownTimer.start();
    }

    /**
     * Shows the contact card once more than half the original countdown has passed. Example:
     * countdown "600000" gives timeHalf 300000, so the card appears at the first tick below 300000
     * ms and this method never hides it again.
     */
    private void setContactVisible(long millisUntilFinished) {
        if (mOrderLegalBasicVOBean == null) {
            return;
        }
        if (TextUtils.isEmpty(mOrderLegalBasicVOBean.getCountdownTime())) {
            return;
        }
        long timeHalf = (Long.valueOf(mOrderLegalBasicVOBean.getCountdownTime()) / 2);
        if (timeHalf > millisUntilFinished) {
            cvContactLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the flag before cancelling keeps a late onFinish from toasting or calling finish
        // on a destroyed screen.
        isFirstFinishFlag = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Replaces the clipboard's primary clip with the text; empty text only shows the copy-failed
     * toast.
     */
    private void copyStr(String str) {
        if (!TextUtils.isEmpty(str)) {
            mClipData = ClipData.newPlainText("Label", str);
            cm.setPrimaryClip(mClipData);
            ToastUtil.shortToast(R.string.copy_success);
        } else {
            ToastUtil.shortToast(R.string.copy_failed);
        }
    }

}
