/*
 * Connects the activity's annotated fields to views found under a root view, and routes clicks on
 * the back, reset and save views to the activity's onClick. The constructor does all the lookups
 * and sets the listeners. unbind then nulls the fields and detaches the listeners, and it may run
 * only once.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class OutExchangeFiltrateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and a null value marks the binding as already released.
   */
  private OutExchangeFiltrateActivity target;

  /**
   * This and the next two fields keep the clickable views so that unbind can detach their
   * listeners.
   */
  private View view7f090257;

  private View view7f090739;

  private View view7f09073d;

  @UiThread
  public OutExchangeFiltrateActivity_ViewBinding(OutExchangeFiltrateActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an error quoting its description string if the id is absent
   * under source.
   */
  @UiThread
  public OutExchangeFiltrateActivity_ViewBinding(final OutExchangeFiltrateActivity target,
      View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.txvLegal = Utils.findRequiredViewAsType(source, R.id.txv_legal, "field 'txvLegal'", TextView.class);
    target.xrViewPayStyle = Utils.findRequiredViewAsType(source, R.id.xr_view_pay_style, "field 'xrViewPayStyle'", RecyclerView.class);
    target.xrViewPrice = Utils.findRequiredViewAsType(source, R.id.xr_view_price, "field 'xrViewPrice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090257 = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks; all three views call the
    // same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_reset, "method 'onClick'");
    view7f090739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_save, "method 'onClick'");
    view7f09073d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutExchangeFiltrateActivity target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.txvLegal = null;
    target.xrViewPayStyle = null;
    target.xrViewPrice = null;

    // Removing the listeners drops the references back to the activity that the anonymous
    // listeners hold.
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090739.setOnClickListener(null);
    view7f090739 = null;
    view7f09073d.setOnClickListener(null);
    view7f09073d = null;
  }
}
