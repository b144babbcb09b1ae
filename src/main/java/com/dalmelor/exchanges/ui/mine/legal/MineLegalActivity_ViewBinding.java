/*
 * Binds MineLegalActivity's views and click handlers with ButterKnife: the constructor looks up
 * six views into the activity's fields and connects five clickable views to its onClick through
 * debouncing listeners. It keeps those five views so unbind can detach them. unbind clears the
 * fields and the listeners and may run only once; a second call throws IllegalStateException.
 */
package com.dalmelor.exchanges.ui.mine.legal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class MineLegalActivity_ViewBinding implements Unbinder {
  private MineLegalActivity target;

  /**
   * The clickable views are held only so that unbind can remove their listeners.
   */
  private View view7f090257;

  private View view7f0902c5;

  private View view7f0901a7;

  private View view7f09033e;

  private View view7f09031e;

  @UiThread
  public MineLegalActivity_ViewBinding(MineLegalActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineLegalActivity_ViewBinding(final MineLegalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in the message.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.ndScrollView = Utils.findRequiredViewAsType(source, R.id.nd_scrollview, "field 'ndScrollView'", NestedScrollView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    target.txvMoney = Utils.findRequiredViewAsType(source, R.id.txv_money, "field 'txvMoney'", TextView.class);
    target.txvMoneyType = Utils.findRequiredViewAsType(source, R.id.txv_money_type, "field 'txvMoneyType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090257 = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_help, "method 'onClick'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_layout, "method 'onClick'");
    view7f0902c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_receiving_layout, "method 'onClick'");
    view7f09031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transfer_layout, "method 'onClick'");
    view7f09033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineLegalActivity target = this.target;
    // Clearing target first makes a repeated unbind fail right away instead of touching fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.xrView = null;
    target.ndScrollView = null;
    target.rlNoEmpty = null;
    target.txvMoney = null;
    target.txvMoneyType = null;

    // Removing each listener drops its reference to the activity, and the views are then released.
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
    view7f09031e.setOnClickListener(null);
    view7f09031e = null;
    view7f09033e.setOnClickListener(null);
    view7f09033e = null;
  }
}
