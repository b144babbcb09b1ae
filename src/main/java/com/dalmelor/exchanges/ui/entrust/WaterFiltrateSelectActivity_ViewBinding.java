/*
 * Binds WaterFiltrateSelectActivity's title, list and empty-state views into its fields, and
 * forwards clicks on ll_back_layout, held in view2131296855, to the activity's onClick. unbind
 * clears those fields and the listener, and throws if it is called a second time.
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

public class WaterFiltrateSelectActivity_ViewBinding implements Unbinder {
  private WaterFiltrateSelectActivity target;

  private View view2131296855;

  @UiThread
  public WaterFiltrateSelectActivity_ViewBinding(WaterFiltrateSelectActivity target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterFiltrateSelectActivity_ViewBinding(final WaterFiltrateSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    // The layout must contain rl_no_empty; a missing id makes this lookup fail at bind time.
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view2131296855 = view;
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
    WaterFiltrateSelectActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.xrView = null;
    target.rlNoEmpty = null;

    // The listener is detached before the reference is dropped, so the view no longer keeps a
    // listener that captures the activity.
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
  }
}
