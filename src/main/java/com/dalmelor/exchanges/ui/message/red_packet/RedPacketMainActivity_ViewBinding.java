/*
 * Puts a RedPacketMainActivity's views into its fields and sends clicks on seven views to its
 * single onClick method. unbind undoes both. The constructor looks up each id under a root view,
 * casts the view to the field's type and stores it on the activity. The seven clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners. The activity is
 * held from construction until unbind, and unbind can run only once, because a second call throws.
 */
package com.dalmelor.exchanges.ui.message.red_packet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class RedPacketMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and unbind checks it to catch a repeated call.
   */
  private RedPacketMainActivity target;

  /**
   * One field per click listener. unbind needs these to remove each listener, and four of the
   * views (back row, rules, both share rows) have no activity field at all.
   */
  private View tvStatusView;

  private View llBoxView;

  private View ivShareView;

  private View llBackLayoutView;

  private View ivRulesView;

  private View llShareWxGetView;

  private View llShareWxOpenView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * window. The content view must already be set, or the required lookups fail.
   */
  @UiThread
  public RedPacketMainActivity_ViewBinding(RedPacketMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the quoted field or method if the id
   * is missing, and each cast throws if the view has another type. A layout change that drops or
   * retypes one of these ids therefore fails here instead of leaving a null field.
   */
  @UiThread
  public RedPacketMainActivity_ViewBinding(final RedPacketMainActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.tvGetLack = Utils.findRequiredViewAsType(source, R.id.tv_get_lack, "field 'tvGetLack'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_, "field 'll'", LinearLayout.class);
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // The view is looked up once as a plain View and then cast, so the field and the listener
    // share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    // The debouncing listener drops a click that arrives before the previous click is re-enabled
    // on the main thread, so a fast double tap calls onClick once. The tapped view is passed on so
    // that onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRedPacketTimer = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_timer, "field 'tvRedPacketTimer'", TextView.class);
    target.tvBoxTimer = Utils.findRequiredViewAsType(source, R.id.tv_box_timer, "field 'tvBoxTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_box, "field 'llBox' and method 'onClick'");
    target.llBox = Utils.castView(view, R.id.ll_box, "field 'llBox'", RelativeLayout.class);
    llBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStrategy = Utils.findRequiredViewAsType(source, R.id.tv_strategy, "field 'tvStrategy'", TextView.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.cvRecord = Utils.findRequiredViewAsType(source, R.id.cv_record, "field 'cvRecord'", CardView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.rbStrategy = Utils.findRequiredViewAsType(source, R.id.rb_strategy, "field 'rbStrategy'", RadioButton.class);
    target.rbRecord = Utils.findRequiredViewAsType(source, R.id.rb_record, "field 'rbRecord'", RadioButton.class);
    target.rgStrategyRecord = Utils.findRequiredViewAsType(source, R.id.rg_strategy_record, "field 'rgStrategyRecord'", RadioGroup.class);
    target.tvTodaySend = Utils.findRequiredViewAsType(source, R.id.tv_today_send, "field 'tvTodaySend'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    // These two ids are cast to ScrollView, so the layout must declare them as ScrollView or a
    // subclass, or binding throws here.
    target.llGetBox = Utils.findRequiredViewAsType(source, R.id.ll_get_box, "field 'llGetBox'", ScrollView.class);
    target.llOpenBox = Utils.findRequiredViewAsType(source, R.id.ll_open_box, "field 'llOpenBox'", ScrollView.class);
    target.tvBoxOpenAmount = Utils.findRequiredViewAsType(source, R.id.tv_box_open_amount, "field 'tvBoxOpenAmount'", TextView.class);
    target.ivGetLight = Utils.findRequiredViewAsType(source, R.id.iv_get_light, "field 'ivGetLight'", ImageView.class);
    target.ivOpenLight = Utils.findRequiredViewAsType(source, R.id.iv_open_light, "field 'ivOpenLight'", ImageView.class);
    // This view is only a click target: only this object keeps the reference, not the activity.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_share_wx_get, "method 'onClick'");
    llShareWxGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wx_open, "method 'onClick'");
    llShareWxOpenView = view;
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
    // Target is read and cleared before any other work, so the check that follows makes a second
    // unbind throw instead of doing nothing.
    RedPacketMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, code on the activity sees null instead of views from a torn-down layout.
    target.txvTitleContent = null;
    target.tvGetLack = null;
    target.ll = null;
    target.tvWait = null;
    target.tvUnit = null;
    target.tvStatus = null;
    target.tvRedPacketTimer = null;
    target.tvBoxTimer = null;
    target.llBox = null;
    target.ivShare = null;
    target.tvStrategy = null;
    target.llRecord = null;
    target.cvRecord = null;
    target.rvRecord = null;
    target.rbStrategy = null;
    target.rbRecord = null;
    target.rgStrategyRecord = null;
    target.tvTodaySend = null;
    target.progressBar = null;
    target.svMain = null;
    target.llGetBox = null;
    target.llOpenBox = null;
    target.tvBoxOpenAmount = null;
    target.ivGetLight = null;
    target.ivOpenLight = null;

    // Each listener captures the activity, so removing it drops the view's reference to the
    // activity.
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    llBoxView.setOnClickListener(null);
    llBoxView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    ivRulesView.setOnClickListener(null);
    ivRulesView = null;
    llShareWxGetView.setOnClickListener(null);
    llShareWxGetView = null;
    llShareWxOpenView.setOnClickListener(null);
    llShareWxOpenView = null;
  }
}
