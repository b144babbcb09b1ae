/*
 * Binds the record screen's title, its two tab text views and its pager to the activity. It routes
 * clicks on both tabs and on the back layout to the activity's onClick. Each clickable view is
 * also kept in a field so unbind can detach its listener after nulling the activity's fields.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class WalleRecordActivity_ViewBinding implements Unbinder {
  private WalleRecordActivity target;

  /**
   * These three fields exist only so unbind can remove the click listeners set on those views.
   */
  private View view2131298095;

  private View view2131298096;

  private View view2131296855;

  @UiThread
  public WalleRecordActivity_ViewBinding(WalleRecordActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // constructor runs or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalleRecordActivity_ViewBinding(final WalleRecordActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    // One lookup serves both the field and the click listener. The description names both, so a
    // missing view reports what needed it.
    view = Utils.findRequiredView(source, R.id.txv_record_withdraw, "field 'txvRecordWithdraw' and method 'onClick'");
    target.txvRecordWithdraw = Utils.castView(view, R.id.txv_record_withdraw, "field 'txvRecordWithdraw'", TextView.class);
    view2131298095 = view;
    // The debouncing listener lets rapid repeated taps reach onClick once, not several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_record_recharge, "field 'txvRecordRecharge' and method 'onClick'");
    target.txvRecordRecharge = Utils.castView(view, R.id.txv_record_recharge, "field 'txvRecordRecharge'", TextView.class);
    view2131298096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager.class);
    // The back layout has no field. It is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view2131296855 = view;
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
    WalleRecordActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.txvRecordWithdraw = null;
    target.txvRecordRecharge = null;
    target.vpMessage = null;

    // Removing the listeners stops these views from holding listener objects that reference the
    // activity after unbinding.
    view2131298095.setOnClickListener(null);
    view2131298095 = null;
    view2131298096.setOnClickListener(null);
    view2131298096 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
  }
}
