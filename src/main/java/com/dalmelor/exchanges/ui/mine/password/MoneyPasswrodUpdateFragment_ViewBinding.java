/*
 * Binds MoneyPasswrodUpdateFragment's old password, new password, confirmation and code fields,
 * plus its code and confirm buttons, to views under the given root. Each button click goes through
 * its own debouncing listener to the single onViewClick, which switches on the view id. unbind
 * nulls every field, detaches both listeners and rejects a second call.
 */
package com.dalmelor.exchanges.ui.mine.password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class MoneyPasswrodUpdateFragment_ViewBinding implements Unbinder {
  private MoneyPasswrodUpdateFragment target;

  /**
   * Holds the code button so unbind can remove its listener.
   */
  private View view7f0906b1;

  /**
   * Holds the confirm button for the same reason.
   */
  private View view7f090709;

  @UiThread
  public MoneyPasswrodUpdateFragment_ViewBinding(final MoneyPasswrodUpdateFragment target,
      View source) {
    this.target = target;

    View view;
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The code button is both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.txv_code, "field 'txvCode' and method 'onViewClick'");
    target.txvCode = Utils.castView(view, R.id.txv_code, "field 'txvCode'", TextView.class);
    view7f0906b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The local view is reused for the confirm button after the code button's listener is set.
    view = Utils.findRequiredView(source, R.id.txv_ok, "field 'txvOk' and method 'onViewClick'");
    target.txvOk = Utils.castView(view, R.id.txv_ok, "field 'txvOk'", TextView.class);
    view7f090709 = view;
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
    MoneyPasswrodUpdateFragment target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.etCode = null;
    target.txvCode = null;
    target.txvOk = null;

    // Both listeners are cleared before the held views are dropped.
    view7f0906b1.setOnClickListener(null);
    view7f0906b1 = null;
    view7f090709.setOnClickListener(null);
    view7f090709 = null;
  }
}
