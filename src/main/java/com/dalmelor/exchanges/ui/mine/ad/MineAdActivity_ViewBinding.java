/*
 * Connects MineAdActivity's annotated fields and click handler to its layout. Each required view
 * is found by id and stored in the activity's matching field. The four tab and send-ad labels and
 * the back layout get click listeners that forward to onClick. The ViewPager is only assigned to a
 * field. unbind clears the fields and listeners so the activity no longer holds the views.
 */
package com.dalmelor.exchanges.ui.mine.ad;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class MineAdActivity_ViewBinding implements Unbinder {
  private MineAdActivity target;

  private View txvSendAdView;

  private View txvMineAdAllView;

  private View txvMineAdOnlineView;

  private View txvMineAdOfflineView;

  private View llBackLayoutView;

  @UiThread
  public MineAdActivity_ViewBinding(MineAdActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAdActivity_ViewBinding(final MineAdActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    // A required lookup fails if the layout has no view with this id, so the layout and these ids
    // must stay in step.
    view = Utils.findRequiredView(source, R.id.txv_send_ad, "field 'txvSendAd' and method 'onClick'");
    target.txvSendAd = Utils.castView(view, R.id.txv_send_ad, "field 'txvSendAd'", TextView.class);
    txvSendAdView = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap on a tab triggers
    // only one tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_mine_ad_all, "field 'txvMineAdAll' and method 'onClick'");
    target.txvMineAdAll = Utils.castView(view, R.id.txv_mine_ad_all, "field 'txvMineAdAll'", TextView.class);
    txvMineAdAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_mine_ad_online, "field 'txvMineAdOnline' and method 'onClick'");
    target.txvMineAdOnline = Utils.castView(view, R.id.txv_mine_ad_online, "field 'txvMineAdOnline'", TextView.class);
    txvMineAdOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_mine_ad_offline, "field 'txvMineAdOffline' and method 'onClick'");
    target.txvMineAdOffline = Utils.castView(view, R.id.txv_mine_ad_offline, "field 'txvMineAdOffline'", TextView.class);
    txvMineAdOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager has no click binding, so only the field is set and no view reference is kept for
    // unbind.
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager.class);
    // The back layout is only a click target and has no activity field.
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
    MineAdActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.txvSendAd = null;
    target.txvMineAdAll = null;
    target.txvMineAdOnline = null;
    target.txvMineAdOffline = null;
    target.vpMessage = null;

    // Each stored view has its listener removed so that it stops forwarding clicks to the
    // activity.
    txvSendAdView.setOnClickListener(null);
    txvSendAdView = null;
    txvMineAdAllView.setOnClickListener(null);
    txvMineAdAllView = null;
    txvMineAdOnlineView.setOnClickListener(null);
    txvMineAdOnlineView = null;
    txvMineAdOfflineView.setOnClickListener(null);
    txvMineAdOfflineView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
  }
}
