/*
 * Binds StarePushListActivity's five view fields by id. It wires ll_mc_layout, ll_back_layout,
 * img_setting and img_mc_set to the activity's onClick through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks. ll_mc_layout is the only view that
 * is both a field and a click target. The short constructor binds against the window's decor view,
 * so the content view must already be set. unbind nulls the fields, detaches all four listeners
 * and throws if called a second time.
 */
package com.dalmelor.exchanges.ui.mine.stare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class StarePushListActivity_ViewBinding implements Unbinder {
  private StarePushListActivity target;

  private View mcLayoutView;
  private View backLayoutView;
  private View settingView;
  private View mcSetView;

  @UiThread
  public StarePushListActivity_ViewBinding(StarePushListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarePushListActivity_ViewBinding(final StarePushListActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    target.txvEmpty = Utils.findRequiredViewAsType(source, R.id.txv_empty, "field 'txvEmpty'", TextView.class);
    // Looked up once with findRequiredView, which throws when the id is absent, then cast so the
    // same view serves as both field and click target.
    view = Utils.findRequiredView(source, R.id.ll_mc_layout, "field 'llMcLayout' and method 'onClick'");
    target.llMcLayout = Utils.castView(view, R.id.ll_mc_layout, "field 'llMcLayout'", LinearLayout.class);
    // Each clickable view is kept here so unbind can remove its listener later.
    mcLayoutView = view;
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
    // img_mc_set has no field on the activity; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.img_mc_set, "method 'onClick'");
    mcSetView = view;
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
    StarePushListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call hits the check above.
    this.target = null;

    target.txvTitleContent = null;
    target.xrView = null;
    target.rlNoEmpty = null;
    target.txvEmpty = null;
    target.llMcLayout = null;

    mcLayoutView.setOnClickListener(null);
    mcLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    mcSetView.setOnClickListener(null);
    mcSetView = null;
  }
}
