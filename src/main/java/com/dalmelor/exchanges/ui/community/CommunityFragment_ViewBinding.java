/*
 * Binds the views of CommunityFragment after its layout exists and undoes that binding in unbind.
 * The constructor looks up five views in source and stores them in the fragment's fields. It then
 * puts debouncing click listeners on the search and message views, and both forward to the
 * fragment's onClick. unbind may run only once, after the constructor.
 */
package com.dalmelor.exchanges.ui.community;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

/**
 * Binds the tab strip, badge and pager of CommunityFragment and routes the search and message
 * clicks to its onClick.
 */
public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment has no field for this view.
   */
  private View tvSearchView;

  private View tvMessageView;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view has another type, so a layout
    // missing any of these views fails here instead of later.
    target.rgCommunity = Utils.findRequiredViewAsType(source, R.id.rg_community, "field 'rgCommunity'", RadioGroup.class);
    target.rbSquare = Utils.findRequiredViewAsType(source, R.id.rb_square, "field 'rbSquare'", RadioButton.class);
    target.rbFollow = Utils.findRequiredViewAsType(source, R.id.rb_follow, "field 'rbFollow'", RadioButton.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    target.vpCommunity = Utils.findRequiredViewAsType(source, R.id.vp_community, "field 'vpCommunity'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onClick'");
    tvMessageView = view;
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
    CommunityFragment target = this.target;
    // target is also the bound flag: it is nulled before anything else, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgCommunity = null;
    target.rbSquare = null;
    target.rbFollow = null;
    target.tvMsgCount = null;
    target.vpCommunity = null;

    // Removing the listeners drops the anonymous classes, each of which holds target for its
    // onClick call.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
  }
}
