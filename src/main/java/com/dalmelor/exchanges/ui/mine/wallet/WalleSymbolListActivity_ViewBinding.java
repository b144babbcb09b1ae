/*
 * Binds the symbol-picker's title, search field, clear icon, list and empty view to the activity.
 * It routes clicks on the clear icon and the back layout to onClick. The two clickable views are
 * kept in fields so unbind can remove their listeners after the activity's fields are nulled.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class WalleSymbolListActivity_ViewBinding implements Unbinder {
  private WalleSymbolListActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these two views.
   */
  private View view2131296704;

  private View view2131296855;

  @UiThread
  public WalleSymbolListActivity_ViewBinding(WalleSymbolListActivity target) {
    // Searches from the decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalleSymbolListActivity_ViewBinding(final WalleSymbolListActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The clear icon is both a field and a click source, so one lookup supplies both and the error
    // text names both.
    view = Utils.findRequiredView(source, R.id.img_search_clear, "field 'imgSearchClear' and method 'onClick'");
    target.imgSearchClear = Utils.castView(view, R.id.img_search_clear, "field 'imgSearchClear'", ImageView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    // The back layout is bound only for its click, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view2131296855 = view;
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
    WalleSymbolListActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.etSearch = null;
    target.imgSearchClear = null;
    target.rvSearch = null;
    target.rlNoEmpty = null;

    // Detaching the listeners stops these views from keeping references to the activity after
    // unbinding.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
  }
}
