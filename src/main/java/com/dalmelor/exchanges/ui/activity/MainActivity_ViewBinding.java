/*
 * Connects MainActivity's fields to views in its layout and routes clicks on nine views to
 * MainActivity.rbClick, passing it the clicked view. Each clickable view is also kept in a field
 * of this binder, so unbind can detach its listener later. Eleven activity fields are filled, and
 * two views, txv_select and txv_delete, get a listener but no field. The two-argument constructor
 * does every lookup, and the one-argument form passes the window's decor view. unbind reverses
 * both the field assignments and the listeners, and it can be called only once.
 */
package com.dalmelor.exchanges.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.DragLinearLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These hold the clickable views so unbind can detach their listeners even after the activity's
   * fields are cleared.
   */
  private View mainRbMessageView;
  private View mainRbMoneyView;
  private View mainBbExchangeView;
  private View mainRbCommunityView;
  private View mainRbMineView;
  private View imgSelectView;
  private View dllRedPacketView;
  private View txvSelectView;
  private View txvDeleteView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast for its field, remembered, then
    // given a listener.
    View view;
    target.mainRg = Utils.findRequiredViewAsType(source, R.id.main_rg, "field 'mainRg'", RadioGroup.class);
    // The description names both the field and the method, and appears in the exception if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.main_rb_message, "field 'mainRbMessage' and method 'rbClick'");
    // castView checks the found view against RadioButton before the field is assigned.
    target.mainRbMessage = Utils.castView(view, R.id.main_rb_message, "field 'mainRbMessage'", RadioButton.class);
    mainRbMessageView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap reaches
    // rbClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so rbClick must tell the
        // nine sources apart from that view.
        target.rbClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_rb_money, "field 'mainRbMoney' and method 'rbClick'");
    target.mainRbMoney = Utils.castView(view, R.id.main_rb_money, "field 'mainRbMoney'", RadioButton.class);
    mainRbMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bb_exchange, "field 'mainBbExchange' and method 'rbClick'");
    target.mainBbExchange = Utils.castView(view, R.id.main_bb_exchange, "field 'mainBbExchange'", RadioButton.class);
    mainBbExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_rb_community, "field 'mainRbCommunity' and method 'rbClick'");
    target.mainRbCommunity = Utils.castView(view, R.id.main_rb_community, "field 'mainRbCommunity'", RadioButton.class);
    mainRbCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_rb_mine, "field 'mainRbMine' and method 'rbClick'");
    target.mainRbMine = Utils.castView(view, R.id.main_rb_mine, "field 'mainRbMine'", RadioButton.class);
    mainRbMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.rlAllDeleteLayout = Utils.findRequiredViewAsType(source, R.id.rl_all_delete_layout, "field 'rlAllDeleteLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'rbClick'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    imgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbClick(p0);
      }
    });
    target.txvUnReadNum = Utils.findRequiredViewAsType(source, R.id.txv_unread_num, "field 'txvUnReadNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dll_red_packet, "field 'dllRedPacket' and method 'rbClick'");
    // The cast target is the app's DragLinearLayout, so the layout must use that class at this id.
    target.dllRedPacket = Utils.castView(view, R.id.dll_red_packet, "field 'dllRedPacket'", DragLinearLayout.class);
    dllRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbClick(p0);
      }
    });
    target.ivRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_red_packet, "field 'ivRedPacket'", ImageView.class);
    // No activity field receives this view; only this binder holds it, for the listener.
    view = Utils.findRequiredView(source, R.id.txv_select, "method 'rbClick'");
    txvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_delete, "method 'rbClick'");
    txvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, eleven in all.
    target.mainRg = null;
    target.mainRbMessage = null;
    target.mainRbMoney = null;
    target.mainBbExchange = null;
    target.mainRbCommunity = null;
    target.mainRbMine = null;
    target.rlAllDeleteLayout = null;
    target.imgSelect = null;
    target.txvUnReadNum = null;
    target.dllRedPacket = null;
    target.ivRedPacket = null;

    // Removing each listener drops the reference to the activity that the listener holds through
    // the captured target.
    mainRbMessageView.setOnClickListener(null);
    mainRbMessageView = null;
    mainRbMoneyView.setOnClickListener(null);
    mainRbMoneyView = null;
    mainBbExchangeView.setOnClickListener(null);
    mainBbExchangeView = null;
    mainRbCommunityView.setOnClickListener(null);
    mainRbCommunityView = null;
    mainRbMineView.setOnClickListener(null);
    mainRbMineView = null;
    imgSelectView.setOnClickListener(null);
    imgSelectView = null;
    dllRedPacketView.setOnClickListener(null);
    dllRedPacketView = null;
    // These two views have no activity field, so this is the only place their listeners are
    // removed.
    txvSelectView.setOnClickListener(null);
    txvSelectView = null;
    txvDeleteView.setOnClickListener(null);
    txvDeleteView = null;
  }
}
