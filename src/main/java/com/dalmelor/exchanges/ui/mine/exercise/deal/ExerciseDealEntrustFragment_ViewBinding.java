/*
 * Binds the entrust fragment's list and empty-state views by resource id when the binding is
 * constructed, and clears them in unbind, so the fragment's two fields hold views only between
 * those two calls.
 */
package com.dalmelor.exchanges.ui.mine.exercise.deal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExerciseDealEntrustFragment_ViewBinding implements Unbinder {
  private ExerciseDealEntrustFragment target;

  @UiThread
  public ExerciseDealEntrustFragment_ViewBinding(ExerciseDealEntrustFragment target, View source) {
    this.target = target;

    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseDealEntrustFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrView = null;
    target.rlNoEmpty = null;
  }
}
