/*
 * Binds the activity's views from a source view tree and routes taps on seven views to its
 * onClick. The constructor looks up each required view, casts it to the field's type and stores it
 * on the target. Each click view is also kept in one of this class's view fields, so that unbind
 * can remove its listener. unbind clears the target's fields and the listeners, and it may run
 * only once per binding.
 */
package com.dalmelor.exchanges.ui.mine.regular_investment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.ui.view.MyTextView;

public class RegularInvestmentAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private RegularInvestmentAccountActivity target;

  /**
   * Each of these fields holds one click view so that unbind can detach its listener.
   */
  private View view7f090257;

  private View view7f0901a7;

  private View view7f090318;

  private View view7f090627;

  private View view7f0905c6;

  private View view7f090603;

  private View view7f090506;

  @UiThread
  public RegularInvestmentAccountActivity_ViewBinding(
      RegularInvestmentAccountActivity target) {
    // Uses the window's decor view, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegularInvestmentAccountActivity_ViewBinding(
      final RegularInvestmentAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view has the wrong type;
    // the quoted text names the field in that message.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.llAccountEmpty = Utils.findRequiredViewAsType(source, R.id.ll_account_empty, "field 'llAccountEmpty'", LinearLayout.class);
    target.llAccountContent = Utils.findRequiredViewAsType(source, R.id.ll_account_content, "field 'llAccountContent'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvExchangePairs = Utils.findRequiredViewAsType(source, R.id.tv_exchange_pairs, "field 'tvExchangePairs'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", MyTextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.tvPairs = Utils.findRequiredViewAsType(source, R.id.tv_pairs, "field 'tvPairs'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // tv_status is both a bound field and a click source, so the view is looked up once, then cast
    // and wired.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view7f090627 = view;
    // DebouncingOnClickListener ignores taps that follow each other too quickly. Every listener
    // here forwards to the single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDeductionTime = Utils.findRequiredViewAsType(source, R.id.tv_deduction_time, "field 'tvDeductionTime'", TextView.class);
    target.tvDeductionTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_deduction_time_title, "field 'tvDeductionTimeTitle'", TextView.class);
    target.rvAsset = Utils.findRequiredViewAsType(source, R.id.rv_asset, "field 'rvAsset'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_help, "method 'onClick'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_regular_investment, "method 'onClick'");
    view7f090506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_transfer, "method 'onClick'");
    view7f0905c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regular_detail, "method 'onClick'");
    view7f090603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_plan, "method 'onClick'");
    view7f090318 = view;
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
    RegularInvestmentAccountActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.txvTitleContent = null;
    target.llAccountEmpty = null;
    target.llAccountContent = null;
    target.tvType = null;
    target.tvExchangePairs = null;
    target.tvSymbol = null;
    target.tvTotalAmount = null;
    target.tvExchange = null;
    target.tvPairs = null;
    target.tvAmount = null;
    target.tvStatus = null;
    target.tvCycle = null;
    target.tvDate = null;
    target.tvDeductionTime = null;
    target.tvDeductionTimeTitle = null;
    target.rvAsset = null;

    // Removing each listener drops its reference to the activity, which it holds through the final
    // target.
    view7f090627.setOnClickListener(null);
    view7f090627 = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f090506.setOnClickListener(null);
    view7f090506 = null;
    view7f0905c6.setOnClickListener(null);
    view7f0905c6 = null;
    view7f090603.setOnClickListener(null);
    view7f090603 = null;
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
  }
}
