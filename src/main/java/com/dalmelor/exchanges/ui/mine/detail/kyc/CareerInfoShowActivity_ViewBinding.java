/*
 * Binds a CareerInfoShowActivity's widgets and clicks from a view tree, and undoes that on unbind.
 * The constructor looks up ten required TextViews by resource id and writes them into the
 * activity's fields. It also wires the back area and the edit control to the activity's
 * onViewClicked through debouncing listeners. Those two clickable views are kept in private fields
 * only so unbind can detach their listeners later. unbind may run once, after which the activity's
 * bound view fields are null again.
 */
package com.dalmelor.exchanges.ui.mine.detail.kyc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.exchanges.R;

public class CareerInfoShowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind call is detected.
   */
  private CareerInfoShowActivity target;

  private View llBackLayout;

  private View tvEdit;

  @UiThread
  public CareerInfoShowActivity_ViewBinding(CareerInfoShowActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CareerInfoShowActivity_ViewBinding(final CareerInfoShowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error message.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.tvEmployerTitle = Utils.findRequiredViewAsType(source, R.id.tv_employer_title, "field 'tvEmployerTitle'", TextView.class);
    target.tvEmployerContent = Utils.findRequiredViewAsType(source, R.id.tv_employer_content, "field 'tvEmployerContent'", TextView.class);
    target.tvEnterpriseTitle = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_title, "field 'tvEnterpriseTitle'", TextView.class);
    target.tvEnterpriseContent = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_content, "field 'tvEnterpriseContent'", TextView.class);
    target.tvBusinessNatureTitle = Utils.findRequiredViewAsType(source, R.id.tv_business_nature_title, "field 'tvBusinessNatureTitle'", TextView.class);
    target.tvBusinessNatureContent = Utils.findRequiredViewAsType(source, R.id.tv_business_nature_content, "field 'tvBusinessNatureContent'", TextView.class);
    target.tvTaxResidence = Utils.findRequiredViewAsType(source, R.id.tv_tax_residence, "field 'tvTaxResidence'", TextView.class);
    target.tvFundSource = Utils.findRequiredViewAsType(source, R.id.tv_fund_source, "field 'tvFundSource'", TextView.class);
    target.tvFundOtherSource = Utils.findRequiredViewAsType(source, R.id.tv_fund_other_source, "field 'tvFundOtherSource'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClicked'");
    llBackLayout = view;
    // Debounced so a fast double tap does not call onViewClicked twice; both clicks reach the same
    // method, with the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    tvEdit = view;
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
    CareerInfoShowActivity target = this.target;
    // Guards against a second call, which would otherwise try to detach listeners from fields
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.tvEmployerTitle = null;
    target.tvEmployerContent = null;
    target.tvEnterpriseTitle = null;
    target.tvEnterpriseContent = null;
    target.tvBusinessNatureTitle = null;
    target.tvBusinessNatureContent = null;
    target.tvTaxResidence = null;
    target.tvFundSource = null;
    target.tvFundOtherSource = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    llBackLayout.setOnClickListener(null);
    llBackLayout = null;
    tvEdit.setOnClickListener(null);
    tvEdit = null;
  }
}
