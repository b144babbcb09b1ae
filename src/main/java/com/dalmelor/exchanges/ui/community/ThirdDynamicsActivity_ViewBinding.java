/*
 * Butter Knife binding for ThirdDynamicsActivity: the constructor finds each annotated view in the
 * source view, casts it and stores it in the activity's field. The four clickable views also get a
 * DebouncingOnClickListener that forwards to target.OnClick. unbind reverses both steps, and the
 * kept View references exist only so their listeners can be detached there.
 */
package com.dalmelor.exchanges.ui.community;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.CommunityAuthTextView;

public class ThirdDynamicsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so it also records whether unbinding has
   * already happened.
   */
  private ThirdDynamicsActivity target;

  private View view7f09017b;

  private View view7f09051f;

  private View view7f09057a;

  private View view7f090515;

  @UiThread
  public ThirdDynamicsActivity_ViewBinding(ThirdDynamicsActivity target) {
    // Binding against the window's decor view requires the content view to be set beforehand,
    // since a required view that cannot be found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdDynamicsActivity_ViewBinding(final ThirdDynamicsActivity target, View source) {
    this.target = target;

    View view;
    target.ivBarAvatar = Utils.findRequiredViewAsType(source, R.id.iv_bar_avatar, "field 'ivBarAvatar'", ImageView.class);
    target.tvBarNickname = Utils.findRequiredViewAsType(source, R.id.tv_bar_nickname, "field 'tvBarNickname'", TextView.class);
    // The description string only appears in the error message raised when the id is missing or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_bar_focus_status, "field 'tvBarFocusStatus' and method 'OnClick'");
    target.tvBarFocusStatus = Utils.castView(view, R.id.tv_bar_focus_status, "field 'tvBarFocusStatus'", TextView.class);
    view7f09051f = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a quick double tap on a follow button calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivAuthStatus = Utils.findRequiredViewAsType(source, R.id.iv_auth_status, "field 'ivAuthStatus'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus_status, "field 'tvFocusStatus' and method 'OnClick'");
    target.tvFocusStatus = Utils.castView(view, R.id.tv_focus_status, "field 'tvFocusStatus'", TextView.class);
    view7f09057a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
    target.tvAuthId = Utils.findRequiredViewAsType(source, R.id.tv_auth_id, "field 'tvAuthId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auth_community, "field 'tvAuthCommunity' and method 'OnClick'");
    target.tvAuthCommunity = Utils.castView(view, R.id.tv_auth_community, "field 'tvAuthCommunity'", CommunityAuthTextView.class);
    view7f090515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    // The back button is bound for its click only and has no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'OnClick'");
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdDynamicsActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to views of the old layout.
    target.ivBarAvatar = null;
    target.tvBarNickname = null;
    target.tvBarFocusStatus = null;
    target.ivAvatar = null;
    target.ivAuthStatus = null;
    target.tvNickname = null;
    target.tvFocusStatus = null;
    target.headLayout = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.tvFocusNum = null;
    target.tvFansNum = null;
    target.tvIntro = null;
    target.llAuth = null;
    target.tvAuthId = null;
    target.tvAuthCommunity = null;
    target.fragmentContainer = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view7f09051f.setOnClickListener(null);
    view7f09051f = null;
    view7f09057a.setOnClickListener(null);
    view7f09057a = null;
    view7f090515.setOnClickListener(null);
    view7f090515 = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
  }
}
