/*
 * Connects ExchangeSearchActivity to its layout. The constructor finds each bound id under the
 * source view, casts it to the field's type and stores it in the activity. It also attaches
 * debounced click listeners to the clear icon, the back layout and the clear-history text, and all
 * three forward to target.onClick. unbind undoes this by nulling every bound field and detaching
 * the three listeners. It can run only once.
 */
package com.dalmelor.exchanges.ui.exchange;

import android.view.View;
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

public class ExchangeSearchActivity_ViewBinding implements Unbinder {
  private ExchangeSearchActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0901c0;

  private View view7f090257;

  private View view7f0906aa;

  @UiThread
  public ExchangeSearchActivity_ViewBinding(ExchangeSearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeSearchActivity_ViewBinding(final ExchangeSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the message names the field given in
    // the description string.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // This view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.img_search_clear, "field 'imgSearchClear' and method 'onClick'");
    target.imgSearchClear = Utils.castView(view, R.id.img_search_clear, "field 'imgSearchClear'", ImageView.class);
    view7f0901c0 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ndScrollview = Utils.findRequiredViewAsType(source, R.id.nd_scrollview, "field 'ndScrollview'", NestedScrollView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.cvSearchLayout = Utils.findRequiredViewAsType(source, R.id.cv_search_layout, "field 'cvSearchLayout'", CardView.class);
    target.txvClose = Utils.findRequiredViewAsType(source, R.id.txv_close, "field 'txvClose'", TextView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    target.lvHot = Utils.findRequiredViewAsType(source, R.id.lv_hot, "field 'lvHot'", LabelsView.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", LabelsView.class);
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.cvHotLayout = Utils.findRequiredViewAsType(source, R.id.cv_hot_layout, "field 'cvHotLayout'", CardView.class);
    target.cvHistoryLayout = Utils.findRequiredViewAsType(source, R.id.cv_history_layout, "field 'cvHistoryLayout'", CardView.class);
    // The back layout has no field, only a click binding.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_clear_history, "method 'onClick'");
    view7f0906aa = view;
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
    ExchangeSearchActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.imgSearchClear = null;
    target.ndScrollview = null;
    target.rvSearch = null;
    target.cvSearchLayout = null;
    target.txvClose = null;
    target.rlNoEmpty = null;
    target.lvHot = null;
    target.lvHistory = null;
    target.txvTitleContent = null;
    target.rvHot = null;
    target.rvHistory = null;
    target.cvHotLayout = null;
    target.cvHistoryLayout = null;

    // Detaching the listeners drops their references to the activity.
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f0906aa.setOnClickListener(null);
    view7f0906aa = null;
  }
}
