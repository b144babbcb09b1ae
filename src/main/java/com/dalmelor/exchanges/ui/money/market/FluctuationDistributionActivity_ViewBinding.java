/*
 * Binds an activity's views with ButterKnife: the two-argument constructor looks up each required
 * view under a root view and stores it in the activity's fields, and sends clicks on the back
 * layout to the activity's onViewClicked. unbind undoes all of this by nulling each field it set
 * and detaching the click listener, and it can run only once per binding. The binding keeps the
 * activity and the back view only so that unbind can reach them later.
 */
package com.dalmelor.exchanges.ui.money.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.views.HistogramView;

public class FluctuationDistributionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means this binding was already
   * released.
   */
  private FluctuationDistributionActivity target;

  /**
   * Kept only so unbind can remove the click listener it installs.
   */
  private View llBackLayoutView;

  @UiThread
  public FluctuationDistributionActivity_ViewBinding(FluctuationDistributionActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched for across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FluctuationDistributionActivity_ViewBinding(final FluctuationDistributionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting its description string, when the id is missing under source or,
    // for the typed form, the view has another class; fields assigned before the failing lookup
    // stay set.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.rbTop100 = Utils.findRequiredViewAsType(source, R.id.rb_top_100, "field 'rbTop100'", RadioButton.class);
    target.rbTop300 = Utils.findRequiredViewAsType(source, R.id.rb_top_300, "field 'rbTop300'", RadioButton.class);
    target.rgMarketValue = Utils.findRequiredViewAsType(source, R.id.rg_market_value, "field 'rgMarketValue'", RadioGroup.class);
    target.hvRiseFall = Utils.findRequiredViewAsType(source, R.id.hv_rise_fall, "field 'hvRiseFall'", HistogramView.class);
    target.tvRiseCount = Utils.findRequiredViewAsType(source, R.id.tv_rise_count, "field 'tvRiseCount'", TextView.class);
    target.tvFallCount = Utils.findRequiredViewAsType(source, R.id.tv_fall_count, "field 'tvFallCount'", TextView.class);
    // These two are bound as plain View, so any view class in the layout is accepted for them.
    target.viewFall = Utils.findRequiredView(source, R.id.view_fall, "field 'viewFall'");
    target.viewRise = Utils.findRequiredView(source, R.id.view_rise, "field 'viewRise'");
    target.llRiseFallDistribution = Utils.findRequiredViewAsType(source, R.id.ll_rise_fall_distribution, "field 'llRiseFallDistribution'", LinearLayout.class);
    target.rbRise = Utils.findRequiredViewAsType(source, R.id.rb_rise, "field 'rbRise'", RadioButton.class);
    target.rbFall = Utils.findRequiredViewAsType(source, R.id.rb_fall, "field 'rbFall'", RadioButton.class);
    target.rgRiseFall = Utils.findRequiredViewAsType(source, R.id.rg_rise_fall, "field 'rgRiseFall'", RadioGroup.class);
    target.rb_20 = Utils.findRequiredViewAsType(source, R.id.rb_20, "field 'rb_20'", RadioButton.class);
    target.rb_15_20 = Utils.findRequiredViewAsType(source, R.id.rb_15_20, "field 'rb_15_20'", RadioButton.class);
    target.rb_10_15 = Utils.findRequiredViewAsType(source, R.id.rb_10_15, "field 'rb_10_15'", RadioButton.class);
    target.rb_5_10 = Utils.findRequiredViewAsType(source, R.id.rb_5_10, "field 'rb_5_10'", RadioButton.class);
    target.rb_0_5 = Utils.findRequiredViewAsType(source, R.id.rb_0_5, "field 'rb_0_5'", RadioButton.class);
    target.rgRange = Utils.findRequiredViewAsType(source, R.id.rg_range, "field 'rgRange'", RadioGroup.class);
    target.rvRange = Utils.findRequiredViewAsType(source, R.id.rv_range, "field 'rvRange'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClicked'");
    llBackLayoutView = view;
    // The debouncing listener drops rapid repeat clicks until the main thread has handled the
    // current one, so a quick double tap on back leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FluctuationDistributionActivity target = this.target;
    // Reading and clearing this.target before touching the fields makes a second unbind call throw
    // instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.rbTop100 = null;
    target.rbTop300 = null;
    target.rgMarketValue = null;
    target.hvRiseFall = null;
    target.tvRiseCount = null;
    target.tvFallCount = null;
    target.viewFall = null;
    target.viewRise = null;
    target.llRiseFallDistribution = null;
    target.rbRise = null;
    target.rbFall = null;
    target.rgRiseFall = null;
    target.rb_20 = null;
    target.rb_15_20 = null;
    target.rb_10_15 = null;
    target.rb_5_10 = null;
    target.rb_0_5 = null;
    target.rgRange = null;
    target.rvRange = null;

    // Detaching the listener removes the anonymous listener that holds the activity, so the back
    // view no longer reaches the activity after unbinding.
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
  }
}
