/*
 * Connects FaceInviteActivity's five view fields and routes six clickable views to its onClick
 * method. It keeps a reference to each clicked view so unbind can remove the listeners. The
 * binding must be unbound once, and after that the activity's view fields are null.
 */
package com.dalmelor.exchanges.ui.mine.face_invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class FaceInviteActivity_ViewBinding implements Unbinder {
  private FaceInviteActivity target;

  private View llBackLayoutView;

  private View ivRulesView;

  private View ivFriendsView;

  private View tvRulesView;

  private View tvFriendsView;

  private View tvKnowRulesView;

  /**
   * Binds against the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  @UiThread
  public FaceInviteActivity_ViewBinding(FaceInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceInviteActivity_ViewBinding(final FaceInviteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the given class; the
    // quoted text only names the field in that error.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.vfReward = Utils.findRequiredViewAsType(source, R.id.vf_reward, "field 'vfReward'", ViewFlipper.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.llRules = Utils.findRequiredViewAsType(source, R.id.ll_rules, "field 'llRules'", LinearLayout.class);
    View view;
    // None of the six clickable views has an activity field; only the binding holds them, for
    // removing their listeners later.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
    // Debouncing drops a second tap that arrives before the listener re-enables itself on the main
    // thread, so onClick runs once for a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rules, "method 'onClick'");
    ivRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_friends, "method 'onClick'");
    ivFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rules, "method 'onClick'");
    tvRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friends, "method 'onClick'");
    tvFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_know_rules, "method 'onClick'");
    tvKnowRulesView = view;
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
    FaceInviteActivity target = this.target;
    // Calling unbind twice throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.vfReward = null;
    target.tvReward = null;
    target.ivCode = null;
    target.llRules = null;

    // Each listener is detached before its reference is dropped, so these views no longer call
    // into the activity.
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    ivRulesView.setOnClickListener(null);
    ivRulesView = null;
    ivFriendsView.setOnClickListener(null);
    ivFriendsView = null;
    tvRulesView.setOnClickListener(null);
    tvRulesView = null;
    tvFriendsView.setOnClickListener(null);
    tvFriendsView = null;
    tvKnowRulesView.setOnClickListener(null);
    tvKnowRulesView = null;
  }
}
