/*
 * Binds ExerciseEntrustFiltrateSelectActivity's views. The constructor looks up the title, list
 * and empty-state views by id, fails if any is missing, and assigns them to the activity's fields.
 * It also attaches a debounced click listener to the back layout that forwards to the activity's
 * onClick. unbind clears those fields and the listener, and it can succeed only once.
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

public class ExerciseEntrustFiltrateSelectActivity_ViewBinding implements Unbinder {
  private ExerciseEntrustFiltrateSelectActivity target;

  private View llBackLayout;

  @UiThread
  public ExerciseEntrustFiltrateSelectActivity_ViewBinding(ExerciseEntrustFiltrateSelectActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseEntrustFiltrateSelectActivity_ViewBinding(final ExerciseEntrustFiltrateSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    // The back layout is kept in a field only so unbind can remove its listener later.
    llBackLayout = view;
    // The debouncing listener lets rapid repeated taps on back reach onClick only once.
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
    ExerciseEntrustFiltrateSelectActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails fast here instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.xrView = null;
    target.rlNoEmpty = null;

    llBackLayout.setOnClickListener(null);
    llBackLayout = null;
  }
}
