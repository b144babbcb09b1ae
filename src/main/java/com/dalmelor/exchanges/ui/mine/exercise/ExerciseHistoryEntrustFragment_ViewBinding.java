/*
 * Assigns ExerciseHistoryEntrustFragment's list, swipe-refresh and empty-state views by id from
 * the given root view, failing if a required view is missing. unbind sets those fields back to
 * null. A second unbind throws IllegalStateException because the first one clears target.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExerciseHistoryEntrustFragment_ViewBinding implements Unbinder {
  private ExerciseHistoryEntrustFragment target;

  /**
   * The source is the fragment's inflated view, and each required id is searched within it.
   */
  @UiThread
  public ExerciseHistoryEntrustFragment_ViewBinding(ExerciseHistoryEntrustFragment target,
      View source) {
    this.target = target;

    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseHistoryEntrustFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrView = null;
    target.swipeLayout = null;
    target.rlNoEmpty = null;
  }
}
