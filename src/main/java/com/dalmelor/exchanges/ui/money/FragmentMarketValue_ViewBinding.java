/*
 * Connects FragmentMarketValue's view fields to the views found in the given root and routes
 * clicks on the three sort headers to its onClick. The constructor looks up each required view by
 * id and type, failing when one is missing or of the wrong class. The header views are also kept
 * in this object's own fields, so unbind can detach their click listeners after the fragment's
 * fields have been set to null. unbind works once; later calls throw.
 */
package com.dalmelor.exchanges.ui.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class FragmentMarketValue_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FragmentMarketValue target;

  /**
   * Kept so unbind can remove the listeners even after the fragment's fields have been cleared.
   */
  private View llValueView;
  private View llPriceView;
  private View llIncreaseView;

  @UiThread
  public FragmentMarketValue_ViewBinding(final FragmentMarketValue target, View source) {
    this.target = target;

    View view;
    target.imgValueUp = Utils.findRequiredViewAsType(source, R.id.img_value_up, "field 'imgValueUp'", ImageView.class);
    target.imgValueDown = Utils.findRequiredViewAsType(source, R.id.img_value_down, "field 'imgValueDown'", ImageView.class);
    // One lookup serves both the field and the click binding, and the description names both for
    // the failure message.
    view = Utils.findRequiredView(source, R.id.ll_value, "field 'llValue' and method 'onClick'");
    target.llValue = Utils.castView(view, R.id.ll_value, "field 'llValue'", LinearLayout.class);
    llValueView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgPriceUp = Utils.findRequiredViewAsType(source, R.id.img_price_up, "field 'imgPriceUp'", ImageView.class);
    target.imgPriceDown = Utils.findRequiredViewAsType(source, R.id.img_price_down, "field 'imgPriceDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgIncreaseUp = Utils.findRequiredViewAsType(source, R.id.img_increase_up, "field 'imgIncreaseUp'", ImageView.class);
    target.imgIncreaseDown = Utils.findRequiredViewAsType(source, R.id.img_increase_down, "field 'imgIncreaseDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_increase, "field 'llIncrease' and method 'onClick'");
    target.llIncrease = Utils.castView(view, R.id.ll_increase, "field 'llIncrease'", LinearLayout.class);
    llIncreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txvEmpty = Utils.findRequiredViewAsType(source, R.id.txv_empty, "field 'txvEmpty'", TextView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMarketValue target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgValueUp = null;
    target.imgValueDown = null;
    target.llValue = null;
    target.imgPriceUp = null;
    target.imgPriceDown = null;
    target.llPrice = null;
    target.imgIncreaseUp = null;
    target.imgIncreaseDown = null;
    target.llIncrease = null;
    target.xrView = null;
    target.mSwipeRefreshLayout = null;
    target.txvEmpty = null;
    target.imgEmpty = null;
    target.rlNoEmpty = null;

    // Removing the listeners stops the header views from keeping a reference to the fragment.
    llValueView.setOnClickListener(null);
    llValueView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llIncreaseView.setOnClickListener(null);
    llIncreaseView = null;
  }
}
