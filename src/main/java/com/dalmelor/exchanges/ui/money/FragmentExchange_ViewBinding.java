/*
 * Binds the rvExchanges field of FragmentExchange to the RecyclerView with id rv_exchanges under
 * the given root, failing if it is missing, and clears it on unbind, which may run only once
 * before throwing IllegalStateException.
 */
package com.dalmelor.exchanges.ui.money;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class FragmentExchange_ViewBinding implements Unbinder {
  private FragmentExchange target;

  @UiThread
  public FragmentExchange_ViewBinding(FragmentExchange target, View source) {
    this.target = target;

    target.rvExchanges = Utils.findRequiredViewAsType(source, R.id.rv_exchanges, "field 'rvExchanges'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentExchange target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExchanges = null;
  }
}
