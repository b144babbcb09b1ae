/*
 * Binds KycModeActivity's title TextView and routes taps on the back area, the NRIC image and the
 * passport image to its onViewClicked. Each tap goes through a debouncing listener. The three
 * clicked views are held only so unbind can detach their listeners. unbind nulls the title field
 * and may be called once.
 */
package com.dalmelor.exchanges.ui.mine.detail.kyc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class KycModeActivity_ViewBinding implements Unbinder {
  private KycModeActivity target;

  private View llBackLayout;

  private View ivNric;

  private View ivPassport;

  @UiThread
  public KycModeActivity_ViewBinding(KycModeActivity target) {
    // Searches from the window's decor view, so the ids must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KycModeActivity_ViewBinding(final KycModeActivity target, View source) {
    this.target = target;

    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    View view;
    // Throws if the id is absent; the message text names the method that needed the view.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClicked'");
    llBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nric, "method 'onViewClicked'");
    ivNric = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_passport, "method 'onViewClicked'");
    ivPassport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KycModeActivity target = this.target;
    // A second call fails here because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;

    // Detaching each listener releases the activity reference that the anonymous listener
    // captured.
    llBackLayout.setOnClickListener(null);
    llBackLayout = null;
    ivNric.setOnClickListener(null);
    ivNric = null;
    ivPassport.setOnClickListener(null);
    ivPassport = null;
  }
}
