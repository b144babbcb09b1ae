/*
 * Binds StareListActivity's four view fields by id. It routes clicks on ll_click_layout,
 * ll_back_layout and img_setting to the activity's onClick through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks. The one-argument constructor binds
 * against the window's decor view, so the content view must already be set. unbind clears the
 * fields and listeners so the view tree no longer holds the activity, and it can succeed only
 * once.
 */
package com.dalmelor.exchanges.ui.mine.stare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class StareListActivity_ViewBinding implements Unbinder {
  private StareListActivity target;

  private View llClickLayoutView;
  private View backLayoutView;
  private View settingView;

  @UiThread
  public StareListActivity_ViewBinding(StareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StareListActivity_ViewBinding(final StareListActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // ll_click_layout is both a bound field and a click target, so it is looked up once and then
    // cast; findRequiredView throws if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.ll_click_layout, "field 'llClickLayout' and method 'onClick'");
    target.llClickLayout = Utils.castView(view, R.id.ll_click_layout, "field 'llClickLayout'", LinearLayout.class);
    // Clickable views are kept separately so unbind can still detach their listeners after the
    // activity's fields are nulled.
    llClickLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    settingView = view;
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
    StareListActivity target = this.target;
    // A second unbind fails fast here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.xrView = null;
    target.mSwipeRefreshLayout = null;
    target.llClickLayout = null;

    llClickLayoutView.setOnClickListener(null);
    llClickLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
