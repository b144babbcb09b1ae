/*
 * Connects CareerInfoActivity's annotated fields to the views of its layout and routes clicks on
 * the save, business nature, tax residence and back views to onViewClicked. Every lookup is
 * required, so the constructor must run after the layout is set. unbind then clears all fields and
 * click listeners, and it can succeed only once.
 */
package com.dalmelor.exchanges.ui.mine.detail.kyc;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class CareerInfoActivity_ViewBinding implements Unbinder {
  private CareerInfoActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f090614;

  private View view7f09052a;

  private View view7f090638;

  private View view7f090257;

  @UiThread
  public CareerInfoActivity_ViewBinding(CareerInfoActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CareerInfoActivity_ViewBinding(final CareerInfoActivity target, View source) {
    this.target = target;

    View view;
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    // Looked up once and used for both the field and the click listener; the description names
    // both so a missing view reports what depended on it.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f090614 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEmployerName = Utils.findRequiredViewAsType(source, R.id.et_employer_name, "field 'etEmployerName'", EditText.class);
    target.etEntityName = Utils.findRequiredViewAsType(source, R.id.et_entity_name, "field 'etEntityName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_business_nature, "field 'tvBusinessNature' and method 'onViewClicked'");
    target.tvBusinessNature = Utils.castView(view, R.id.tv_business_nature, "field 'tvBusinessNature'", TextView.class);
    view7f09052a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tax_residence, "field 'tvTaxResidence' and method 'onViewClicked'");
    target.tvTaxResidence = Utils.castView(view, R.id.tv_tax_residence, "field 'tvTaxResidence'", TextView.class);
    view7f090638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOtherSource = Utils.findRequiredViewAsType(source, R.id.et_other_source, "field 'etOtherSource'", EditText.class);
    target.cbSalary = Utils.findRequiredViewAsType(source, R.id.cb_salary, "field 'cbSalary'", CheckBox.class);
    target.cbCashReserve = Utils.findRequiredViewAsType(source, R.id.cb_cash_reserve, "field 'cbCashReserve'", CheckBox.class);
    target.cbInvestmentProfit = Utils.findRequiredViewAsType(source, R.id.cb_investment_profit, "field 'cbInvestmentProfit'", CheckBox.class);
    target.cbInheritance = Utils.findRequiredViewAsType(source, R.id.cb_inheritance, "field 'cbInheritance'", CheckBox.class);
    target.cbGift = Utils.findRequiredViewAsType(source, R.id.cb_gift, "field 'cbGift'", CheckBox.class);
    target.cbOther = Utils.findRequiredViewAsType(source, R.id.cb_other, "field 'cbOther'", CheckBox.class);
    target.cvOtherSource = Utils.findRequiredViewAsType(source, R.id.cv_other_source, "field 'cvOtherSource'", CardView.class);
    // The back view has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClicked'");
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CareerInfoActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.tvSave = null;
    target.etEmployerName = null;
    target.etEntityName = null;
    target.tvBusinessNature = null;
    target.tvTaxResidence = null;
    target.etOtherSource = null;
    target.cbSalary = null;
    target.cbCashReserve = null;
    target.cbInvestmentProfit = null;
    target.cbInheritance = null;
    target.cbGift = null;
    target.cbOther = null;
    target.cvOtherSource = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    view7f090614.setOnClickListener(null);
    view7f090614 = null;
    view7f09052a.setOnClickListener(null);
    view7f09052a = null;
    view7f090638.setOnClickListener(null);
    view7f090638 = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
  }
}
