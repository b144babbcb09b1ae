/*
 * Looks up the views of a MessageFragment layout by id, stores them in the fragment's fields, and
 * attaches click handlers to six of them, all of which forward to the fragment's one onClick
 * method. The constructor runs on the UI thread and takes the inflated layout root as source.
 * unbind later reverses this by clearing the fragment's fields and the click listeners. The six
 * clickable views are also kept in this object's own fields, so unbind can still reach them after
 * it has nulled the fragment's references.
 */
package com.dalmelor.exchanges.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.ObservableScrollView;
import com.dalmelor.exchanges.ui.view.MyTextView;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared on the first unbind; a null value here is how unbind
   * detects a repeated call.
   */
  private MessageFragment target;

  /**
   * References to the clickable views, kept separately because unbind nulls the fragment's fields
   * before it detaches the listeners.
   */
  private View txvTitleMoneyView;
  private View imgTitleSettingView;
  private View txvMoneyView;
  private View txvBtcView;
  private View imgSettingView;
  private View txvMineView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the fragment field, remembered here,
    // then given a listener.
    View view;
    // Each required lookup throws an exception naming the field if the id is absent from source or
    // the view has another type. A layout that drops one of these ids therefore fails at binding
    // time instead of leaving a null field.
    target.osvContainer = Utils.findRequiredViewAsType(source, R.id.osv_container, "field 'osvContainer'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.txv_title_money, "field 'txvTitleMoney' and method 'onClick'");
    target.txvTitleMoney = Utils.castView(view, R.id.txv_title_money, "field 'txvTitleMoney'", MyTextView.class);
    txvTitleMoneyView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick. Every
    // clickable view passes itself to the same onClick, so the fragment must tell them apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_title_setting, "field 'imgTitleSetting' and method 'onClick'");
    target.imgTitleSetting = Utils.castView(view, R.id.img_title_setting, "field 'imgTitleSetting'", ImageView.class);
    imgTitleSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTitleGoneLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_gone_layout, "field 'llTitleGoneLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_money, "field 'txvMoney' and method 'onClick'");
    target.txvMoney = Utils.castView(view, R.id.txv_money, "field 'txvMoney'", TextView.class);
    txvMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_btc, "field 'txvBtc' and method 'onClick'");
    target.txvBtc = Utils.castView(view, R.id.txv_btc, "field 'txvBtc'", TextView.class);
    txvBtcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onClick'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    imgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_mine, "field 'txvMine' and method 'onClick'");
    target.txvMine = Utils.castView(view, R.id.txv_mine, "field 'txvMine'", TextView.class);
    txvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager and radio buttons are bound as fields only; no listener is set here, so any
    // reaction to them has to be wired in the fragment itself.
    target.vpPanel = Utils.findRequiredViewAsType(source, R.id.vp_panel, "field 'vpPanel'", ViewPager.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
  }

  /**
   * Releases what the constructor bound and may succeed only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call fails at the check above instead of touching
    // already-nulled fields.
    this.target = null;

    target.osvContainer = null;
    target.txvTitleMoney = null;
    target.xrView = null;
    target.imgTitleSetting = null;
    target.llTitleGoneLayout = null;
    target.txvMoney = null;
    target.txvBtc = null;
    target.imgSetting = null;
    target.txvMine = null;
    target.vpPanel = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;

    // Each anonymous listener captured target, so removing the listeners stops the views from
    // keeping the fragment reachable after unbind.
    txvTitleMoneyView.setOnClickListener(null);
    txvTitleMoneyView = null;
    imgTitleSettingView.setOnClickListener(null);
    imgTitleSettingView = null;
    txvMoneyView.setOnClickListener(null);
    txvMoneyView = null;
    txvBtcView.setOnClickListener(null);
    txvBtcView = null;
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    txvMineView.setOnClickListener(null);
    txvMineView = null;
  }
}
