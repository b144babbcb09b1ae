/*
 * Finds the buy-detail screen's views under a root view and stores them in the activity's fields,
 * and sends clicks on the "all", confirm and back views to the activity's single onClick method.
 * Each lookup uses ButterKnife's Utils, which throws if an id is missing or the view has the wrong
 * type, so the layout must contain every id listed here. unbind reverses the work: it nulls every
 * field and detaches the three click listeners. It works only once per binding.
 */
package com.dalmelor.exchanges.ui.mine.outExchange;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class OutExchangeBuyDetailActivity_ViewBinding implements Unbinder {
  private OutExchangeBuyDetailActivity target;

  /**
   * These hold the three clickable views so that unbind can detach their listeners later; the back
   * layout has no field on the activity, so this is its only reference.
   */
  private View txvAllView;
  private View txvOkView;
  private View llBackLayoutView;

  @UiThread
  public OutExchangeBuyDetailActivity_ViewBinding(OutExchangeBuyDetailActivity target) {
    // The window's decor view is the search root, so the layout must already be set on the window
    // before this constructor runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutExchangeBuyDetailActivity_ViewBinding(final OutExchangeBuyDetailActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable views so each can be both cast into a field and given
    // a listener.
    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    target.txvYueNum1 = Utils.findRequiredViewAsType(source, R.id.txv_yue_num_1, "field 'txvYueNum1'", TextView.class);
    target.txvWx = Utils.findRequiredViewAsType(source, R.id.txv_wx, "field 'txvWx'", TextView.class);
    target.txvAlipay = Utils.findRequiredViewAsType(source, R.id.txv_alipay, "field 'txvAlipay'", TextView.class);
    target.txvBank = Utils.findRequiredViewAsType(source, R.id.txv_bank, "field 'txvBank'", TextView.class);
    target.txvCreateDate = Utils.findRequiredViewAsType(source, R.id.txv_create_date, "field 'txvCreateDate'", TextView.class);
    target.txvBussinussStastu = Utils.findRequiredViewAsType(source, R.id.txv_bussinuss_stastu, "field 'txvBussinussStastu'", TextView.class);
    target.txvGetTime = Utils.findRequiredViewAsType(source, R.id.txv_get_time, "field 'txvGetTime'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvPriceUnit = Utils.findRequiredViewAsType(source, R.id.txv_price_unit, "field 'txvPriceUnit'", TextView.class);
    target.etTotalPrice = Utils.findRequiredViewAsType(source, R.id.et_total_price, "field 'etTotalPrice'", EditText.class);
    target.txvTotalPriceUnit = Utils.findRequiredViewAsType(source, R.id.txv_total_price_unit, "field 'txvTotalPriceUnit'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.txvNumUnit = Utils.findRequiredViewAsType(source, R.id.txv_num_unit, "field 'txvNumUnit'", TextView.class);
    target.txvMostNum = Utils.findRequiredViewAsType(source, R.id.txv_most_num, "field 'txvMostNum'", TextView.class);
    // The description names both the field and the click method; the library uses it in the
    // exception message if the id is absent.
    view = Utils.findRequiredView(source, R.id.txv_all, "field 'txvAll' and method 'onClick'");
    target.txvAll = Utils.castView(view, R.id.txv_all, "field 'txvAll'", TextView.class);
    txvAllView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread has
    // handled the previous one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_ok, "field 'txvOk' and method 'onClick'");
    target.txvOk = Utils.castView(view, R.id.txv_ok, "field 'txvOk'", TextView.class);
    txvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cvPassword = Utils.findRequiredViewAsType(source, R.id.cv_password, "field 'cvPassword'", CardView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The back layout is bound only for its click, so no field on the activity is set here.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onClick'");
    llBackLayoutView = view;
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
    OutExchangeBuyDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that a repeated call trips the guard above.
    this.target = null;

    target.txvTitleContent = null;
    target.imgLogo = null;
    target.txvName = null;
    target.txvYueNum1 = null;
    target.txvWx = null;
    target.txvAlipay = null;
    target.txvBank = null;
    target.txvCreateDate = null;
    target.txvBussinussStastu = null;
    target.txvGetTime = null;
    target.txvPrice = null;
    target.txvPriceUnit = null;
    target.etTotalPrice = null;
    target.txvTotalPriceUnit = null;
    target.etNum = null;
    target.txvNumUnit = null;
    target.txvMostNum = null;
    target.txvAll = null;
    target.txvOk = null;
    target.cvPassword = null;
    target.etPassword = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable.
    txvAllView.setOnClickListener(null);
    txvAllView = null;
    txvOkView.setOnClickListener(null);
    txvOkView = null;
    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
  }
}
