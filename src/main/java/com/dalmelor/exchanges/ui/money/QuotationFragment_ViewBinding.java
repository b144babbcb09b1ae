/*
 * Fills QuotationFragment's four view fields from the inflated layout by id and routes clicks on
 * the search and sort icons to onViewClicked through debouncing listeners. unbind reverses all of
 * this and may run only once.
 */
package com.dalmelor.exchanges.ui.money;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.NoTouchScrollViewpager;

public class QuotationFragment_ViewBinding implements Unbinder {
  private QuotationFragment target;

  private View searchClickView;

  private View sortClickView;

  @UiThread
  public QuotationFragment_ViewBinding(final QuotationFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout has no view with this id, so a missing view
    // shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // Kept so that unbind can detach the click listener.
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sort, "field 'ivSort' and method 'onViewClicked'");
    target.ivSort = Utils.castView(view, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    sortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoTouchScrollViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.tabTitle = null;
    target.ivSort = null;
    target.vpContent = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    sortClickView.setOnClickListener(null);
    sortClickView = null;
  }
}
