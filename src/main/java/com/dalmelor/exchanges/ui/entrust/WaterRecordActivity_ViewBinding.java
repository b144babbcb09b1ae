/*
 * Binds a WaterRecordActivity to its views when the binding is constructed. Four required views
 * are looked up in the source view and stored in the activity's fields. Two clickable views get
 * debouncing listeners that forward to the activity's onClick. unbind undoes this by clearing
 * those fields and detaching both listeners; it works once, and a second call throws.
 */
package com.dalmelor.exchanges.ui.entrust;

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

public class WaterRecordActivity_ViewBinding implements Unbinder {
  private WaterRecordActivity target;

  private View llBackLayoutView;

  private View txvFiltrateView;

  @UiThread
  public WaterRecordActivity_ViewBinding(WaterRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterRecordActivity_ViewBinding(final WaterRecordActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    // The back view is not stored in the activity; it is held here only so unbind can remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_filtrate, "method 'onClick'");
    txvFiltrateView = view;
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
    WaterRecordActivity target = this.target;
    // The target is cleared before the views, so any later unbind call reaches this check and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.xrView = null;
    target.swipeLayout = null;
    target.rlNoEmpty = null;

    // Detaching the listeners stops them from keeping a reference to the old activity after
    // unbinding.
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    txvFiltrateView.setOnClickListener(null);
    txvFiltrateView = null;
  }
}
