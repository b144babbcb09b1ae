/*
 * ButterKnife Unbinder for ReceivinBankActivity. The constructor looks up each view by id and
 * stores it in the activity's matching field. It also attaches a debouncing click listener to each
 * clickable view that forwards to the activity's single onClick. The four view fields keep those
 * clickable views so unbind can detach their listeners after clearing the activity's fields. A
 * view missing from the layout makes the required lookup throw, and unbind may run only once.
 */
package com.dalmelor.exchanges.ui.mine.legal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.ui.view.BandCardEditText;

public class ReceivinBankActivity_ViewBinding implements Unbinder {
  private ReceivinBankActivity target;

  private View view7f09076b;

  private View view7f0906b1;

  private View view7f090257;

  private View view7f090697;

  @UiThread
  public ReceivinBankActivity_ViewBinding(ReceivinBankActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivinBankActivity_ViewBinding(final ReceivinBankActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_unbind, "field 'txvUnbind' and method 'onClick'");
    target.txvUnbind = Utils.castView(view, R.id.txv_unbind, "field 'txvUnbind'", TextView.class);
    view7f09076b = view;
    // Every clickable view forwards to the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", BandCardEditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBranchBankName = Utils.findRequiredViewAsType(source, R.id.et_branch_bank_name, "field 'etBranchBankName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txv_code, "field 'txvCode' and method 'onClick'");
    target.txvCode = Utils.castView(view, R.id.txv_code, "field 'txvCode'", TextView.class);
    view7f0906b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and bind buttons have no field on the activity, so only this binding holds them.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_bind, "method 'onClick'");
    view7f090697 = view;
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
    ReceivinBankActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.txvUnbind = null;
    target.etUserName = null;
    target.etBankNumber = null;
    target.etBankName = null;
    target.etBranchBankName = null;
    target.etCode = null;
    target.txvCode = null;

    // Removing each listener drops its reference to the activity, so these views can no longer
    // call into it.
    view7f09076b.setOnClickListener(null);
    view7f09076b = null;
    view7f0906b1.setOnClickListener(null);
    view7f0906b1 = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090697.setOnClickListener(null);
    view7f090697 = null;
  }
}
