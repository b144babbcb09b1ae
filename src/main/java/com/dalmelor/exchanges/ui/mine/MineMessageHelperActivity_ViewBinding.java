/*
 * Binds MineMessageHelperActivity's title, list, refresh layout and empty view into its fields,
 * and sends taps on ll_back_layout to its onClick, which finishes the activity. unbind clears
 * those fields and that listener, and it throws if run twice.
 */
package com.dalmelor.exchanges.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class MineMessageHelperActivity_ViewBinding implements Unbinder {
  private MineMessageHelperActivity target;

  private View backLayoutClickView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found.
   */
  @UiThread
  public MineMessageHelperActivity_ViewBinding(MineMessageHelperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMessageHelperActivity_ViewBinding(final MineMessageHelperActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    // The back area gets no field, only the debounced click listener.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    backLayoutClickView = view;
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
    MineMessageHelperActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.xrView = null;
    target.swipeLayout = null;
    target.rlNoEmpty = null;

    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;
  }
}
