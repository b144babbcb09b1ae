/*
 * Connects FundFragment to its inflated layout, putting the title bar, list, empty panel and empty
 * text into its fields. The two clickable views are kept here so their listeners can be taken off
 * later. The constructor needs a root that already holds all these ids. unbind() may run once:
 * after it, target is null and another call throws.
 */
package com.dalmelor.exchanges.ui.stockChart.Symbol;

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

/**
 * Fills the fund page's view fields from the inflated layout and sends clicks on the empty
 * panel's image and text to onclick(View); unbind() reverses both.
 */
public class FundFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, which is how a repeated unbind is caught.
   */
  private FundFragment target;

  private View txvEmptyView;

  private View imgEmptyView;

  @UiThread
  public FundFragment_ViewBinding(final FundFragment target, View source) {
    this.target = target;

    View view;
    target.llFundTitle = Utils.findRequiredViewAsType(source, R.id.ll_fund_title, "field 'llFundTitle'", LinearLayout.class);
    target.rvFund = Utils.findRequiredViewAsType(source, R.id.rv_fund, "field 'rvFund'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlEmpty'", RelativeLayout.class);
    // The empty text is both a field and a click source, so it is found once as a plain View and
    // then cast; the cast throws if the layout gives it another type.
    view = Utils.findRequiredView(source, R.id.txv_empty, "field 'tvEmpty' and method 'onclick'");
    target.tvEmpty = Utils.castView(view, R.id.txv_empty, "field 'tvEmpty'", TextView.class);
    txvEmptyView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has handled the
    // first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // img_empty has no field in the fragment; only the view is kept, for removing its listener.
    view = Utils.findRequiredView(source, R.id.img_empty, "method 'onclick'");
    imgEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFundTitle = null;
    target.rvFund = null;
    target.rlEmpty = null;
    target.tvEmpty = null;

    // Taking the listeners off ends the views' hold on the fragment through the anonymous
    // listeners.
    txvEmptyView.setOnClickListener(null);
    txvEmptyView = null;
    imgEmptyView.setOnClickListener(null);
    imgEmptyView = null;
  }
}
