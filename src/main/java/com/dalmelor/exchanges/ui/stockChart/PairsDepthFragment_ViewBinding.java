/*
 * Connects the fragment's seven view fields to the views with matching ids in the given layout,
 * and disconnects them again. The constructor uses Utils.findRequiredViewAsType, which requires
 * each view to exist with the expected type. unbind sets every field back to null and may be
 * called only once per binding.
 */
package com.dalmelor.exchanges.ui.stockChart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.views.DepthViewV2;

public class PairsDepthFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private PairsDepthFragment target;

  @UiThread
  public PairsDepthFragment_ViewBinding(PairsDepthFragment target, View source) {
    this.target = target;

    target.dvLayout = Utils.findRequiredViewAsType(source, R.id.dv_layout, "field 'dvLayout'", DepthViewV2.class);
    target.txvBuyNun = Utils.findRequiredViewAsType(source, R.id.txv_buy_nun, "field 'txvBuyNun'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvSellNum = Utils.findRequiredViewAsType(source, R.id.txv_sell_num, "field 'txvSellNum'", TextView.class);
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
    target.xrBuyView = Utils.findRequiredViewAsType(source, R.id.xr_buy_view, "field 'xrBuyView'", RecyclerView.class);
    target.xrSellView = Utils.findRequiredViewAsType(source, R.id.xr_sell_view, "field 'xrSellView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PairsDepthFragment target = this.target;
    // A repeated unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the views.
    target.dvLayout = null;
    target.txvBuyNun = null;
    target.txvPrice = null;
    target.txvSellNum = null;
    target.llTitleLayout = null;
    target.xrBuyView = null;
    target.xrSellView = null;
  }
}
