/*
 * Binds the title and attention-note views of AuthSelectActivity and routes taps on the back
 * layout and the three type rows to its OnClick method. unbind reverses the binding. Every view is
 * looked up as required, so a missing id throws while the binding is constructed. The four
 * clickable views are held in fields only so that unbind can clear their listeners. All four
 * listeners forward to the same OnClick, which tells them apart by view id.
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

public class AuthSelectActivity_ViewBinding implements Unbinder {
  private AuthSelectActivity target;

  private View view7f090257;

  private View view7f090401;

  private View view7f0903ff;

  private View view7f090400;

  @UiThread
  public AuthSelectActivity_ViewBinding(AuthSelectActivity target) {
    // Searches for the views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthSelectActivity_ViewBinding(final AuthSelectActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.tvAttentionSecond = Utils.findRequiredViewAsType(source, R.id.tv_attention_second, "field 'tvAttentionSecond'", TextView.class);
    // The message string names the method in the exception thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'OnClick'");
    view7f090257 = view;
    // A debouncing listener is used so that rapid repeat taps on a row are filtered instead of
    // each one opening the next screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_auth_mechanism, "method 'OnClick'");
    view7f090401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_auth_big_v, "method 'OnClick'");
    view7f0903ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_auth_daren, "method 'OnClick'");
    view7f090400 = view;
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
    AuthSelectActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.tvAttentionSecond = null;

    // Clearing each listener drops the reference to the activity held by the anonymous classes.
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090401.setOnClickListener(null);
    view7f090401 = null;
    view7f0903ff.setOnClickListener(null);
    view7f0903ff = null;
    view7f090400.setOnClickListener(null);
    view7f090400 = null;
  }
}
