/*
 * Binds MineSafetyActivity's views with ButterKnife helpers. It looks up four required views by
 * id, stores them in the activity's fields, and sends clicks on the buy-again icon, back layout,
 * fund-password row and Google-verifier row to onViewClick through debouncing listeners. It keeps
 * its own references to the clickable views so that unbind can detach their listeners. unbind
 * clears all of these and may run only once.
 */
package com.dalmelor.exchanges.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class MineSafetyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private MineSafetyActivity target;

  /**
   * Kept only so unbind can remove the listener. The same view is also stored in the activity's
   * imgBuyAgainOn field.
   */
  private View imgBuyAgainOnView;
  private View backLayoutView;
  private View fundPasswordLayoutView;
  private View googleVerifierLayoutView;

  @UiThread
  public MineSafetyActivity_ViewBinding(MineSafetyActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSafetyActivity_ViewBinding(final MineSafetyActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is absent, naming the field or method in the message,
    // so the layout must contain every id bound here.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    // One lookup serves both the field and the click binding, and the view is then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.img_buy_again_on, "field 'imgBuyAgainOn' and method 'onViewClick'");
    target.imgBuyAgainOn = Utils.castView(view, R.id.img_buy_again_on, "field 'imgBuyAgainOn'", ImageView.class);
    imgBuyAgainOnView = view;
    // The debouncing listener ignores a rapid repeat click, so one double tap does not run
    // onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.txvFundPasswordStatus = Utils.findRequiredViewAsType(source, R.id.tv_fund_password_status, "field 'txvFundPasswordStatus'", TextView.class);
    target.tvGoogleVerifierStatus = Utils.findRequiredViewAsType(source, R.id.tv_google_verifier_status, "field 'tvGoogleVerifierStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClick'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fund_password, "method 'onViewClick'");
    fundPasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_google_verifier, "method 'onViewClick'");
    googleVerifierLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSafetyActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's fields so it no longer holds views after unbinding.
    target.txvTitleContent = null;
    target.imgBuyAgainOn = null;
    target.txvFundPasswordStatus = null;
    target.tvGoogleVerifierStatus = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // back into the activity.
    imgBuyAgainOnView.setOnClickListener(null);
    imgBuyAgainOnView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    fundPasswordLayoutView.setOnClickListener(null);
    fundPasswordLayoutView = null;
    googleVerifierLayoutView.setOnClickListener(null);
    googleVerifierLayoutView = null;
  }
}
