/*
 * Connects OutExchangeOrderCancelAllDetailActivity to its layout. The constructor looks up each
 * annotated view by id and stores it in the activity's fields. It then attaches debouncing click
 * listeners to the back and help views, which forward to the activity's onClick. unbind reverses
 * this, clearing the fields and detaching the listeners, and may run only once.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class OutExchangeOrderCancelAllDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the bindings as already cleared.
   */
  private OutExchangeOrderCancelAllDetailActivity target;

  /**
   * These two views are kept only so unbind can detach their listeners.
   */
  private View backLayoutView;
  private View helpView;

  @UiThread
  public OutExchangeOrderCancelAllDetailActivity_ViewBinding(
      OutExchangeOrderCancelAllDetailActivity target) {
    // The single-argument form uses the window's decor view as the root, so every lookup searches
    // the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutExchangeOrderCancelAllDetailActivity_ViewBinding(
      final OutExchangeOrderCancelAllDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from the layout or
    // the view has another type, and the quoted field description appears in that message. Any
    // layout change must therefore keep these ids and view types.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.txvOrderStatus = Utils.findRequiredViewAsType(source, R.id.txv_order_status, "field 'txvOrderStatus'", TextView.class);
    target.txvOrder = Utils.findRequiredViewAsType(source, R.id.txv_order, "field 'txvOrder'", TextView.class);
    target.txvOrderTime = Utils.findRequiredViewAsType(source, R.id.txv_order_time, "field 'txvOrderTime'", TextView.class);
    target.txvTotalPrice = Utils.findRequiredViewAsType(source, R.id.txv_total_price, "field 'txvTotalPrice'", TextView.class);
    target.txvAmount = Utils.findRequiredViewAsType(source, R.id.txv_amount, "field 'txvAmount'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvRealName = Utils.findRequiredViewAsType(source, R.id.txv_real_name, "field 'txvRealName'", TextView.class);
    target.cvPayLayout = Utils.findRequiredViewAsType(source, R.id.cv_pay_layout, "field 'cvPayLayout'", CardView.class);
    target.txvPayType = Utils.findRequiredViewAsType(source, R.id.txv_pay_type, "field 'txvPayType'", TextView.class);
    target.txvPayBankName = Utils.findRequiredViewAsType(source, R.id.txv_pay_bank_name, "field 'txvPayBankName'", TextView.class);
    target.txvPayBankRealName = Utils.findRequiredViewAsType(source, R.id.txv_pay_bank_real_name, "field 'txvPayBankRealName'", TextView.class);
    target.txvPayBankBanlanceName = Utils.findRequiredViewAsType(source, R.id.txv_pay_bank_banlance_name, "field 'txvPayBankBanlanceName'", TextView.class);
    target.txvPayBankAccount = Utils.findRequiredViewAsType(source, R.id.txv_pay_bank_account, "field 'txvPayBankAccount'", TextView.class);
    target.llPayBankLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_bank_layout, "field 'llPayBankLayout'", LinearLayout.class);
    target.txvPayAlipayAccount = Utils.findRequiredViewAsType(source, R.id.txv_pay_alipay_account, "field 'txvPayAlipayAccount'", TextView.class);
    target.txvPayAlipayName = Utils.findRequiredViewAsType(source, R.id.txv_pay_alipay_name, "field 'txvPayAlipayName'", TextView.class);
    target.llPayAlipayLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_alipay_layout, "field 'llPayAlipayLayout'", LinearLayout.class);
    target.txvPayWechatAccount = Utils.findRequiredViewAsType(source, R.id.txv_pay_wechat_account, "field 'txvPayWechatAccount'", TextView.class);
    target.txvPayWechatName = Utils.findRequiredViewAsType(source, R.id.txv_pay_wechat_name, "field 'txvPayWechatName'", TextView.class);
    target.llPayWechatLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_wechat_layout, "field 'llPayWechatLayout'", LinearLayout.class);
    target.txvPayTotalPrice = Utils.findRequiredViewAsType(source, R.id.txv_pay_total_price, "field 'txvPayTotalPrice'", TextView.class);
    target.txvPayTime = Utils.findRequiredViewAsType(source, R.id.txv_pay_time, "field 'txvPayTime'", TextView.class);
    target.llReleaseTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_release_time_layout, "field 'llReleaseTimeLayout'", LinearLayout.class);
    target.txvReleaseTimel = Utils.findRequiredViewAsType(source, R.id.txv_release_time, "field 'txvReleaseTimel'", TextView.class);
    // This lookup applies the same presence check without a cast, because the click handler only
    // needs a plain View.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    backLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The help view forwards to the same onClick, which tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.img_help, "method 'onClick'");
    helpView = view;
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
    OutExchangeOrderCancelAllDetailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above fires even if a later step
    // throws.
    this.target = null;

    // Once these are null, any activity code that touches a bound view after unbinding sees null.
    target.txvTitleContent = null;
    target.txvOrderStatus = null;
    target.txvOrder = null;
    target.txvOrderTime = null;
    target.txvTotalPrice = null;
    target.txvAmount = null;
    target.txvPrice = null;
    target.txvRealName = null;
    target.cvPayLayout = null;
    target.txvPayType = null;
    target.txvPayBankName = null;
    target.txvPayBankRealName = null;
    target.txvPayBankBanlanceName = null;
    target.txvPayBankAccount = null;
    target.llPayBankLayout = null;
    target.txvPayAlipayAccount = null;
    target.txvPayAlipayName = null;
    target.llPayAlipayLayout = null;
    target.txvPayWechatAccount = null;
    target.txvPayWechatName = null;
    target.llPayWechatLayout = null;
    target.txvPayTotalPrice = null;
    target.txvPayTime = null;
    target.llReleaseTimeLayout = null;
    target.txvReleaseTimel = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that reach the activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
