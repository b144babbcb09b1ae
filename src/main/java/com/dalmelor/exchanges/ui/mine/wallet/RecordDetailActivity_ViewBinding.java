package com.dalmelor.exchanges.ui.mine.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

/**
 * Butter Knife binding for RecordDetailActivity. It fills the seven text-view fields and sends
 * clicks on the back, address and hash rows to target.onClick through debounced listeners. The
 * three row views are kept so unbind can detach their listeners before the binding is cleared.
 */
public class RecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, after which any further unbind throws.
   */
  private RecordDetailActivity target;

  private View llBackView;
  private View llAddsView;
  private View llHashView;

  @UiThread
  public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
    // Looks up views under the window's decor view, which requires the layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not a TextView.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.tvDetailId = Utils.findRequiredViewAsType(source, R.id.tv_detail_id, "field 'tvDetailId'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
    target.tvExchangeTime = Utils.findRequiredViewAsType(source, R.id.tv_exchange_time, "field 'tvExchangeTime'", TextView.class);
    target.tvExchangeHash = Utils.findRequiredViewAsType(source, R.id.tv_exchange_hash, "field 'tvExchangeHash'", TextView.class);
    target.tvRechargeAdds = Utils.findRequiredViewAsType(source, R.id.tv_recharge_adds, "field 'tvRechargeAdds'", TextView.class);
    // The clickable rows are not fields of the activity; each is kept here only to detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackView = view;
    // Debouncing drops further clicks until the current one is handled, so one fast double tap
    // copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adds_layout, "method 'onClick'");
    llAddsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hash_layout, "method 'onClick'");
    llHashView = view;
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
    RecordDetailActivity target = this.target;
    // Guards against unbinding twice, because target is set to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to the bound text views.
    target.txvTitleContent = null;
    target.tvDetailId = null;
    target.tvStatus = null;
    target.tvAccountNum = null;
    target.tvExchangeTime = null;
    target.tvExchangeHash = null;
    target.tvRechargeAdds = null;

    // Each listener is removed before the reference is dropped, which releases the anonymous class
    // holding target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llAddsView.setOnClickListener(null);
    llAddsView = null;
    llHashView.setOnClickListener(null);
    llHashView = null;
  }
}
