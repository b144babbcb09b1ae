/*
 * Binds the activity's view fields to the views found by id under a given root view. It attaches
 * debounced click listeners to the back and collect views, and both forward to the activity's
 * onclick. unbind nulls every field and detaches both listeners, and it may run only once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.NoTouchScrollViewpager;

public class PairsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects that through this field.
   */
  private PairsDetailActivity target;

  /**
   * Kept so that unbind can detach the listener again.
   */
  private View imageBackClickView;

  private View ivCollectClickView;

  @UiThread
  public PairsDetailActivity_ViewBinding(PairsDetailActivity target) {
    // With no root given, the window's decor view is used, so all ids are searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PairsDetailActivity_ViewBinding(final PairsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails here at once.
    target.topBarLl = Utils.findRequiredViewAsType(source, R.id.topBar_ll, "field 'topBarLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onclick'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    // One view serves both as a field and as a click source; the message text covers both for the
    // error report.
    view = Utils.findRequiredView(source, R.id.iv_collect_status, "field 'ivCollectStatus' and method 'onclick'");
    target.ivCollectStatus = Utils.castView(view, R.id.iv_collect_status, "field 'ivCollectStatus'", ImageView.class);
    ivCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPricePercent = Utils.findRequiredViewAsType(source, R.id.tv_price_percent, "field 'tvPricePercent'", TextView.class);
    target.tv24Low = Utils.findRequiredViewAsType(source, R.id.tv_24_low, "field 'tv24Low'", TextView.class);
    target.tv24High = Utils.findRequiredViewAsType(source, R.id.tv_24_high, "field 'tv24High'", TextView.class);
    target.tv24Volume = Utils.findRequiredViewAsType(source, R.id.tv_24_volume, "field 'tv24Volume'", TextView.class);
    target.llTitle1Layout = Utils.findRequiredViewAsType(source, R.id.ll_title_1_layout, "field 'llTitle1Layout'", LinearLayout.class);
    // These are plain View fields, so no cast is needed.
    target.vwLine1 = Utils.findRequiredView(source, R.id.vw_line_1, "field 'vwLine1'");
    target.kLineContainer = Utils.findRequiredViewAsType(source, R.id.k_line_container, "field 'kLineContainer'", FrameLayout.class);
    target.vwLine2 = Utils.findRequiredView(source, R.id.vw_line_2, "field 'vwLine2'");
    target.tabTitleLayout = Utils.findRequiredViewAsType(source, R.id.tab_title_layout, "field 'tabTitleLayout'", SlidingTabLayout.class);
    target.llTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'llTabLayout'", LinearLayout.class);
    target.viewTabLine = Utils.findRequiredView(source, R.id.view_tab_line, "field 'viewTabLine'");
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", NoTouchScrollViewpager.class);
    target.llBaseLayout = Utils.findRequiredViewAsType(source, R.id.ll_base_layout, "field 'llBaseLayout'", RelativeLayout.class);
    target.tv24LowTitle = Utils.findRequiredViewAsType(source, R.id.tv_24_low_title, "field 'tv24LowTitle'", TextView.class);
    target.tv24HighTitle = Utils.findRequiredViewAsType(source, R.id.tv_24_high_title, "field 'tv24HighTitle'", TextView.class);
    target.tv24VolumeTitle = Utils.findRequiredViewAsType(source, R.id.tv_24_volume_title, "field 'tv24VolumeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PairsDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLl = null;
    target.imageBack = null;
    target.txvTitleContent = null;
    target.ivCollectStatus = null;
    target.rlTitleLayout = null;
    target.tvPrice = null;
    target.tvMoney = null;
    target.tvPricePercent = null;
    target.tv24Low = null;
    target.tv24High = null;
    target.tv24Volume = null;
    target.llTitle1Layout = null;
    target.vwLine1 = null;
    target.kLineContainer = null;
    target.vwLine2 = null;
    target.tabTitleLayout = null;
    target.llTabLayout = null;
    target.viewTabLine = null;
    target.appBar = null;
    target.vpMessage = null;
    target.llBaseLayout = null;
    target.tv24LowTitle = null;
    target.tv24HighTitle = null;
    target.tv24VolumeTitle = null;

    // Detaching the listeners stops the views from keeping the activity reachable through them.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    ivCollectClickView.setOnClickListener(null);
    ivCollectClickView = null;
  }
}
