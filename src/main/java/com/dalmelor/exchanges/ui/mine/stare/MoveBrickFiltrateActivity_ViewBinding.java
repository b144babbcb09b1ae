/*
 * Connects MoveBrickFiltrateActivity to its layout by resource id. The constructor finds each
 * required view, casts it to its field type and assigns it to the activity. It also attaches
 * debouncing click listeners on six views, all forwarding to target.onClick. Those clickable views
 * are kept in fields so unbind can detach their listeners and drop every reference to the
 * activity.
 */
package com.dalmelor.exchanges.ui.mine.stare;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class MoveBrickFiltrateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private MoveBrickFiltrateActivity target;

  private View view7f090527;

  private View view7f090571;

  private View view7f090521;

  private View view7f090369;

  private View view7f090363;

  private View view7f0903e6;

  @UiThread
  public MoveBrickFiltrateActivity_ViewBinding(MoveBrickFiltrateActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoveBrickFiltrateActivity_ViewBinding(final MoveBrickFiltrateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type,
    // naming the field in the message.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.txvSymbol = Utils.findRequiredViewAsType(source, R.id.txv_symbol, "field 'txvSymbol'", TextView.class);
    target.txvExchange = Utils.findRequiredViewAsType(source, R.id.txv_exchange, "field 'txvExchange'", TextView.class);
    target.etPriceMore = Utils.findRequiredViewAsType(source, R.id.et_price_more, "field 'etPriceMore'", EditText.class);
    target.etPricePercentMore = Utils.findRequiredViewAsType(source, R.id.et_price_percent_more, "field 'etPricePercentMore'", EditText.class);
    // The toggle images are both fields and click targets, so they are found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_price_on, "field 'imgPriceOn' and method 'onClick'");
    target.imgPriceOn = Utils.castView(view, R.id.img_price_on, "field 'imgPriceOn'", ImageView.class);
    view7f090521 = view;
    // Every listener hands the clicked view to the single onClick switch, which branches on its
    // id; rapid repeat clicks are filtered by DebouncingOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_percent_on, "field 'imgPercentOn' and method 'onClick'");
    target.imgPercentOn = Utils.castView(view, R.id.img_percent_on, "field 'imgPercentOn'", ImageView.class);
    view7f090369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only take clicks have no activity field and are held here just so their listeners
    // can be removed.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_symbol_layout, "method 'onClick'");
    view7f090527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchange_layout, "method 'onClick'");
    view7f090363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_save, "method 'onClick'");
    view7f0903e6 = view;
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
    MoveBrickFiltrateActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.txvSymbol = null;
    target.txvExchange = null;
    target.etPriceMore = null;
    target.etPricePercentMore = null;
    target.imgPriceOn = null;
    target.imgPercentOn = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // anonymous listener classes.
    view7f090521.setOnClickListener(null);
    view7f090521 = null;
    view7f090369.setOnClickListener(null);
    view7f090369 = null;
    view7f090571.setOnClickListener(null);
    view7f090571 = null;
    view7f090527.setOnClickListener(null);
    view7f090527 = null;
    view7f090363.setOnClickListener(null);
    view7f090363 = null;
    view7f0903e6.setOnClickListener(null);
    view7f0903e6 = null;
  }
}
