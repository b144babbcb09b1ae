/*
 * Displays one order's details for the order number, symbol, action and status passed in the
 * launching intent. initView reads those extras and picks the title and whether the release-time
 * row shows, and initData asks the presenter for the order. The presenter answers through the view
 * callbacks below. On success the response is kept in fields, the first payment method's type
 * becomes currentPayWay, and addData fills the order text before initPayWay and setPayVisible
 * decide which payment card and sub-layout are visible. The cancel, confirm and release callbacks
 * toast a fixed message and close the screen on success, or toast the server message on failure.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.OutExchangeOrderBuyDetailBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.OutExchangeOrderBuyDetailPresenter;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.view.OutExchangeOrderBuyDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Its views are injected by OutExchangeOrderCancelAllDetailActivity_ViewBinding, and it receives
 * the presenter's results as an OutExchangeOrderBuyDetailView.
 */
public class OutExchangeOrderCancelAllDetailActivity extends BaseActivity<OutExchangeOrderBuyDetailPresenter> implements OutExchangeOrderBuyDetailView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @BindView(R.id.txv_order_status)
    TextView txvOrderStatus;

    @BindView(R.id.txv_order)
    TextView txvOrder;

    @BindView(R.id.txv_order_time)
    TextView txvOrderTime;

    @BindView(R.id.txv_total_price)
    TextView txvTotalPrice;


    @BindView(R.id.txv_amount)
    TextView txvAmount;

    @BindView(R.id.txv_price)
    TextView txvPrice;

    @BindView(R.id.txv_real_name)
    TextView txvRealName;

    @BindView(R.id.cv_pay_layout)
    CardView cvPayLayout;

    @BindView(R.id.txv_pay_type)
    TextView txvPayType;

    @BindView(R.id.txv_pay_bank_name)
    TextView txvPayBankName;

    @BindView(R.id.txv_pay_bank_real_name)
    TextView txvPayBankRealName;

    @BindView(R.id.txv_pay_bank_banlance_name)
    TextView txvPayBankBanlanceName;

    @BindView(R.id.txv_pay_bank_account)
    TextView txvPayBankAccount;

    @BindView(R.id.ll_pay_bank_layout)
    LinearLayout llPayBankLayout;

    @BindView(R.id.txv_pay_alipay_account)
    TextView txvPayAlipayAccount;

    @BindView(R.id.txv_pay_alipay_name)
    TextView txvPayAlipayName;

    @BindView(R.id.ll_pay_alipay_layout)
    LinearLayout llPayAlipayLayout;

    @BindView(R.id.txv_pay_wechat_account)
    TextView txvPayWechatAccount;

    @BindView(R.id.txv_pay_wechat_name)
    TextView txvPayWechatName;

    @BindView(R.id.ll_pay_wechat_layout)
    LinearLayout llPayWechatLayout;

    @BindView(R.id.txv_pay_total_price)
    TextView txvPayTotalPrice;

    @BindView(R.id.txv_pay_time)
    TextView txvPayTime;

    @BindView(R.id.ll_release_time_layout)
    LinearLayout llReleaseTimeLayout;

    /**
     * The field name ends in an extra letter but maps to txv_release_time; addData is the only
     * place it is filled.
     */
    @BindView(R.id.txv_release_time)
    TextView txvReleaseTimel;

    /**
     * These four values are replaced in initView by intent extras, which are null when the
     * launcher did not supply them.
     */
    String orderNo = "";
    String symbol;
    String action;
    String status;
    /**
     * This stays null until a non-null response arrives, and addData and initPayWay do nothing
     * while it is null.
     */
    OutExchangeOrderBuyDetailBean.OrderLegalBasicVOBean mOrderLegalBasicVOBean;
    OutExchangeOrderBuyDetailBean mOutExchangeOrderBuyDetailBean;
    /**
     * Payment entries are appended here with addAll in the success callback and are never cleared.
     */
    List<OutExchangeOrderBuyDetailBean.PayWayListBean> mPayWayList = new ArrayList<>();

    /**
     * This holds the type of the first payment entry and keeps its initial value when the response
     * lists no payment methods.
     */
    private String currentPayWay = "";

    @Override
    public void onError() {

    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        orderNo = getIntent().getStringExtra("orderNo");
        symbol = getIntent().getStringExtra("symbol");
        action = getIntent().getStringExtra("action");
        status = getIntent().getStringExtra("status");
        // Because equals is called on the constant, a null action matches neither branch, and the
        // title and release row stay as the layout defines them.
        if (HttpAddress.ACTION_BUY.equals(action)) {
            txvTitleContent.setText(getString(R.string.out_exchange_detail_buy, symbol));
            llReleaseTimeLayout.setVisibility(View.GONE);
        } else if (HttpAddress.ACTION_SELL.equals(action)) {
            txvTitleContent.setText(getString(R.string.out_exchange_detail_sell, symbol));
            llReleaseTimeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The order number sent here is the one read from the intent in initView. The answer
        // arrives in getOutExchangeOrderBuyInfoSuccess or getOutExchangeOrderBuyInfoFail.
        mPresenter.getLegalOrderInfo(orderNo);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_out_exchange_order_cancel_all_detail;
    }

    @Override
    protected OutExchangeOrderBuyDetailPresenter createPresenter() {
        return new OutExchangeOrderBuyDetailPresenter(this);
    }

    /**
     * Back closes the screen. Help opens FlightWebAcitvity with a "url" extra built from
     * HttpAddress.APP_ADDRESS plus the "/zh/" path.
     */
    @OnClick({R.id.ll_back_layout, R.id.img_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;

            case R.id.img_help:
                Bundle bundle = new Bundle();
                bundle.putString("url", HttpAddress.APP_ADDRESS + "/zh/");
                openActivity(FlightWebAcitvity.class, bundle);
                break;
        }
    }

    @Override
    public void getOutExchangeOrderBuyInfoSuccess(OutExchangeOrderBuyDetailBean mOutExchangeOrderBuyDetailBean) {
        // A null response is ignored, so the views keep whatever the layout shows.
        if (mOutExchangeOrderBuyDetailBean != null) {
            this.mOutExchangeOrderBuyDetailBean = mOutExchangeOrderBuyDetailBean;
            mOrderLegalBasicVOBean = mOutExchangeOrderBuyDetailBean.getOrderLegalBasicVO();

            // The response's payment list is appended, and its first entry decides which method is
            // shown. For example, if the list is a bank entry followed by a WeChat entry,
            // currentPayWay takes the bank entry's type and only the bank layout is filled.
            mPayWayList.addAll((mOutExchangeOrderBuyDetailBean.getPayWayList()));
            if (mPayWayList != null && mPayWayList.size() > 0) {
                currentPayWay = mPayWayList.get(0).getType();
            }
            addData();
        }
    }

    @Override
    public void getOutExchangeOrderBuyInfoFail(int code, String msg) {
        // On failure only the server message is shown, and no field or view changes.
        ToastUtil.shortToast(msg);
    }

    @Override
    public void cancelLegalOrderSuccess() {
        // Each success callback shows a fixed string and then finishes the activity, while each
        // failure callback shows the server's message and keeps the screen open.
        ToastUtil.shortToast(R.string.cancel_order_success);
        finish();
    }

    @Override
    public void cancelLegalOrderFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void confirmLegalOrderSuccess() {
        ToastUtil.shortToast(R.string.pay_success);
        finish();
    }

    @Override
    public void confirmLegalOrderFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void confirmArrivalLegalOrderSuccess() {
        ToastUtil.shortToast(R.string.release_coin_success);
        finish();
    }

    @Override
    public void confirmArrivalLegalOrderFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }


    /**
     * Every amount passes through R.string.out_exchange_price with a value and a unit. Total price
     * and unit price use getReference() as the unit, while amount uses getSymbol(). The total
     * price is written to both the order and payment sections, and the creation time also serves
     * as the pay time.
     */
    private void addData() {
        if (mOrderLegalBasicVOBean != null) {
            txvOrderStatus.setText(mOrderLegalBasicVOBean.getStatusStr());
            txvOrder.setText(mOrderLegalBasicVOBean.getOrderNo());
            txvOrderTime.setText(mOrderLegalBasicVOBean.getCreateTime());
            txvTotalPrice.setText(getString(R.string.out_exchange_price, mOrderLegalBasicVOBean.getTotalPrice(), mOrderLegalBasicVOBean.getReference()));
            txvRealName.setText(mOrderLegalBasicVOBean.getRealName());
            txvAmount.setText(getString(R.string.out_exchange_price, mOrderLegalBasicVOBean.getAmount(), mOrderLegalBasicVOBean.getSymbol()));
            txvPrice.setText(getString(R.string.out_exchange_price, mOrderLegalBasicVOBean.getPrice(), mOrderLegalBasicVOBean.getReference()));
            txvPayTotalPrice.setText(getString(R.string.out_exchange_price, mOrderLegalBasicVOBean.getTotalPrice(), mOrderLegalBasicVOBean.getReference()));
            txvPayTime.setText(mOrderLegalBasicVOBean.getCreateTime());
            txvReleaseTimel.setText(mOrderLegalBasicVOBean.getReleaseTime());
            // The payment card is set up only after the order text, and only when the basic order
            // data exists.
            initPayWay();
        }
    }

    /**
     * The branch depends on the status extra from the intent, not on the response. "1" shows the
     * payment card and fills the matching entry, and "2" hides the card. Any other status, or an
     * empty payment list, leaves the card's visibility as the layout sets it.
     */
    private void initPayWay() {
        if (mOrderLegalBasicVOBean != null && mPayWayList != null) {
            if (mPayWayList.size() > 0) {
                if ("1".equals(status)) {
                    cvPayLayout.setVisibility(View.VISIBLE);
                    // Every entry whose type equals currentPayWay is passed on. With several
                    // matches, the last entry's values are the ones left in the views.
                    for (OutExchangeOrderBuyDetailBean.PayWayListBean bean : mPayWayList) {
                        if (currentPayWay.equals(bean.getType())) {
                            setPayVisible(bean.getType(), bean);
                        }
                    }
                } else if ("2".equals(status)) {
                    cvPayLayout.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * For a known type, exactly one of the bank, WeChat or Alipay sub-layouts is made visible and
     * the other two are hidden. The bank branch fills four fields and the others fill two. An
     * unknown type still sets txvPayType but changes no visibility.
     */
    private void setPayVisible(String payWay, OutExchangeOrderBuyDetailBean.PayWayListBean bean) {
        txvPayType.setText(bean.getTypeStr());
        if (HttpAddress.PAY_WAY_BANK.equals(payWay)) {
            llPayBankLayout.setVisibility(View.VISIBLE);
            llPayAlipayLayout.setVisibility(View.GONE);
            llPayWechatLayout.setVisibility(View.GONE);
            txvPayBankName.setText(bean.getBankName());
            txvPayBankBanlanceName.setText(bean.getSubName());
            txvPayBankAccount.setText(bean.getAccountNo());
            txvPayBankRealName.setText(bean.getName());
        } else if (HttpAddress.PAY_WAY_WECHAT.equals(payWay)) {
            llPayBankLayout.setVisibility(View.GONE);
            llPayAlipayLayout.setVisibility(View.GONE);
            llPayWechatLayout.setVisibility(View.VISIBLE);
            txvPayWechatName.setText(bean.getName());
            txvPayWechatAccount.setText(bean.getAccountNo());
        } else if (HttpAddress.PAY_WAY_ALIPAY.equals(payWay)) {
            llPayBankLayout.setVisibility(View.GONE);
            llPayAlipayLayout.setVisibility(View.VISIBLE);
            llPayWechatLayout.setVisibility(View.GONE);
            txvPayAlipayAccount.setText(bean.getAccountNo());
            txvPayAlipayName.setText(bean.getName());

        }
    }

}
