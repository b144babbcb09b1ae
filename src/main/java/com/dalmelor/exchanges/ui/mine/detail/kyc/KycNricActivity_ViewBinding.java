/*
 * Binds KycNricActivity's title, submit button and two image views. It routes taps on the submit
 * button, the back area and both card areas to the activity's onViewClicked through debouncing
 * listeners. The submit view is written into the activity's tvCommit field and also kept privately
 * so its listener can be removed. unbind clears the four activity fields and the four listeners,
 * and may run only once.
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

public class KycNricActivity_ViewBinding implements Unbinder {
  private KycNricActivity target;

  private View llBackLayout;

  private View rlNricFront;

  private View rlNricBack;

  private View tvCommitView;

  @UiThread
  public KycNricActivity_ViewBinding(KycNricActivity target) {
    // Searches from the decor view, so all ids must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KycNricActivity_ViewBinding(final KycNricActivity target, View source) {
    this.target = target;

    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    View view;
    // One lookup serves both the tvCommit field and the click binding; the message lists both uses
    // for the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView.
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image views are only assigned, with no click binding; taps are bound on rl_nric_front
    // and rl_nric_back below.
    target.ivNricFront = Utils.findRequiredViewAsType(source, R.id.iv_nric_front, "field 'ivNricFront'", ImageView.class);
    target.ivNricBack = Utils.findRequiredViewAsType(source, R.id.iv_nric_back, "field 'ivNricBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClicked'");
    llBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nric_front, "method 'onViewClicked'");
    rlNricFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nric_back, "method 'onViewClicked'");
    rlNricBack = view;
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
    KycNricActivity target = this.target;
    // Fails on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.tvCommit = null;
    target.ivNricFront = null;
    target.ivNricBack = null;

    // Removing each listener drops the activity reference it captured.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llBackLayout.setOnClickListener(null);
    llBackLayout = null;
    rlNricFront.setOnClickListener(null);
    rlNricFront = null;
    rlNricBack.setOnClickListener(null);
    rlNricBack = null;
  }
}
