/*
 * Binds EntrustFiltrateSelectActivity's title, list and empty-state views into its fields and
 * routes clicks on the back row to its onClick. unbind clears those fields and detaches the
 * listener, and it may run only once.
 */
package com.dalmelor.exchanges.ui.entrust;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class EntrustFiltrateSelectActivity_ViewBinding implements Unbinder {
  private EntrustFiltrateSelectActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View llBackLayout;

  @UiThread
  public EntrustFiltrateSelectActivity_ViewBinding(EntrustFiltrateSelectActivity target) {
    // Using the decor view as the root lets ids anywhere in the activity's content resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrustFiltrateSelectActivity_ViewBinding(final EntrustFiltrateSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayout = view;
    // The debouncing listener ignores a click that follows another immediately, so a double tap on
    // back calls onClick once.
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
    EntrustFiltrateSelectActivity target = this.target;
    // target was nulled by the first unbind, so repeating the call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.xrView = null;
    target.rlNoEmpty = null;

    llBackLayout.setOnClickListener(null);
    llBackLayout = null;
  }
}
