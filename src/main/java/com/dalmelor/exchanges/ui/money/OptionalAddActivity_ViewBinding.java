/*
 * Wires OptionalAddActivity's annotated view fields to views found by id under a root view, and
 * routes clicks on the back area and the search-clear icon to its onClick. The constructor fills
 * every field at once, and Utils reports a missing view or wrong type using the field description
 * string. unbind nulls those fields and detaches both click listeners, and it can only be called
 * once per binding.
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

public class OptionalAddActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses it to clear the activity's fields.
   */
  private OptionalAddActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewBackLayout;

  private View viewSearchClear;

  @UiThread
  public OptionalAddActivity_ViewBinding(OptionalAddActivity target) {
    // Searches from the window's decor view, so every id in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionalAddActivity_ViewBinding(final OptionalAddActivity target, View source) {
    this.target = target;

    View view;
    target.topBarLl = Utils.findRequiredViewAsType(source, R.id.topBar_ll, "field 'topBarLl'", LinearLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    // The description names both the field and onClick, so a missing view is reported with both
    // uses. The debouncing listener filters rapid repeated taps before calling onClick.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout' and method 'onClick'");
    target.llBackLayout = Utils.castView(view, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
    viewBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Same pattern as the back area: one lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.img_search_clear, "field 'imgSearchClear' and method 'onClick'");
    target.imgSearchClear = Utils.castView(view, R.id.img_search_clear, "field 'imgSearchClear'", ImageView.class);
    viewSearchClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvClose = Utils.findRequiredViewAsType(source, R.id.txv_close, "field 'txvClose'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rvSymbol = Utils.findRequiredViewAsType(source, R.id.rv_symbol, "field 'rvSymbol'", RecyclerView.class);
    target.rvPairs = Utils.findRequiredViewAsType(source, R.id.rv_pairs, "field 'rvPairs'", RecyclerView.class);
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
    OptionalAddActivity target = this.target;
    // target is nulled below, so a second unbind fails here instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.rvSymbol = null;
    target.rvPairs = null;
    target.ndScrollview = null;
    target.rvSearch = null;
    target.txvEmpty = null;
    target.imgEmpty = null;
    target.rlNoEmpty = null;
    target.cvSearchLayout = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    viewBackLayout.setOnClickListener(null);
    viewBackLayout = null;
    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
  }
}
