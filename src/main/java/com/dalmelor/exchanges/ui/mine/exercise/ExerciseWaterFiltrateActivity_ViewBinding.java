/*
 * Connects ExerciseWaterFiltrateActivity's annotated view fields and its onClick handler to views
 * found under a root view, and unbind undoes that. The constructor looks up the four TextViews by
 * id and assigns them to the target's fields. For each of the five clickable ids it finds the
 * view, keeps it in a field and gives it a listener that forwards to target.onClick. unbind nulls
 * the target's fields, detaches every listener and may only be called once.
 */
package com.dalmelor.exchanges.ui.mine.exercise;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExerciseWaterFiltrateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses null to mark the bindings as cleared.
   */
  private ExerciseWaterFiltrateActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f090257;

  private View view7f090289;

  private View view7f09032b;

  private View view7f090343;

  private View view7f090709;

  @UiThread
  public ExerciseWaterFiltrateActivity_ViewBinding(ExerciseWaterFiltrateActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseWaterFiltrateActivity_ViewBinding(final ExerciseWaterFiltrateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type; the quoted text names
    // the binding in that error.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.txvSymbolName = Utils.findRequiredViewAsType(source, R.id.txv_symbol_name, "field 'txvSymbolName'", TextView.class);
    target.txvTypeName = Utils.findRequiredViewAsType(source, R.id.txv_type_name, "field 'txvTypeName'", TextView.class);
    target.txvExchangeName = Utils.findRequiredViewAsType(source, R.id.txv_exchange_name, "field 'txvExchangeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090257 = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable runs on the
    // main thread, so a quick double tap on OK is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchange_layout, "method 'onClick'");
    view7f090289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_symbol_layout, "method 'onClick'");
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_layout, "method 'onClick'");
    view7f090343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_ok, "method 'onClick'");
    view7f090709 = view;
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
    ExerciseWaterFiltrateActivity target = this.target;
    // A second unbind call fails here instead of dereferencing already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.txvSymbolName = null;
    target.txvTypeName = null;
    target.txvExchangeName = null;

    // Each anonymous listener captures target, so clearing the listeners stops these views from
    // keeping the activity reachable.
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f090343.setOnClickListener(null);
    view7f090343 = null;
    view7f090709.setOnClickListener(null);
    view7f090709 = null;
  }
}
