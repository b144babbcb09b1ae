/*
 * Binds ExchangeNoticeFragment's list and its empty view, a NestedScrollView, from the given root
 * by id, and nulls both in unbind. A missing id or a wrong view type throws during binding; a
 * second unbind throws because target is already null.
 */
package com.dalmelor.exchanges.ui.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExchangeNoticeFragment_ViewBinding implements Unbinder {
  private ExchangeNoticeFragment target;

  @UiThread
  public ExchangeNoticeFragment_ViewBinding(ExchangeNoticeFragment target, View source) {
    this.target = target;

    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so its code must not touch them after
    // unbind.
    target.xrView = null;
    target.rlNoEmpty = null;
  }
}
