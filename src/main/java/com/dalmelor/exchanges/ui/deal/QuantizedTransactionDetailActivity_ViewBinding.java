/*
 * Connects QuantizedTransactionDetailActivity to its layout. Each annotated field is set to the
 * view found by its id under a root view. The four clickable views are wired to the activity's
 * onClick through debouncing listeners. unbind later clears every field and listener. One binding
 * serves one activity instance, and calling unbind a second time throws.
 */
package com.dalmelor.exchanges.ui.deal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.NoTouchScrollViewpager;

public class QuantizedTransactionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private QuantizedTransactionDetailActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View tvOperateClick;
  private View llBackLayoutClick;
  private View tvDealWaitClick;
  private View tvDealFinishClick;

  @UiThread
  public QuantizedTransactionDetailActivity_ViewBinding(
      QuantizedTransactionDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below is required: a missing id, or a view of the wrong type, throws an exception
   * that names the field instead of leaving it null.
   */
  @UiThread
  public QuantizedTransactionDetailActivity_ViewBinding(
      final QuantizedTransactionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
    // The view is looked up without a cast first, because it serves as both the field value and
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onClick'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    tvOperateClick = view;
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap calls onClick only once and cannot open the cancel dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.tvPairs = Utils.findRequiredViewAsType(source, R.id.tv_pairs, "field 'tvPairs'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAccumulateProfit = Utils.findRequiredViewAsType(source, R.id.tv_accumulate_profit, "field 'tvAccumulateProfit'", TextView.class);
    target.tvTodayProfit = Utils.findRequiredViewAsType(source, R.id.tv_today_profit, "field 'tvTodayProfit'", TextView.class);
    target.tvMaxProfit = Utils.findRequiredViewAsType(source, R.id.tv_max_profit, "field 'tvMaxProfit'", TextView.class);
    target.tvHighestTitle = Utils.findRequiredViewAsType(source, R.id.tv_highest_title, "field 'tvHighestTitle'", TextView.class);
    target.tvHighestValue = Utils.findRequiredViewAsType(source, R.id.tv_highest_value, "field 'tvHighestValue'", TextView.class);
    target.tvGridCount = Utils.findRequiredViewAsType(source, R.id.tv_grid_count, "field 'tvGridCount'", TextView.class);
    target.tvGridBuyCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_grid_buy_count_unit, "field 'tvGridBuyCountUnit'", TextView.class);
    target.tvLowestTitle = Utils.findRequiredViewAsType(source, R.id.tv_lowest_title, "field 'tvLowestTitle'", TextView.class);
    target.tvLowestValue = Utils.findRequiredViewAsType(source, R.id.tv_lowest_value, "field 'tvLowestValue'", TextView.class);
    target.tvTradeCount = Utils.findRequiredViewAsType(source, R.id.tv_trade_count, "field 'tvTradeCount'", TextView.class);
    target.tvPriceStopLossTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_stop_loss_title, "field 'tvPriceStopLossTitle'", TextView.class);
    target.tvPriceStopLossValue = Utils.findRequiredViewAsType(source, R.id.tv_price_stop_loss_value, "field 'tvPriceStopLossValue'", TextView.class);
    target.tvInputCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_cost_title, "field 'tvInputCostTitle'", TextView.class);
    target.tvInputCostValue = Utils.findRequiredViewAsType(source, R.id.tv_input_cost_value, "field 'tvInputCostValue'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.topBarLl = Utils.findRequiredViewAsType(source, R.id.topBar_ll, "field 'topBarLl'", LinearLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    // The back layout goes to the same onClick as the other buttons, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "field 'llBackLayout' and method 'onClick'");
    target.llBackLayout = Utils.castView(view, R.id.ll_back_layout, "field 'llBackLayout'", LinearLayout.class);
    llBackLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    // Both tab buttons also share onClick, which switches the highlighted tab and the pager page.
    view = Utils.findRequiredView(source, R.id.tv_deal_wait, "field 'tvDealWait' and method 'onClick'");
    target.tvDealWait = Utils.castView(view, R.id.tv_deal_wait, "field 'tvDealWait'", TextView.class);
    tvDealWaitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal_finish, "field 'tvDealFinish' and method 'onClick'");
    target.tvDealFinish = Utils.castView(view, R.id.tv_deal_finish, "field 'tvDealFinish'", TextView.class);
    tvDealFinishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // The custom pager is bound by type, so the layout must declare this exact widget class.
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", NoTouchScrollViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuantizedTransactionDetailActivity target = this.target;
    // Fails fast on a second call instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null stops the activity from holding on to views after
    // unbinding.
    target.tvTradeType = null;
    target.tvStatusName = null;
    target.tvOperate = null;
    target.tvExchange = null;
    target.tvPairs = null;
    target.tvTime = null;
    target.tvAccumulateProfit = null;
    target.tvTodayProfit = null;
    target.tvMaxProfit = null;
    target.tvHighestTitle = null;
    target.tvHighestValue = null;
    target.tvGridCount = null;
    target.tvGridBuyCountUnit = null;
    target.tvLowestTitle = null;
    target.tvLowestValue = null;
    target.tvTradeCount = null;
    target.tvPriceStopLossTitle = null;
    target.tvPriceStopLossValue = null;
    target.tvInputCostTitle = null;
    target.tvInputCostValue = null;
    target.tvServiceCharge = null;
    target.swipeLayout = null;
    target.topBarLl = null;
    target.imageBack = null;
    target.txtBack = null;
    target.llBackLayout = null;
    target.txvTitleContent = null;
    target.rlTitleLayout = null;
    target.tvDealWait = null;
    target.tvDealFinish = null;
    target.appBar = null;
    target.vpMessage = null;

    // Removing each listener drops the listener's reference to the activity, and nulling the field
    // stops this binding from keeping the view.
    tvOperateClick.setOnClickListener(null);
    tvOperateClick = null;
    llBackLayoutClick.setOnClickListener(null);
    llBackLayoutClick = null;
    tvDealWaitClick.setOnClickListener(null);
    tvDealWaitClick = null;
    tvDealFinishClick.setOnClickListener(null);
    tvDealFinishClick = null;
  }
}
