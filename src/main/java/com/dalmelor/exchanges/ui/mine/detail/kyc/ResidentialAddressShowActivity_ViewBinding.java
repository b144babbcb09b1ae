/*
 * Connects ResidentialAddressShowActivity to its layout. It looks up the title, country, state,
 * street and zip code views into the activity's fields and sends clicks on the back and edit views
 * to onViewClicked. unbind undoes this once, clearing the fields and listeners so the activity is
 * no longer referenced.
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

public class ResidentialAddressShowActivity_ViewBinding implements Unbinder {
  private ResidentialAddressShowActivity target;

  private View llBackLayoutView;

  private View tvEditView;

  @UiThread
  public ResidentialAddressShowActivity_ViewBinding(ResidentialAddressShowActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidentialAddressShowActivity_ViewBinding(final ResidentialAddressShowActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.txvTitleContent = Utils.findRequiredViewAsType(source, R.id.txv_title_content, "field 'txvTitleContent'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
    target.tvZipCode = Utils.findRequiredViewAsType(source, R.id.tv_zip_code, "field 'tvZipCode'", TextView.class);
    // The back and edit views have no fields in the activity and are kept only so unbind can
    // remove their listeners. Their clicks go through ButterKnife's debouncing listener, which
    // drops rapid repeats.
    view = Utils.findRequiredView(source, R.id.ll_back_layout, "method 'onViewClicked'");
    llBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentialAddressShowActivity target = this.target;
    // A second call throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitleContent = null;
    target.tvCountry = null;
    target.tvState = null;
    target.tvStreet = null;
    target.tvZipCode = null;

    llBackLayoutView.setOnClickListener(null);
    llBackLayoutView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
