/*
 * Binds the five view fields of ExchangeChildFragment to the views with matching ids under the
 * given root view, and clears them again on unbind. Each lookup throws an exception naming the
 * field if the id is missing or the view has another type. unbind may run only once: a second call
 * finds target already null and throws IllegalStateException.
 */
package com.dalmelor.exchanges.ui.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ExchangeChildFragment_ViewBinding implements Unbinder {
  private ExchangeChildFragment target;

  @UiThread
  public ExchangeChildFragment_ViewBinding(ExchangeChildFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when a lookup fails.
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txvEmpty = Utils.findRequiredViewAsType(source, R.id.txv_empty, "field 'txvEmpty'", TextView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrView = null;
    target.mSwipeRefreshLayout = null;
    target.txvEmpty = null;
    target.imgEmpty = null;
    target.rlNoEmpty = null;
  }
}
