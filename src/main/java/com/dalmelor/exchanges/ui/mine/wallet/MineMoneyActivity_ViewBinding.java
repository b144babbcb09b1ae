/*
 * Wires MineMoneyActivity's layout to its fields and click handler. The constructor finds each
 * required view in the given root, assigns the six @BindView fields, and gives each of the seven
 * clickable views a debouncing listener that forwards to target.onClick, keeping a reference to
 * every one of those views. unbind undoes this, clearing the fields and listeners, and may be
 * called only once.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

/**
 * Holds the target and each clickable view so unbind can detach their listeners later.
 */
public class MineMoneyActivity_ViewBinding implements Unbinder {
  private MineMoneyActivity target;

  /**
   * Clickable views kept only for unbind; each field is filled by one lookup in the constructor.
   */
  private View view7f090257;

  private View view7f090351;

  private View view7f0902fe;

  private View view7f0901a7;

  private View view7f0902c5;

  private View view7f0902c6;

  private View view7f09033e;

  @UiThread
  public MineMoneyActivity_ViewBinding(MineMoneyActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMoneyActivity_ViewBinding(final MineMoneyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup fail with the field name in the
    // message; imgShow and llGoneLayout sit in the list header and are found by initHead instead.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.ndScrollView = Utils.findRequiredViewAsType(source, R.id.nd_scrollview, "field 'ndScrollView'", NestedScrollView.class);
    target.rlNoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_no_empty, "field 'rlNoEmpty'", RelativeLayout.class);
    target.txvMoney = Utils.findRequiredViewAsType(source, R.id.txv_money, "field 'txvMoney'", TextView.class);
    target.txvMoneyType = Utils.findRequiredViewAsType(source, R.id.txv_money_type, "field 'txvMoneyType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090257 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_layout, "method 'onClick'");
    view7f090351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_layout, "method 'onClick'");
    view7f0902fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_help, "method 'onClick'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_layout, "method 'onClick'");
    view7f0902c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_record_layout, "method 'onClick'");
    view7f0902c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transfer_layout, "method 'onClick'");
    view7f09033e = view;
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
    MineMoneyActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later unbind call hits the check above.
    this.target = null;

    target.txvTitleContent = null;
    target.xrView = null;
    target.ndScrollView = null;
    target.rlNoEmpty = null;
    target.txvMoney = null;
    target.txvMoneyType = null;

    // Removing each listener stops the views from keeping a reference to the activity.
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
    view7f09033e.setOnClickListener(null);
    view7f09033e = null;
  }
}
