/*
 * Binds the four view fields of PasswordFindForLoginActivity to its layout and sends clicks on the
 * next-step button, the country-code number and the back layout to onViewClick. Unbind reverses
 * all of this. Lookups throw if an ID is missing or has the wrong view type, so a mismatched
 * layout fails during construction. The three clickable views are stored here so unbind can remove
 * their listeners after nulling the activity's fields, and a second unbind throws.
 */
package com.dalmelor.exchanges.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class PasswordFindForLoginActivity_ViewBinding implements Unbinder {
  private PasswordFindForLoginActivity target;

  private View nextStepClickView;

  private View txvNumberClickView;

  private View backLayoutClickView;

  @UiThread
  public PasswordFindForLoginActivity_ViewBinding(PasswordFindForLoginActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordFindForLoginActivity_ViewBinding(final PasswordFindForLoginActivity target,
      View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'mNextStepBtn' and method 'onViewClick'");
    target.mNextStepBtn = Utils.castView(view, R.id.btn_next_step, "field 'mNextStepBtn'", Button.class);
    nextStepClickView = view;
    // Debouncing collapses quick repeat taps, so onViewClick, and with it the presenter's account
    // check, fires once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mPhoneNumEt = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mPhoneNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txv_number, "field 'txvNumber' and method 'onViewClick'");
    target.txvNumber = Utils.castView(view, R.id.txv_number, "field 'txvNumber'", TextView.class);
    txvNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back layout has no field on the activity; this stored reference is the only one kept for
    // clearing its listener.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClick'");
    backLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordFindForLoginActivity target = this.target;
    // Target is cleared before anything else, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.mNextStepBtn = null;
    target.mPhoneNumEt = null;
    target.txvNumber = null;

    nextStepClickView.setOnClickListener(null);
    nextStepClickView = null;
    txvNumberClickView.setOnClickListener(null);
    txvNumberClickView = null;
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;
  }
}
