/*
 * Connects the search activity's annotated fields to views found by id and routes four clickable
 * views to its onClick. Each required lookup casts the view to the field's type and throws, with a
 * message naming the field or method, when the id is absent. The click targets are kept in fields
 * so that unbind, which can run once, can detach their listeners after setting every bound field
 * to null.
 */
package com.dalmelor.exchanges.ui.exchangeV2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.dalmelor.exchanges.R;

public class ExchangeSearchPairActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ExchangeSearchPairActivity target;

  /**
   * The four click-target views are kept only so unbind can remove their listeners.
   */
  private View searchClearView;

  private View clearHistoryView;

  private View confirmView;

  private View backLayoutView;

  @UiThread
  public ExchangeSearchPairActivity_ViewBinding(ExchangeSearchPairActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeSearchPairActivity_ViewBinding(final ExchangeSearchPairActivity target,
      View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Found once and then cast, because the same view is needed both as the field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.img_search_clear, "field 'imgSearchClear' and method 'onClick'");
    target.imgSearchClear = Utils.castView(view, R.id.img_search_clear, "field 'imgSearchClear'", ImageView.class);
    searchClearView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it after the first, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ndScrollview = Utils.findRequiredViewAsType(source, R.id.nd_scrollview, "field 'ndScrollview'", NestedScrollView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.cvSearchLayout = Utils.findRequiredViewAsType(source, R.id.cv_search_layout, "field 'cvSearchLayout'", CardView.class);
    target.txvClose = Utils.findRequiredViewAsType(source, R.id.txv_close, "field 'txvClose'", TextView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    target.mBottomFloatRl = Utils.findRequiredViewAsType(source, R.id.rl_bottom_float, "field 'mBottomFloatRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'mConfirmBtn'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvHot = Utils.findRequiredViewAsType(source, R.id.lv_hot, "field 'lvHot'", LabelsView.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", LabelsView.class);
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.mSelectCountTv = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'mSelectCountTv'", TextView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.cvHotLayout = Utils.findRequiredViewAsType(source, R.id.cv_hot_layout, "field 'cvHotLayout'", CardView.class);
    target.cvHistoryLayout = Utils.findRequiredViewAsType(source, R.id.cv_history_layout, "field 'cvHistoryLayout'", CardView.class);
    // The back layout and clear-history views have no field, so the message names only the method.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_clear_history, "method 'onClick'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeSearchPairActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's null-checked helpers such as showSelectCount do nothing.
    target.etSearch = null;
    target.imgSearchClear = null;
    target.ndScrollview = null;
    target.rvSearch = null;
    target.cvSearchLayout = null;
    target.txvClose = null;
    target.rlNoEmpty = null;
    target.mBottomFloatRl = null;
    target.mConfirmBtn = null;
    target.lvHot = null;
    target.lvHistory = null;
    target.txvTitleContent = null;
    target.mSelectCountTv = null;
    target.rvHot = null;
    target.rvHistory = null;
    target.cvHotLayout = null;
    target.cvHistoryLayout = null;

    // Detaching the listeners stops the views from keeping a reference to the activity.
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
