/*
 * Binds SymbolQuotationFragment's annotated fields to views in the inflated root, and routes
 * clicks on the empty-state text through a debounced listener to the fragment's onclick. unbind
 * nulls those fields and detaches the listener, and it may run only once.
 */
package com.dalmelor.exchanges.ui.stockChart.Symbol;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.MyHorizontalScrollView;

public class SymbolQuotationFragment_ViewBinding implements Unbinder {
  private SymbolQuotationFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field is nulled.
   */
  private View tvQuotationEmptyView;

  @UiThread
  public SymbolQuotationFragment_ViewBinding(final SymbolQuotationFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view is not of
    // the given class.
    target.llQuotationTitle = Utils.findRequiredViewAsType(source, R.id.ll_quotation_title, "field 'llQuotationTitle'", LinearLayout.class);
    target.rvLeftContainer = Utils.findRequiredViewAsType(source, R.id.rv_left_container, "field 'rvLeftContainer'", RecyclerView.class);
    target.rvRightContainer = Utils.findRequiredViewAsType(source, R.id.rv_right_container, "field 'rvRightContainer'", RecyclerView.class);
    target.mhsvTitle = Utils.findRequiredViewAsType(source, R.id.mhsv_title, "field 'mhsvTitle'", MyHorizontalScrollView.class);
    target.mhsvContent = Utils.findRequiredViewAsType(source, R.id.mhsv_content, "field 'mhsvContent'", MyHorizontalScrollView.class);
    target.llQuotationContent = Utils.findRequiredViewAsType(source, R.id.ll_quotation_content, "field 'llQuotationContent'", LinearLayout.class);
    target.llQuotationEmpty = Utils.findRequiredViewAsType(source, R.id.ll_quotation_empty, "field 'llQuotationEmpty'", NestedScrollView.class);
    // Looked up once as a View so the same object is both cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_quotation_empty, "field 'tvQuotationEmpty' and method 'onclick'");
    target.tvQuotationEmpty = Utils.castView(view, R.id.tv_quotation_empty, "field 'tvQuotationEmpty'", TextView.class);
    tvQuotationEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onclick re-runs initData only while the fragment's isFailError flag is true.
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SymbolQuotationFragment target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llQuotationTitle = null;
    target.rvLeftContainer = null;
    target.rvRightContainer = null;
    target.mhsvTitle = null;
    target.mhsvContent = null;
    target.llQuotationContent = null;
    target.llQuotationEmpty = null;
    target.tvQuotationEmpty = null;

    // Removing the listener stops the view from holding the fragment through the anonymous class.
    tvQuotationEmptyView.setOnClickListener(null);
    tvQuotationEmptyView = null;
  }
}
