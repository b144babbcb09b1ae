/*
 * Connects a ReceivinSettingActivity to its views and later disconnects it. The constructor finds
 * each annotated field's view by id inside a root view, checks its type and assigns it to the
 * activity. It gives the four row containers click listeners that forward to the activity's
 * onClick, and keeps those containers so unbind can detach the listeners. unbind clears the
 * activity's view fields and the listeners; calling it a second time throws.
 */
package com.dalmelor.exchanges.ui.mine.legal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ReceivinSettingActivity_ViewBinding implements Unbinder {
  private ReceivinSettingActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View llBackLayoutView;
  private View llBankLayoutView;
  private View llWxLayoutView;
  private View llAlipayLayotView;

  @UiThread
  public ReceivinSettingActivity_ViewBinding(ReceivinSettingActivity target) {
    // Uses the window's decor view as the root, so every id lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivinSettingActivity_ViewBinding(final ReceivinSettingActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field when the id is not found or the view is not of the
    // given class; all twelve view fields are required.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.imgBank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'imgBank'", ImageView.class);
    target.txvBank = Utils.findRequiredViewAsType(source, R.id.txv_bank, "field 'txvBank'", TextView.class);
    target.txvBankStatus = Utils.findRequiredViewAsType(source, R.id.txv_bank_status, "field 'txvBankStatus'", TextView.class);
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
    target.txvAlipay = Utils.findRequiredViewAsType(source, R.id.txv_alipay, "field 'txvAlipay'", TextView.class);
    target.txvAlipayStatus = Utils.findRequiredViewAsType(source, R.id.txv_alipay_status, "field 'txvAlipayStatus'", TextView.class);
    target.txvAlipayStatus1 = Utils.findRequiredViewAsType(source, R.id.txv_alipay_status1, "field 'txvAlipayStatus1'", TextView.class);
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
    target.txvWx = Utils.findRequiredViewAsType(source, R.id.txv_wx, "field 'txvWx'", TextView.class);
    target.txvWxStatus = Utils.findRequiredViewAsType(source, R.id.txv_wx_status, "field 'txvWxStatus'", TextView.class);
    target.txvWxStatus1 = Utils.findRequiredViewAsType(source, R.id.txv_wx_status1, "field 'txvWxStatus1'", TextView.class);
    // Each of the four containers gets a DebouncingOnClickListener, which drops a click arriving
    // while an earlier one is still being handled, so a quick double tap does not open a screen
    // twice.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows go through the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_layout, "method 'onClick'");
    llBankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_layout, "method 'onClick'");
    llWxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay_layot, "method 'onClick'");
    llAlipayLayotView = view;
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
    ReceivinSettingActivity target = this.target;
    // A second call finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding; any later use of
    // them would hit null.
    target.txvTitleContent = null;
    target.imgBank = null;
    target.txvBank = null;
    target.txvBankStatus = null;
    target.imgAlipay = null;
    target.txvAlipay = null;
    target.txvAlipayStatus = null;
    target.txvAlipayStatus1 = null;
    target.imgWx = null;
    target.txvWx = null;
    target.txvWxStatus = null;
    target.txvWxStatus1 = null;

    // Removing each listener before dropping the reference means the views no longer hold
    // listeners that point back to the activity.
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    llBankLayoutView.setOnClickListener(null);
    llBankLayoutView = null;
    llWxLayoutView.setOnClickListener(null);
    llWxLayoutView = null;
    llAlipayLayotView.setOnClickListener(null);
    llAlipayLayotView = null;
  }
}
