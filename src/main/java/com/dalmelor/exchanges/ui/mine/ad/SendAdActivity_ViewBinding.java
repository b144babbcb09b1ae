/*
 * Connects a SendAdActivity to its layout: seven views are looked up under a root view and stored
 * in the activity's fields, and five views get a click listener that forwards to the activity's
 * single onClick. The clickable views are also held here, because unbind needs them to detach
 * those listeners after it clears the activity's fields.
 */
package com.dalmelor.exchanges.ui.mine.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class SendAdActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SendAdActivity target;

  /**
   * Each View field keeps a clickable view so unbind can remove its listener; the back and
   * change-exchange views have no activity field and are reachable only here.
   */
  private View txvSendAdSellView;

  private View txvSendAdBuyView;

  private View llSymbolLayoutView;

  private View llBackLayoutView;

  private View llChangeExchangeLayoutView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  @UiThread
  public SendAdActivity_ViewBinding(SendAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendAdActivity_ViewBinding(final SendAdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is missing under the root
    // or the view is not of the given class, so a layout mismatch surfaces here rather than as a
    // later null.
    target.rvSymbolName = Utils.findRequiredViewAsType(source, R.id.rv_symbol_name, "field 'rvSymbolName'", RecyclerView.class);
    target.txvTitle1Content = Utils.findRequiredViewAsType(source, R.id.txv_title_1_content, "field 'txvTitle1Content'", TextView.class);
    View view;
    // The sell, buy and symbol-layout views are both stored on the activity and wired for clicks,
    // so each is found once, cast, then given a listener.
    view = Utils.findRequiredView(source, R.id.txv_send_ad_sell, "field 'txvSendAdSell' and method 'onClick'");
    target.txvSendAdSell = Utils.castView(view, R.id.txv_send_ad_sell, "field 'txvSendAdSell'", TextView.class);
    txvSendAdSellView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click is
    // processed, then hands the tapped view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_send_ad_buy, "field 'txvSendAdBuy' and method 'onClick'");
    target.txvSendAdBuy = Utils.castView(view, R.id.txv_send_ad_buy, "field 'txvSendAdBuy'", TextView.class);
    txvSendAdBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_symbol_layout, "field 'llSymbolLayout' and method 'onClick'");
    target.llSymbolLayout = Utils.castView(view, R.id.ll_symbol_layout, "field 'llSymbolLayout'", LinearLayout.class);
    llSymbolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_dowm, "field 'imgDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_exchange_layout, "method 'onClick'");
    llChangeExchangeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendAdActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSymbolName = null;
    target.txvTitle1Content = null;
    target.txvSendAdSell = null;
    target.txvSendAdBuy = null;
    target.vpMessage = null;
    target.llSymbolLayout = null;
    target.imgDown = null;

    // Each anonymous listener holds the activity, so leaving it attached would keep the activity
    // reachable from its views.
    txvSendAdSellView.setOnClickListener(null);
    txvSendAdSellView = null;
    txvSendAdBuyView.setOnClickListener(null);
    txvSendAdBuyView = null;
    llSymbolLayoutView.setOnClickListener(null);
    llSymbolLayoutView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    llChangeExchangeLayoutView.setOnClickListener(null);
    llChangeExchangeLayoutView = null;
  }
}
