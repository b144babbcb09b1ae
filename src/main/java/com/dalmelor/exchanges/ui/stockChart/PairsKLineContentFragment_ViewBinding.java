/*
 * Connects a fragment's layout to its fields through the ButterKnife library. The constructor
 * looks up each view by resource id under the root view `source`, stores it in a field of
 * `target`, and gives thirteen of those views a debounced click listener that forwards to the
 * fragment's single `onClick`. Those thirteen views are also kept in this object's own fields, so
 * `unbind` can remove their listeners after it has cleared the fragment's fields. The binding
 * works once: build it when the view hierarchy exists, and call `unbind` at most once, when the
 * fragment's views go away.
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

/**
 * Holds the bound fragment plus the clickable views, and releases both in `unbind`.
 */
public class PairsKLineContentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; a null value means the bindings are already cleared.
   */
  private PairsKLineContentFragment target;

  /**
   * Each clickable view is kept here as well as in the fragment. This lets `unbind` reach it to
   * remove its listener without depending on the fragment's fields, which it has nulled by then.
   */
  private View txvDay1View;
  private View txvDay2View;
  private View txvDay3View;
  private View txvDay4View;
  private View rlDayLineLayoutView;
  private View rlIndexLayoutView;
  private View llKLineKeyLayoutView;
  private View llKLineIndexLayoutView;
  private View ivSettingView;
  private View tvSettingView;
  private View txvIndexCancelMainView;
  private View txvIndexCancelViceView;
  private View ivThemeSwitchView;

  /**
   * Runs on the UI thread. Any id that is missing from `source`, or any view of the wrong type,
   * makes the lookup throw an exception naming the field, so the layout and these fields must stay
   * in step.
   */
  @UiThread
  public PairsKLineContentFragment_ViewBinding(final PairsKLineContentFragment target,
      View source) {
    this.target = target;

    // A scratch variable reused for each clickable view: it is found as a plain View, cast into
    // the fragment's typed field, saved, and then given a listener.
    View view;
    target.llLineLayout = Utils.findRequiredViewAsType(source, R.id.ll_line_layout, "field 'llLineLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_day_1, "field 'txvDay1' and method 'onClick'");
    target.txvDay1 = Utils.castView(view, R.id.txv_day_1, "field 'txvDay1'", TextView.class);
    txvDay1View = view;
    // The debouncing listener filters rapid repeated taps before they reach the fragment, so a
    // double tap on one view does not run onClick twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same method, so the fragment has to tell the
        // sources apart by the id of `v`.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_day_2, "field 'txvDay2' and method 'onClick'");
    target.txvDay2 = Utils.castView(view, R.id.txv_day_2, "field 'txvDay2'", TextView.class);
    txvDay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_day_3, "field 'txvDay3' and method 'onClick'");
    target.txvDay3 = Utils.castView(view, R.id.txv_day_3, "field 'txvDay3'", TextView.class);
    txvDay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_day_4, "field 'txvDay4' and method 'onClick'");
    target.txvDay4 = Utils.castView(view, R.id.txv_day_4, "field 'txvDay4'", TextView.class);
    txvDay4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The day-line label and icon are bound without listeners; taps on that area are handled by
    // the listener on the enclosing `rlDayLineLayout` below.
    target.txvDayLine = Utils.findRequiredViewAsType(source, R.id.txv_day_line, "field 'txvDayLine'", TextView.class);
    target.imgDayLine = Utils.findRequiredViewAsType(source, R.id.img_day_line, "field 'imgDayLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_day_line_layout, "field 'rlDayLineLayout' and method 'onClick'");
    target.rlDayLineLayout = Utils.castView(view, R.id.rl_day_line_layout, "field 'rlDayLineLayout'", RelativeLayout.class);
    rlDayLineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The index label and icon follow the same pattern: only their parent `rlIndexLayout` takes
    // clicks.
    target.txvIndex = Utils.findRequiredViewAsType(source, R.id.txv_index, "field 'txvIndex'", TextView.class);
    target.imgIndex = Utils.findRequiredViewAsType(source, R.id.img_index, "field 'imgIndex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_index_layout, "field 'rlIndexLayout' and method 'onClick'");
    target.rlIndexLayout = Utils.castView(view, R.id.rl_index_layout, "field 'rlIndexLayout'", RelativeLayout.class);
    rlIndexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only this list is bound here; its adapter and item clicks must be set up by the fragment
    // itself.
    target.rvMoreKey = Utils.findRequiredViewAsType(source, R.id.rv_more_key, "field 'rvMoreKey'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_k_line_key_layout, "field 'llKLineKeyLayout' and method 'onClick'");
    target.llKLineKeyLayout = Utils.castView(view, R.id.ll_k_line_key_layout, "field 'llKLineKeyLayout'", LinearLayout.class);
    llKLineKeyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_k_line_index_layout, "field 'llKLineIndexLayout' and method 'onClick'");
    target.llKLineIndexLayout = Utils.castView(view, R.id.ll_k_line_index_layout, "field 'llKLineIndexLayout'", LinearLayout.class);
    llKLineIndexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // `tvMain`, `tvSub` and `tvTheme` are bound for display only and get no listener.
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_index_cancel_main, "field 'txvIndexCancelMain' and method 'onClick'");
    target.txvIndexCancelMain = Utils.castView(view, R.id.txv_index_cancel_main, "field 'txvIndexCancelMain'", TextView.class);
    txvIndexCancelMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_index_cancel_vice, "field 'txvIndexCancelVice' and method 'onClick'");
    target.txvIndexCancelVice = Utils.castView(view, R.id.txv_index_cancel_vice, "field 'txvIndexCancelVice'", TextView.class);
    txvIndexCancelViceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_theme_switch, "field 'ivThemeSwitch' and method 'onClick'");
    target.ivThemeSwitch = Utils.castView(view, R.id.iv_theme_switch, "field 'ivThemeSwitch'", ImageView.class);
    ivThemeSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // `viewMain` and `viewSub` are kept as plain View, since no cast is requested for them.
    target.llIndex = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'llIndex'", LinearLayout.class);
    target.llKKey = Utils.findRequiredViewAsType(source, R.id.ll_k_key, "field 'llKKey'", LinearLayout.class);
    target.viewMain = Utils.findRequiredView(source, R.id.view_main, "field 'viewMain'");
    target.viewSub = Utils.findRequiredView(source, R.id.view_sub, "field 'viewSub'");
    // Both index lists are bound last; the fragment is expected to fill them after binding
    // completes.
    target.rvIndexVice = Utils.findRequiredViewAsType(source, R.id.rv_index_vice, "field 'rvIndexVice'", RecyclerView.class);
    target.rvIndexMain = Utils.findRequiredViewAsType(source, R.id.rv_index_main, "field 'rvIndexMain'", RecyclerView.class);
  }

  /**
   * Subclasses that override this must call the superclass version, or the fields and listeners
   * below stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    PairsKLineContentFragment target = this.target;
    // A second call fails here instead of running on, because `this.target` was already cleared by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the check above also catches a call made again
    // after this point.
    this.target = null;

    // Releasing every view reference stops the fragment from holding a view hierarchy that no
    // longer exists. After this point the fragment must not touch these fields until a new binding
    // is created.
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

    // Each anonymous listener captures `target`, so removing it breaks the link from view to
    // listener to fragment. The view reference is then dropped as well.
    txvDay1View.setOnClickListener(null);
    txvDay1View = null;
    txvDay2View.setOnClickListener(null);
    txvDay2View = null;
    txvDay3View.setOnClickListener(null);
    txvDay3View = null;
    txvDay4View.setOnClickListener(null);
    txvDay4View = null;
    rlDayLineLayoutView.setOnClickListener(null);
    rlDayLineLayoutView = null;
    rlIndexLayoutView.setOnClickListener(null);
    rlIndexLayoutView = null;
    llKLineKeyLayoutView.setOnClickListener(null);
    llKLineKeyLayoutView = null;
    llKLineIndexLayoutView.setOnClickListener(null);
    llKLineIndexLayoutView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    txvIndexCancelMainView.setOnClickListener(null);
    txvIndexCancelMainView = null;
    txvIndexCancelViceView.setOnClickListener(null);
    txvIndexCancelViceView = null;
    // The theme-switch view is the last of the thirteen stored views, so after this line this
    // object holds no view references.
    ivThemeSwitchView.setOnClickListener(null);
    ivThemeSwitchView = null;
  }
}
