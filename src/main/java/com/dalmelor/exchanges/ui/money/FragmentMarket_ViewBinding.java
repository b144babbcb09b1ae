/*
 * Copies views from an inflated market layout into a FragmentMarket's fields and routes five
 * clickable views to its single onClick handler. The constructor looks up each view by id, and
 * ButterKnife's Utils throws if a required id is missing or the view has the wrong type, so layout
 * and fields must stay in step. The five clickable views are also kept in this object's own
 * fields, because unbind needs them to detach the listeners. unbind reverses the constructor: it
 * clears the fragment's view fields and removes the click listeners, and a second call throws.
 */
package com.dalmelor.exchanges.ui.money;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.views.HistogramView;
import com.dalmelor.exchanges.common.widgets.NestListView;
import com.dalmelor.exchanges.common.widgets.viewpagerIndicator.LinePageIndicator;
import com.dalmelor.exchanges.ui.view.VpSwipeRefreshLayout;

public class FragmentMarket_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null marks the bindings as already
   * released.
   */
  private FragmentMarket target;

  /**
   * Kept only so unbind can remove the listener set on this view; the fragment itself has no field
   * for it.
   */
  private View tvRiseAllView;

  private View tvFallAllView;

  private View tvContinuousRiseAllView;

  private View tvSuperRiseAllView;

  private View cvDistributionView;

  @UiThread
  public FragmentMarket_ViewBinding(final FragmentMarket target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used in the exception message when the id is missing or the
    // cast fails.
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
    target.llMainIndex = Utils.findRequiredViewAsType(source, R.id.ll_main_index, "field 'llMainIndex'", LinearLayout.class);
    target.llRiseFallDistribution = Utils.findRequiredViewAsType(source, R.id.ll_rise_fall_distribution, "field 'llRiseFallDistribution'", LinearLayout.class);
    target.llAllList = Utils.findRequiredViewAsType(source, R.id.ll_all_list, "field 'llAllList'", LinearLayout.class);
    target.hvRiseFall = Utils.findRequiredViewAsType(source, R.id.hv_rise_fall, "field 'hvRiseFall'", HistogramView.class);
    target.rbTop100 = Utils.findRequiredViewAsType(source, R.id.rb_top_100, "field 'rbTop100'", RadioButton.class);
    target.rbTop300 = Utils.findRequiredViewAsType(source, R.id.rb_top_300, "field 'rbTop300'", RadioButton.class);
    target.rgMarketValue = Utils.findRequiredViewAsType(source, R.id.rg_market_value, "field 'rgMarketValue'", RadioGroup.class);
    target.nvlRise = Utils.findRequiredViewAsType(source, R.id.nvl_rise, "field 'nvlRise'", NestListView.class);
    target.nvlFall = Utils.findRequiredViewAsType(source, R.id.nvl_fall, "field 'nvlFall'", NestListView.class);
    target.nvlContinuousRise = Utils.findRequiredViewAsType(source, R.id.nvl_continuous_rise, "field 'nvlContinuousRise'", NestListView.class);
    target.nvlSuperRise = Utils.findRequiredViewAsType(source, R.id.nvl_super_rise, "field 'nvlSuperRise'", NestListView.class);
    target.tvRiseCount = Utils.findRequiredViewAsType(source, R.id.tv_rise_count, "field 'tvRiseCount'", TextView.class);
    target.tvFallCount = Utils.findRequiredViewAsType(source, R.id.tv_fall_count, "field 'tvFallCount'", TextView.class);
    // Found as a plain View, so any view type under this id is accepted without a cast.
    target.viewFall = Utils.findRequiredView(source, R.id.view_fall, "field 'viewFall'");
    target.viewRise = Utils.findRequiredView(source, R.id.view_rise, "field 'viewRise'");
    target.vpMainIndex = Utils.findRequiredViewAsType(source, R.id.vp_main_index, "field 'vpMainIndex'", ViewPager.class);
    target.vpIndicator = Utils.findRequiredViewAsType(source, R.id.vp_indicator, "field 'vpIndicator'", LinePageIndicator.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", VpSwipeRefreshLayout.class);
    target.llRise = Utils.findRequiredViewAsType(source, R.id.ll_rise, "field 'llRise'", LinearLayout.class);
    target.llFall = Utils.findRequiredViewAsType(source, R.id.ll_fall, "field 'llFall'", LinearLayout.class);
    target.llContinuousRise = Utils.findRequiredViewAsType(source, R.id.ll_continuous_rise, "field 'llContinuousRise'", LinearLayout.class);
    target.llSuperRise = Utils.findRequiredViewAsType(source, R.id.ll_super_rise, "field 'llSuperRise'", LinearLayout.class);
    // The same local variable is reused for each clickable view; its value is copied into a field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_rise_all, "method 'onClick'");
    tvRiseAllView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick, so the fragment must tell the sources
        // apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fall_all, "method 'onClick'");
    tvFallAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continuous_rise_all, "method 'onClick'");
    tvContinuousRiseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_super_rise_all, "method 'onClick'");
    tvSuperRiseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_distribution, "method 'onClick'");
    cvDistributionView = view;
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
    FragmentMarket target = this.target;
    // Guards against a double unbind: after the first call the target is null and this throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a re-entrant unbind during cleanup also hits the
    // guard above.
    this.target = null;

    // Nulling these lets the fragment outlive its view without holding on to the old view tree.
    target.svRoot = null;
    target.llMainIndex = null;
    target.llRiseFallDistribution = null;
    target.llAllList = null;
    target.hvRiseFall = null;
    target.rbTop100 = null;
    target.rbTop300 = null;
    target.rgMarketValue = null;
    target.nvlRise = null;
    target.nvlFall = null;
    target.nvlContinuousRise = null;
    target.nvlSuperRise = null;
    target.tvRiseCount = null;
    target.tvFallCount = null;
    target.viewFall = null;
    target.viewRise = null;
    target.vpMainIndex = null;
    target.vpIndicator = null;
    target.mSwipeRefreshLayout = null;
    target.llRise = null;
    target.llFall = null;
    target.llContinuousRise = null;
    target.llSuperRise = null;

    // Each anonymous listener captures target, so removing it drops the reference from the view
    // back to the fragment.
    tvRiseAllView.setOnClickListener(null);
    tvRiseAllView = null;
    tvFallAllView.setOnClickListener(null);
    tvFallAllView = null;
    tvContinuousRiseAllView.setOnClickListener(null);
    tvContinuousRiseAllView = null;
    tvSuperRiseAllView.setOnClickListener(null);
    tvSuperRiseAllView = null;
    cvDistributionView.setOnClickListener(null);
    cvDistributionView = null;
  }
}
