/*
 * Connects SearchUsersActivity's three annotated view fields and its back-layout click handler to
 * views in the activity window. The constructor looks the views up and attaches the click
 * listener. unbind clears both and may run only once.
 */
package com.dalmelor.exchanges.ui.community;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class SearchUsersActivity_ViewBinding implements Unbinder {
  private SearchUsersActivity target;

  /**
   * Holds on to the back-layout view so that unbind can detach its click listener.
   */
  private View view7f090257;

  @UiThread
  public SearchUsersActivity_ViewBinding(SearchUsersActivity target) {
    // Uses the window's decor view as the root for lookups, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchUsersActivity_ViewBinding(final SearchUsersActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted string
    // names the field in that error.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090257 = view;
    // ButterKnife's debouncing listener ignores a repeated click that comes in right after
    // another, so a quick double tap calls onClick once.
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
    SearchUsersActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call hits this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.etSearch = null;
    target.rvUsers = null;

    view7f090257.setOnClickListener(null);
    view7f090257 = null;
  }
}
