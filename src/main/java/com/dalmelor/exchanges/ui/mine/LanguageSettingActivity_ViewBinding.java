/*
 * Puts the title bar, back image, title text and three check icons into a
 * LanguageSettingActivity's fields. Clicks on the back row and the three language rows go to its
 * onViewClick. Views used only for clicks are kept in this object so that unbind can remove their
 * listeners, and unbind can run only once.
 */
package com.dalmelor.exchanges.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class LanguageSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and unbind checks it to catch a repeated call.
   */
  private LanguageSettingActivity target;

  private View llBackLayoutView;

  private View laCnSimplifiedLayoutView;

  private View laEnLayoutView;

  private View laAutoLayoutView;

  /**
   * Searches the whole window from its decor view, so the content view must be set before this
   * runs.
   */
  @UiThread
  public LanguageSettingActivity_ViewBinding(LanguageSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the quoted field or method, when an
   * id is missing or the view has another type. A layout change therefore breaks here instead of
   * later.
   */
  @UiThread
  public LanguageSettingActivity_ViewBinding(final LanguageSettingActivity target, View source) {
    this.target = target;

    View view;
    target.topBarLl = Utils.findRequiredViewAsType(source, R.id.topBar_ll, "field 'topBarLl'", LinearLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.mLaCnSimplifiedCheck = Utils.findRequiredViewAsType(source, R.id.la_cn_simplified_check, "field 'mLaCnSimplifiedCheck'", ImageView.class);
    target.mLaEnCheck = Utils.findRequiredViewAsType(source, R.id.la_en_check, "field 'mLaEnCheck'", ImageView.class);
    target.mLaAutoCheck = Utils.findRequiredViewAsType(source, R.id.la_auto_check, "field 'mLaAutoCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClick'");
    llBackLayoutView = view;
    // The debouncing listener drops a click that comes before clicks are re-enabled after the last
    // one, so a fast double tap on a row reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.la_cn_simplified_layout, "method 'onViewClick'");
    laCnSimplifiedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.la_en_layout, "method 'onViewClick'");
    laEnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.la_auto_layout, "method 'onViewClick'");
    laAutoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target before anything else makes a second call throw. Removing the
    // listeners drops each view's captured reference to the activity.
    LanguageSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLl = null;
    target.imageBack = null;
    target.txvTitleContent = null;
    target.mLaCnSimplifiedCheck = null;
    target.mLaEnCheck = null;
    target.mLaAutoCheck = null;

    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    laCnSimplifiedLayoutView.setOnClickListener(null);
    laCnSimplifiedLayoutView = null;
    laEnLayoutView.setOnClickListener(null);
    laEnLayoutView = null;
    laAutoLayoutView.setOnClickListener(null);
    laAutoLayoutView = null;
  }
}
