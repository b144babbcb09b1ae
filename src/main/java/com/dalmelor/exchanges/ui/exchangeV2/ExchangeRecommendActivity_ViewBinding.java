/*
 * Finds the title text and the back layout in the activity's view tree, and sends back-layout
 * clicks to onViewClick through a debouncing listener. unbind clears the title field, detaches
 * that listener and throws IllegalStateException on a second call.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExchangeRecommendActivity_ViewBinding implements Unbinder {
  private ExchangeRecommendActivity target;

  private View view7f090257;

  @UiThread
  public ExchangeRecommendActivity_ViewBinding(ExchangeRecommendActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRecommendActivity_ViewBinding(final ExchangeRecommendActivity target,
      View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClick'");
    // Kept so unbind can remove the click listener it sets here.
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;

    view7f090257.setOnClickListener(null);
    view7f090257 = null;
  }
}
