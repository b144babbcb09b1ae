/*
 * Binds MarketRangeActivity's title bar, tab strip and pager views into its fields and routes
 * clicks on the back image to onViewClicked. One constructor uses the window's decor view as the
 * lookup root, and the other accepts any root. unbind nulls the fields, detaches the click
 * listener and throws if called twice.
 */
package com.dalmelor.exchanges.ui.money.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmelor.exchanges.R;

public class MarketRangeActivity_ViewBinding implements Unbinder {
  private MarketRangeActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View imageBackClickView;

  @UiThread
  public MarketRangeActivity_ViewBinding(MarketRangeActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketRangeActivity_ViewBinding(final MarketRangeActivity target, View source) {
    this.target = target;

    target.topBarLl = Utils.findRequiredViewAsType(source, R.id.topBar_ll, "field 'topBarLl'", LinearLayout.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    View view;
    // Looked up as a plain View first because the same view both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // ButterKnife's debouncing listener drops further clicks until the first one has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.llBackLayout = Utils.findRequiredViewAsType(source, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketRangeActivity target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLl = null;
    target.tabTitle = null;
    target.vpContent = null;
    target.imageBack = null;
    target.txtBack = null;
    target.llBackLayout = null;
    target.txvTitleContent = null;
    target.rlTitleLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
  }
}
