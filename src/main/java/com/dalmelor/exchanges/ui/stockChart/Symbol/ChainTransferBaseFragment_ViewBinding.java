/*
 * Resolves each annotated id in the fragment's root view and stores the typed views in
 * ChainTransferBaseFragment. It gives tv_transfer_more, txv_empty and img_empty each a debouncing
 * listener that forwards the clicked view to onclick. Those three views are also kept here,
 * because img_empty has no fragment field and unbind still has to detach it.
 */
package com.dalmelor.exchanges.ui.stockChart.Symbol;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

/**
 * Fills the transfer brief's view fields from the inflated layout and sends clicks on "more" and
 * on the empty panel's image and text to onclick(View); unbind() reverses both.
 */
public class ChainTransferBaseFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound; a second unbind throws on it.
   */
  private ChainTransferBaseFragment target;

  private View tvTransferMoreView;

  private View txvEmptyView;

  private View imgEmptyView;

  /**
   * Every id below must exist in source; a missing view or a wrong widget type throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public ChainTransferBaseFragment_ViewBinding(final ChainTransferBaseFragment target, View source) {
    this.target = target;

    View view;
    target.tvChainTransferTitle = Utils.findRequiredViewAsType(source, R.id.tv_chain_transfer_title, "field 'tvChainTransferTitle'", TextView.class);
    target.llChainTransfer = Utils.findRequiredViewAsType(source, R.id.ll_chain_transfer, "field 'llChainTransfer'", LinearLayout.class);
    target.rvTransferAccount = Utils.findRequiredViewAsType(source, R.id.rv_transfer_account, "field 'rvTransferAccount'", RecyclerView.class);
    target.llTransferMore = Utils.findRequiredViewAsType(source, R.id.ll_transfer_more, "field 'llTransferMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_transfer_more, "field 'tvTransferMore' and method 'onclick'");
    target.tvTransferMore = Utils.castView(view, R.id.tv_transfer_more, "field 'tvTransferMore'", TextView.class);
    tvTransferMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlEmpty'", RelativeLayout.class);
    // The id txv_empty fills the field tvEmpty, while this class keeps its own reference as
    // txvEmptyView; both point to the same view.
    view = Utils.findRequiredView(source, R.id.txv_empty, "field 'tvEmpty' and method 'onclick'");
    target.tvEmpty = Utils.castView(view, R.id.txv_empty, "field 'tvEmpty'", TextView.class);
    txvEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The empty image is click-only. The fragment's onclick treats it like the empty text and
    // retries the load only while isFailError is set.
    view = Utils.findRequiredView(source, R.id.img_empty, "method 'onclick'");
    imgEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChainTransferBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChainTransferTitle = null;
    target.llChainTransfer = null;
    target.rvTransferAccount = null;
    target.llTransferMore = null;
    target.tvTransferMore = null;
    target.rlEmpty = null;
    target.tvEmpty = null;

    // After the listeners are removed, a tap on a view that is still attached no longer calls
    // onclick on a fragment whose view fields are null.
    tvTransferMoreView.setOnClickListener(null);
    tvTransferMoreView = null;
    txvEmptyView.setOnClickListener(null);
    txvEmptyView = null;
    imgEmptyView.setOnClickListener(null);
    imgEmptyView = null;
  }
}
