/*
 * Binds the view fields of a SendSellAdFragment from its view hierarchy and sends clicks on seven
 * views to the fragment's single onClick. The constructor looks up each view by id with
 * ButterKnife's Utils, stores it in the fragment's field and installs a debouncing click listener
 * where one is needed. The views that get listeners are kept in fields so unbind can detach them
 * later. unbind must follow the constructor and may run only once: it nulls the fragment's fields
 * and listeners, and a second call throws.
 */
package com.dalmelor.exchanges.ui.mine.ad;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class SendSellAdFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as cleared, which is how unbind detects a repeated
   * call.
   */
  private SendSellAdFragment target;

  /**
   * Each bound view keeps a view that got a click listener, so unbind can remove it; this includes
   * the send, all-num and setting-pay views, which have no field on the fragment.
   */
  private View boundCurrentPriceView;
  private View boundBankLayoutView;
  private View boundAlipayLayoutView;
  private View boundWechatLayoutView;
  private View boundSendView;
  private View boundAllNumView;
  private View boundSettingPayView;

  @UiThread
  public SendSellAdFragment_ViewBinding(final SendSellAdFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, if source has
    // no view with this id; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.txv_current_price, "field 'txvCurrentPrice' and method 'onClick'");
    target.txvCurrentPrice = Utils.castView(view, R.id.txv_current_price, "field 'txvCurrentPrice'", TextView.class);
    boundCurrentPriceView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // event, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward to the same onClick, so the fragment must tell them apart by
        // view id; the captured final target stays reachable through the listener until unbind
        // removes it.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; these views only fill
    // fields and get no listener.
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etTurnoverMinVolume = Utils.findRequiredViewAsType(source, R.id.et_turnover_min_volume, "field 'etTurnoverMinVolume'", EditText.class);
    target.etTurnoverMaxVolume = Utils.findRequiredViewAsType(source, R.id.et_turnover_max_volume, "field 'etTurnoverMaxVolume'", EditText.class);
    target.imgBankCheck = Utils.findRequiredViewAsType(source, R.id.img_bank_check, "field 'imgBankCheck'", ImageView.class);
    target.txvBankStatus = Utils.findRequiredViewAsType(source, R.id.txv_bank_status, "field 'txvBankStatus'", TextView.class);
    target.txvBankStatus1 = Utils.findRequiredViewAsType(source, R.id.txv_bank_status1, "field 'txvBankStatus1'", TextView.class);
    target.txvBankStatus2 = Utils.findRequiredViewAsType(source, R.id.txv_bank_status2, "field 'txvBankStatus2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_set_bank_layout, "field 'llPaySetBankLayout' and method 'onClick'");
    target.llPaySetBankLayout = Utils.castView(view, R.id.ll_pay_set_bank_layout, "field 'llPaySetBankLayout'", LinearLayout.class);
    boundBankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgAlipayCheck = Utils.findRequiredViewAsType(source, R.id.img_alipay_check, "field 'imgAlipayCheck'", ImageView.class);
    target.txvAccountAlipay = Utils.findRequiredViewAsType(source, R.id.txv_account_alipay, "field 'txvAccountAlipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_set_alipay_layout, "field 'llPaySetAlipayLayout' and method 'onClick'");
    target.llPaySetAlipayLayout = Utils.castView(view, R.id.ll_pay_set_alipay_layout, "field 'llPaySetAlipayLayout'", LinearLayout.class);
    boundAlipayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgWechatCheck = Utils.findRequiredViewAsType(source, R.id.img_wechat_check, "field 'imgWechatCheck'", ImageView.class);
    target.txvAccountWechat = Utils.findRequiredViewAsType(source, R.id.txv_account_wechat, "field 'txvAccountWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_set_wechat_layout, "field 'llPaySetWechatLayout' and method 'onClick'");
    target.llPaySetWechatLayout = Utils.castView(view, R.id.ll_pay_set_wechat_layout, "field 'llPaySetWechatLayout'", LinearLayout.class);
    boundWechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Send, all-num and setting-pay are bound only for clicks, so nothing is written to the
    // fragment for them.
    view = Utils.findRequiredView(source, R.id.txv_send, "method 'onClick'");
    boundSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_all_num, "method 'onClick'");
    boundAllNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_setting_pay, "method 'onClick'");
    boundSettingPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendSellAdFragment target = this.target;
    // A second unbind fails here instead of dereferencing the bound views, which are already null
    // by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that touches them after
    // unbind gets a NullPointerException.
    target.txvCurrentPrice = null;
    target.etMinPrice = null;
    target.etPrice = null;
    target.etNum = null;
    target.etTurnoverMinVolume = null;
    target.etTurnoverMaxVolume = null;
    target.imgBankCheck = null;
    target.txvBankStatus = null;
    target.txvBankStatus1 = null;
    target.txvBankStatus2 = null;
    target.llPaySetBankLayout = null;
    target.imgAlipayCheck = null;
    target.txvAccountAlipay = null;
    target.llPaySetAlipayLayout = null;
    target.imgWechatCheck = null;
    target.txvAccountWechat = null;
    target.llPaySetWechatLayout = null;

    // Each listener captures the fragment, so removing it stops the views from keeping the
    // fragment reachable.
    boundCurrentPriceView.setOnClickListener(null);
    boundCurrentPriceView = null;
    boundBankLayoutView.setOnClickListener(null);
    boundBankLayoutView = null;
    boundAlipayLayoutView.setOnClickListener(null);
    boundAlipayLayoutView = null;
    boundWechatLayoutView.setOnClickListener(null);
    boundWechatLayoutView = null;
    boundSendView.setOnClickListener(null);
    boundSendView = null;
    boundAllNumView.setOnClickListener(null);
    boundAllNumView = null;
    boundSettingPayView.setOnClickListener(null);
    boundSettingPayView = null;
  }
}
