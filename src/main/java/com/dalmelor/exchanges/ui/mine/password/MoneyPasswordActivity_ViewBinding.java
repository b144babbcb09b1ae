/*
 * Connects MoneyPasswordActivity's annotated fields and its click method to views in the activity
 * window. The constructor looks up each view by id, assigns the fields and wraps the back layout
 * click in a debouncing listener that calls onViewClick. unbind reverses this, and it may be
 * called once.
 */
package com.dalmelor.exchanges.ui.mine.password;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class MoneyPasswordActivity_ViewBinding implements Unbinder {
  private MoneyPasswordActivity target;

  /**
   * Keeps the back layout view so unbind can detach its click listener.
   */
  private View view7f090257;

  @UiThread
  public MoneyPasswordActivity_ViewBinding(MoneyPasswordActivity target) {
    // Uses the window decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyPasswordActivity_ViewBinding(final MoneyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    // findRequiredView throws if the id is absent; the text names the binding in that error.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClick'");
    view7f090257 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClick.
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
    MoneyPasswordActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.fragmentContainer = null;

    view7f090257.setOnClickListener(null);
    view7f090257 = null;
  }
}
