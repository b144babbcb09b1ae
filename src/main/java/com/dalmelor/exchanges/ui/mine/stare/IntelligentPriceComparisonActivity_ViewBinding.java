/*
 * Connects the activity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view by id, casts it into the matching field, and attaches a
 * debouncing listener that forwards taps to onClick. It keeps its own reference to every clickable
 * view so unbind can detach those listeners and null the fields.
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
import com.dalmelor.exchanges.common.widgets.looprecyclerview.RExLoopRecyclerView;

public class IntelligentPriceComparisonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private IntelligentPriceComparisonActivity target;

  /**
   * ll_mc_layout is both a bound field and a click target, so one lookup serves both roles.
   */
  private View llMcLayoutView;

  private View llBackLayoutView;

  private View txvSelectView;

  private View imgMcSetView;

  @UiThread
  public IntelligentPriceComparisonActivity_ViewBinding(IntelligentPriceComparisonActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentPriceComparisonActivity_ViewBinding(final IntelligentPriceComparisonActivity target,
      View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_mc_layout, "field 'llMcLayout' and method 'onClick'");
    target.llMcLayout = Utils.castView(view, R.id.ll_mc_layout, "field 'llMcLayout'", LinearLayout.class);
    llMcLayoutView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps before passing one on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvComparison = Utils.findRequiredViewAsType(source, R.id.rv_comparison, "field 'rvComparison'", RExLoopRecyclerView.class);
    // The back, select and settings views are click targets only, so the activity has no field for
    // them, just the reference kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_select, "method 'onClick'");
    txvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mc_set, "method 'onClick'");
    imgMcSetView = view;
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
    IntelligentPriceComparisonActivity target = this.target;
    // A second unbind fails at once instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.xrView = null;
    target.rlNoEmpty = null;
    target.llMcLayout = null;
    target.rvComparison = null;

    // Removing the listeners stops the views from holding anonymous listeners that still refer to
    // the activity.
    llMcLayoutView.setOnClickListener(null);
    llMcLayoutView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    txvSelectView.setOnClickListener(null);
    txvSelectView = null;
    imgMcSetView.setOnClickListener(null);
    imgMcSetView = null;
  }
}
