/*
 * Connects MyEntrustActivity's layout to its fields and its click handler, and undoes both on
 * unbind. The constructor looks up each id in the source view and stores the typed views in the
 * activity's fields. The four clickable views each get a debouncing listener that forwards to
 * onClick, and are also kept in this object's own fields. unbind must come after construction and
 * may run only once: it clears the activity's fields, then removes each listener through the kept
 * views.
 */
package com.dalmelor.exchanges.ui.entrust;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

/**
 * Binds MyEntrustActivity's title, the two tab labels, the pager and the back and filter buttons.
 * The four clickable views all call onClick, which tells them apart by id.
 */
public class MyEntrustActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, where it also serves as the flag that the bindings are gone.
   */
  private MyEntrustActivity target;

  /**
   * Held so unbind can remove the listeners, including those on the back row and the filter
   * button, which have no field in the activity.
   */
  private View txvCurrentEntrustView;
  private View txvHistoryEntrustView;
  private View llBackLayoutView;
  private View txvFiltrateView;

  @UiThread
  public MyEntrustActivity_ViewBinding(MyEntrustActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view first;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEntrustActivity_ViewBinding(final MyEntrustActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    // If the id is absent, findRequiredView throws an IllegalStateException that quotes this
    // description, so a layout without it fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.txv_current_entrust, "field 'txvCurrentEntrust' and method 'onClick'");
    target.txvCurrentEntrust = Utils.castView(view, R.id.txv_current_entrust, "field 'txvCurrentEntrust'", TextView.class);
    txvCurrentEntrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_history_entrust, "field 'txvHistoryEntrust' and method 'onClick'");
    target.txvHistoryEntrust = Utils.castView(view, R.id.txv_history_entrust, "field 'txvHistoryEntrust'", TextView.class);
    txvHistoryEntrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager.class);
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
    MyEntrustActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.txvCurrentEntrust = null;
    target.txvHistoryEntrust = null;
    target.vpMessage = null;

    txvCurrentEntrustView.setOnClickListener(null);
    txvCurrentEntrustView = null;
    txvHistoryEntrustView.setOnClickListener(null);
    txvHistoryEntrustView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    txvFiltrateView.setOnClickListener(null);
    txvFiltrateView = null;
  }
}
