/*
 * Wires OpenRedPacketActivity's annotated view fields to views found by id under a root view. It
 * also routes clicks on the back layout, the rules icon and the open button to the activity's
 * onClick. Every lookup is required, so a missing id or a wrong view type fails during binding.
 * The three clickable views are kept in fields so unbind can detach their listeners. unbind nulls
 * every bound field and may run only once.
 */
package com.dalmelor.exchanges.ui.message.red_packet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class OpenRedPacketActivity_ViewBinding implements Unbinder {
  private OpenRedPacketActivity target;

  private View llBackLayoutView;

  private View ivRulesView;

  private View ivOpenView;

  @UiThread
  public OpenRedPacketActivity_ViewBinding(OpenRedPacketActivity target) {
    // With no root given, the window's decor view is used, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenRedPacketActivity_ViewBinding(final OpenRedPacketActivity target, View source) {
    this.target = target;

    // view is reused as a temporary for each clickable lookup, because the raw View is needed both
    // for the cast field and for attaching the listener.
    View view;
    target.topBarLl = Utils.findRequiredViewAsType(source, R.id.topBar_ll, "field 'topBarLl'", LinearLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    // The description string names both the field and the method, so an error for a missing id
    // mentions both.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout' and method 'onClick'");
    target.llBackLayout = Utils.castView(view, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
    llBackLayoutView = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick. All three
    // clickable views share the activity's one onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_rules, "field 'ivRules' and method 'onClick'");
    target.ivRules = Utils.castView(view, R.id.iv_rules, "field 'ivRules'", ImageView.class);
    ivRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOpenBg = Utils.findRequiredViewAsType(source, R.id.iv_open_bg, "field 'ivOpenBg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onClick'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    ivOpenView = view;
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
    OpenRedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws above instead of touching the
    // activity again.
    this.target = null;

    target.topBarLl = null;
    target.imageBack = null;
    target.txtBack = null;
    target.llBackLayout = null;
    target.txvTitleContent = null;
    target.rlTitleLayout = null;
    target.ivRules = null;
    target.ivOpenBg = null;
    target.ivAvatar = null;
    target.ivOpen = null;

    // Removing the listeners drops the anonymous listeners, and with them the reference back to
    // the activity. The saved views are then released as well.
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    ivRulesView.setOnClickListener(null);
    ivRulesView = null;
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
  }
}
