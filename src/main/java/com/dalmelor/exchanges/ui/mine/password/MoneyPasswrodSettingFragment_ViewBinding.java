/*
 * Binds MoneyPasswrodSettingFragment's two password fields and its confirm button to views under
 * the given root, and routes the button click to onViewClick through a debouncing listener. unbind
 * clears the fields and the listener, and it throws if called twice.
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

public class MoneyPasswrodSettingFragment_ViewBinding implements Unbinder {
  private MoneyPasswrodSettingFragment target;

  /**
   * Holds the confirm button so unbind can remove its listener.
   */
  private View view7f090709;

  @UiThread
  public MoneyPasswrodSettingFragment_ViewBinding(final MoneyPasswrodSettingFragment target,
      View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
    // The confirm view is both a field and a click target, so it is found once and then cast for
    // the field.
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
    MoneyPasswrodSettingFragment target = this.target;
    // Guards against a second unbind after target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.txvOk = null;

    view7f090709.setOnClickListener(null);
    view7f090709 = null;
  }
}
