/*
 * Connects SendAdFragment's ad form to its fields: the price, amount and minimum inputs, the
 * turnover volume range, and one row per payment method made of a clickable layout, status or
 * account text and a check image. The constructor resolves every id in the given source view,
 * casts it to the declared widget type and writes it into the fragment. For the six clickable
 * views it also keeps the view here and attaches a debouncing listener that calls onClick. unbind
 * may run once: it nulls the fragment's fields, then detaches those six listeners.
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

/**
 * Binds SendAdFragment's views into its fields; clicks on txv_current_price, the three pay rows,
 * txv_send and txv_setting_pay go to onClick. unbind reverses every binding made here.
 */
public class SendAdFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind finds null and throws instead of clearing the
   * fields twice.
   */
  private SendAdFragment target;

  /**
   * The six click views are kept apart from the fragment's fields because txv_send and
   * txv_setting_pay have no field, yet unbind still needs them to drop their listeners.
   */
  private View currentPriceView;
  private View bankLayoutView;
  private View alipayLayoutView;
  private View wechatLayoutView;
  private View sendView;
  private View settingPayView;

  /**
   * This class has only the two-argument constructor, so the caller passes the fragment's inflated
   * root. Every id below must be in that layout, or binding throws before the fragment uses any
   * view.
   */
  @UiThread
  public SendAdFragment_ViewBinding(final SendAdFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView checks the type and throws with
    // the field description if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.txv_current_price, "field 'txvCurrentPrice' and method 'onClick'");
    target.txvCurrentPrice = Utils.castView(view, R.id.txv_current_price, "field 'txvCurrentPrice'", TextView.class);
    currentPriceView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    // The bank row has three status texts and a check image. They are plain fields; only the
    // enclosing row layout below takes clicks.
    target.txvBankStatus = Utils.findRequiredViewAsType(source, R.id.txv_bank_status, "field 'txvBankStatus'", TextView.class);
    target.txvBankStatus1 = Utils.findRequiredViewAsType(source, R.id.txv_bank_status1, "field 'txvBankStatus1'", TextView.class);
    target.txvBankStatus2 = Utils.findRequiredViewAsType(source, R.id.txv_bank_status2, "field 'txvBankStatus2'", TextView.class);
    target.imgBankCheck = Utils.findRequiredViewAsType(source, R.id.img_bank_check, "field 'imgBankCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_set_bank_layout, "field 'llPaySetBankLayout' and method 'onClick'");
    target.llPaySetBankLayout = Utils.castView(view, R.id.ll_pay_set_bank_layout, "field 'llPaySetBankLayout'", LinearLayout.class);
    bankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvAccountAlipay = Utils.findRequiredViewAsType(source, R.id.txv_account_alipay, "field 'txvAccountAlipay'", TextView.class);
    target.imgAlipayCheck = Utils.findRequiredViewAsType(source, R.id.img_alipay_check, "field 'imgAlipayCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_set_alipay_layout, "field 'llPaySetAlipayLayout' and method 'onClick'");
    target.llPaySetAlipayLayout = Utils.castView(view, R.id.ll_pay_set_alipay_layout, "field 'llPaySetAlipayLayout'", LinearLayout.class);
    alipayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvAccountWechat = Utils.findRequiredViewAsType(source, R.id.txv_account_wechat, "field 'txvAccountWechat'", TextView.class);
    target.imgWechatCheck = Utils.findRequiredViewAsType(source, R.id.img_wechat_check, "field 'imgWechatCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_set_wechat_layout, "field 'llPaySetWechatLayout' and method 'onClick'");
    target.llPaySetWechatLayout = Utils.castView(view, R.id.ll_pay_set_wechat_layout, "field 'llPaySetWechatLayout'", LinearLayout.class);
    wechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTurnoverMinVolume = Utils.findRequiredViewAsType(source, R.id.et_turnover_min_volume, "field 'etTurnoverMinVolume'", EditText.class);
    target.etTurnoverMaxVolume = Utils.findRequiredViewAsType(source, R.id.et_turnover_max_volume, "field 'etTurnoverMaxVolume'", EditText.class);
    // The send button has no field, so this is the only place that keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.txv_send, "method 'onClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_setting_pay, "method 'onClick'");
    settingPayView = view;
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
    SendAdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvCurrentPrice = null;
    target.etPrice = null;
    target.etNum = null;
    target.etMinPrice = null;
    target.txvBankStatus = null;
    target.txvBankStatus1 = null;
    target.txvBankStatus2 = null;
    target.imgBankCheck = null;
    target.llPaySetBankLayout = null;
    target.txvAccountAlipay = null;
    target.imgAlipayCheck = null;
    target.llPaySetAlipayLayout = null;
    target.txvAccountWechat = null;
    target.imgWechatCheck = null;
    target.llPaySetWechatLayout = null;
    target.etTurnoverMinVolume = null;
    target.etTurnoverMaxVolume = null;

    // Once the listeners are removed, taps on views that are still attached no longer reach a
    // fragment whose view fields are already null.
    currentPriceView.setOnClickListener(null);
    currentPriceView = null;
    bankLayoutView.setOnClickListener(null);
    bankLayoutView = null;
    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    settingPayView.setOnClickListener(null);
    settingPayView = null;
  }
}
