/*
 * Wires DealSellFragment to its inflated layout through ButterKnife. The constructor resolves each
 * required view by id, assigns it to the matching fragment field, and gives ten views a debounced
 * click listener that calls target.onViewClick(View), so a single method on the fragment receives
 * every click here. The binder also keeps its own reference to each of those ten views, which lets
 * unbind() null all fragment fields and then detach every listener. The constructor must run on
 * the UI thread before the fragment reads any bound field, and unbind() may be called only once.
 */
package com.dalmelor.exchanges.ui.deal;

import android.view.View;
import android.widget.EditText;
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

public class DealSellFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; set to null in unbind() to mark the bindings as cleared.
   */
  private DealSellFragment target;

  /**
   * Private copies of the ten clickable views; unbind() uses them to remove listeners after the
   * fragment's own fields have been set to null.
   */
  private View imgPriceSubView;

  private View imgPriceAddView;

  private View imgNumSubView;

  private View imgNumAddView;

  private View txvNumPercent1View;

  private View txvNumPercent2View;

  private View txvNumPercent3View;

  private View txvNumPercent4View;

  private View txvBuyView;

  private View llBuyTypeLayoutView;

  @UiThread
  public DealSellFragment_ViewBinding(final DealSellFragment target, View source) {
    this.target = target;

    // Reused for each view that is both stored in a field and given a listener.
    View view;
    // Throws an IllegalStateException naming the field if txv_buy_name is absent from source or is
    // not a TextView.
    target.txvBuyName = Utils.findRequiredViewAsType(source, R.id.txv_buy_name, "field 'txvBuyName'", TextView.class);
    // Looked up as a plain View first so the very same instance can be cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.img_price_sub, "field 'imgPriceSub' and method 'onViewClick'");
    target.imgPriceSub = Utils.castView(view, R.id.img_price_sub, "field 'imgPriceSub'", ImageView.class);
    imgPriceSubView = view;
    // The debouncing listener ignores clicks that come in before the previous one has been
    // dispatched, so a rapid double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // txvPrice and txvNum are bound as EditText, so their layout entries must be EditText (or a
    // subclass) or castView throws here.
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_price_add, "field 'imgPriceAdd' and method 'onViewClick'");
    target.imgPriceAdd = Utils.castView(view, R.id.img_price_add, "field 'imgPriceAdd'", ImageView.class);
    imgPriceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.txvMoneyNum = Utils.findRequiredViewAsType(source, R.id.txv_money_num, "field 'txvMoneyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_num_sub, "field 'imgNumSub' and method 'onViewClick'");
    target.imgNumSub = Utils.castView(view, R.id.img_num_sub, "field 'imgNumSub'", ImageView.class);
    imgNumSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_num_add, "field 'imgNumAdd' and method 'onViewClick'");
    target.imgNumAdd = Utils.castView(view, R.id.img_num_add, "field 'imgNumAdd'", ImageView.class);
    imgNumAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // All four percent views send their clicks to the same onViewClick as the other clickable
    // views; the handler tells them apart only through the View it receives.
    view = Utils.findRequiredView(source, R.id.txv_num_percent_1, "field 'txvNumPercent1' and method 'onViewClick'");
    target.txvNumPercent1 = Utils.castView(view, R.id.txv_num_percent_1, "field 'txvNumPercent1'", TextView.class);
    txvNumPercent1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_num_percent_2, "field 'txvNumPercent2' and method 'onViewClick'");
    target.txvNumPercent2 = Utils.castView(view, R.id.txv_num_percent_2, "field 'txvNumPercent2'", TextView.class);
    txvNumPercent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_num_percent_3, "field 'txvNumPercent3' and method 'onViewClick'");
    target.txvNumPercent3 = Utils.castView(view, R.id.txv_num_percent_3, "field 'txvNumPercent3'", TextView.class);
    txvNumPercent3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_num_percent_4, "field 'txvNumPercent4' and method 'onViewClick'");
    target.txvNumPercent4 = Utils.castView(view, R.id.txv_num_percent_4, "field 'txvNumPercent4'", TextView.class);
    txvNumPercent4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.txvBuyNum = Utils.findRequiredViewAsType(source, R.id.txv_buy_num, "field 'txvBuyNum'", TextView.class);
    // txvBuy is a TextView in the field but clickable like the image buttons above.
    view = Utils.findRequiredView(source, R.id.txv_buy, "field 'txvBuy' and method 'onViewClick'");
    target.txvBuy = Utils.castView(view, R.id.txv_buy, "field 'txvBuy'", TextView.class);
    txvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These layouts and labels are bound for reading or toggling only; they get no listener and so
    // have no private copy.
    target.llBuyNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_buy_num_layout, "field 'llBuyNumLayout'", LinearLayout.class);
    target.txvBuyUsableNum = Utils.findRequiredViewAsType(source, R.id.txv_buy_usable_num, "field 'txvBuyUsableNum'", TextView.class);
    target.txvCanBuyNum = Utils.findRequiredViewAsType(source, R.id.txv_can_buy_num, "field 'txvCanBuyNum'", TextView.class);
    target.llBuyNum1Layout = Utils.findRequiredViewAsType(source, R.id.ll_buy_num_1_layout, "field 'llBuyNum1Layout'", RelativeLayout.class);
    target.llTypeMarketLayout = Utils.findRequiredViewAsType(source, R.id.ll_type_market_layout, "field 'llTypeMarketLayout'", LinearLayout.class);
    target.llTypeLimiteLayout = Utils.findRequiredViewAsType(source, R.id.ll_type_limite_layout, "field 'llTypeLimiteLayout'", LinearLayout.class);
    target.txvMarketMoneyNum = Utils.findRequiredViewAsType(source, R.id.txv_market_money_num, "field 'txvMarketMoneyNum'", TextView.class);
    // ll_buy_type_layout gets a listener but no field, so llBuyTypeLayoutView is the only
    // reference the binder keeps to it.
    view = Utils.findRequiredView(source, R.id.ll_buy_type_layout, "method 'onViewClick'");
    llBuyTypeLayoutView = view;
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
    DealSellFragment target = this.target;
    // Because this.target is cleared right after this check, a second unbind() always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps stale views from being used after the view hierarchy is
    // gone.
    target.txvBuyName = null;
    target.imgPriceSub = null;
    target.txvPrice = null;
    target.imgPriceAdd = null;
    target.txvMoneyNum = null;
    target.imgNumSub = null;
    target.txvNum = null;
    target.imgNumAdd = null;
    target.txvNumPercent1 = null;
    target.txvNumPercent2 = null;
    target.txvNumPercent3 = null;
    target.txvNumPercent4 = null;
    target.txvBuyNum = null;
    target.txvBuy = null;
    target.llBuyNumLayout = null;
    target.txvBuyUsableNum = null;
    target.txvCanBuyNum = null;
    target.llBuyNum1Layout = null;
    target.llTypeMarketLayout = null;
    target.llTypeLimiteLayout = null;
    target.txvMarketMoneyNum = null;

    // Each listener captures target, so removing it stops a detached view from still holding the
    // fragment.
    imgPriceSubView.setOnClickListener(null);
    imgPriceSubView = null;
    imgPriceAddView.setOnClickListener(null);
    imgPriceAddView = null;
    imgNumSubView.setOnClickListener(null);
    imgNumSubView = null;
    imgNumAddView.setOnClickListener(null);
    imgNumAddView = null;
    txvNumPercent1View.setOnClickListener(null);
    txvNumPercent1View = null;
    txvNumPercent2View.setOnClickListener(null);
    txvNumPercent2View = null;
    txvNumPercent3View.setOnClickListener(null);
    txvNumPercent3View = null;
    txvNumPercent4View.setOnClickListener(null);
    txvNumPercent4View = null;
    txvBuyView.setOnClickListener(null);
    txvBuyView = null;
    llBuyTypeLayoutView.setOnClickListener(null);
    llBuyTypeLayoutView = null;
  }
}
