/*
 * Connects a SendAdAgainActivity to its layout by storing nine looked-up views in the activity's
 * fields and attaching click listeners to the back layout and the send button, both of which call
 * the activity's onClick. unbind reverses this: it clears the fields, detaches the two listeners
 * and marks the binding released.
 */
package com.dalmelor.exchanges.ui.mine.ad;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class SendAdAgainActivity_ViewBinding implements Unbinder {
  private SendAdAgainActivity target;

  private View llBackLayoutView;

  private View txvSendView;

  @UiThread
  public SendAdAgainActivity_ViewBinding(SendAdAgainActivity target) {
    // The decor view covers the whole window, so ids anywhere in the content layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendAdAgainActivity_ViewBinding(final SendAdAgainActivity target, View source) {
    this.target = target;

    // Each lookup fails with its quoted description if the id is absent or the view has another
    // class, so the activity never receives a null view from here.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvPriceUnit = Utils.findRequiredViewAsType(source, R.id.txv_price_unit, "field 'txvPriceUnit'", TextView.class);
    target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
    target.txvNumUnit = Utils.findRequiredViewAsType(source, R.id.txv_num_unit, "field 'txvNumUnit'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cvPassword = Utils.findRequiredViewAsType(source, R.id.cv_password, "field 'cvPassword'", CardView.class);
    target.txvTotalPrice = Utils.findRequiredViewAsType(source, R.id.txv_total_price, "field 'txvTotalPrice'", TextView.class);
    View view;
    // These two views get no activity field; the binding keeps them only to remove their listeners
    // later.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
    // Debounced, so a second tap arriving before the first click is handled is dropped; the view
    // is then passed to onClick, which dispatches by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_send, "method 'onClick'");
    txvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendAdAgainActivity target = this.target;
    // Calling unbind after the target is cleared throws, which also prevents a second pass over
    // listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.txvTitle = null;
    target.txvPrice = null;
    target.txvPriceUnit = null;
    target.txvNum = null;
    target.txvNumUnit = null;
    target.etPassword = null;
    target.cvPassword = null;
    target.txvTotalPrice = null;

    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    txvSendView.setOnClickListener(null);
    txvSendView = null;
  }
}
