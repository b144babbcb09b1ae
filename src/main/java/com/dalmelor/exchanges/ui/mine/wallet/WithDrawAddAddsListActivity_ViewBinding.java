/*
 * Binds the activity's view fields by id within a root view and routes clicks on six views to the
 * activity's `onClick`. The one-argument constructor uses the window's decor view as the root.
 * `unbind` clears the fields and removes the listeners, and can run only once per binding.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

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

public class WithDrawAddAddsListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in `unbind`, so a second `unbind` call throws.
   */
  private WithDrawAddAddsListActivity target;

  /**
   * Views with click listeners are kept here so `unbind` can detach them. The back and bottom
   * layouts have no field in the activity, so this is their only reference.
   */
  private View txvCompleteView;
  private View txvAllView;
  private View txvDeleteView;
  private View txvAddAddsView;
  private View llBackLayoutView;
  private View rlBottomLayoutView;

  @UiThread
  public WithDrawAddAddsListActivity_ViewBinding(WithDrawAddAddsListActivity target) {
    // Looks up views in the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawAddAddsListActivity_ViewBinding(final WithDrawAddAddsListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each `findRequired` lookup throws, quoting the given description, if the id is missing or
    // the view has a different type.
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_complete, "field 'txvComplete' and method 'onClick'");
    target.txvComplete = Utils.castView(view, R.id.txv_complete, "field 'txvComplete'", TextView.class);
    txvCompleteView = view;
    // ButterKnife's `DebouncingOnClickListener` ignores a click that comes while an earlier one is
    // still being handled, then passes the view to the activity's `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_all, "field 'txvAll' and method 'onClick'");
    target.txvAll = Utils.castView(view, R.id.txv_all, "field 'txvAll'", TextView.class);
    txvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_delete, "field 'txvDelete' and method 'onClick'");
    target.txvDelete = Utils.castView(view, R.id.txv_delete, "field 'txvDelete'", TextView.class);
    txvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_add_adds, "field 'txvAddAdds' and method 'onClick'");
    target.txvAddAdds = Utils.castView(view, R.id.txv_add_adds, "field 'txvAddAdds'", TextView.class);
    txvAddAddsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only to the click method, with no field.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_layout, "method 'onClick'");
    rlBottomLayoutView = view;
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
    WithDrawAddAddsListActivity target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrView = null;
    target.swipeLayout = null;
    target.rlNoEmpty = null;
    target.txvTitleContent = null;
    target.txvComplete = null;
    target.txvAll = null;
    target.txvDelete = null;
    target.txvAddAdds = null;

    // Clearing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    txvCompleteView.setOnClickListener(null);
    txvCompleteView = null;
    txvAllView.setOnClickListener(null);
    txvAllView = null;
    txvDeleteView.setOnClickListener(null);
    txvDeleteView = null;
    txvAddAddsView.setOnClickListener(null);
    txvAddAddsView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    rlBottomLayoutView.setOnClickListener(null);
    rlBottomLayoutView = null;
  }
}
