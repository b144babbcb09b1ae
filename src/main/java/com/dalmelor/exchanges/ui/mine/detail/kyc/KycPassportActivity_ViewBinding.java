/*
 * Connects KycPassportActivity to its layout. Each annotated field is filled by looking up its
 * view ID under a root view, and six views get click listeners that forward to onViewClicked. The
 * clickable views are kept in fields so that unbind can detach their listeners and drop every
 * reference to the activity. Binding must happen after the layout is set, because each lookup is
 * required and fails if the ID is absent.
 */
package com.dalmelor.exchanges.ui.mine.detail.kyc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class KycPassportActivity_ViewBinding implements Unbinder {
  private KycPassportActivity target;

  private View tvCommitView;

  private View llBackLayoutView;

  private View rlNricPassportView;

  private View rlAddress1View;

  private View rlAddress2View;

  private View rlAddress3View;

  @UiThread
  public KycPassportActivity_ViewBinding(KycPassportActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KycPassportActivity_ViewBinding(final KycPassportActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException that names the field if the view is
    // missing or cannot be cast to the declared type.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener ignores a second click delivered before the main thread has handled
    // the first. A quick double tap therefore does not run onViewClicked twice, for example
    // submitting or opening a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivNricPassport = Utils.findRequiredViewAsType(source, R.id.iv_nric_passport, "field 'ivNricPassport'", ImageView.class);
    target.ivAddress1 = Utils.findRequiredViewAsType(source, R.id.iv_address_1, "field 'ivAddress1'", ImageView.class);
    target.ivAddress2 = Utils.findRequiredViewAsType(source, R.id.iv_address_2, "field 'ivAddress2'", ImageView.class);
    target.ivAddress3 = Utils.findRequiredViewAsType(source, R.id.iv_address_3, "field 'ivAddress3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClicked'");
    llBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nric_passport, "method 'onViewClicked'");
    rlNricPassportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_1, "method 'onViewClicked'");
    rlAddress1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_2, "method 'onViewClicked'");
    rlAddress2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_3, "method 'onViewClicked'");
    rlAddress3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KycPassportActivity target = this.target;
    // A second unbind throws. The target is cleared first, so the binding no longer holds the
    // activity even while the remaining fields are being nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.tvCommit = null;
    target.ivNricPassport = null;
    target.ivAddress1 = null;
    target.ivAddress2 = null;
    target.ivAddress3 = null;

    // Each anonymous listener captures the activity, so removing the listeners and nulling the
    // view fields lets the activity be released.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    rlNricPassportView.setOnClickListener(null);
    rlNricPassportView = null;
    rlAddress1View.setOnClickListener(null);
    rlAddress1View = null;
    rlAddress2View.setOnClickListener(null);
    rlAddress2View = null;
    rlAddress3View.setOnClickListener(null);
    rlAddress3View = null;
  }
}
