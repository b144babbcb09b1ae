/*
 * Looks up the symbol detail screen's views under a root view, stores them in the activity's
 * fields, and sends taps on the back layout to the activity's onClick. All binding happens in the
 * constructor, and unbind undoes it. unbind sets each field to null and detaches the one click
 * listener. unbind works only once: it clears target, so a second call throws. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set or
 * the required lookups throw.
 */
package com.dalmelor.exchanges.ui.stockChart;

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
import com.dalmelor.exchanges.ui.view.NoScrollWebView;

public class SymbolInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a repeated unbind is detected.
   */
  private SymbolInfoDetailActivity target;

  /**
   * Holds the back layout separately because unbind nulls the activity's field before it detaches
   * this view's listener.
   */
  private View llBackLayoutClick;

  @UiThread
  public SymbolInfoDetailActivity_ViewBinding(SymbolInfoDetailActivity target) {
    // The decor view is the window's root, so any view in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SymbolInfoDetailActivity_ViewBinding(final SymbolInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topBarLl = Utils.findRequiredViewAsType(source, R.id.topBar_ll, "field 'topBarLl'", LinearLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    // Fetched as a plain View first, so one reference serves the typed field and the click
    // listener; the description string is used in the exception raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout' and method 'onClick'");
    target.llBackLayout = Utils.castView(view, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
    llBackLayoutClick = view;
    // The debouncing listener ignores a click that follows another before the next frame, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.flightToolBar = Utils.findRequiredViewAsType(source, R.id.flight_tool_bar, "field 'flightToolBar'", RelativeLayout.class);
    target.flightWv = Utils.findRequiredViewAsType(source, R.id.flight_wv, "field 'flightWv'", NoScrollWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymbolInfoDetailActivity target = this.target;
    // The target is read into a local and cleared before the fields, so the guard trips on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLl = null;
    target.imageBack = null;
    target.txtBack = null;
    target.llBackLayout = null;
    target.txvTitleContent = null;
    target.rlTitleLayout = null;
    target.imgShare = null;
    target.flightToolBar = null;
    target.flightWv = null;

    // Detaching the listener drops the anonymous class's reference to the activity once its views
    // are released.
    llBackLayoutClick.setOnClickListener(null);
    llBackLayoutClick = null;
  }
}
