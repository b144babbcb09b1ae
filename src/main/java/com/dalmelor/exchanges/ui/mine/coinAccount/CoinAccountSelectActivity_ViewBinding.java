/*
 * Binds the three view fields of CoinAccountSelectActivity and sends clicks on the back layout to
 * its onClick. The lookups throw if a view is missing or of the wrong type. unbind clears the
 * fields and the listener and may run only once.
 */
package com.dalmelor.exchanges.ui.mine.coinAccount;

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

public class CoinAccountSelectActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private CoinAccountSelectActivity target;

  /**
   * Kept only so unbind can detach its listener, since the activity has no field for this view.
   */
  private View boundBackLayoutView;

  @UiThread
  public CoinAccountSelectActivity_ViewBinding(CoinAccountSelectActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinAccountSelectActivity_ViewBinding(final CoinAccountSelectActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    boundBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced, so a quick double tap on back calls onClick once.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinAccountSelectActivity target = this.target;
    // A repeated unbind throws here before touching the already cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.xrView = null;
    target.rlNoEmpty = null;

    // Removing the listener drops the activity reference it captured.
    boundBackLayoutView.setOnClickListener(null);
    boundBackLayoutView = null;
  }
}
