/*
 * Binds MineSettingActivity's views. It looks up five fields by id, two of which (the logout text
 * and the auto-download icon) are also clickable, plus five more clickable rows. All seven
 * clickable views get debouncing listeners that call onClick. Each clickable view is remembered so
 * unbind can detach its listener. unbind clears the activity's fields and listeners and throws if
 * called a second time.
 */
package com.dalmelor.exchanges.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to reject a second call.
   */
  private MineSettingActivity target;

  /**
   * The seven fields below hold every clickable view, kept only so unbind can remove their
   * listeners.
   */
  private View logoutView;
  private View imgOnView;
  private View priceShowLayoutView;
  private View autoDownloadLayoutView;
  private View clearLayoutView;
  private View backLayoutView;
  private View languageSettingView;

  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing, so the layout must contain every id bound
    // here.
    target.tvClearNum = Utils.findRequiredViewAsType(source, R.id.tv_clear_num, "field 'tvClearNum'", TextView.class);
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    // The description names both the field and the method, so a missing-view error says which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    logoutView = view;
    // Every listener calls the same onClick, which dispatches on the view id, so each id bound
    // here needs a matching case there to have any effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_on, "field 'imgOn' and method 'onClick'");
    target.imgOn = Utils.castView(view, R.id.img_on, "field 'imgOn'", ImageView.class);
    imgOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Rows bound only for clicks are not stored in an activity field.
    view = Utils.findRequiredView(source, R.id.ll_price_show_layout, "method 'onClick'");
    priceShowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_download_layout, "method 'onClick'");
    autoDownloadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_layout, "method 'onClick'");
    clearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_language_setting, "method 'onClick'");
    languageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingActivity target = this.target;
    // Rejects a second unbind before any view reference is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's fields so it no longer holds views after unbinding.
    target.tvClearNum = null;
    target.txvTitleContent = null;
    target.tvLogout = null;
    target.tvPriceType = null;
    target.imgOn = null;

    // Listeners are detached before the references are dropped, so no view can call onClick on the
    // activity afterwards.
    logoutView.setOnClickListener(null);
    logoutView = null;
    imgOnView.setOnClickListener(null);
    imgOnView = null;
    priceShowLayoutView.setOnClickListener(null);
    priceShowLayoutView = null;
    autoDownloadLayoutView.setOnClickListener(null);
    autoDownloadLayoutView = null;
    clearLayoutView.setOnClickListener(null);
    clearLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    languageSettingView.setOnClickListener(null);
    languageSettingView = null;
  }
}
