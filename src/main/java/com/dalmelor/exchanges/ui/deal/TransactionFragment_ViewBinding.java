/*
 * Binds TransactionFragment's top bar, tab strip, filter icon and pager to their layout views and
 * routes iv_screen clicks to the fragment's onclick. unbind nulls those fields, removes the
 * listener, and may run only once.
 */
package com.dalmelor.exchanges.ui.deal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.NoTouchScrollViewpager;

public class TransactionFragment_ViewBinding implements Unbinder {
  private TransactionFragment target;

  /**
   * Keeps the iv_screen view so unbind can still remove its listener after target.ivScreen has
   * been nulled.
   */
  private View view2131296791;

  @UiThread
  public TransactionFragment_ViewBinding(final TransactionFragment target, View source) {
    this.target = target;

    View view;
    target.topBarLl = Utils.findRequiredViewAsType(source, R.id.topBar_ll, "field 'topBarLl'", LinearLayout.class);
    target.tabTransactionTitle = Utils.findRequiredViewAsType(source, R.id.tab_transaction_title, "field 'tabTransactionTitle'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen' and method 'onclick'");
    target.ivScreen = Utils.castView(view, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.vpTransactionContent = Utils.findRequiredViewAsType(source, R.id.vp_transaction_content, "field 'vpTransactionContent'", NoTouchScrollViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLl = null;
    target.tabTransactionTitle = null;
    target.ivScreen = null;
    target.vpTransactionContent = null;

    view2131296791.setOnClickListener(null);
    view2131296791 = null;
  }
}
