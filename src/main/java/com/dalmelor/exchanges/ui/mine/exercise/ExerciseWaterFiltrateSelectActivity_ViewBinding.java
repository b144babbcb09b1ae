/*
 * Connects ExerciseWaterFiltrateSelectActivity's title, list and empty-state fields to views found
 * under a root view, and makes the back layout call onClick. unbind clears those fields, removes
 * the back listener and throws on a second call.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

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

public class ExerciseWaterFiltrateSelectActivity_ViewBinding implements Unbinder {
  private ExerciseWaterFiltrateSelectActivity target;

  private View view7f090257;

  @UiThread
  public ExerciseWaterFiltrateSelectActivity_ViewBinding(
      ExerciseWaterFiltrateSelectActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseWaterFiltrateSelectActivity_ViewBinding(
      final ExerciseWaterFiltrateSelectActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    // Assigned here so initView can set the layout manager, divider and adapter on it.
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    // Only the back layout gets a click binding; row taps are handled by the adapters' item
    // listeners set in initListener.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090257 = view;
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
    ExerciseWaterFiltrateSelectActivity target = this.target;
    // A second unbind is rejected before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.xrView = null;
    target.rlNoEmpty = null;

    // Removes the listener that captures target so the view no longer keeps the activity
    // reachable.
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
  }
}
