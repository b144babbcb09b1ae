/*
 * Wires the activity's annotated fields to views found by id under a source view, and routes
 * clicks on four views to onViewClick. Each lookup requires the view to exist with the stated
 * type, so binding must run on the UI thread after the layout is set. unbind reverses every
 * assignment and may be called only once.
 */
package com.dalmelor.exchanges.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class PasswordResetForLoginActivity_ViewBinding implements Unbinder {
  private PasswordResetForLoginActivity target;

  private View picCodeIvView;
  private View confirmBtnView;
  private View getCodeBtnView;
  private View backLayoutView;

  @UiThread
  public PasswordResetForLoginActivity_ViewBinding(PasswordResetForLoginActivity target) {
    // The activity's decor view is the search root, so ids anywhere in its window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordResetForLoginActivity_ViewBinding(final PasswordResetForLoginActivity target,
      View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.mPasswordNotEqualPrompt = Utils.findRequiredViewAsType(source, R.id.tv_password_not_equal_prompt, "field 'mPasswordNotEqualPrompt'", TextView.class);
    target.mPasswordRulePrompt = Utils.findRequiredViewAsType(source, R.id.tv_password_rule_prompt, "field 'mPasswordRulePrompt'", TextView.class);
    target.mPasswordNewEt = Utils.findRequiredViewAsType(source, R.id.et_password_new, "field 'mPasswordNewEt'", EditText.class);
    target.mPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'mPasswordConfirm'", EditText.class);
    target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.et_pic_code, "field 'mPicCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_code, "field 'mPicCodeIv' and method 'onViewClick'");
    target.mPicCodeIv = Utils.castView(view, R.id.iv_pic_code, "field 'mPicCodeIv'", ImageView.class);
    picCodeIvView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one already handled, so
    // a quick double tap on send or confirm reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mSmsCodeEt = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mSmsCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmBtn' and method 'onViewClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'mConfirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mGetSmsCodeBtn' and method 'onViewClick'");
    target.mGetSmsCodeBtn = Utils.castView(view, R.id.btn_get_code, "field 'mGetSmsCodeBtn'", Button.class);
    getCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back area has no field, so the view is kept only in backLayoutView, where unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClick'");
    backLayoutView = view;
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
    PasswordResetForLoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of detaching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.mPasswordNotEqualPrompt = null;
    target.mPasswordRulePrompt = null;
    target.mPasswordNewEt = null;
    target.mPasswordConfirm = null;
    target.mPicCodeEt = null;
    target.mPicCodeIv = null;
    target.mSmsCodeEt = null;
    target.mConfirmBtn = null;
    target.mGetSmsCodeBtn = null;

    // The listeners are removed so the views no longer hold the activity through the click
    // closures, which capture target.
    picCodeIvView.setOnClickListener(null);
    picCodeIvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
