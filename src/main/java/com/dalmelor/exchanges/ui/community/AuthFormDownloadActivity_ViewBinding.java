/*
 * Binds the four text views of AuthFormDownloadActivity and sends taps on the back layout and the
 * download button to its OnClick method, then undoes all of this in unbind. Every lookup is
 * required, so a layout without one of these ids throws when the binding is constructed. The two
 * clickable views are kept in fields only so that unbind can detach their listeners.
 */
package com.dalmelor.exchanges.ui.community;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class AuthFormDownloadActivity_ViewBinding implements Unbinder {
  private AuthFormDownloadActivity target;

  private View view7f090257;

  private View view7f090557;

  @UiThread
  public AuthFormDownloadActivity_ViewBinding(AuthFormDownloadActivity target) {
    // Searches for the ids under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthFormDownloadActivity_ViewBinding(final AuthFormDownloadActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string only names the field in the exception thrown when the id is missing or has
    // the wrong type.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.tvAuthTitle = Utils.findRequiredViewAsType(source, R.id.tv_auth_title, "field 'tvAuthTitle'", TextView.class);
    target.tvAuthStepDetail = Utils.findRequiredViewAsType(source, R.id.tv_auth_step_detail, "field 'tvAuthStepDetail'", TextView.class);
    target.tvEmailNotes = Utils.findRequiredViewAsType(source, R.id.tv_email_notes, "field 'tvEmailNotes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'OnClick'");
    view7f090257 = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_form, "method 'OnClick'");
    view7f090557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthFormDownloadActivity target = this.target;
    // unbind may run only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.tvAuthTitle = null;
    target.tvAuthStepDetail = null;
    target.tvEmailNotes = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090557.setOnClickListener(null);
    view7f090557 = null;
  }
}
