/*
 * Binds the regular-investment activity's views into its fields and sends clicks on five of them
 * to the activity's single onClick method. The one-argument constructor searches from the window's
 * decor view, so the activity's content view must already be set, or findRequiredView throws for
 * the missing ids. Each clicked view is also kept in a field of this binder so that unbind can
 * remove its listener. unbind nulls the target's fields and those listeners and may run only once.
 */
package com.dalmelor.exchanges.ui.mine.regular_investment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class RegularInvestmentMineActivity_ViewBinding implements Unbinder {
  private RegularInvestmentMineActivity target;

  /**
   * These view fields exist only so unbind can reach each view and clear its listener; the target
   * keeps its own references for the first four.
   */
  private View tvRightView;

  private View tvAllView;

  private View tvExecutingView;

  private View tvCompletedView;

  private View llBackLayoutView;

  @UiThread
  public RegularInvestmentMineActivity_ViewBinding(RegularInvestmentMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegularInvestmentMineActivity_ViewBinding(final RegularInvestmentMineActivity target,
      View source) {
    this.target = target;

    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    View view;
    // The same view serves as the target's tv_right field and as a click source. castView throws
    // if the view with this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread runs its next
    // posted task, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_executing, "field 'tvExecuting' and method 'onClick'");
    target.tvExecuting = Utils.castView(view, R.id.tv_executing, "field 'tvExecuting'", TextView.class);
    tvExecutingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completed, "field 'tvCompleted' and method 'onClick'");
    target.tvCompleted = Utils.castView(view, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    tvCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ViewPager is bound as a field only and gets no listener here.
    target.vpRegularPlan = Utils.findRequiredViewAsType(source, R.id.vp_regular_plan, "field 'vpRegularPlan'", ViewPager.class);
    // The back layout is looked up only for its click, so no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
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
    RegularInvestmentMineActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.tv_right = null;
    target.tvAll = null;
    target.tvExecuting = null;
    target.tvCompleted = null;
    target.vpRegularPlan = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // target and would keep it reachable from the views.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvExecutingView.setOnClickListener(null);
    tvExecutingView = null;
    tvCompletedView.setOnClickListener(null);
    tvCompletedView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
  }
}
