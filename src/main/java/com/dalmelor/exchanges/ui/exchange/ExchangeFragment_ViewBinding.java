/*
 * Binds an ExchangeFragment to the ten views it uses inside a root view that the caller supplies.
 * The edit icon, edit text and search icon are stored in fields and also get debouncing click
 * listeners. The markets-more view only gets a listener. Every listener forwards to the fragment's
 * onClick, which tells the views apart by id. unbind clears all ten fields and the four listeners,
 * and it throws if called a second time.
 */
package com.dalmelor.exchanges.ui.exchange;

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

public class ExchangeFragment_ViewBinding implements Unbinder {
  private ExchangeFragment target;

  private View imgEditView;

  private View txvEditView;

  private View imgSearchView;

  private View imgMarketsMoreView;

  /**
   * Unlike the activity bindings, there is no decor-view constructor; the source must be the
   * fragment's inflated root, which must contain every required id.
   */
  @UiThread
  public ExchangeFragment_ViewBinding(ExchangeFragment target, View source) {
    this.target = target;

    View view;
    target.llBackLayout = Utils.findRequiredViewAsType(source, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager.class);
    // A view that is both a field and a click source is found once and then cast, so the field and
    // the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onClick'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    imgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_edit, "field 'txvEdit' and method 'onClick'");
    target.txvEdit = Utils.castView(view, R.id.txv_edit, "field 'txvEdit'", TextView.class);
    txvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlExchangeLayout = Utils.findRequiredViewAsType(source, R.id.rl_exchange_layout, "field 'rlExchangeLayout'", RelativeLayout.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEditLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit_layout, "field 'llEditLayout'", LinearLayout.class);
    // Only a listener is attached here, since the fragment declares no field for this view; the
    // view is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.img_markets_more, "method 'onClick'");
    imgMarketsMoreView = view;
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
    ExchangeFragment target = this.target;
    // Because the target is cleared before anything else, a second unbind call fails here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls drop the fragment's view references after unbinding; any fragment code that runs
    // later sees null here.
    target.llBackLayout = null;
    target.txvTitleContent = null;
    target.tabLayout = null;
    target.vpMessage = null;
    target.imgEdit = null;
    target.txvEdit = null;
    target.rlExchangeLayout = null;
    target.rlNoEmpty = null;
    target.imgSearch = null;
    target.llEditLayout = null;

    // All four clickable views have their listeners removed, including the one with no fragment
    // field.
    imgEditView.setOnClickListener(null);
    imgEditView = null;
    txvEditView.setOnClickListener(null);
    txvEditView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    imgMarketsMoreView.setOnClickListener(null);
    imgMarketsMoreView = null;
  }
}
