/*
 * Binds ComplaintIssueActivity to its layout. The constructor finds the title text, the list and
 * the empty-state layout by id and stores them in the activity's fields. It also makes a tap on
 * the back layout call the activity's onClick. unbind nulls those fields, detaches the listener,
 * and may run only once per binding.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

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

public class ComplaintIssueActivity_ViewBinding implements Unbinder {
  private ComplaintIssueActivity target;

  /**
   * Kept only so unbind can detach the back layout's listener; the activity has no field for this
   * view.
   */
  private View view2131296855;

  @UiThread
  public ComplaintIssueActivity_ViewBinding(ComplaintIssueActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintIssueActivity_ViewBinding(final ComplaintIssueActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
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
    ComplaintIssueActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.xrView = null;
    target.rlNoEmpty = null;

    view2131296855.setOnClickListener(null);
    view2131296855 = null;
  }
}
