/*
 * Binds a QuotationSearchActivity's view fields to views in its layout and routes clicks on three
 * of those views to the activity's onClick method. The constructor looks up each view by resource
 * id under a root view and casts it to the field's declared type. It also keeps the three
 * clickable views in private fields so that unbind can detach their listeners. unbind then clears
 * every field it set and may run only once per binding, because a second call throws.
 */
package com.dalmelor.exchanges.ui.money;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.dalmelor.exchanges.R;

/**
 * Holds the bound activity and the three views that have listeners, from construction until unbind
 * nulls them all.
 */
public class QuotationSearchActivity_ViewBinding implements Unbinder {
  private QuotationSearchActivity target;

  /**
   * Stored only so unbind can remove the click listener from the back layout view.
   */
  private View view7f090257;

  private View view7f0901c0;

  private View view7f0906aa;

  @UiThread
  public QuotationSearchActivity_ViewBinding(QuotationSearchActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationSearchActivity_ViewBinding(final QuotationSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.topBarLl = Utils.findRequiredViewAsType(source, R.id.topBar_ll, "field 'topBarLl'", LinearLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    // Looked up and cast in separate steps because the same view is both stored in a field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout' and method 'onClick'");
    target.llBackLayout = Utils.castView(view, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
    view7f090257 = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same target.onClick, so that method must tell the views
        // apart by the clicked view's id.
        target.onClick(clicked);
      }
    });
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Same pattern as the back layout: the clear icon is stored, cast, kept for unbind and wired
    // to onClick.
    view = Utils.findRequiredView(source, R.id.img_search_clear, "field 'imgSearchClear' and method 'onClick'");
    target.imgSearchClear = Utils.castView(view, R.id.img_search_clear, "field 'imgSearchClear'", ImageView.class);
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvClose = Utils.findRequiredViewAsType(source, R.id.txv_close, "field 'txvClose'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // Third clickable view, handled the same way as the back layout and clear icon.
    view = Utils.findRequiredView(source, R.id.txv_clear_history, "field 'txvClearHistory' and method 'onClick'");
    target.txvClearHistory = Utils.castView(view, R.id.txv_clear_history, "field 'txvClearHistory'", TextView.class);
    view7f0906aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining views are only bound to fields and get no listener, so unbind does not need to
    // track them.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.cvHistoryLayout = Utils.findRequiredViewAsType(source, R.id.cv_history_layout, "field 'cvHistoryLayout'", CardView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.cvHotLayout = Utils.findRequiredViewAsType(source, R.id.cv_hot_layout, "field 'cvHotLayout'", CardView.class);
    target.ndScrollview = Utils.findRequiredViewAsType(source, R.id.nd_scrollview, "field 'ndScrollview'", NestedScrollView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.txvEmpty = Utils.findRequiredViewAsType(source, R.id.txv_empty, "field 'txvEmpty'", TextView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    target.cvSearchLayout = Utils.findRequiredViewAsType(source, R.id.cv_search_layout, "field 'cvSearchLayout'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationSearchActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail fast instead of nulling
    // fields on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no references to its views after unbind.
    target.topBarLl = null;
    target.imageBack = null;
    target.txtBack = null;
    target.llBackLayout = null;
    target.txvTitleContent = null;
    target.rlTitleLayout = null;
    target.etSearch = null;
    target.imgSearchClear = null;
    target.txvClose = null;
    target.llTitle = null;
    target.txvClearHistory = null;
    target.rvHistory = null;
    target.cvHistoryLayout = null;
    target.rvHot = null;
    target.cvHotLayout = null;
    target.ndScrollview = null;
    target.rvSearch = null;
    target.txvEmpty = null;
    target.imgEmpty = null;
    target.rlNoEmpty = null;
    target.cvSearchLayout = null;

    // Removes each listener because the anonymous listeners capture target and would otherwise
    // keep the activity reachable from its views.
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f0906aa.setOnClickListener(null);
    view7f0906aa = null;
  }
}
