/*
 * Shows one buy order of an off-exchange trade and lets the buyer act on it: choose a payment
 * method, confirm payment, cancel, file an appeal, copy account fields and save payment codes.
 * Each time the screen resumes, the order is fetched again by number through the presenter. The
 * success callback stores the order, complaint, appeal and payment-method beans and fills the
 * screen through addData, which sets card visibility from the order's status and process and
 * starts a countdown timer. Timer ticks refresh the countdown labels and the open payment dialog;
 * when it ends, the screen closes. Successful cancel, confirm or release posts a list-refresh
 * event on RxBus and closes the screen.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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

import io.reactivex.functions.Consumer;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.OutExchangeOrderBuyDetailBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.interfaces.StareAddFrequencyFace;
import com.dalmelor.exchanges.common.utils.GlideUtils;
import com.dalmelor.exchanges.common.utils.ScreenshotUtil;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.iface.OptionalDelFace;
import com.dalmelor.exchanges.presenter.OutExchangeOrderBuyDetailPresenter;
import com.dalmelor.exchanges.ui.mine.legal.ReceivinBigImgActivity;
import com.dalmelor.exchanges.ui.view.AgainPayWayDialog;
import com.dalmelor.exchanges.ui.view.ChangePayWayDialog;
import com.dalmelor.exchanges.ui.view.DialogCancel;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.view.OutExchangeOrderBuyDetailView;

import java.util.ArrayList;
import java.util.List;

public class OutExchangeOrderBuyDetailActivity extends BaseActivity<OutExchangeOrderBuyDetailPresenter> implements OutExchangeOrderBuyDetailView {
    /**
     * Reminder texts filled from HTML string resources in initView; the hint card is shown only
     * while the order is unpaid.
     */
    @BindView(R.id.txv_remind_hint_1)
    TextView txvRemindHint1;
    @BindView(R.id.txv_remind_hint_2)
    TextView txvRemindHint2;
    @BindView(R.id.cv_exchange_hint_layout)
    CardView cvExchangeHintLayout;
    @BindView(R.id.cv_contact_layout)
    CardView cvContactLayout;
    @BindView(R.id.txv_order_status)
    TextView txvOrderStatus;
    @BindView(R.id.txv_order)
    TextView txvOrder;
    @BindView(R.id.txv_order_time)
    TextView txvOrderTime;
    @BindView(R.id.txv_total_price)
    TextView txvTotalPrice;
    @BindView(R.id.txv_real_name)
    TextView txvRealName;
    @BindView(R.id.txv_amount)
    TextView txvAmount;
    @BindView(R.id.txv_price)
    TextView txvPrice;

    /**
     * One of these three layouts holds the account details of the selected method on the unpaid
     * card; setNotPayVisible shows one and hides the other two.
     */
    @BindView(R.id.ll_wechat_layout)
    LinearLayout llWechatLayout;
    @BindView(R.id.ll_alipay_layout)
    LinearLayout llAlipayLayout;
    @BindView(R.id.ll_bank_layout)
    LinearLayout llBankLayout;
    @BindView(R.id.cv_pay_not_layout)
    CardView cvPayNotLayout;
    @BindView(R.id.ll_cancel_layout)
    LinearLayout llCancelLayout;
    @BindView(R.id.ll_save_not_pay_layout)
    LinearLayout llSaveNotPayLayout;
    @BindView(R.id.txv_save_not_pay_time)
    TextView txvSaveNotPayTime;
    @BindView(R.id.ll_save_pay_layout)
    LinearLayout llSavePayLayout;
    @BindView(R.id.txv_save_pay_time)
    TextView txvSavePayTime;
    @BindView(R.id.ll_save_appeal_layout)
    LinearLayout llSaveAppealLayout;
    @BindView(R.id.ll_save_kefu_layout)
    LinearLayout llSaveKefuLayout;
    @BindView(R.id.txv_save_appeal)
    TextView txvSaveAppeal;
    @BindView(R.id.txv_save_appeal_time)
    TextView txvSaveAppealTime;
    @BindView(R.id.txv_save_kefu_time)
    TextView txvSaveKefuTime;
    @BindView(R.id.cv_pay_layout)
    CardView cvPayLayout;
    @BindView(R.id.txv_wechat_title)
    TextView txvWechatTitle;
    @BindView(R.id.txv_wechat_name)
    TextView txvWechatName;
    @BindView(R.id.txv_wechat_account)
    TextView txvWechatAccount;
    @BindView(R.id.img_wechat_code)
    ImageView imgWechatCode;
    @BindView(R.id.txv_alipay_title)
    TextView txvAlipayTitle;
    @BindView(R.id.txv_alipay_name)
    TextView txvAlipayName;
    @BindView(R.id.txv_alipay_account)
    TextView txvAlipayAccount;
    @BindView(R.id.img_alipay_code)
    ImageView imgAlipayCode;
    @BindView(R.id.txv_bank_account)
    TextView txvBankAccount;
    @BindView(R.id.txv_bank_rean_name)
    TextView txvBankReanName;
    @BindView(R.id.txv_bank_name)
    TextView txvBankName;
    @BindView(R.id.txv_bank_banlance)
    TextView txvBankBanlance;
    @BindView(R.id.txv_bank_title)
    TextView txvBankTitle;

    /**
     * Summary of the method used, shown on the paid card once the process is 5, 6 or 7.
     */
    @BindView(R.id.txv_pay_total_price)
    TextView txvPayTotalPrice;
    @BindView(R.id.txv_pay_time)
    TextView txvPayTime;
    @BindView(R.id.txv_pay_type)
    TextView txvPayType;
    @BindView(R.id.ll_pay_wechat_layout)
    LinearLayout llPayWechatLayout;
    @BindView(R.id.txv_pay_wechat_name)
    TextView txvPayWechatName;
    @BindView(R.id.txv_pay_wechat_account)
    TextView txvPayWechatAccount;

    @BindView(R.id.ll_pay_alipay_layout)
    LinearLayout llPayAlipayLayout;
    @BindView(R.id.txv_pay_alipay_name)
    TextView txvPayAlipayName;
    @BindView(R.id.txv_pay_alipay_account)
    TextView txvPayAlipayAccount;

    @BindView(R.id.ll_pay_bank_layout)
    LinearLayout llPayBankLayout;
    @BindView(R.id.txv_pay_bank_name)
    TextView txvPayBankName;
    @BindView(R.id.txv_pay_bank_banlance_name)
    TextView txvPayBankBanlanceName;
    @BindView(R.id.txv_pay_bank_account)
    TextView txvPayBankAccount;
    @BindView(R.id.txv_pay_bank_real_name)
    TextView txvPayBankRealName;

    /**
     * Complaint card, shown for process 6 or 7 when the order carries complaint data; each picture
     * opens full size on click.
     */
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
    /**
     * Progress indicator: step 1 is highlighted for process 5 to 7, and step 0 appears only for
     * process 6 or 7.
     */
    @BindView(R.id.txv_status_0)
    TextView txvStatus0;
    @BindView(R.id.txv_status_1)
    TextView txvStatus1;
    @BindView(R.id.img_status_1)
    ImageView imgStatus1;
    @BindView(R.id.vw_status_0)
    View vwStatus0;
    @BindView(R.id.vw_status_1)
    View vwStatus1;

    @BindView(R.id.ll_status_0_layout)
    LinearLayout llStatus0Layout;

    /**
     * Appeal card, shown only for process 7 when the order carries appeal data.
     */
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
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    /**
     * System clipboard, taken in initView and used by copyStr.
     */
    private ClipboardManager cm;
    private ClipData mClipData;
    /**
     * Coin symbol passed in by the caller; it only fills the title.
     */
    String symbol;
    /**
     * Payment confirmation dialog, created on first use and reused after that.
     */
    AgainPayWayDialog mAgainPayWayDialog;
    //取消订单对话框
    DialogCancel mDialogCancel;

    /**
     * Beans from the latest successful fetch; each refresh replaces them, and the other methods
     * read them.
     */
    OutExchangeOrderBuyDetailBean mOutExchangeOrderBuyDetailBean;
    /**
     * The order's own data; addData does nothing while this is null, and other methods read it
     * without a null check.
     */
    OutExchangeOrderBuyDetailBean.OrderLegalBasicVOBean mOrderLegalBasicVOBean;
    OutExchangeOrderBuyDetailBean.ComplaintBasicVOBean mComplaintBasicVOBean;
    OutExchangeOrderBuyDetailBean.AppealBasicVOBean mAppealBasicVOBean;

    /**
     * Method picker, created once and reused.
     */
    ChangePayWayDialog mChangePayWayDialog;
    /**
     * Type of the selected payment method, compared against the HttpAddress PAY_WAY constants; it
     * is reset to the first list entry after each fetch.
     */
    private String currentPayWay = "";
    /**
     * Order number from the intent, used for fetching, cancelling, confirming and complaining.
     */
    String orderNo = "";
    /**
     * Always the same list instance: each fetch clears and refills it, so the picker dialog
     * holding it sees the new entries.
     */
    List<OutExchangeOrderBuyDetailBean.PayWayListBean> mPayWayList = new ArrayList<>();
    /**
     * Entry that matches currentPayWay; the confirm dialog and the code-image clicks read it, and
     * while it is null they do nothing.
     */
    OutExchangeOrderBuyDetailBean.PayWayListBean mPayWayItem;
    /**
     * Set in onDestroy so that a late timer finish neither shows a toast nor finishes the screen
     * again.
     */
    private boolean isFirstFinishFlag = false;

    /**
     * Central click handler for every view in the annotation; each image and dialog action checks
     * its bean first, so taps before the first fetch do nothing.
     */
    @OnClick({R.id.ll_back_layout, R.id.txv_wechat_account, R.id.txv_alipay_account, R.id.txv_bank_name, R.id.txv_bank_account,
            R.id.txv_bank_rean_name, R.id.txv_bank_banlance, R.id.txv_real_name, R.id.txv_total_price, R.id.ll_change_pay_layout,
            R.id.txv_save_not_pay, R.id.txv_cancel, R.id.cv_contact_layout, R.id.img_complaint_picture_1, R.id.img_complaint_picture_2,
            R.id.img_complaint_picture_3, R.id.txv_save_appeal, R.id.img_appeal_picture_1, R.id.img_appeal_picture_2, R.id.img_appeal_picture_3, R.id.img_help})
    public void onClick(View view) {
        switch (view.getId()) {
            // Help opens the app's web address with "/zh/" appended in the in-app browser.
            case R.id.img_help:
                Bundle bundleHelp = new Bundle();
                bundleHelp.putString("url", HttpAddress.APP_ADDRESS + "/zh/");
                openActivity(FlightWebAcitvity.class, bundleHelp);
                break;
            // The three appeal pictures open full size. Their views stay hidden when the URL is
            // empty, so only loaded pictures can be tapped.
            case R.id.img_appeal_picture_1:
                if(mAppealBasicVOBean!=null){
                    Bundle bundleImg1 = new Bundle();
                    bundleImg1.putString("url", mAppealBasicVOBean.getImg1());
                    openActivity(ReceivinBigImgActivity.class, bundleImg1);
                }
                break;
            case R.id.img_appeal_picture_2:
                if(mAppealBasicVOBean!=null){
                    Bundle bundleImg2 = new Bundle();
                    bundleImg2.putString("url", mAppealBasicVOBean.getImg2());
                    openActivity(ReceivinBigImgActivity.class, bundleImg2);
                }
                break;
            case R.id.img_appeal_picture_3:
                if(mAppealBasicVOBean!=null){
                    Bundle bundleImg3 = new Bundle();
                    bundleImg3.putString("url", mAppealBasicVOBean.getImg3());
                    openActivity(ReceivinBigImgActivity.class, bundleImg3);
                }
                break;
            // The same pattern applies to complaint pictures, which are shown when process is 6 or
            // 7.
            case R.id.img_complaint_picture_1:
                if(mComplaintBasicVOBean!=null){
                    Bundle bundleImg1 = new Bundle();
                    bundleImg1.putString("url", mComplaintBasicVOBean.getImg1());
                    openActivity(ReceivinBigImgActivity.class, bundleImg1);
                }
                break;
            case R.id.img_complaint_picture_2:
                if(mComplaintBasicVOBean!=null){
                    Bundle bundleImg2 = new Bundle();
                    bundleImg2.putString("url", mComplaintBasicVOBean.getImg2());
                    openActivity(ReceivinBigImgActivity.class, bundleImg2);
                }
                break;
            case R.id.img_complaint_picture_3:
                if(mComplaintBasicVOBean!=null){
                    Bundle bundleImg3 = new Bundle();
                    bundleImg3.putString("url", mComplaintBasicVOBean.getImg3());
                    openActivity(ReceivinBigImgActivity.class, bundleImg3);
                }
                break;
            // ACTION_DIAL only fills the dialer with the number; the user must still press call,
            // so no call permission is needed.
            case R.id.cv_contact_layout:
                if (mOrderLegalBasicVOBean != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mOrderLegalBasicVOBean.getContactWay()));
                    startActivity(intent);
                }
                break;
            // Opens ComplaintActivity with complaintType 1 for this order; the refetch in onResume
            // shows the new state on return.
            case R.id.txv_save_appeal:
                Bundle bundle = new Bundle();
                bundle.putString("orderNo",orderNo);
                bundle.putInt("complaintType", 1);
                openActivity(ComplaintActivity.class,bundle);
                break;
            case R.id.txv_cancel:
                dialogCancel();
                break;
            // Opens the confirmation dialog for the selected method; if no method has been chosen,
            // dialogAgainPayWay returns at once.
            case R.id.txv_save_not_pay:
                dialogAgainPayWay(mPayWayItem);
                break;
            // The picker opens only when the order lists at least one method; otherwise a toast
            // says none is available.
            case R.id.ll_change_pay_layout:
                if (mPayWayList != null && mPayWayList.size() > 0) {
                    dialogChangePayWay();
                } else {
                    ToastUtil.shortToast(R.string.select_pay_method_none);
                }
                break;
            // Each copy target copies the text its view shows, so formatted values are copied with
            // their unit, for example the total price with its reference unit.
            case R.id.txv_total_price:
                copyStr(txvTotalPrice.getText().toString().trim());
                break;
            case R.id.txv_real_name:
                copyStr(txvRealName.getText().toString().trim());
                break;
            case R.id.txv_bank_rean_name:
                copyStr(txvBankReanName.getText().toString().trim());
                break;
            case R.id.txv_bank_banlance:
                copyStr(txvBankBanlance.getText().toString().trim());
                break;
            case R.id.txv_bank_account:
                copyStr(txvBankAccount.getText().toString().trim());
                break;
            case R.id.txv_bank_name:
                copyStr(txvBankName.getText().toString().trim());
                break;
            case R.id.txv_alipay_account:
                copyStr(txvAlipayAccount.getText().toString().trim());
                break;
            case R.id.txv_wechat_account:
                copyStr(txvWechatAccount.getText().toString().trim());
                break;
            // Back only finishes; onDestroy then stops the timer.
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }

    /**
     * Called by the picker with the chosen position: 1 selects bank, 2 Alipay, 3 WeChat. Any other
     * value keeps the current method but still reruns the selection and redraws the card.
     */
    StareAddFrequencyFace mStareAddFrequencyFace = position -> {
        frequencyType = position;
        setFrequencyContent();
    };
    /**
     * Last position reported by the picker; setFrequencyContent reads it.
     */
    int frequencyType;

    /**
     * Runs before data arrives and reads the order number and coin symbol the caller must pass as
     * "orderNo" and "symbol".
     */
    @Override
    public void initView() {
        enableSwipeFlag = true;
        orderNo = getIntent().getStringExtra("orderNo");
        symbol = getIntent().getStringExtra("symbol");
        // The symbol fills the placeholder in the title format string; Html.fromHtml turns the
        // markup in the hint strings into styled text.
        txvTitleContent.setText(getString(R.string.out_exchange_detail_buy,symbol));
        txvRemindHint1.setText(Html.fromHtml(getString(R.string.out_exchange_order_buy_remind_hint_1)));
        txvRemindHint2.setText(Html.fromHtml(getString(R.string.out_exchange_order_buy_remind_hint_2)));
        cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);//获取系统的剪贴板
    }

    /**
     * Fetches on every resume, not just the first, so coming back from the complaint screen shows
     * the current state; each fetch restarts the timer from the new countdown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Results arrive through the get…Success or get…Fail callbacks below.
     */
    @Override
    public void initData() {
        mPresenter.getLegalOrderInfo(orderNo);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_out_exchange_order_buy_detail;
    }

    /**
     * Long-pressing a code saves it as an image; a short tap opens the code full size.
     */
    @Override
    public void initListener() {
        //微信二维码长点击
        imgWechatCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                //这两句代码生成图片
                imgWechatCode.setDrawingCacheEnabled(true);
                // The bitmap is taken from the drawing cache while caching is on, and only then is
                // caching turned off.
                initSavePermission(Bitmap.createBitmap(imgWechatCode.getDrawingCache()));
                imgWechatCode.setDrawingCacheEnabled(false);
                return true;
            }
        });
        // Both code images open mPayWayItem's image, which is right because only the selected
        // method's layout is visible.
        imgWechatCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mPayWayItem!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("url",mPayWayItem.getImg());
                    openActivity(ReceivinBigImgActivity.class,bundle);
                }
            }
        });
        //阿里二维码长点击
        imgAlipayCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                //这两句代码生成图片
                imgAlipayCode.setDrawingCacheEnabled(true);
                initSavePermission(Bitmap.createBitmap(imgAlipayCode.getDrawingCache()));
                imgAlipayCode.setDrawingCacheEnabled(false);
                return true;
            }
        });
        imgAlipayCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mPayWayItem!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("url",mPayWayItem.getImg());
                    openActivity(ReceivinBigImgActivity.class,bundle);
                }
            }
        });
    }

    @Override
    protected OutExchangeOrderBuyDetailPresenter createPresenter() {
        return new OutExchangeOrderBuyDetailPresenter(this);
    }

    /**
     * A null bitmap counts as a failure. Otherwise the result of ScreenshotUtil.shareFile is
     * turned into a string, and an empty string also counts as a failure.
     */
    private void saveCodePicture(Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtil.shortToast(R.string.photo_save_fail);
        } else {
            String url = ScreenshotUtil.shareFile(bitmap, this).toString();
            if(!TextUtils.isEmpty(url)){
                ToastUtil.shortToast(R.string.photo_save_success);
            }else{
                ToastUtil.shortToast(R.string.photo_save_fail);
            }
        }
    }

    /**
     * Storage permissions are asked for at runtime only from Android 6.0 (API 23); below that they
     * are granted at install, so the image is saved directly.
     */
    private void initSavePermission(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions.request emits a single value, true only if every listed permission was
            // granted.
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        saveCodePicture(bitmap);
                    } else {
                        ToastUtil.shortToast(R.string.error_get_file_permission);
                    }
                }
            });
        } else {
            saveCodePicture(bitmap);
        }
    }

    /**
     * Stores the order and selects the first payment method. A null bean is ignored, so the screen
     * keeps its previous content.
     */
    @Override
    public void getOutExchangeOrderBuyInfoSuccess(OutExchangeOrderBuyDetailBean outExchangeOrderBuyDetailBean) {
        if (outExchangeOrderBuyDetailBean != null) {
            mOutExchangeOrderBuyDetailBean = outExchangeOrderBuyDetailBean;
            mOrderLegalBasicVOBean = outExchangeOrderBuyDetailBean.getOrderLegalBasicVO();
            // Clear before addAll so repeated fetches from onResume do not append duplicates.
            mPayWayList.clear();
            mPayWayList.addAll(outExchangeOrderBuyDetailBean.getPayWayList());
            mComplaintBasicVOBean = outExchangeOrderBuyDetailBean.getComplaintBasicVO();
            mAppealBasicVOBean = outExchangeOrderBuyDetailBean.getAppealBasicVO();
            // The first method becomes the selection on every fetch, so a method chosen in the
            // picker is replaced after the screen resumes.
            if (mPayWayList != null && mPayWayList.size() > 0) {
                currentPayWay = mPayWayList.get(0).getType();
                mPayWayItem = mPayWayList.get(0);
            }
            addData();
        }
    }

    /**
     * Shows the server message and leaves the screen as it was.
     */
    @Override
    public void getOutExchangeOrderBuyInfoFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    /**
     * Posting the refresh event lets the order list reload before this screen closes.
     */
    @Override
    public void cancelLegalOrderSuccess() {
        ToastUtil.shortToast(R.string.cancel_order_success);
        RxBus.getDefault().post(HttpAddress.UPDATE_OUT_EXCHANGE_ORDER_LIST_DATA);
        finish();
    }

    @Override
    public void cancelLegalOrderFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    /**
     * Reached after the user accepts the confirmation dialog; it follows the same pattern of
     * refresh event then close.
     */
    @Override
    public void confirmLegalOrderSuccess() {
        ToastUtil.shortToast(R.string.pay_success);
        RxBus.getDefault().post(HttpAddress.UPDATE_OUT_EXCHANGE_ORDER_LIST_DATA);
        finish();
    }

    @Override
    public void confirmLegalOrderFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    /**
     * Same close-and-refresh pattern as the other successes, with a coin-released toast.
     */
    @Override
    public void confirmArrivalLegalOrderSuccess() {
        RxBus.getDefault().post(HttpAddress.UPDATE_OUT_EXCHANGE_ORDER_LIST_DATA);
        ToastUtil.shortToast(R.string.release_coin_success);
        finish();
    }

    @Override
    public void confirmArrivalLegalOrderFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    /**
     * Lays out the whole screen from the order. Status 0 means unpaid; for any other status,
     * process picks the bottom bar: 5 shows the paid countdown, 6 the appeal entry with its
     * countdown, and 7 the customer-service note. For example, status 1 with process 6 shows the
     * appeal bar with the status in the fall color.
     */
    private void addData() {
        if (mOrderLegalBasicVOBean == null) {
            return;
        }
        // initProcess runs first and may set the fall color; the next line resets it to the accent
        // color, and only the process 6 and 7 branches below set it back.
        initProcess();
        txvOrderStatus.setTextColor(getResources().getColor(R.color.colorAccent));
        if (mOrderLegalBasicVOBean.getStatus() == 0) {//还没有付款
            llCancelLayout.setVisibility(View.VISIBLE);
            llSaveNotPayLayout.setVisibility(View.VISIBLE);
            cvExchangeHintLayout.setVisibility(View.VISIBLE);
            cvContactLayout.setVisibility(View.GONE);
            llSavePayLayout.setVisibility(View.GONE);
            // Countdown text is shown at once, before the first timer tick replaces it.
            txvSaveNotPayTime.setText(Tools.getTimeToStr(mOrderLegalBasicVOBean.getCountdownTime()));
            llSaveAppealLayout.setVisibility(View.GONE);
        } else {//已付款
            llCancelLayout.setVisibility(View.GONE);
            llSaveNotPayLayout.setVisibility(View.GONE);
            cvExchangeHintLayout.setVisibility(View.GONE);
            cvContactLayout.setVisibility(View.VISIBLE);

            // All three bars are hidden before one is shown, because a refetch may have shown a
            // different bar earlier.
            llSaveAppealLayout.setVisibility(View.GONE);
            llSavePayLayout.setVisibility(View.GONE);
            llSaveKefuLayout.setVisibility(View.GONE);
            // Process 5 shows the remaining time of the paid stage.
            if (mOrderLegalBasicVOBean.getProcess() == 5) {
                llSavePayLayout.setVisibility(View.VISIBLE);
                txvSavePayTime.setText(Tools.getTimeToStr(mOrderLegalBasicVOBean.getCountdownTime()));
            } else if (mOrderLegalBasicVOBean.getProcess() == 6) {
                txvOrderStatus.setTextColor(getResources().getColor(R.color.text_color_fall));
                llSaveAppealLayout.setVisibility(View.VISIBLE);
                txvSaveAppealTime.setText(Tools.getTimeToStr(mOrderLegalBasicVOBean.getCountdownTime()));
            } else if (mOrderLegalBasicVOBean.getProcess() == 7) {
                llSaveKefuLayout.setVisibility(View.VISIBLE);
                txvSaveKefuTime.setText(getString(R.string.out_exchange_order_buy_kefu_time));
                txvOrderStatus.setTextColor(getResources().getColor(R.color.text_color_fall));
            }
        }
        // The countdown string is parsed as milliseconds, so "90000" starts a 90-second timer; a
        // non-numeric string makes Long.valueOf throw.
        initCountDownTime(Long.valueOf(mOrderLegalBasicVOBean.getCountdownTime()));
        txvOrderStatus.setText(mOrderLegalBasicVOBean.getStatusStr());
        txvOrder.setText(mOrderLegalBasicVOBean.getOrderNo());
        txvOrderTime.setText(mOrderLegalBasicVOBean.getCreateTime());
        // out_exchange_price formats a value followed by its unit: price and total use
        // getReference, while the amount uses the coin from getSymbol.
        txvTotalPrice.setText(getString(R.string.out_exchange_price, mOrderLegalBasicVOBean.getTotalPrice(), mOrderLegalBasicVOBean.getReference()));
        txvRealName.setText(mOrderLegalBasicVOBean.getRealName());
        txvAmount.setText(getString(R.string.out_exchange_price, mOrderLegalBasicVOBean.getAmount(), mOrderLegalBasicVOBean.getSymbol()));
        txvPrice.setText(getString(R.string.out_exchange_price, mOrderLegalBasicVOBean.getPrice(), mOrderLegalBasicVOBean.getReference()));
        // These three run after the order fields because each reads
        // mOrderLegalBasicVOBean.getProcess().
        initPayWay();
        //投诉
        initComplaint();
        //申诉
        initAppeal();
    }

    /**
     * Fills the complaint card for process 6 or 7. For other processes, the card's visibility is
     * left as it is.
     */
    private void initComplaint(){
        if(mComplaintBasicVOBean==null){
            return;
        }
        // mOrderLegalBasicVOBean is read without a check because addData, the only caller, has
        // already checked it.
        if (mOrderLegalBasicVOBean.getProcess() == 6|| mOrderLegalBasicVOBean.getProcess() == 7) {
            cvComplaintLayout.setVisibility(View.VISIBLE);
            txvComplaintBussiness.setText(mComplaintBasicVOBean.getAuthStr());
            txvComplaintTitle.setText(mComplaintBasicVOBean.getTitle());
            txvComplaintReason.setText(mComplaintBasicVOBean.getReason());
            txvComplaintContent.setText(mComplaintBasicVOBean.getInstructions());
            // Pictures are hidden first and shown only for non-empty URLs, so images from an
            // earlier fetch do not stay visible.
            imgComplaintPicture1.setVisibility(View.GONE);
            imgComplaintPicture2.setVisibility(View.GONE);
            imgComplaintPicture3.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(mComplaintBasicVOBean.getImg1())){
                GlideUtils.getInstance(this).load(mComplaintBasicVOBean.getImg1(),imgComplaintPicture1);
                imgComplaintPicture1.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(mComplaintBasicVOBean.getImg2())){
                GlideUtils.getInstance(this).load(mComplaintBasicVOBean.getImg2(),imgComplaintPicture2);
                imgComplaintPicture2.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(mComplaintBasicVOBean.getImg3())){
                GlideUtils.getInstance(this).load(mComplaintBasicVOBean.getImg3(),imgComplaintPicture3);
                imgComplaintPicture3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same layout logic as initComplaint, but for process 7 only.
     */
    private void initAppeal(){
        if(mAppealBasicVOBean==null){
            return;
        }
        // Process 7 is the only value that shows appeal details.
        if (mOrderLegalBasicVOBean.getProcess() == 7) {
            cvAppealLayout.setVisibility(View.VISIBLE);
            txvAppealBussiness.setText(mAppealBasicVOBean.getAuthStr());
            txvAppealTitle.setText(mAppealBasicVOBean.getTitle());
            txvAppealReason.setText(mAppealBasicVOBean.getReason());
            txvAppealContent.setText(mAppealBasicVOBean.getInstructions());
            imgAppealPicture1.setVisibility(View.GONE);
            imgAppealPicture2.setVisibility(View.GONE);
            imgAppealPicture3.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(mAppealBasicVOBean.getImg1())){
                GlideUtils.getInstance(this).load(mAppealBasicVOBean.getImg1(),imgAppealPicture1);
                imgAppealPicture1.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(mAppealBasicVOBean.getImg2())){
                GlideUtils.getInstance(this).load(mAppealBasicVOBean.getImg2(),imgAppealPicture2);
                imgAppealPicture2.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(mAppealBasicVOBean.getImg3())){
                GlideUtils.getInstance(this).load(mAppealBasicVOBean.getImg3(),imgAppealPicture3);
                imgAppealPicture3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Picks between the unpaid card (process 0) and the paid summary (process 5, 6 or 7) and fills
     * it for the method whose type equals currentPayWay. Any other process leaves both cards as
     * they are, and a type with no match in the list leaves the details unchanged.
     */
    private void initPayWay() {
        if (mOrderLegalBasicVOBean != null && mPayWayList != null && mPayWayList.size() > 0) {
            // This branch tests process 0, while addData decides unpaid by status 0.
            if (mOrderLegalBasicVOBean.getProcess() == 0) {//未支付
                cvPayNotLayout.setVisibility(View.VISIBLE);
                cvPayLayout.setVisibility(View.GONE);
                // Every entry of the selected type is applied in turn, so with duplicates the last
                // one wins.
                for (OutExchangeOrderBuyDetailBean.PayWayListBean bean : mPayWayList) {
                    if (currentPayWay.equals(bean.getType())) {
                        setNotPayVisible(bean.getType(), bean);
                    }
                }
            } else if (mOrderLegalBasicVOBean.getProcess() == 5 || mOrderLegalBasicVOBean.getProcess() == 6 || mOrderLegalBasicVOBean.getProcess() == 7) {
                // The paid card shows the method and total together with the order's creation
                // time.
                cvPayNotLayout.setVisibility(View.GONE);
                cvPayLayout.setVisibility(View.VISIBLE);
                for (OutExchangeOrderBuyDetailBean.PayWayListBean bean : mPayWayList) {
                    if (currentPayWay.equals(bean.getType())) {
                        setPayVisible(bean.getType(), bean);
                    }
                }
            }
        }
    }

    /**
     * Shows the layout for this type, hides the other two and fills it from the bean. A type that
     * is none of the three constants changes nothing.
     */
    private void setNotPayVisible(String type, OutExchangeOrderBuyDetailBean.PayWayListBean bean) {
        if (HttpAddress.PAY_WAY_BANK.equals(type)) {
            llBankLayout.setVisibility(View.VISIBLE);
            llAlipayLayout.setVisibility(View.GONE);
            llWechatLayout.setVisibility(View.GONE);
            txvBankName.setText(bean.getBankName());
            txvBankBanlance.setText(bean.getSubName());
            txvBankAccount.setText(bean.getAccountNo());
            txvBankTitle.setText(bean.getTypeStr());
            txvBankReanName.setText(bean.getName());
        } else if (HttpAddress.PAY_WAY_WECHAT.equals(type)) {
            llBankLayout.setVisibility(View.GONE);
            llAlipayLayout.setVisibility(View.GONE);
            llWechatLayout.setVisibility(View.VISIBLE);
            txvWechatName.setText(bean.getName());
            txvWechatAccount.setText(bean.getAccountNo());
            txvWechatTitle.setText(bean.getTypeStr());
            GlideUtils.getInstance(this).load(bean.getImg(), imgWechatCode);
        } else if (HttpAddress.PAY_WAY_ALIPAY.equals(type)) {
            llBankLayout.setVisibility(View.GONE);
            llAlipayLayout.setVisibility(View.VISIBLE);
            llWechatLayout.setVisibility(View.GONE);
            txvAlipayAccount.setText(bean.getAccountNo());
            txvAlipayName.setText(bean.getName());
            txvAlipayTitle.setText(bean.getTypeStr());
            GlideUtils.getInstance(this).load(bean.getImg(), imgAlipayCode);
        }
    }

    /**
     * Fills the paid summary; type, total and time are set for any type, and the method-specific
     * rows only for the three known types.
     */
    private void setPayVisible(String type, OutExchangeOrderBuyDetailBean.PayWayListBean bean) {
        // Total and time come from the order, not from the method bean.
        txvPayType.setText(bean.getTypeStr());
        txvPayTotalPrice.setText(getString(R.string.out_exchange_price, mOrderLegalBasicVOBean.getTotalPrice(), mOrderLegalBasicVOBean.getReference()));
        txvPayTime.setText(mOrderLegalBasicVOBean.getCreateTime());
        if (HttpAddress.PAY_WAY_BANK.equals(type)) {
            llPayBankLayout.setVisibility(View.VISIBLE);
            llPayAlipayLayout.setVisibility(View.GONE);
            llPayWechatLayout.setVisibility(View.GONE);
            txvPayBankName.setText(bean.getBankName());
            txvPayBankBanlanceName.setText(bean.getSubName());
            txvPayBankAccount.setText(bean.getAccountNo());
            txvPayBankRealName.setText(bean.getName());
        } else if (HttpAddress.PAY_WAY_WECHAT.equals(type)) {
            llPayBankLayout.setVisibility(View.GONE);
            llPayAlipayLayout.setVisibility(View.GONE);
            llPayWechatLayout.setVisibility(View.VISIBLE);
            txvPayWechatName.setText(bean.getName());
            txvPayWechatAccount.setText(bean.getAccountNo());
        } else if (HttpAddress.PAY_WAY_ALIPAY.equals(type)) {
            llPayBankLayout.setVisibility(View.GONE);
            llPayAlipayLayout.setVisibility(View.VISIBLE);
            llPayWechatLayout.setVisibility(View.GONE);
            txvPayAlipayAccount.setText(bean.getAccountNo());
            txvPayAlipayName.setText(bean.getName());
        }
    }

    /**
     * Recomputes the progress indicator after each fetch. Step 0 is hidden first, so only process
     * 6 or 7 shows it again, labelled complaining for 6 and appealing for 7.
     */
    private void initProcess() {
        if (mOrderLegalBasicVOBean == null) {
            return;
        }
        // This color is also reset in addData right after this call.
        txvOrderStatus.setTextColor(getResources().getColor(R.color.colorAccent));
        llStatus0Layout.setVisibility(View.GONE);
        vwStatus0.setVisibility(View.GONE);
        txvStatus0.setVisibility(View.GONE);
        // Process 5 to 7 marks step 1 as reached with the selected icon and accent colors.
        if (mOrderLegalBasicVOBean.getProcess() == 5 || mOrderLegalBasicVOBean.getProcess() == 6 || mOrderLegalBasicVOBean.getProcess() == 7) {
            imgStatus1.setImageDrawable(getResources().getDrawable(R.mipmap.mine_price_show_select));
            txvStatus1.setTextColor(getResources().getColor(R.color.colorAccent));
            vwStatus1.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            // A complaint or appeal adds step 0 and switches the status text to the fall color.
            if (mOrderLegalBasicVOBean.getProcess() == 6 || mOrderLegalBasicVOBean.getProcess() == 7) {
                txvOrderStatus.setTextColor(getResources().getColor(R.color.text_color_fall));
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
    }

    /**
     * The dialog is kept between uses, but the callback and list are set again before each show so
     * it always uses the current data.
     */
    private void dialogChangePayWay() {
        if (mChangePayWayDialog == null) {
            mChangePayWayDialog = ChangePayWayDialog.createDialog(this);
        }
        // Choosing a position calls back into mStareAddFrequencyFace.
        mChangePayWayDialog.setStareAddFrequencyFace(mStareAddFrequencyFace);
        mChangePayWayDialog.setListData(mPayWayList);
        mChangePayWayDialog.show();
    }

    /**
     * Turns the picker position into a method type, then updates mPayWayItem before redrawing.
     * This order matters because the confirm dialog and code clicks read mPayWayItem.
     */
    private void setFrequencyContent() {
        if (1 == frequencyType) {
            currentPayWay = HttpAddress.PAY_WAY_BANK;
        } else if (2 == frequencyType) {
            currentPayWay = HttpAddress.PAY_WAY_ALIPAY;
        } else if (3 == frequencyType) {
            currentPayWay = HttpAddress.PAY_WAY_WECHAT;
        }
        // Without this step, the card would show the new method while confirmation still used the
        // old entry.
        selectPayWayItem();
        initPayWay();
    }

    /**
     * Sets mPayWayItem to the entry whose type equals currentPayWay; the last match wins, and with
     * no match the previous item stays.
     */
    private void selectPayWayItem() {
        if (mPayWayList != null && mPayWayList.size() > 0) {
            for (OutExchangeOrderBuyDetailBean.PayWayListBean bean : mPayWayList) {
                // currentPayWay is never null, since it starts as "" and is only given constant
                // values or list types.
                if (currentPayWay.equals(bean.getType())) {
                    mPayWayItem = bean;
                }
            }
        }
    }

    /**
     * Runs when the user accepts the payment dialog; the result comes back through
     * confirmLegalOrderSuccess or confirmLegalOrderFail.
     */
    OptionalDelFace mOptionalDelFace = new OptionalDelFace() {
        @Override
        public void ok() {
            // The server receives the selected method type together with the order number.
            mPresenter.confirmLegalOrder(orderNo, currentPayWay);
        }
    };

    /**
     * Builds the payment confirmation for the given method. A null bean returns without showing
     * anything.
     */
    private void dialogAgainPayWay(OutExchangeOrderBuyDetailBean.PayWayListBean bean) {
        if (bean == null) {
            return;
        }
        if (mAgainPayWayDialog == null) {
            mAgainPayWayDialog = AgainPayWayDialog.createDialog(this);
        }
        mAgainPayWayDialog.setmOptionalDelFace(mOptionalDelFace);
        mAgainPayWayDialog.setTitle(getString(R.string.confirm_pay));
        mAgainPayWayDialog.setTotalPrice(getString(R.string.out_exchange_price, mOrderLegalBasicVOBean.getTotalPrice(), mOrderLegalBasicVOBean.getReference()));
        mAgainPayWayDialog.setPayWay(bean.getTypeStr());
        // countTime is the timer's last remaining time, so before the first tick it is 0, and
        // updateDialogAgainPayWay keeps it current while the dialog is open.
        mAgainPayWayDialog.setHint(getString(R.string.out_exchange_order_buy_remind_hint_6, Tools.getTimeToStr(String.valueOf(countTime))));
        // Bank shows three lines: bank, branch and account number. Any other method shows just the
        // account number in parentheses, for example "(12345)".
        if (HttpAddress.PAY_WAY_BANK.equals(bean.getType())) {
            mAgainPayWayDialog.setPayWayContent(bean.getBankName() + "\n" + bean.getSubName() + "\n" + bean.getAccountNo());
        } else {
            mAgainPayWayDialog.setPayWayContent("(" + bean.getAccountNo() + ")");
        }
        mAgainPayWayDialog.show();
    }

    //修改支付方式对话框时间
    private void updateDialogAgainPayWay() {
        // Called on every timer tick; it does nothing unless the dialog exists and is open.
        if (mAgainPayWayDialog != null && mAgainPayWayDialog.isShowing()) {
            mAgainPayWayDialog.setHint(getString(R.string.out_exchange_order_buy_remind_hint_6, Tools.getTimeToStr(String.valueOf(countTime))));
        }
    }

    /**
     * Runs when the user accepts the cancel dialog; the result arrives in cancelLegalOrderSuccess
     * or cancelLegalOrderFail.
     */
    OptionalDelFace mCancelFace = new OptionalDelFace() {
        @Override
        public void ok() {
            mPresenter.cancelLegalOrder(orderNo);
        }
    };

    /**
     * Created once, then the cancel callback is set again before each show.
     */
    private void dialogCancel() {
        if (mDialogCancel == null) {
            mDialogCancel = DialogCancel.createDialog(this);
        }
        mDialogCancel.setmOptionalDelFace(mCancelFace);
        mDialogCancel.show();
    }

    /**
     * At most one timer runs, because initCountDownTime cancels the old timer before starting a
     * new one.
     */
    CountDownTimer countDownTimer;
    /**
     * Milliseconds left at the last tick; the payment dialog hint reads it.
     */
    long countTime = 0;

    /**
     * Starts a one-second countdown from the server's remaining time. For 65000 ms, ticks report
     * about 65000, 64000 and so on, and each tick updates the label for the current stage and the
     * open dialog.
     */
    private void initCountDownTime(long millisInFuture) {
        // Under one second, no timer is started and any running one keeps going.
        if (millisInFuture < 1000) {
            return;
        }
        // Cancelled before a new start so that a refetch on resume does not leave two timers
        // updating the same labels.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The interval is 1000 ms, which matches the seconds shown by Tools.getTimeToStr.
        countDownTimer = new CountDownTimer(millisInFuture, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stored before the dialog update so the hint shows this tick's value.
                countTime = millisUntilFinished;
                updateDialogAgainPayWay();
                // Status 0 updates the unpaid countdown. Otherwise, process 5 and 6 have labels;
                // process 7 has none.
                if (mOrderLegalBasicVOBean.getStatus() == 0) {
                    txvSaveNotPayTime.setText(Tools.getTimeToStr(String.valueOf(millisUntilFinished)));
                } else {
                    if (mOrderLegalBasicVOBean.getProcess() == 5) {
                        txvSavePayTime.setText(Tools.getTimeToStr(String.valueOf(millisUntilFinished)));
                    } else if (mOrderLegalBasicVOBean.getProcess() == 6) {
                        txvSaveAppealTime.setText(Tools.getTimeToStr(String.valueOf(millisUntilFinished)));
                    }
                }
            }

            // When time runs out, a toast explains the automatic outcome: status 0 means
            // auto-cancelled and status 5 means auto-released. Any other status just closes the
            // screen.
            @Override
            public void onFinish() {
                if (!isFirstFinishFlag) {
                    if (mOrderLegalBasicVOBean.getStatus() == 0) {
                        ToastUtil.shortToast(R.string.already_cancel_order_auto);
                    } else if (mOrderLegalBasicVOBean.getStatus() == 5) {
                        ToastUtil.shortToast(R.string.auto_release_coin_order_complete);
                    }
                    finish();
                }
                // Cancelling here is harmless; the timer has already finished.
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onError() {

    }

    /**
     * Stops the timer so no tick touches views after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before the cancel so a finish callback that still fires skips its toast and second
        // finish.
        isFirstFinishFlag = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Copies any text given, despite the parameter name; empty text copies nothing and shows a
     * failure toast.
     */
    private void copyStr(String orderNo) {
        if (!TextUtils.isEmpty(orderNo)) {
            // 创建一个新的文本clip对象
            mClipData = ClipData.newPlainText("Label", orderNo);
            // 把clip对象放在剪贴板中
            cm.setPrimaryClip(mClipData);
            ToastUtil.shortToast(R.string.copy_success);
        } else {
            ToastUtil.shortToast(R.string.copy_failed);
        }
    }
}
