/*
 * Binds the market screen's views to its activity and routes its clicks. The constructor looks up
 * twelve views by id, checks their type and stores them on the activity. It also attaches
 * debouncing click listeners to six views, all of which call the activity's single onClick. Only
 * one of those six is also kept as a field on the activity; the listener views are held here so
 * unbind can detach them. Binding must happen after the activity's content is in place, and unbind
 * reverses everything exactly once.
 */
package com.dalmelor.exchanges.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.views.AutoFirstDetailKLineView;

public class BroadMarketActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private BroadMarketActivity target;

  /**
   * Views that received click listeners, kept only so unbind can clear those listeners; nothing
   * else here reads them.
   */
  private View llBackLayoutView;

  private View llTransferLayoutView;

  private View llEntrustLayoutView;

  private View llDetailLayoutView;

  private View llChangeExchangeLayoutView;

  private View txvDealView;

  @UiThread
  public BroadMarketActivity_ViewBinding(BroadMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BroadMarketActivity_ViewBinding(final BroadMarketActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is absent.
    // The class argument makes a wrong view type fail here rather than at first use.
    target.tabTitleLayout = Utils.findRequiredViewAsType(source, R.id.tab_title_layout, "field 'tabTitleLayout'", SlidingTabLayout.class);
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager.class);
    target.txvTitle1Content = Utils.findRequiredViewAsType(source, R.id.txv_title_1_content, "field 'txvTitle1Content'", TextView.class);
    target.txvExchange = Utils.findRequiredViewAsType(source, R.id.txv_exchange, "field 'txvExchange'", TextView.class);
    target.txvExchangeMoney = Utils.findRequiredViewAsType(source, R.id.txv_exchange_money, "field 'txvExchangeMoney'", TextView.class);
    // The deal text is both a bound field and a click source, so it is looked up once, cast
    // separately and kept in txvDealView for unbinding.
    view = Utils.findRequiredView(source, R.id.txv_deal, "field 'txvDeal' and method 'onClick'");
    target.txvDeal = Utils.castView(view, R.id.txv_deal, "field 'txvDeal'", TextView.class);
    txvDealView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once. The clicked view is passed on so one handler serves all six sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xrView = Utils.findRequiredViewAsType(source, R.id.xr_view, "field 'xrView'", RecyclerView.class);
    target.imgDetailDowm = Utils.findRequiredViewAsType(source, R.id.img_detail_dowm, "field 'imgDetailDowm'", ImageView.class);
    target.mAutoFirstDetailKLineView = Utils.findRequiredViewAsType(source, R.id.atline_layout, "field 'mAutoFirstDetailKLineView'", AutoFirstDetailKLineView.class);
    target.txvLineTime = Utils.findRequiredViewAsType(source, R.id.txv_line_time, "field 'txvLineTime'", TextView.class);
    target.txvLinePrice = Utils.findRequiredViewAsType(source, R.id.txv_line_price, "field 'txvLinePrice'", TextView.class);
    target.txvLineValume = Utils.findRequiredViewAsType(source, R.id.txv_line_valume, "field 'txvLineValume'", TextView.class);
    // The five layouts from here on are click-only: the activity gets no field for them, only the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transfer_layout, "method 'onClick'");
    llTransferLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_entrust_layout, "method 'onClick'");
    llEntrustLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail_layout, "method 'onClick'");
    llDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_exchange_layout, "method 'onClick'");
    llChangeExchangeLayoutView = view;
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
    BroadMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitleLayout = null;
    target.vpMessage = null;
    target.txvTitle1Content = null;
    target.txvExchange = null;
    target.txvExchangeMoney = null;
    target.txvDeal = null;
    target.xrView = null;
    target.imgDetailDowm = null;
    target.mAutoFirstDetailKLineView = null;
    target.txvLineTime = null;
    target.txvLinePrice = null;
    target.txvLineValume = null;

    txvDealView.setOnClickListener(null);
    txvDealView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    llTransferLayoutView.setOnClickListener(null);
    llTransferLayoutView = null;
    llEntrustLayoutView.setOnClickListener(null);
    llEntrustLayoutView = null;
    llDetailLayoutView.setOnClickListener(null);
    llDetailLayoutView = null;
    llChangeExchangeLayoutView.setOnClickListener(null);
    llChangeExchangeLayoutView = null;
  }
}
