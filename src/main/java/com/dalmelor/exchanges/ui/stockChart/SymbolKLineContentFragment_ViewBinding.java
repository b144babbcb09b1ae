/*
 * Finds the K-line content fragment's views under a root view and assigns them to the fragment's
 * fields. Thirteen of those views get debouncing click listeners, all calling the fragment's
 * single onClick with the tapped view. onClick must therefore tell the views apart by the view it
 * is handed. Every lookup is required, so a missing id or a view of another type throws while
 * binding, and the layout and fields must match. unbind nulls all view fields, then detaches the
 * thirteen listeners through references kept here; a second call throws.
 */
package com.dalmelor.exchanges.ui.stockChart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class SymbolKLineContentFragment_ViewBinding implements Unbinder {
  private SymbolKLineContentFragment target;

  /**
   * Each ...Click field keeps the view whose listener unbind must remove. It is needed because the
   * fragment's own field is nulled before the listeners are detached.
   */
  private View txvDay1Click;

  private View txvDay2Click;

  private View txvDay3Click;

  private View txvDay4Click;

  private View rlDayLineLayoutClick;

  private View rlIndexLayoutClick;

  private View llKLineKeyLayoutClick;

  private View llKLineIndexLayoutClick;

  private View ivSettingClick;

  private View tvSettingClick;

  private View txvIndexCancelMainClick;

  private View txvIndexCancelViceClick;

  private View ivThemeSwitchClick;

  /**
   * There is no decor-view constructor, so the caller passes the fragment's inflated root as
   * source.
   */
  @UiThread
  public SymbolKLineContentFragment_ViewBinding(final SymbolKLineContentFragment target, View source) {
    this.target = target;

    View view;
    // Views that are only read or styled use findRequiredViewAsType, which looks up and casts in
    // one step.
    target.llLineLayout = Utils.findRequiredViewAsType(source, R.id.ll_line_layout, "field 'llLineLayout'", LinearLayout.class);
    // Clickable views use findRequiredView, then castView, because the untyped view is needed for
    // the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.txv_day_1, "field 'txvDay1' and method 'onClick'");
    target.txvDay1 = Utils.castView(view, R.id.txv_day_1, "field 'txvDay1'", TextView.class);
    txvDay1Click = view;
    // Every listener below forwards to the same target.onClick. A new clickable view needs its own
    // listener here and a matching removal in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_day_2, "field 'txvDay2' and method 'onClick'");
    target.txvDay2 = Utils.castView(view, R.id.txv_day_2, "field 'txvDay2'", TextView.class);
    txvDay2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_day_3, "field 'txvDay3' and method 'onClick'");
    target.txvDay3 = Utils.castView(view, R.id.txv_day_3, "field 'txvDay3'", TextView.class);
    txvDay3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_day_4, "field 'txvDay4' and method 'onClick'");
    target.txvDay4 = Utils.castView(view, R.id.txv_day_4, "field 'txvDay4'", TextView.class);
    txvDay4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txvDayLine and imgDayLine are bound without listeners; taps on them fall to rlDayLineLayout
    // only if that layout contains them.
    target.txvDayLine = Utils.findRequiredViewAsType(source, R.id.txv_day_line, "field 'txvDayLine'", TextView.class);
    target.imgDayLine = Utils.findRequiredViewAsType(source, R.id.img_day_line, "field 'imgDayLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_day_line_layout, "field 'rlDayLineLayout' and method 'onClick'");
    target.rlDayLineLayout = Utils.castView(view, R.id.rl_day_line_layout, "field 'rlDayLineLayout'", RelativeLayout.class);
    rlDayLineLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The index label and icon are bound the same way, without listeners, next to the clickable
    // rlIndexLayout.
    target.txvIndex = Utils.findRequiredViewAsType(source, R.id.txv_index, "field 'txvIndex'", TextView.class);
    target.imgIndex = Utils.findRequiredViewAsType(source, R.id.img_index, "field 'imgIndex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_index_layout, "field 'rlIndexLayout' and method 'onClick'");
    target.rlIndexLayout = Utils.castView(view, R.id.rl_index_layout, "field 'rlIndexLayout'", RelativeLayout.class);
    rlIndexLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rvMoreKey is bound for the fragment's use only, with no listener attached here.
    target.rvMoreKey = Utils.findRequiredViewAsType(source, R.id.rv_more_key, "field 'rvMoreKey'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_k_line_key_layout, "field 'llKLineKeyLayout' and method 'onClick'");
    target.llKLineKeyLayout = Utils.castView(view, R.id.ll_k_line_key_layout, "field 'llKLineKeyLayout'", LinearLayout.class);
    llKLineKeyLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_k_line_index_layout, "field 'llKLineIndexLayout' and method 'onClick'");
    target.llKLineIndexLayout = Utils.castView(view, R.id.ll_k_line_index_layout, "field 'llKLineIndexLayout'", LinearLayout.class);
    llKLineIndexLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivSetting and tvSetting both call onClick, so the fragment can react to either one the same
    // way.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvMain and tvSub are read or styled by the fragment but are not clickable through this
    // class.
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    // The two cancel views report separately to onClick, one for the main chart area and one for
    // the sub chart area, going by their ids.
    view = Utils.findRequiredView(source, R.id.txv_index_cancel_main, "field 'txvIndexCancelMain' and method 'onClick'");
    target.txvIndexCancelMain = Utils.castView(view, R.id.txv_index_cancel_main, "field 'txvIndexCancelMain'", TextView.class);
    txvIndexCancelMainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_index_cancel_vice, "field 'txvIndexCancelVice' and method 'onClick'");
    target.txvIndexCancelVice = Utils.castView(view, R.id.txv_index_cancel_vice, "field 'txvIndexCancelVice'", TextView.class);
    txvIndexCancelViceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The theme-switch icon is clickable, while tvTheme above is bound only as a plain field.
    view = Utils.findRequiredView(source, R.id.iv_theme_switch, "field 'ivThemeSwitch' and method 'onClick'");
    target.ivThemeSwitch = Utils.castView(view, R.id.iv_theme_switch, "field 'ivThemeSwitch'", ImageView.class);
    ivThemeSwitchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llIndex = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'llIndex'", LinearLayout.class);
    target.llKKey = Utils.findRequiredViewAsType(source, R.id.ll_k_key, "field 'llKKey'", LinearLayout.class);
    // viewMain and viewSub use findRequiredView with no cast, because their fields are typed as
    // plain View.
    target.viewMain = Utils.findRequiredView(source, R.id.view_main, "field 'viewMain'");
    target.viewSub = Utils.findRequiredView(source, R.id.view_sub, "field 'viewSub'");
    // The two index RecyclerViews are bound without adapters; the fragment supplies those.
    target.rvIndexVice = Utils.findRequiredViewAsType(source, R.id.rv_index_vice, "field 'rvIndexVice'", RecyclerView.class);
    target.rvIndexMain = Utils.findRequiredViewAsType(source, R.id.rv_index_main, "field 'rvIndexMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymbolKLineContentFragment target = this.target;
    // Because target is cleared first, a second unbind throws at this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, each leaving the fragment holding no
    // view.
    target.llLineLayout = null;
    target.txvDay1 = null;
    target.txvDay2 = null;
    target.txvDay3 = null;
    target.txvDay4 = null;
    target.txvDayLine = null;
    target.imgDayLine = null;
    target.rlDayLineLayout = null;
    target.txvIndex = null;
    target.imgIndex = null;
    target.rlIndexLayout = null;
    target.rvMoreKey = null;
    target.llKLineKeyLayout = null;
    target.llKLineIndexLayout = null;
    target.ivSetting = null;
    target.tvMain = null;
    target.tvSub = null;
    target.tvSetting = null;
    target.tvTheme = null;
    target.txvIndexCancelMain = null;
    target.txvIndexCancelVice = null;
    target.ivThemeSwitch = null;
    target.llIndex = null;
    target.llKKey = null;
    target.viewMain = null;
    target.viewSub = null;
    target.rvIndexVice = null;
    target.rvIndexMain = null;

    // Removing each listener drops its anonymous class's reference to the fragment; these calls
    // assume the constructor finished, or the saved views would be null.
    txvDay1Click.setOnClickListener(null);
    txvDay1Click = null;
    txvDay2Click.setOnClickListener(null);
    txvDay2Click = null;
    txvDay3Click.setOnClickListener(null);
    txvDay3Click = null;
    txvDay4Click.setOnClickListener(null);
    txvDay4Click = null;
    rlDayLineLayoutClick.setOnClickListener(null);
    rlDayLineLayoutClick = null;
    rlIndexLayoutClick.setOnClickListener(null);
    rlIndexLayoutClick = null;
    llKLineKeyLayoutClick.setOnClickListener(null);
    llKLineKeyLayoutClick = null;
    llKLineIndexLayoutClick.setOnClickListener(null);
    llKLineIndexLayoutClick = null;
    ivSettingClick.setOnClickListener(null);
    ivSettingClick = null;
    tvSettingClick.setOnClickListener(null);
    tvSettingClick = null;
    txvIndexCancelMainClick.setOnClickListener(null);
    txvIndexCancelMainClick = null;
    txvIndexCancelViceClick.setOnClickListener(null);
    txvIndexCancelViceClick = null;
    // The last pair releases the theme-switch listener, making thirteen removals to match the
    // thirteen listeners set in the constructor.
    ivThemeSwitchClick.setOnClickListener(null);
    ivThemeSwitchClick = null;
  }
}
