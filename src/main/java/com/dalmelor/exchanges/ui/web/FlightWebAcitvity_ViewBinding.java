/*
 * Wires the flight web page: thirteen view fields are filled from the given root, and three of
 * those views also get debounced click listeners. The three clickable views are kept so that
 * unbind() can remove those listeners. Every lookup is required, so construction throws when any
 * of these ids is missing or has another class. After the first unbind() target is null, and
 * another call throws IllegalStateException.
 */
package com.dalmelor.exchanges.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

/**
 * Binds FlightWebAcitvity's views into its fields; clicks on ll_back_layout, txv_right and img_back
 * go to onClick. unbind reverses every binding made here.
 */
public class FlightWebAcitvity_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind().
   */
  private FlightWebAcitvity target;
  /**
   * These views are kept only so that unbind() can take their click listeners off.
   */
  private View imgBackView;
  private View txvRightView;
  private View llBackLayoutView;

  @UiThread
  public FlightWebAcitvity_ViewBinding(FlightWebAcitvity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightWebAcitvity_ViewBinding(final FlightWebAcitvity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception that is thrown when the id is missing or
    // has the wrong class.
    target.flightWv = Utils.findRequiredViewAsType(source, R.id.flight_wv, "field 'flightWv'", WebView.class);
    target.flightPb = Utils.findRequiredViewAsType(source, R.id.flight_pb, "field 'flightPb'", ProgressBar.class);
    target.topBarLl = Utils.findRequiredViewAsType(source, R.id.topBar_ll, "field 'topBarLl'", LinearLayout.class);
    target.flightToolBar = Utils.findRequiredViewAsType(source, R.id.flight_tool_bar, "field 'flightToolBar'", RelativeLayout.class);
    // A clickable view is found once as a View and then cast, so the field and the listener share
    // the same object.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debounced: further clicks are dropped until the main thread has handled this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    txvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout must use the androidx.legacy Space class here, or the typed lookup throws.
    target.flightBottomSpace = Utils.findRequiredViewAsType(source, R.id.flight_bottom_space, "field 'flightBottomSpace'", Space.class);
    target.llNoNetworkLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_network_layout, "field 'llNoNetworkLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout' and method 'onClick'");
    target.llBackLayout = Utils.castView(view, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
    llBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txt_back and image_back get fields but no listeners, unlike img_back and ll_back_layout.
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target reachable after this.target is cleared, so its fields can
    // still be nulled.
    FlightWebAcitvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightWv = null;
    target.flightPb = null;
    target.topBarLl = null;
    target.flightToolBar = null;
    target.imgBack = null;
    target.txvRight = null;
    target.flightBottomSpace = null;
    target.llNoNetworkLayout = null;
    target.llBackLayout = null;
    target.txtBack = null;
    target.imageBack = null;
    target.rlTitleLayout = null;
    target.txvTitleContent = null;

    // Taking the listeners off ends each view's hold on the activity through its anonymous
    // listener.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txvRightView.setOnClickListener(null);
    txvRightView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
  }
}
