/*
 * Fills MoneySearchActivity's view fields with views found by id and forwards clicks on the clear
 * icon, back area and clear-history text to the activity's onClick, matching the ids in its
 * @OnClick list. The one-argument constructor searches under the window's decor view, so the
 * content view has to be set first. unbind may be called once: it drops the activity reference,
 * nulls every field and removes the three listeners.
 */
package com.dalmelor.exchanges.ui.money;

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

public class MoneySearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; null after unbind, which makes a second unbind throw.
   */
  private MoneySearchActivity target;

  private View imgSearchClearView;

  /**
   * The back area and clear-history text have no activity field; these references exist only so
   * unbind can remove their listeners.
   */
  private View llBackLayoutView;

  private View txvClearHistoryView;

  @UiThread
  public MoneySearchActivity_ViewBinding(MoneySearchActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneySearchActivity_ViewBinding(final MoneySearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Looked up untyped so the same view fills the field through castView and also gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.img_search_clear, "field 'imgSearchClear' and method 'onClick'");
    target.imgSearchClear = Utils.castView(view, R.id.img_search_clear, "field 'imgSearchClear'", ImageView.class);
    imgSearchClearView = view;
    // The debouncing listener drops rapid repeated clicks; all three clickable views share
    // target.onClick, which switches on the view id.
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
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.cvHotLayout = Utils.findRequiredViewAsType(source, R.id.cv_hot_layout, "field 'cvHotLayout'", CardView.class);
    target.cvHistoryLayout = Utils.findRequiredViewAsType(source, R.id.cv_history_layout, "field 'cvHistoryLayout'", CardView.class);
    target.lvHot = Utils.findRequiredViewAsType(source, R.id.lv_hot, "field 'lvHot'", LabelsView.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", LabelsView.class);
    // Click-only binding: kept here for unbind but not assigned to the activity.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_clear_history, "method 'onClick'");
    txvClearHistoryView = view;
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
    MoneySearchActivity target = this.target;
    // Clearing target first makes a repeated call fail fast rather than null fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.imgSearchClear = null;
    target.ndScrollview = null;
    target.rvSearch = null;
    target.cvSearchLayout = null;
    target.txvClose = null;
    target.rlNoEmpty = null;
    target.txvTitleContent = null;
    target.rvHot = null;
    target.rvHistory = null;
    target.cvHotLayout = null;
    target.cvHistoryLayout = null;
    target.lvHot = null;
    target.lvHistory = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // activity.
    imgSearchClearView.setOnClickListener(null);
    imgSearchClearView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    txvClearHistoryView.setOnClickListener(null);
    txvClearHistoryView = null;
  }
}
