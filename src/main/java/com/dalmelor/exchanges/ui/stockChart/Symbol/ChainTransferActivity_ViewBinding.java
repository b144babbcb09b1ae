/*
 * Fills the title text and list fields of ChainTransferActivity and routes clicks on the back
 * layout to its onclick method. unbind clears these fields and removes the listener.
 */
package com.dalmelor.exchanges.ui.stockChart.Symbol;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class ChainTransferActivity_ViewBinding implements Unbinder {
  private ChainTransferActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View ll_back_layout;
  /**
   * The single-argument form looks views up under the activity window's decor view.
   */
  @UiThread
  public ChainTransferActivity_ViewBinding(ChainTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChainTransferActivity_ViewBinding(final ChainTransferActivity target, View source) {
    this.target = target;

    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.rvTransferAccount = Utils.findRequiredViewAsType(source, R.id.rv_transfer_account, "field 'rvTransferAccount'", RecyclerView.class);
    ll_back_layout = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onclick'");
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so a burst of taps
    // calls onclick and finish once.
    ll_back_layout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChainTransferActivity target = this.target;
    // Calling unbind again after the first call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.rvTransferAccount = null;

    // Removing the listener stops the back view from keeping a reference to the activity after
    // unbind.
    ll_back_layout.setOnClickListener(null);
    ll_back_layout = null;
  }
}
