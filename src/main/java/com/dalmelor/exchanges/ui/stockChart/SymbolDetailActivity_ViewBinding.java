/*
 * Binds SymbolDetailActivity's fields to views found by id under a root view. It wires three
 * clickable views (tv_empty, image_back, iv_collect_status) to the activity's single onclick
 * method, which tells them apart by the view it receives. The two-argument constructor does the
 * work, and the one-argument form uses the window's decor view as the root. unbind reverses
 * everything: it nulls each field and detaches the three listeners, and it succeeds only once.
 */
package com.dalmelor.exchanges.ui.stockChart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.NoTouchScrollViewpager;

public class SymbolDetailActivity_ViewBinding implements Unbinder {
  private SymbolDetailActivity target;

  private View tvEmptyView;

  private View imageBackView;

  private View ivCollectStatusView;

  @UiThread
  public SymbolDetailActivity_ViewBinding(SymbolDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SymbolDetailActivity_ViewBinding(final SymbolDetailActivity target, View source) {
    this.target = target;

    target.topBarLl = Utils.findRequiredViewAsType(source, R.id.topBar_ll, "field 'topBarLl'", LinearLayout.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", CoordinatorLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // One local is reused for the three views that are both fields and click targets: each is
    // found once, cast into its field, stored for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onclick'");
    // castView checks that the view already found is a TextView before it is stored in the field.
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    tvEmptyView = view;
    // Debouncing filters out repeated taps in quick succession; all three targets share onclick,
    // which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onclick'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Plain fields with no click handler are bound with a typed lookup that throws if the id is
    // missing or the type differs.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect_status, "field 'ivCollectStatus' and method 'onclick'");
    target.ivCollectStatus = Utils.castView(view, R.id.iv_collect_status, "field 'ivCollectStatus'", ImageView.class);
    ivCollectStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPricePercent = Utils.findRequiredViewAsType(source, R.id.tv_price_percent, "field 'tvPricePercent'", TextView.class);
    target.tv24Low = Utils.findRequiredViewAsType(source, R.id.tv_24_low, "field 'tv24Low'", TextView.class);
    target.tv24High = Utils.findRequiredViewAsType(source, R.id.tv_24_high, "field 'tv24High'", TextView.class);
    target.llTitle1Layout = Utils.findRequiredViewAsType(source, R.id.ll_title_1_layout, "field 'llTitle1Layout'", LinearLayout.class);
    // vwLine1, vwLine2 and viewTabLine are bound as plain View, so no type check applies to them.
    target.vwLine1 = Utils.findRequiredView(source, R.id.vw_line_1, "field 'vwLine1'");
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", NoTouchScrollViewpager.class);
    target.llBaseLayout = Utils.findRequiredViewAsType(source, R.id.ll_base_layout, "field 'llBaseLayout'", RelativeLayout.class);
    target.kLineContainer = Utils.findRequiredViewAsType(source, R.id.k_line_container, "field 'kLineContainer'", FrameLayout.class);
    target.vwLine2 = Utils.findRequiredView(source, R.id.vw_line_2, "field 'vwLine2'");
    target.tabTitleLayout = Utils.findRequiredViewAsType(source, R.id.tab_title_layout, "field 'tabTitleLayout'", SlidingTabLayout.class);
    target.llTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'llTabLayout'", LinearLayout.class);
    target.tvMarketValue = Utils.findRequiredViewAsType(source, R.id.tv_market_value, "field 'tvMarketValue'", TextView.class);
    target.viewTabLine = Utils.findRequiredView(source, R.id.view_tab_line, "field 'viewTabLine'");
    target.tvMarketValueTitle = Utils.findRequiredViewAsType(source, R.id.tv_market_value_title, "field 'tvMarketValueTitle'", TextView.class);
    target.tv24LowTitle = Utils.findRequiredViewAsType(source, R.id.tv_24_low_title, "field 'tv24LowTitle'", TextView.class);
    target.tv24HighTitle = Utils.findRequiredViewAsType(source, R.id.tv_24_high_title, "field 'tv24HighTitle'", TextView.class);
    target.llSubTitle = Utils.findRequiredViewAsType(source, R.id.ll_sub_title, "field 'llSubTitle'", LinearLayout.class);
    target.tvSubPrice = Utils.findRequiredViewAsType(source, R.id.tv_sub_price, "field 'tvSubPrice'", TextView.class);
    target.tvSubIncrease = Utils.findRequiredViewAsType(source, R.id.tv_sub_increase, "field 'tvSubIncrease'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymbolDetailActivity target = this.target;
    // Guards against a second unbind: target is nulled right after this check, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLl = null;
    target.clContent = null;
    target.llEmpty = null;
    target.tvEmpty = null;
    target.imageBack = null;
    target.txvTitleContent = null;
    target.ivCollectStatus = null;
    target.llTitleLayout = null;
    target.tvPrice = null;
    target.tvMoney = null;
    target.tvPricePercent = null;
    target.tv24Low = null;
    target.tv24High = null;
    target.llTitle1Layout = null;
    target.vwLine1 = null;
    target.appBar = null;
    target.vpMessage = null;
    target.llBaseLayout = null;
    target.kLineContainer = null;
    target.vwLine2 = null;
    target.tabTitleLayout = null;
    target.llTabLayout = null;
    target.tvMarketValue = null;
    target.viewTabLine = null;
    target.tvMarketValueTitle = null;
    target.tv24LowTitle = null;
    target.tv24HighTitle = null;
    target.llSubTitle = null;
    target.tvSubPrice = null;
    target.tvSubIncrease = null;

    // Only these three views received listeners, so only they are detached; the stored references
    // are dropped afterwards.
    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    ivCollectStatusView.setOnClickListener(null);
    ivCollectStatusView = null;
  }
}
